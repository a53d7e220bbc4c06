package app.splash.observers

import com.dorverio.marson.rszerothree.ui.splash.SplashFragment

internal class SplashFinishLambda(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    /**
     * Navigates only while attached; a late callback after detach is dropped.
     */
    override fun invoke(p1: Boolean) {
        if (fragment.isAdded) {
            fragment.navigateToNextScreen()
        }
    }
}
