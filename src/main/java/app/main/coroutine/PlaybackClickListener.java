/*
 * Handles two main-screen clicks chosen by kind. Kind 0 closes the settings overlay and re-enables
 * the buttons that DispatchClickListener disabled, and any other value toggles noise playback. The
 * toggle uses the noise animation's visibility as its state. When it is visible it calls
 * stopPlayback. Otherwise it clears the activity's stopped flag, launches the turn-on coroutine on
 * the activity scope, shows the animation and the text log, and loops the silence clip. Both paths
 * end by playing the press animation on the clicked view.
 */
package app.main.coroutine;

import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.melvarix.dev.transcend.theory.main.MainActivity;
import com.necrodev.transend.theory.R;

import databinding.MainActivityBinding;
import coroutines.CoroutineLauncher;
import s7.h_2;

public final class PlaybackClickListener implements View.OnClickListener {

    public final int kind;

    public final MainActivityBinding binding;

    public final MainActivity activity;

    private void closeOverlay(View view) {

        final var $this_run = this.binding;
        final var this$0 = this.activity;

        final int zero = MainActivity.ZERO;
        h_2.e($this_run, "$this_run");
        h_2.e(this$0, "this$0");

        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        final View overlay = $this_run.layoutSettings.getRoot();
        // GONE rather than INVISIBLE also releases the overlay's layout space.
        overlay.setVisibility(View.GONE);

        view.startAnimation(this$0.pressAnimation);

        $this_run.btnSetting.setEnabled(true);
        $this_run.btnStart.setEnabled(true);
        $this_run.btnTextLog.setEnabled(true);

    }

    private void toggleNoise(View view) {

        final var $this_run = this.binding;
        final var this$0 = this.activity;

        final var lavNoise = $this_run.lavNoise;

        int zero = MainActivity.ZERO;

        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

        // Noise animation showing: stop playback, otherwise start it
        if(lavNoise.getVisibility() == View.VISIBLE) {
            this$0.stopPlayback();
        }else {
            if(this$0.binding == null) h_2.g("binding");
            // stopped is reset before the launch, so the flag is already false when the coroutine
            // begins.
            this$0.stopped = false;
            // The job is stored on the activity so that VoiceEffectListener can cancel it when the
            // effect changes.
            this$0.speechJob = CoroutineLauncher.launch(this$0.scope, null, (scope, completion) -> HandleTurnOnCoroutineKt.handleTurnOnCoroutine(this$0, completion), 3);
            final MainActivityBinding binding1 = this$0.binding;
            if(binding1 == null) h_2.g("binding");
            final var tempLavNoise = binding1.lavNoise;
            // Showing lavNoise is what sends the next click on this button into the stop branch.
            tempLavNoise.setVisibility(View.VISIBLE);
            binding1.tvTextLog.setVisibility(View.VISIBLE);
            binding1.btnStart.setBackgroundResource(R.drawable.ic_play_white);

            // The old player is released before it is replaced, so each start creates a fresh
            // looping instance.
            this$0.silencePlayer.release();
            this$0.silencePlayer = MediaPlayer.create(this$0, R.raw.silence);
            this$0.silencePlayer.setLooping(true);
            this$0.silencePlayer.start();
        }

        view.startAnimation(this$0.pressAnimation);

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                closeOverlay(view);
                break;
            }
            default: {
                toggleNoise(view);
                break;
            }
        }
    }

    public PlaybackClickListener(MainActivityBinding binding, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = mainActivity;
    }
}
