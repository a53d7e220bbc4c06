/*
 * Holds one game's fixed details plus mutable favorite and premium flags, both false by default.
 */
package com.dorverio.marson.rszerothree.logic

data class Game(
    val id: Int,
    val name: String,
    val description: String,
    val imgUrl: String,
    val gameUrl: String,
    var favorite: Boolean = false,
    var premium: Boolean = false
)
