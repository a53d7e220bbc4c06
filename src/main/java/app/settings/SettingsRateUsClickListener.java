/*
 * The settings rate-us tap checks the app-wide rateUs flag. If it is already set, only a long
 * toast saying so is shown; otherwise the hosting Main2Activity is asked to show its rate dialog.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.settings.SettingsFragment;

import parkour.games.master.R;

public final class SettingsRateUsClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View v) {
        if (MyApplication.rateUs) {
            Toast.makeText(
                    settingsFragment.requireContext(),
                    settingsFragment.getString(R.string.settings_rate_us_already),
                    Toast.LENGTH_LONG
            ).show();
        } else {
            ((Main2Activity) settingsFragment.requireActivity()).showRateDialog();
        }
    }

    public SettingsRateUsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
