/*
 * Titled group of BodyChild entries with a modify flag; the inherited selected flag is outside the
 * data class equals.
 */
package com.prilerex.yunlive.data

data class AIEditBody(
    var title: String,
    var childs: List<BodyChild>,
    var modify: Boolean = false
) : AIBase()
