package app.splash.observers

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment

internal class SplashPermissionLambda(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Ad results may arrive after detach, when requireActivity below would throw.
        if (!fragment.isAdded) {
            return
        }
        // Both branches complete loading first; true tries the interstitial, whose result goes to
        // SplashFallbackLambda.
        if (p1) {
            fragment.completeLoading()
            AdManager.showInterstitial(
                fragment.requireActivity(),
                true,
                SplashFallbackLambda(fragment)
            )
            return
        }
        fragment.completeLoading()
        AdManager.showStartAppAd(
            fragment.requireActivity(),
            SplashFinishLambda(fragment)
        )
    }
}
