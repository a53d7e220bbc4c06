/*
 * Gives a named type to a mutable list of Game entries.
 */
package com.dorverio.marson.rszerothree.logic

class GameList : ArrayList<Game>()
