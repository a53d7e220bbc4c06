/*
 * On each click, passes the Game captured at construction to GameListener.onGameChanged and
 * ignores which view was clicked. FavItemClickListener does exactly the same.
 */
package app.ui.fav;

import android.view.View;

import com.dorverio.marson.rszerothree.logic.Game;

import app.status.GameListener;

import kotlin.jvm.internal.Intrinsics;

public final class FavButtonClickListener implements View.OnClickListener {
    public final GameListener onClickInterface;

    public final Game game;

    public FavButtonClickListener(GameListener gameListener, Game game) {
        this.onClickInterface = gameListener;
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameListener gameListener = this.onClickInterface;
        Game game = this.game;
        // Throws if either captured reference is null, before any callback is made.
        Intrinsics.checkNotNullParameter(gameListener, "$onClickInterface");
        Intrinsics.checkNotNullParameter(game, "$game");
        gameListener.onGameChanged(game);
    }
}
