/*
 * Checks navigation and the app bar. The drawer menu reaches every top-level screen and sets its
 * title, and the detail swaps the menu button for a back button. The instructions show their text,
 * and a subscription reported by billing hides the banner. A rule table then fixes the app bar,
 * buttons, drawer lock and title for each destination, calling NavigationDestinationListener
 * directly.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.google.android.material.navigation.NavigationView;

import app.billing.NavigationDestinationListener;
import app.subscription.PurchaseQueryListener;
import app.subscription.SubscriptionViewModel;

import java.util.Collections;

import org.junit.Test;

import parkour.games.master.R;

public class NavigationTest extends AppTestCase {
    private static String title(Main2Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
    }

    /** The drawer slides on the host's animation frames. */
    private static boolean settled(DrawerLayout drawer) {
        // computeScroll moves the drawer's slide on by one step. It always returns true, so it can
        // lead an && condition and each runUntil poll advances the slide.
        drawer.computeScroll();
        return true;
    }

    private static int visibility(Main2Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void theDrawerMenuReachesEveryScreenAndTheDetailGoesBack() {
        Main2Activity activity = launchHome();
        assertEquals(activity.getString(R.string.menu_home), title(activity));
        // Hidden because Repo.loadComplete turned true once the list was filled.
        assertEquals(View.GONE, visibility(activity, R.id.loading_bar));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Pairs of destination and title string. The last pair is Home, so the list is on screen
        // for the detail steps below.
        int[][] screens = {{R.id.nav_fav, R.string.menu_fav}, {R.id.nav_instruction, R.string.menu_instruction},
                {R.id.nav_settings, R.string.menu_settings}, {R.id.nav_home, R.string.menu_home}};
        for (int[] screen : screens) {
            activity.findViewById(R.id.menu_btn).performClick();
            // The menu item is tapped only once the drawer is fully open.
            runUntil(() -> settled(drawer) && drawer.isDrawerOpen(Gravity.START));
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(screen[0], 0);
            // The drawer must close again after navigating, as setupWithNavController arranges.
            runUntil(() -> settled(drawer) && destination(activity) == screen[0] && !drawer.isDrawerOpen(Gravity.START));
            assertEquals(activity.getString(screen[1]), title(activity));
        }

        item(activity, R.id.home_recycler, 1).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        assertEquals(View.GONE, visibility(activity, R.id.menu_btn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.back_btn));
        activity.findViewById(R.id.back_btn).performClick();
        runUntil(() -> destination(activity) == R.id.nav_home);
        assertEquals(View.VISIBLE, visibility(activity, R.id.menu_btn));
    }

    @Test
    public void theInstructionsShowTheirText() {
        Main2Activity activity = launchHome();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_instruction);
        runUntil(() -> destination(activity) == R.id.nav_instruction);
        assertEquals(activity.getString(R.string.instruction_text),
                ((TextView) activity.findViewById(R.id.text_gallery)).getText().toString());
    }

    @Test
    public void theAppBarBannerHidesWhenBillingReportsASubscription() throws Exception {
        Main2Activity activity = launchPastSplash();
        // Visible before any purchase, because newProcess left isSubscribed false.
        assertEquals(View.VISIBLE, visibility(activity, R.id.banner));
        // A purchase built from JSON as the billing library would report it.
        Purchase purchase = new Purchase("{\"productId\":\"subscription\",\"purchaseState\":0,\"acknowledged\":true}", "s");
        // ViewModelProvider(activity) returns the activity's own view model, so the banner's
        // observer sees the change. Response code 0 is the library's OK. runUntil is needed
        // because the change reaches the banner through live data.
        new PurchaseQueryListener(new ViewModelProvider(activity).get(SubscriptionViewModel.class))
                .onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        runUntil(() -> visibility(activity, R.id.banner) == View.GONE);
    }

    @Test
    public void eachDestinationSetsTheAppBarAndTheDrawer() {
        Main2Activity activity = launchHome();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // A separate listener called by hand, so screens the test cannot easily reach, such as
        // splash and lock, are checked too.
        NavigationDestinationListener listener = new NavigationDestinationListener(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // destination, app bar, menu button, back button, drawer lock, title
        Object[][] rules = {
                {R.id.nav_splash, View.GONE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_LOCKED_CLOSED, null},
                {R.id.nav_lock, View.GONE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_LOCKED_CLOSED, null},
                {R.id.nav_subscription, View.GONE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_LOCKED_CLOSED, null},
                {R.id.nav_home, View.VISIBLE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_UNLOCKED, R.string.menu_home},
                {R.id.nav_fav, View.VISIBLE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_UNLOCKED, R.string.menu_fav},
                {R.id.nav_instruction, View.VISIBLE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_UNLOCKED, R.string.menu_instruction},
                {R.id.nav_settings, View.VISIBLE, View.VISIBLE, View.GONE, DrawerLayout.LOCK_MODE_UNLOCKED, R.string.menu_settings},
                {R.id.nav_single_item, View.VISIBLE, View.GONE, View.VISIBLE, DrawerLayout.LOCK_MODE_LOCKED_CLOSED, R.string.menu_single_item},
        };
        for (Object[] rule : rules) {
            ((TextView) activity.findViewById(R.id.title_text)).setText("");
            listener.onDestinationChanged(controller, controller.getGraph().findNode((Integer) rule[0]), null);
            String name = activity.getResources().getResourceEntryName((Integer) rule[0]);
            // Each message names the destination, so a failure shows which rule broke.
            assertEquals(name, rule[1], visibility(activity, R.id.app_bar));
            assertEquals(name, rule[2], visibility(activity, R.id.menu_btn));
            assertEquals(name, rule[3], visibility(activity, R.id.back_btn));
            assertEquals(name, rule[4], drawer.getDrawerLockMode(Gravity.START));
            assertEquals(name, rule[5] == null ? "" : activity.getString((Integer) rule[5]), title(activity));
        }
    }
}
