/*
 * When a rating clears the dialog's threshold, closes the dialog and opens this app's store
 * listing, built from the activity's package name.
 */
package app.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dorverio.marson.rszerothree.Main2Activity;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RateStoreListener implements RatingDialog.Builder.RatingThresholdClearedListener {
    public final Main2Activity activity;

    public RateStoreListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThresholdCleared(RatingDialog dialog, float rating, boolean thresholdCleared) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Dismissed first so the dialog is gone before another activity takes the screen.
        dialog.dismiss();
        // Prefer the store app, fall back to the web page
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", activity.getPackageName()))));
        } catch (ActivityNotFoundException exception) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", activity.getPackageName()))));
        }
    }
}
