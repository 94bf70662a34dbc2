/*
 * Shows the text log view when the compound button is checked. When it is unchecked, the view
 * becomes INVISIBLE rather than GONE, so it keeps its layout space either way. The binding
 * captured at construction is the only state.
 */
package app.main.coroutine;

import android.view.View;
import android.widget.CompoundButton;

import com.melvarix.dev.transcend.theory.main.MainActivity;

import databinding.MainActivityBinding;
import s7.h_2;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivityBinding binding;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        this.updateEffectGroup(buttonView, isChecked);
    }

    private void updateEffectGroup(final CompoundButton buttonView, final boolean isChecked) {
        final var $this_run = this.binding;

        final var zero = MainActivity.ZERO;
        h_2.e($this_run, "$this_run");
        final var group = $this_run.tvTextLog;
        // Each change sets the visibility directly from isChecked, so repeated events with the
        // same value have no further effect.
        final int n = isChecked ? View.VISIBLE : View.INVISIBLE;
        group.setVisibility(n);
    }

    public ToggleVisibilityListener(MainActivityBinding binding) {
        this.binding = binding;
    }
}
