package app.billing;

import android.app.Activity;
import android.widget.Toast;

import com.dorverio.marson.rszerothree.Main2Activity;

import e.d.a.d_2;

import kotlin.jvm.internal.Intrinsics;

import parkour.games.master.R;

public final class RateThanksListener implements d_2.a.d_3 {
    public final Main2Activity activity;

    public RateThanksListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d_2 dialog, float rating, boolean thresholdCleared) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.rate_us_thx), 1).show();
    }
}
