/*
 * Drives Home and the game detail against the site's four games. It covers titles, premium
 * buttons, images, the one-time rating prompt, the play link, the subscription offer for premium
 * games, and favourites saved and read back after a restart. Each test begins with launchHome, so
 * Home is already filled.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;

import app.ads.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import parkour.games.master.R;

public class HomeTest extends AppTestCase {
    /**
     * Robolectric's shadow reports the resource the drawable came from, which tells ic_star from
     * ic_star_filled.
     */
    private static int starOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeListsTheGamesOfTheSiteWithThePremiumLabelForNonSubscribers() {
        Main2Activity activity = launchHome();
        String[] names = {"Rooftop Run", "Wall Flip", "Ledge Jump", "Vault Master"};
        for (int position = 0; position < names.length; position++) {
            View item = item(activity, R.id.home_recycler, position);
            assertEquals(names[position], ((TextView) item.findViewById(R.id.item_title)).getText().toString());
            Button button = item.findViewById(R.id.item_btn);
            // Even positions are premium: 0 and 2 show the premium button text and primary tint, 1
            // and 3 the plain ones.
            boolean premium = position % 2 == 0;
            assertEquals(activity.getString(premium ? R.string.grid_item_prem_btn : R.string.grid_item_btn), button.getText().toString());
            assertEquals(ColorStateList.valueOf(activity.getColor(premium ? R.color.primary : R.color.secondary)), button.getBackgroundTintList());
            // Every star starts empty because newProcess cleared the favourites.
            assertEquals(R.drawable.ic_star, starOf(item.findViewById(R.id.fav_icon)));
        }
        View item = item(activity, R.id.home_recycler, 0);
        // Waits until the image fetched from the site has been set as a bitmap.
        runUntil(() -> ((ImageView) item.findViewById(R.id.item_img)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aTapOpensTheDetailWhosePlayButtonOpensTheGameAndWhichAsksForARatingOnce() {
        Main2Activity activity = launchHome();
        // Position 1, Wall Flip, is not premium, so its detail plays the game.
        item(activity, R.id.home_recycler, 1).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        assertTrue("the first automatic interstitial is skipped", AdManager.INSTANCE.getFirstInterstitialSkipped());
        assertEquals("Wall Flip", ((TextView) activity.findViewById(R.id.game_title)).getText().toString());
        assertEquals("Run up the wall, flip back and land on your feet.",
                ((TextView) activity.findViewById(R.id.game_description)).getText().toString());
        runUntil(() -> ((ImageView) activity.findViewById(R.id.game_image)).getDrawable() instanceof BitmapDrawable);

        // Showing the first detail calls onSingleItemShown, which opens the rating dialog and
        // saves "rateus".
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        assertTrue(MyApplication.prefs().getBoolean("rateus", false));
        rating.dismiss();

        activity.findViewById(R.id.play_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Worked case: the game at position 1 opens the site's address followed by games/1.
        assertEquals(site.address() + "games/1", opened.getDataString());

        activity.findViewById(R.id.back_btn).performClick();
        runUntil(() -> destination(activity) == R.id.nav_home);
        // Position 3 is another non-premium game. The latest dialog is still the first one, so no
        // second prompt was made.
        item(activity, R.id.home_recycler, 3).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        assertTrue("asked once only", ShadowDialog.getLatestDialog() == rating);
    }

    @Test
    public void playOnAPremiumGameOffersTheSubscriptionToNonSubscribers() {
        Main2Activity activity = launchHome();
        // Position 0 is premium and newProcess left isSubscribed false, so Play offers the
        // subscription instead of the game.
        item(activity, R.id.home_recycler, 0).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        assertEquals(activity.getString(R.string.try_prem_btn), ((Button) activity.findViewById(R.id.play_btn)).getText().toString());
        activity.findViewById(R.id.play_btn).performClick();
        runUntil(() -> destination(activity) == R.id.nav_subscription);
    }

    @Test
    public void theStarKeepsAFavouriteThatFavouritesListAndTheNextStartReadsBack() throws Exception {
        Main2Activity activity = launchHome();
        item(activity, R.id.home_recycler, 2).performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        ImageView star = activity.findViewById(R.id.fav_btn);
        assertEquals(R.drawable.ic_star, starOf(star));
        star.performClick();
        assertEquals(R.drawable.ic_star_filled, starOf(star));
        // Favourites are saved as a list of positions: starring Ledge Jump at position 2 gives
        // "[2]".
        assertEquals("[2]", MyApplication.prefs().getString("favorites", null));

        Navigation(activity, R.id.nav_fav);
        runUntil(() -> destination(activity) == R.id.nav_fav && itemCount(activity, R.id.fav_recycler) == 1);
        View favourite = item(activity, R.id.fav_recycler, 0);
        assertEquals("Ledge Jump", ((TextView) favourite.findViewById(R.id.item_title)).getText().toString());
        favourite.performClick();
        runUntil(() -> destination(activity) == R.id.nav_single_item);
        assertEquals("Ledge Jump", ((TextView) activity.findViewById(R.id.game_title)).getText().toString());
        star = activity.findViewById(R.id.fav_btn);
        star.performClick();
        // Unstarring empties the list to "[]". The click after it stars the game again, so one
        // favourite is left for the restart.
        assertEquals("[]", MyApplication.prefs().getString("favorites", null));
        star.performClick();

        // The saved favourites survive the restart, so the star at position 2 comes back filled
        // and position 1 stays empty.
        restart();
        Main2Activity next = launchHome();
        assertEquals(R.drawable.ic_star_filled, starOf(item(next, R.id.home_recycler, 2).findViewById(R.id.fav_icon)));
        assertEquals(R.drawable.ic_star, starOf(item(next, R.id.home_recycler, 1).findViewById(R.id.fav_icon)));
    }

    /**
     * Navigates straight to a destination, without the drawer.
     */
    private static void Navigation(Main2Activity activity, int destination) {
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
    }
}
