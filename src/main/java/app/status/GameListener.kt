/*
 * Declares one callback, onGameChanged, through which implementers receive a Game.
 */
package app.status

import com.dorverio.marson.rszerothree.logic.Game

interface GameListener {
    fun onGameChanged(game: Game)
}
