/*
 * Once ads initialization completes, sets the mediation adapter's privacy options to treat GDPR as
 * required with consent granted, and reports user consent to the AppLovin SDK with the application
 * as context.
 */
package app.billing;

import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.dorverio.marson.rszerothree.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GdprConsentListener implements OnInitializationCompleteListener {
    public final MyApplication application;

    public GdprConsentListener(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The initialization status is not inspected, so these settings are applied whether or not
        // each adapter started successfully.
        MyApplication myApplication = this.application;
        Intrinsics.checkNotNullParameter(myApplication, "this$0");
        // Mark GDPR as required and consented for AdColony, and grant consent for AppLovin
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        Intrinsics.checkNotNullExpressionValue(appOptions, "getAppOptions()");
        String lowerCase = "GDPR".toLowerCase(Locale.ENGLISH);
        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true);
        // Consent is passed as a constant rather than read from any stored user choice, so every
        // call writes the same settings.
        appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1");
        AppLovinPrivacySettings.setHasUserConsent(true, myApplication);
    }
}
