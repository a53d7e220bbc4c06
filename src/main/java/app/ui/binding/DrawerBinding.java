/*
 * Bundles a drawer layout, its nested app bar views and a navigation view. mainDrawer holds the
 * root, and sideDrawer holds a second DrawerLayout given by the caller.
 */
package app.ui.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding {
    public final DrawerLayout mainDrawer;

    public final AppBarBinding appBar;

    public final DrawerLayout sideDrawer;

    public final NavigationView navView;

    public DrawerBinding(DrawerLayout rootView, AppBarBinding appBar, DrawerLayout sideDrawer, NavigationView navView) {
        this.mainDrawer = rootView;
        this.appBar = appBar;
        this.sideDrawer = sideDrawer;
        this.navView = navView;
    }
}
