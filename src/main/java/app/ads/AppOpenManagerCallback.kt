/*
 * Shows a StartApp ad in the manager's current activity whenever the result is false.
 */
package app.ads

import com.dorverio.marson.rszerothree.utils.ads.AppOpenManager

class AppOpenManagerCallback(private val manager: AppOpenManager) : (Boolean) -> Unit {

    override fun invoke(adShown: Boolean) {
        if (!adShown) AdManager.showStartAppAd(manager.currentActivity!!) { }
    }
}
