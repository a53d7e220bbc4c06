/*
 * Toggles the start-side drawer of the given layout on each click: it opens the drawer when closed
 * and closes it when open.
 */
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
        if (!drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.openDrawer(8388611);
            // Returning here keeps the open branch from falling through to the close call below.
            return;
        }
        drawerLayout.closeDrawer(8388611);
    }
}
