package app.main.coroutine;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.io.File;

/**
 * Forwards a finished synthesis to the callback. onStart does nothing.
 */
public final class SynthesisProgressListener extends UtteranceProgressListener {

    public static final int ZERO;

    public final r7.l_2<File, i7.e_2> callback;
    public final File file;

    static {
        ZERO = 0;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    /**
     * onDone arrives on an engine thread, not the UI thread.
     */
    @Override
    public final void onDone(String utteranceId) {
        // Hands the written file to the callback on the main thread
        new Handler(Looper.getMainLooper()).post(new e.r_2(this.callback, 6, this.file));
    }

    @Override
    public final void onError(String utteranceId) {
        // Errors are only logged and the callback is never called, so the caller receives no file
        // on failure.
        Log.e("TTS", "Error synthesizing to file");
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        Log.e("TTS", "Error code: " + errorCode);
    }

    public SynthesisProgressListener(r7.l_2<? super File, i7.e_2> callback, File file) {
        super();
        this.callback = (r7.l_2<File, i7.e_2>) callback;
        this.file = file;
    }

}
