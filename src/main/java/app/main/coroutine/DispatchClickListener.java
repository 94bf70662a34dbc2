/*
 * Routes a click to one of two handlers by kind. Kind 0 opens the settings overlay, and any other
 * value removes a log entry. target and payload are untyped and are cast per kind, so callers must
 * pair them as binding then activity for kind 0, and as LogScreen then LogEntry otherwise. A
 * mismatched pair fails with a ClassCastException when the click arrives.
 */
package app.main.coroutine;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import databinding.MainActivityBinding;
import entity.LogEntry;
import adapter.LogScreen;
import s7.h_2;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 takes the log-removal path, not only 1.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    private void removeLog(final View view) {

        LogScreen this$0 = (LogScreen) target;
        LogEntry log = (LogEntry) payload;

        int v = LogScreen.Companion.ZERO;

        h_2.e(this$0, "this$0");
        h_2.e(log, "$log");
        // The removal is carried out by the screen's adapter callback, which receives the entry.
        this$0.adapter.invoke(log);
    }

    private void openOverlay(final View view) {

        final var $this_run = (MainActivityBinding) this.target;
        final var this$0 = (MainActivity) this.payload;

        int zero = MainActivity.ZERO;
        h_2.e($this_run, "$this_run");

        h_2.e(this$0, "this$0");

        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

        final View overlay = $this_run.layoutSettings.getRoot();
        // VISIBLE here is undone by the GONE that PlaybackClickListener sets when the overlay
        // closes.
        overlay.setVisibility(View.VISIBLE);

        view.startAnimation(this$0.pressAnimation);

        // These are the same three buttons that PlaybackClickListener re-enables when it closes
        // the overlay. While they are disabled, the main screen ignores them.
        $this_run.btnSetting.setEnabled(false);
        $this_run.btnStart.setEnabled(false);
        $this_run.btnTextLog.setEnabled(false);

    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                openOverlay(view);
                break;
            }
            default: {
                removeLog(view);
                break;
            }
        }
    }

    public DispatchClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
