package app.main.coroutine;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stops speech and re-renders inputPath into outputPath with a robotic voice effect.
 */
public final class RobotEffectCoroutine extends n7.i_2 implements r7.p_2 {

    public final MainActivity activity;

    public final String inputPath;

    public final String outputPath;

    @Override
    public final Object f(final Object scope, final Object completion) {
        return (new RobotEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(final Object obj) {

        m3.a_2.r0(obj);

        final var this$0 = this.activity;
        this$0.speechPlayer.stop();

        // The three atempo stages multiply to 4/3 × 1/2 × 3/4 = 0.5. After asetrate, the tempo is
        // halved.
        final String[] arguments = {"-y", "-i", inputPath, "-af", "asetrate=11100,atempo=4/3,atempo=1/2,atempo=3/4", outputPath};
        MainActivity.launchSpeechWorker(this$0, arguments);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> a(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RobotEffectCoroutine(this.activity, this.inputPath, this.outputPath, (Continuation) completion);
    }

    public RobotEffectCoroutine(MainActivity mainActivity, String inputPath, String outputPath, Continuation<? super RobotEffectCoroutine> $completion) {
        super($completion);

        this.activity = mainActivity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

}
