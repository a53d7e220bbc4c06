// Stand-in for the StartApp SDK (not served): only the member the app calls; it shows no ad and
// counts the calls.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    private static int shown;

    public static void showAd(Context context) {
        shown++;
    }

    public static int getShownCount() {
        return shown;
    }
}
