/*
 * Holds the settings layout's root, an ad container frame, two SwitchCompat toggles and a reset
 * button. Each is stored exactly as the caller passes it in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    public final ConstraintLayout root;

    public final FrameLayout adContainer;

    public final SwitchCompat soundSwitch;

    public final SwitchCompat vibrationSwitch;

    public final Button resetButton;

    public SettingsBinding(ConstraintLayout rootView, FrameLayout frameLayout, SwitchCompat soundSwitch, SwitchCompat vibrationSwitch, Button button) {
        this.root = rootView;
        this.adContainer = frameLayout;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.resetButton = button;
    }
}
