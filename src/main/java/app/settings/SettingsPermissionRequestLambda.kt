package app.settings

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.settings.SettingsFragment

internal class SettingsPermissionRequestLambda(
    private val fragment: SettingsFragment
) : (Boolean) -> Unit {
    /**
     * Only false shows an ad; requireContext throws if the fragment is already detached.
     */
    override fun invoke(p1: Boolean) {
        if (!p1) {
            AdManager.showStartAppAd(
                fragment.requireContext(),
                SettingsDefaultLambda
            )
        }
    }
}
