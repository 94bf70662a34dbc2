/*
 * Holds the main screen's views as final fields, set once by the constructor, so code reaches them
 * without repeated lookups. The settings overlay arrives as a nested SettingsBinding: its views
 * are read through layoutSettings, and it is shown or hidden through that binding's own root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_main that the code uses.
 */
public final class MainActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageButton btnSetting;

    public final ImageView btnStart;

    public final ImageView btnTextLog;

    /**
     * The animation that is visible while speech runs and invisible after stop, as the main screen
     * test checks.
     */
    public final LottieAnimationView lavNoise;

    public final SettingsBinding layoutSettings;

    public final SwitchCompat switchText;

    /**
     * The spoken text, which switchText toggles between visible and invisible.
     */
    public final TextView tvTextLog;

    public MainActivityBinding(ConstraintLayout rootView, AppCompatImageButton btnSetting, ImageView btnStart,
            ImageView btnTextLog, LottieAnimationView lavNoise, SettingsBinding layoutSettings, SwitchCompat switchText,
            TextView tvTextLog) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.btnStart = btnStart;
        this.btnTextLog = btnTextLog;
        this.lavNoise = lavNoise;
        this.layoutSettings = layoutSettings;
        this.switchText = switchText;
        this.tvTextLog = tvTextLog;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
