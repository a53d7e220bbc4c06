package app.billing;

import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.dorverio.marson.rszerothree.MyApplication;

import e.a.a.s3;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GdprConsentListener implements e.e.b.c.a.x.c_2 {
    public final MyApplication application;

    public GdprConsentListener(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void a(e.e.b.c.a.x.b_2 status) {
        MyApplication myApplication = this.application;
        Intrinsics.checkNotNullParameter(myApplication, "this$0");
        // Mark GDPR as required and consented for AdColony, and grant consent for AppLovin
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        Intrinsics.checkNotNullExpressionValue(appOptions, "getAppOptions()");
        String lowerCase = "GDPR".toLowerCase(Locale.ENGLISH);
        s3.k(appOptions.d_4, lowerCase + "_required", true);
        s3.e(appOptions.d_4, lowerCase + "_consent_string", "1");
        AppLovinPrivacySettings.setHasUserConsent(true, myApplication);
    }
}
