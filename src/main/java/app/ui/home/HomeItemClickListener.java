/*
 * On each click, forwards the Game captured at construction to GameListener.onGameChanged and
 * ignores the clicked view. It behaves exactly like HomeButtonClickListener.
 */
package app.ui.home;

import android.view.View;

import com.dorverio.marson.rszerothree.logic.Game;

import app.status.GameListener;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemClickListener implements View.OnClickListener {
    public final GameListener onClickInterface;

    public final Game game;

    public HomeItemClickListener(GameListener gameListener, Game game) {
        this.onClickInterface = gameListener;
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameListener gameListener = this.onClickInterface;
        Game game = this.game;
        // Throws if either captured reference is null, so onGameChanged never receives a null
        // game.
        Intrinsics.checkNotNullParameter(gameListener, "$onClickInterface");
        Intrinsics.checkNotNullParameter(game, "$game");
        gameListener.onGameChanged(game);
    }
}
