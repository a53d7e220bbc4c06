/*
 * Pairs a boolean status flag with a URL string in one immutable value.
 */
package com.dorverio.marson.rszerothree.logic

data class AppStatus(
    val status: Boolean,
    val url: String
)
