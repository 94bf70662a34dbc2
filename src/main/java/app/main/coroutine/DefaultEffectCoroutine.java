/*
 * Stops the activity's speech player, then hands its worker an argument list that reads inputPath,
 * sets the sample rate to 11100, applies a 1.25 tempo factor and writes outputPath, overwriting it
 * because of -y. Both f and a build a new instance with the same activity and paths, bound to the
 * given continuation. f also runs that copy's body once with Unit.
 */
package app.main.coroutine;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DefaultEffectCoroutine extends n7.i_2 implements r7.p_2 {

    public final MainActivity activity;

    public final String inputPath;

    public final String outputPath;

    @Override
    public final Object f(final Object scope, final Object completion) {
        return (new DefaultEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(final Object obj) {

        m3.a_2.r0(obj);

        final var this$0 = this.activity;
        this$0.speechPlayer.stop();

        // The filters in the chain run left to right, so atempo acts on the audio that asetrate
        // has already produced.
        final String[] arguments = {"-y", "-i", inputPath, "-af", "asetrate=11100,atempo=1.25", outputPath};
        MainActivity.launchSpeechWorker(this$0, arguments);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> a(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DefaultEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion);
    }

    public DefaultEffectCoroutine(MainActivity mainActivity, String inputPath, String outputPath, Continuation<? super DefaultEffectCoroutine> $completion) {
        super($completion);

        this.activity = mainActivity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
