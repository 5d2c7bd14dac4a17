package com.prilerex.yunlive.data

/**
 * A tab of the transfer screens: its title and how many photos it holds.
 */
data class PhotoTab(
    val name: String,
    var count: Int = 0
)
