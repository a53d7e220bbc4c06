package app.splash.observers

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment

internal class SplashActivityLambda(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Skips the call if detached, since requireActivity and requestConsentInfo need an
        // attached fragment.
        if (!fragment.isAdded) {
            return
        }
        // On true, loading completes before the open ad shows; false falls back to consent.
        if (p1) {
            fragment.completeLoading()
            AdManager.showOpenAd(
                fragment.requireActivity(),
                SplashNavigationLambda(fragment)
            )
            return
        }
        fragment.requestConsentInfo()
    }
}
