// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls; it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
