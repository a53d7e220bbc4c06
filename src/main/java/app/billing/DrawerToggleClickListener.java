package app.billing;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final DrawerLayout drawerLayout;

    public DrawerToggleClickListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = this.drawerLayout;
        Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
        // 8388611 is the start gravity, 8388613 the end gravity
        View startDrawer = drawerLayout.e(8388611);
        if (startDrawer == null ? true : !drawerLayout.m(startDrawer)) {
            View drawerView = drawerLayout.e(8388611);
            if (drawerView != null) {
                drawerLayout.p(drawerView, true);
                return;
            }
            StringBuilder message = new StringBuilder("No drawer view found with gravity ");
            message.append(DrawerLayout.j(8388611));
            throw new IllegalArgumentException(message.toString());
        }
        drawerLayout.b(8388613);
    }
}
