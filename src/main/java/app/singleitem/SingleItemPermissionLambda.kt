package app.singleitem

import app.ads.AdManager
import com.dorverio.marson.rszerothree.ui.singleitem.SingleItemFragment

internal class SingleItemPermissionLambda(
    private val fragment: SingleItemFragment
) : (Boolean) -> Unit {
    /**
     * Only false shows an ad; requireContext throws if the fragment is already detached.
     */
    override fun invoke(p1: Boolean) {
        if (!p1) {
            AdManager.showStartAppAd(
                fragment.requireContext(),
                SingleItemNoOpLambda
            )
        }
    }
}
