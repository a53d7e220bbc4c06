/*
 * A tap flips the current game's favorite flag and swaps the star icon to match. It then adds or
 * removes the game ID in the shared Repo.favorites list, stores the whole list as JSON under
 * "favorites" in SharedPreferences, and finally requests an interstitial with
 * SingleItemPermissionLambda as its callback.
 */
package app.singleitem;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.singleitem.SingleItemFragment;

import app.ads.AdManager;
import app.repo.Repo;
import app.ui.binding.DetailBinding;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import parkour.games.master.R;

public final class SingleItemFavoriteClickListener implements View.OnClickListener {
    public final SingleItemFragment singleItemFragment;

    @Override
    public final void onClick(View v) {
        singleItemFragment.game.setFavorite(!singleItemFragment.game.getFavorite());
        // The flag is read again after the flip, so the filled star shows when the game has just
        // become a favorite.
        if (singleItemFragment.game.getFavorite()) {
            DetailBinding binding = singleItemFragment.getBinding();
            binding.coverImage.setImageResource(R.drawable.ic_star_filled);
        } else {
            DetailBinding binding = singleItemFragment.getBinding();
            binding.coverImage.setImageResource(R.drawable.ic_star);
        }
        int id = singleItemFragment.game.getId();
        SharedPreferences prefs = MyApplication.prefs();
        // Toggles the game in the favorites and stores the list as JSON
        if (Repo.favorites.contains(id)) {
            // Integer.valueOf makes this remove by value; remove(int) would treat id as a
            // position. Example: for [7, 42] and id 42, remove(42) as an index would throw, while
            // removing the boxed 42 leaves [7].
            Repo.favorites.remove(Integer.valueOf(id));
        } else {
            Repo.favorites.add(Integer.valueOf(id));
        }
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        List<Integer> favorites = Repo.favorites;
        String json;
        // For a null list Gson writes the JSON literal null, so the key is still written.
        if (favorites == null) {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class<?> type = favorites.getClass();
            StringWriter writer = new StringWriter();
            try {
                // Serializing with the list's runtime class writes a JSON array, such as [7,42]
                // for the list above.
                gson.toJson(favorites, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        editor.putString("favorites", json);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, returning no success result.
        editor.apply();
        FragmentActivity activity = singleItemFragment.requireActivity();
        AdManager.showInterstitial(activity, false, new SingleItemPermissionLambda(singleItemFragment));
    }

    public SingleItemFavoriteClickListener(SingleItemFragment singleItemFragment) {
        this.singleItemFragment = singleItemFragment;
    }
}
