/*
 * Turns a view click into a back press on the given activity, routed through its back-press
 * dispatcher.
 */
package app.billing;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dorverio.marson.rszerothree.Main2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final Main2Activity activity;

    public BackPressClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Using the dispatcher lets registered back callbacks handle the press before the
        // activity's default behaviour.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
