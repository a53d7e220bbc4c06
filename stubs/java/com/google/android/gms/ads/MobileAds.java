// Stand-in for the Google Mobile Ads SDK (not served): only the members the app calls; it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports completion at once: there is nothing to start here. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs before initialize returns, unlike the SDK, which calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
