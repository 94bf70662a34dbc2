/*
 * Receives progress events from a TextToSpeech engine. On completion it posts the callback with
 * the target file to the main looper. On either error form it only logs, so the callback does not
 * run for a failed utterance. Every handler ignores the utterance id.
 */
package app.main.coroutine;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SynthesisProgressListener extends UtteranceProgressListener {

    public static final int ZERO;

    public final Function1<File, Unit> callback;
    public final File file;

    static {
        ZERO = 0;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        // Hands the written file to the callback on the main thread
        new Handler(Looper.getMainLooper()).post(() -> this.callback.invoke(this.file));
    }

    @Override
    public final void onError(String utteranceId) {
        Log.e("TTS", "Error synthesizing to file");
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        // errorCode is one of TextToSpeech's ERROR constants and is logged as a bare number.
        Log.e("TTS", "Error code: " + errorCode);
    }

    public SynthesisProgressListener(Function1<? super File, Unit> callback, File file) {
        super();
        this.callback = (Function1<File, Unit>) callback;
        this.file = file;
    }

}
