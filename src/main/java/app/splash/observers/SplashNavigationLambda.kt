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
