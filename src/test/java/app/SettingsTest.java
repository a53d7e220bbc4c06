/*
 * Covers the settings screen. The two switches are saved to preferences, each change goes through
 * the interstitial rule, and both are read back after a restart. A rating in the rate dialog opens
 * the store app, the web store page or a thanks toast. A user already asked gets a toast instead
 * of a second dialog.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.widget.SwitchCompat;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parkour.games.master.R;

public class SettingsTest extends AppTestCase {
    /**
     * Reaches settings through the drawer menu, without waiting for the drawer to open.
     */
    private Main2Activity openSettings() {
        Main2Activity activity = launchHome();
        activity.findViewById(R.id.menu_btn).performClick();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        runUntil(() -> destination(activity) == R.id.nav_settings);
        return activity;
    }

    /**
     * The rate button's dialog must be the latest one shown and still showing.
     */
    private static RatingDialog rateUs(Main2Activity activity) {
        activity.findViewById(R.id.rate_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        return (RatingDialog) dialog;
    }

    @Test
    public void theSwitchesAreSavedThroughTheInterstitialRuleAndReadBackAtTheNextStart() throws Exception {
        Main2Activity activity = openSettings();
        // sound is the big-image switch and vibration the fast-loading one; the ids decide which
        // preference is checked.
        SwitchCompat sound = activity.findViewById(R.id.bigImageSwitch);
        SwitchCompat vibration = activity.findViewById(R.id.fastLoadingSwitch);
        assertFalse(sound.isChecked());
        assertFalse(vibration.isChecked());
        // The count is taken first, so only shows caused by the switches are measured.
        int startAppAds = StartAppAd.getShownCount();

        sound.performClick();
        assertTrue(MyApplication.prefs().getBoolean("bigImage", false));
        // First change: the automatic interstitial is skipped, so the StartApp count is unchanged.
        assertTrue("the first automatic interstitial is skipped", AdManager.INSTANCE.getFirstInterstitialSkipped());
        assertEquals(startAppAds, StartAppAd.getShownCount());
        vibration.performClick();
        assertTrue(MyApplication.prefs().getBoolean("fastLoading", false));
        // Second change: newProcess left no interstitial loaded, so StartApp shows one; a count of
        // n becomes n + 1.
        assertEquals("no interstitial loaded: StartApp instead", startAppAds + 1, StartAppAd.getShownCount());

        restart();
        Main2Activity next = openSettings();
        // MyApplication.onCreate read both saved values back into its flags, and the switches
        // start checked from them.
        assertTrue(MyApplication.bigImage);
        assertTrue(MyApplication.fastLoading);
        assertTrue(((SwitchCompat) next.findViewById(R.id.bigImageSwitch)).isChecked());
        assertTrue(((SwitchCompat) next.findViewById(R.id.fastLoadingSwitch)).isChecked());
    }

    @Test
    public void aRatingThatClearsTheThresholdOpensTheStorePage() {
        Main2Activity activity = openSettings();
        RatingDialog dialog = rateUs(activity);
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(5);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=parkour.games.master", store.getDataString());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpensOnTheWeb() {
        Main2Activity activity = openSettings();
        // With checkActivities on, starting an intent that nothing resolves fails. Only the https
        // link is given a resolver, the fake browser, and the test expects that link to be the one
        // started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=parkour.games.master"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        RatingDialog dialog = rateUs(activity);
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(4);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLowerRatingThanksTheUser() {
        Main2Activity activity = openSettings();
        RatingDialog dialog = rateUs(activity);
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.rate_us_thx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserAskedAlreadyIsToldSo() {
        Main2Activity activity = launchHome();
        item(activity, R.id.home_recycler, 1).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        // Dismisses the prompt that the first detail opened, which also saved "rateus".
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.back_btn).performClick();
        activity.findViewById(R.id.menu_btn).performClick();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        runUntil(() -> destination(activity) == R.id.nav_settings);
        // Kept so the test can show that the rate button opens no new dialog.
        Dialog asked = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rate_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == asked);
        assertEquals(activity.getString(R.string.settings_rate_us_already), ShadowToast.getTextOfLatestToast());
    }
}
