/*
 * Hides the activity's banner when the observed boolean becomes true; a false value changes
 * nothing, so this observer never shows the banner again.
 */
package app.billing;

import androidx.lifecycle.Observer;

import com.dorverio.marson.rszerothree.Main2Activity;

import app.ui.binding.DrawerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BannerVisibilityObserver implements Observer {
    public final Main2Activity activity;

    public BannerVisibilityObserver(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Main2Activity activity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission fails this check and throws, so the observed data must only carry
        // non-null booleans.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // Throws if the activity's binding is still unset when a true value arrives.
            DrawerBinding drawerBinding = activity.binding;
            if (drawerBinding != null) {
                drawerBinding.appBar.banner.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
