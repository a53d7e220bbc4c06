/*
 * Shows a StartApp ad in the fragment's context whenever the reported result is false; true
 * results do nothing.
 */
package app.subscription

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment

class SubscriptionAdCallback(private val fragment: SubscriptionFragment) : (Boolean) -> Unit {

    override fun invoke(adShown: Boolean) {
        if (!adShown) AdManager.showStartAppAd(fragment.requireContext()) { }
    }
}
