/*
 * Receives each new GameList through Observer.onChanged, stores it in HomeGridAdapter's games
 * field and refreshes the adapter, so the grid redraws with the latest games.
 */
package app.ui.home;

import com.dorverio.marson.rszerothree.logic.GameList;
import com.dorverio.marson.rszerothree.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class GamesObserver implements Observer {

    public final HomeGridAdapter adapter;

    public GamesObserver(HomeGridAdapter homeGridAdapter) {
        this.adapter = homeGridAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeGridAdapter homeGridAdapter = this.adapter;
        // The cast throws ClassCastException if something other than a GameList is delivered. A
        // null value passes the cast.
        GameList gameList = (GameList) obj;
        int initialIndex = HomeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(homeGridAdapter, "$adapter");
        // A null or empty list is ignored, so the adapter keeps showing the games it already had.
        if (!(gameList == null || gameList.isEmpty())) {
            Intrinsics.checkNotNullExpressionValue(gameList, "it");
            Intrinsics.checkNotNullParameter(gameList, "newGames");
            homeGridAdapter.games = gameList;
            // Tell the adapter's observers that the data set changed
            homeGridAdapter.notifyDataSetChanged();
        }
    }
}
