package app.splash.observers

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment

internal class SplashNavigationLambda(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    /**
     * True navigates straight on; false loads an interstitial whose result goes to
     * SplashPermissionLambda.
     */
    override fun invoke(p1: Boolean) {
        // The open ad may be dismissed after the splash has gone, when requireContext would throw.
        if (!fragment.isAdded) {
            return
        }
        if (p1) {
            fragment.navigateToNextScreen()
            return
        }
        AdManager.loadInterstitial(
            fragment.requireContext(),
            SplashPermissionLambda(fragment)
        )
    }
}
