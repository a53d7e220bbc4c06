package app.subscription;

import com.android.billingclient.api.SkuDetails;

import d.p.s;

import e.b.a.a.g_2;
import e.b.a.a.k;

import java.util.List;
import java.util.Map;

public final class SkuDetailsResultListener implements k {
    public final Map skuDetailsMap;
    public final SubscriptionViewModel viewModel;

    public SkuDetailsResultListener(Map map, SubscriptionViewModel subscriptionViewModel) {
        this.skuDetailsMap = map;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final void a(g_2 result, List list) {
        Map map = this.skuDetailsMap;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        if (result.a == 0 && !(list == null || list.isEmpty())) {
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                if (f.l.b.g_2.a(skuDetails.getSku(), "subscription")) {
                    String skuId = skuDetails.getSku();
                    map.put(skuId, skuDetails);
                }
            }
            ((s) subscriptionViewModel.skuDetails).i(map.get("subscription"));
        }
    }
}
