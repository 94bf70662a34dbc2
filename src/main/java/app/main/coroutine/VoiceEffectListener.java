/*
 * On each radio selection it cancels the activity's speech job if one exists and stops the speech
 * player. It then calls configAndStartSpeechPlayer with the effect name for the checked button:
 * radio, robot, cave or default. A checked id outside these four still cancels and stops, but it
 * starts nothing.
 */
package app.main.coroutine;

import android.widget.RadioGroup;

import com.melvarix.dev.transcend.theory.main.MainActivity;
import com.necrodev.transend.theory.R;

import s7.h_2;
import kotlinx.coroutines.Job;

public final class VoiceEffectListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        this.selectEffect(group, checkedId);
    }

    private void selectEffect(final RadioGroup group, final int checkedId) {

        final var this$0 = this.activity;

        final var zero = MainActivity.ZERO;

        h_2.e(this$0, "this$0");

        final Job speechJob = this$0.speechJob;
        if(speechJob != null) {
            // Cancelling here stops a job launched by PlaybackClickListener's turn-on path before
            // a new effect begins.
            speechJob.cancel(null);
        }

        this$0.speechPlayer.stop();

        // RadioGroup passes -1 when the selection is cleared, and that value matches no case.
        switch(checkedId) {
            case R.id.rbRadio: {
                this$0.configAndStartSpeechPlayer("radio");
                break;
            }
            case R.id.rbRobot: {
                this$0.configAndStartSpeechPlayer("robot");
                break;
            }
            case R.id.rbCave: {
                this$0.configAndStartSpeechPlayer("cave");
                break;
            }
            case R.id.rbDefault: {
                this$0.configAndStartSpeechPlayer("default");
                break;
            }
        }

    }

    public VoiceEffectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
