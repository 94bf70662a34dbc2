/*
 * Binds the settings overlay: rgVoices for the voice choice, four SeekBars for echo, pitch, rate
 * and reverb, and btnClose, which hides the overlay again. getRoot returns the overlay's own root,
 * and the main screen toggles its visibility to open and close the settings.
 */
package databinding;

import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the settings overlay that the code uses.
 */
public final class SettingsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton btnClose;

    public final RadioGroup rgVoices;

    /**
     * After launch the four bars read 30, 40, 50 and 60 for reverb, echo, pitch and rate.
     */
    public final SeekBar sbEcho;

    public final SeekBar sbPitch;

    public final SeekBar sbRate;

    public final SeekBar sbReverb;

    public SettingsBinding(ConstraintLayout rootView, AppCompatButton btnClose, RadioGroup rgVoices, SeekBar sbEcho,
            SeekBar sbPitch, SeekBar sbRate, SeekBar sbReverb) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rgVoices = rgVoices;
        this.sbEcho = sbEcho;
        this.sbPitch = sbPitch;
        this.sbRate = sbRate;
        this.sbReverb = sbReverb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
