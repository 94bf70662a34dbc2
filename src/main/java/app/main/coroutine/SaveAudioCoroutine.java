/*
 * Synthesises text to a WAV file with the view model's TTS engine, at half speech rate and 0.7
 * pitch, and reports the file through onSuccess. The body writes output.wav in the app's external
 * Music directory. It registers a SynthesisProgressListener that posts the file to onSuccess on
 * the main thread when synthesis is done, then queues the synthesis. synthesizeToFile is
 * asynchronous, so the body returns before the file is complete.
 */
package app.main.coroutine;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.io.File;

import s7.h_2;

public final class SaveAudioCoroutine extends n7.i_2 implements r7.p_2 {

    public final MainActivity activity;

    public final String text;

    public final Context context;

    public final Function1<File, Unit> onSuccess;

    @Override
    public final Object f(final Object scope, final Object completion) {
        // Unlike the effect coroutines, f goes through a, which produces the same kind of copy
        // bound to completion.
        return ((SaveAudioCoroutine) (Object) a(scope, (Continuation) completion)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(final Object obj) {

        m3.a_2.r0(obj);

        final var this$0 = this.activity;
        final var text = this.text;
        final var context = this.context;
        final var onSuccess = this.onSuccess;

        final TtsViewModel viewModel = this$0.viewModel;
        h_2.e(text, "text");
        h_2.e(context, "context");
        h_2.e(onSuccess, "onSuccess");

        // Written to the app's external Music directory
        File outputFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "output.wav");
        Bundle params = new Bundle();
        String utteranceId = "utteranceId";
        TextToSpeech tts = viewModel.tts;
        // tts is read again from the view model before each use, and each read ends in a throw
        // when the field is null.
        if (tts == null) {
            h_2.g("tts");
            throw null;
        }
        // Rate and pitch are set on the shared engine, so they stay in effect for later speech
        // from the same TtsViewModel.
        tts.setSpeechRate(0.5f);
        tts = viewModel.tts;
        if (tts == null) {
            h_2.g("tts");
            throw null;
        }
        tts.setPitch(0.7f);
        tts = viewModel.tts;
        if (tts == null) {
            h_2.g("tts");
            throw null;
        }
        // The listener is registered before synthesis is queued, so the completion of this
        // utterance reaches it.
        tts.setOnUtteranceProgressListener(new SynthesisProgressListener(onSuccess, outputFile));

        tts = viewModel.tts;
        if (tts == null) {
            h_2.g("tts");
            throw null;
        }
        // The listener ignores the utterance id, so any utterance that finishes on this engine
        // triggers onSuccess with this file.
        tts.synthesizeToFile(text, params, outputFile, utteranceId);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> a(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveAudioCoroutine(this.activity, this.text, this.context, this.onSuccess, (Continuation) completion);
    }

    public SaveAudioCoroutine(MainActivity mainActivity, String text, Context context, Function1<? super File, Unit> onSuccess, Continuation<? super SaveAudioCoroutine> $completion) {
        super($completion);

        this.activity = mainActivity;
        this.text = text;
        this.context = context;
        this.onSuccess = (Function1<File, Unit>) onSuccess;
    }
}
