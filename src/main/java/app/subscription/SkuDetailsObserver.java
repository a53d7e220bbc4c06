package app.subscription;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment;

import d.p.t;

import parkour.games.master.R;

public final class SkuDetailsObserver implements t {
    public final SubscriptionFragment subscriptionFragment;

    @Override
    public final void a(Object value) {
        SubscriptionFragment subscriptionFragment = this.subscriptionFragment;
        SkuDetails i = (SkuDetails) value;
        int ZERO = SubscriptionFragment.ZERO;
        if (i != null) {
            subscriptionFragment.getBinding().subscribeButton.setOnClickListener(new BuyClickListener(subscriptionFragment, i));
            TextView textView = subscriptionFragment.getBinding().disclaimerText;
            char formatChar = i.a().charAt(1);
            String price = i.b.optString("price");
            textView.setText(subscriptionFragment.z().getString(R.string.subscription_disclaimer, formatChar, price));
        }
    }

    public SkuDetailsObserver(SubscriptionFragment subscriptionFragment) {
        this.subscriptionFragment = subscriptionFragment;
    }
}
