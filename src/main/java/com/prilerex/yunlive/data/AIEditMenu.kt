/*
 * Menu entry that pairs an integer icon with a title and a modify flag, and inherits selected.
 */
package com.prilerex.yunlive.data

data class AIEditMenu(
    var icon: Int,
    var title: String,
    var modify: Boolean = false
) : AIBase() {

}
