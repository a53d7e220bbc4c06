/*
 * Reconfigures the activity's app bar and drawer whenever the navigation controller moves to a new
 * destination. Every change first restores the default state: toolbar and menu button shown, back
 * button hidden, drawer unlocked. The destination ID then selects the overrides, either a new
 * title or a hidden toolbar with a locked drawer. Detail screens swap the menu button for the back
 * button. All access goes through the activity's binding, which must be set before the listener is
 * registered, or the first callback throws.
 */
package app.billing;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dorverio.marson.rszerothree.Main2Activity;

import app.ui.binding.DrawerBinding;

import kotlin.jvm.internal.Intrinsics;

import parkour.games.master.R;

public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {
    public final Main2Activity activity;

    public NavigationDestinationListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        Main2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Only the destination's ID is used; the arguments bundle is ignored.
        int destinationId = destination.getId();
        // Reset the app bar and drawer before applying the destination's settings
        DrawerBinding drawerBinding = activity.binding;
        // binding is re-read from the activity before every use, and each read throws an
        // uninitialized-property exception if it is still null; the throw null after it is never
        // reached.
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without this reset, a toolbar hidden by the lock, splash or subscription screen would
        // stay hidden on the next destination.
        drawerBinding.appBar.toolbar.setVisibility(0);
        DrawerBinding drawerBinding2 = activity.binding;
        if (drawerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        drawerBinding2.appBar.menuButton.setVisibility(0);
        DrawerBinding drawerBinding3 = activity.binding;
        if (drawerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hidden by default; only the single-item screen shows it, in place of the menu button.
        drawerBinding3.appBar.backButton.setVisibility(8);
        DrawerBinding drawerBinding4 = activity.binding;
        if (drawerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Mode 0 unlocks the drawer, so it can be swiped open again after a screen that locked it.
        drawerBinding4.mainDrawer.setDrawerLockMode(0);
        // Each case returns after its changes, so no case falls through into another.
        switch (destinationId) {
            // Title-only screens keep the reset state and replace just the title text with their
            // menu string; the favourites, home, instruction and settings cases all follow this
            // form.
            case R.id.nav_fav:
                DrawerBinding drawerBinding5 = activity.binding;
                if (drawerBinding5 != null) {
                    drawerBinding5.appBar.titleText.setText(activity.getString(R.string.menu_fav));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.nav_home:
                DrawerBinding drawerBinding6 = activity.binding;
                if (drawerBinding6 != null) {
                    drawerBinding6.appBar.titleText.setText(activity.getString(R.string.menu_home));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.nav_instruction:
                DrawerBinding drawerBinding7 = activity.binding;
                if (drawerBinding7 != null) {
                    drawerBinding7.appBar.titleText.setText(activity.getString(R.string.menu_instruction));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Full-screen case: the toolbar is hidden and mode 1 locks the drawer closed so it
            // cannot be swiped open. The title text stays as the previous screen set it.
            case R.id.nav_lock:
                DrawerBinding drawerBinding8 = activity.binding;
                if (drawerBinding8 != null) {
                    drawerBinding8.appBar.toolbar.setVisibility(8);
                    DrawerBinding drawerBinding9 = activity.binding;
                    if (drawerBinding9 != null) {
                        drawerBinding9.mainDrawer.setDrawerLockMode(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case R.id.nav_settings:
                DrawerBinding drawerBinding10 = activity.binding;
                if (drawerBinding10 != null) {
                    drawerBinding10.appBar.titleText.setText(activity.getString(R.string.menu_settings));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Detail screen: sets its title, hides the menu button, shows the back button and
            // locks the drawer, so back is the bar's only way out. For example, moving from home
            // to this screen keeps the toolbar visible with back shown and the drawer locked.
            // Going back to home runs the reset, which restores the menu button and the unlocked
            // drawer.
            case R.id.nav_single_item:
                DrawerBinding drawerBinding11 = activity.binding;
                if (drawerBinding11 != null) {
                    drawerBinding11.appBar.titleText.setText(activity.getString(R.string.menu_single_item));
                    DrawerBinding drawerBinding12 = activity.binding;
                    if (drawerBinding12 != null) {
                        drawerBinding12.appBar.menuButton.setVisibility(8);
                        DrawerBinding drawerBinding13 = activity.binding;
                        if (drawerBinding13 != null) {
                            drawerBinding13.appBar.backButton.setVisibility(0);
                            DrawerBinding drawerBinding14 = activity.binding;
                            if (drawerBinding14 != null) {
                                drawerBinding14.mainDrawer.setDrawerLockMode(1);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same as the lock screen: toolbar hidden and drawer locked closed.
            case R.id.nav_splash:
                DrawerBinding drawerBinding15 = activity.binding;
                if (drawerBinding15 != null) {
                    drawerBinding15.appBar.toolbar.setVisibility(8);
                    DrawerBinding drawerBinding16 = activity.binding;
                    if (drawerBinding16 != null) {
                        drawerBinding16.mainDrawer.setDrawerLockMode(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Also treated as full-screen, with the toolbar hidden and the drawer locked.
            case R.id.nav_subscription:
                DrawerBinding drawerBinding17 = activity.binding;
                if (drawerBinding17 != null) {
                    drawerBinding17.appBar.toolbar.setVisibility(8);
                    DrawerBinding drawerBinding18 = activity.binding;
                    if (drawerBinding18 != null) {
                        drawerBinding18.mainDrawer.setDrawerLockMode(1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any other destination keeps the default state from the reset, including whatever
            // title was last set.
            default:
                return;
        }
    }
}
