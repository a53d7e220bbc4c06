/*
 * When a rating falls short of the dialog's threshold, closes the dialog and shows a toast instead
 * of sending the user to the store.
 */
package app.billing;

import android.app.Activity;
import android.widget.Toast;

import com.dorverio.marson.rszerothree.Main2Activity;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.jvm.internal.Intrinsics;

import parkour.games.master.R;

public final class RateThanksListener implements RatingDialog.Builder.RatingThresholdFailedListener {
    public final Main2Activity activity;

    public RateThanksListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThresholdFailed(RatingDialog dialog, float rating, boolean thresholdCleared) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        // Duration 1 is Toast.LENGTH_LONG; the message comes from the rate_us_thx string resource.
        Toast.makeText(activity, activity.getString(R.string.rate_us_thx), 1).show();
    }
}
