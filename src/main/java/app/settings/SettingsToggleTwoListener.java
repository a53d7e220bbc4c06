/*
 * The second settings switch's state is copied into MyApplication.fastLoading and persisted
 * through the fragment. AdManager is then asked for an interstitial, with a
 * SettingsPermissionRequestLambda bound to the fragment as its callback.
 */
package app.settings;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.settings.SettingsFragment;

import app.ads.AdManager;

public final class SettingsToggleTwoListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.fastLoading = isChecked;
        // The value is saved before the interstitial is requested, so what is stored does not
        // depend on how the ad call turns out.
        settingsFragment.saveSettings();
        FragmentActivity activity = settingsFragment.requireActivity();
        AdManager.showInterstitial(activity, false, new SettingsPermissionRequestLambda(settingsFragment));
    }

    public SettingsToggleTwoListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
