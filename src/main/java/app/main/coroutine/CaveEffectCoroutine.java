/*
 * Stops the activity's speech player, then hands its worker an argument list that reads inputPath,
 * runs it through an echo filter chain and writes outputPath, with -y letting an existing output
 * be overwritten. Both f and a build a new instance with the same activity and paths, bound to the
 * given continuation. f also runs that copy's body once with Unit.
 */
package app.main.coroutine;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CaveEffectCoroutine extends n7.i_2 implements r7.p_2 {

    public final MainActivity activity;

    public final String inputPath;

    public final String outputPath;

    @Override
    public final Object f(final Object scope, final Object completion) {
        return (new CaveEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(final Object obj) {


        m3.a_2.r0(obj);

        final var this$0 = this.activity;

        // Playback stops before the worker is launched, so the two steps happen in that order on
        // every run.
        this$0.speechPlayer.stop();

        // The filter chain is a single array element after -af, so its colons reach the worker
        // unsplit.
        final String[] arguments = {"-y", "-i", inputPath, "-af", "aecho=0.8:0.9:1000:0.3", outputPath};
        MainActivity.launchSpeechWorker(this$0, arguments);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> a(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CaveEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion);
    }

    public CaveEffectCoroutine(MainActivity mainActivity, String inputPath, String outputPath, Continuation<? super CaveEffectCoroutine> $completion) {
        super($completion);

        this.activity = mainActivity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
