package app.splash.observers

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment

internal class SplashFallbackLambda(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    /**
     * True navigates on; false completes loading, then calls showStartAppAd, ending in
     * SplashFinishLambda.
     */
    override fun invoke(p1: Boolean) {
        // The result may arrive after the splash has gone, when navigating or requireActivity throw.
        if (!fragment.isAdded) {
            return
        }
        if (p1) {
            fragment.navigateToNextScreen()
            return
        }
        fragment.completeLoading()
        AdManager.showStartAppAd(
            fragment.requireActivity(),
            SplashFinishLambda(fragment)
        )
    }
}
