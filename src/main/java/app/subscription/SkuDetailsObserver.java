/*
 * When subscription SkuDetails arrive, wires the buy button to a BuyClickListener for that SKU. It
 * also fills the title with the subscription_disclaimer string, formatted from the billing period
 * and the price.
 */
package app.subscription;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment;

import androidx.lifecycle.Observer;

import parkour.games.master.R;

public final class SkuDetailsObserver implements Observer {
    public final SubscriptionFragment subscriptionFragment;

    @Override
    public final void onChanged(Object value) {
        SubscriptionFragment subscriptionFragment = this.subscriptionFragment;
        SkuDetails i = (SkuDetails) value;
        int ZERO = SubscriptionFragment.ZERO;
        // A null value leaves both the button and the title untouched. SkuDetailsResultListener
        // posts null when no "subscription" entry was stored.
        if (i != null) {
            subscriptionFragment.getBinding().button.setOnClickListener(new BuyClickListener(subscriptionFragment, i));
            TextView textView = subscriptionFragment.getBinding().titleText;
            // Takes the character after the leading P of an ISO 8601 period, so "P3M" gives '3'. A
            // period shorter than two characters throws StringIndexOutOfBoundsException.
            char formatChar = i.getSubscriptionPeriod().charAt(1);
            String price = i.getPrice();
            textView.setText(subscriptionFragment.getString(R.string.subscription_disclaimer, formatChar, price));
        }
    }

    public SkuDetailsObserver(SubscriptionFragment subscriptionFragment) {
        this.subscriptionFragment = subscriptionFragment;
    }
}
