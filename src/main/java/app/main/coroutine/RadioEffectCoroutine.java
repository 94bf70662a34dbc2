package app.main.coroutine;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stops speech and re-renders inputPath into outputPath with no tempo change.
 */
public final class RadioEffectCoroutine extends n7.i_2 implements r7.p_2 {

    public final MainActivity activity;

    public final String inputPath;

    public final String outputPath;

    @Override
    public final Object f(final Object scope, final Object completion) {
        return (new RadioEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(final Object obj) {

        m3.a_2.r0(obj);

        final var this$0 = this.activity;
        this$0.speechPlayer.stop();
        // atempo=1 leaves tempo as it is. The output is a re-encoded copy of the input.
        final String[] arguments = {"-y", "-i", inputPath, "-af", "atempo=1", outputPath};
        MainActivity.launchSpeechWorker(this$0, arguments);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> a(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RadioEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion);
    }

    public RadioEffectCoroutine(MainActivity mainActivity, String inputPath, String outputPath, Continuation<? super RadioEffectCoroutine> $completion) {
        super($completion);

        this.activity = mainActivity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
