/*
 * Pairs an event name with an optional untyped value, null by default.
 */
package com.prilerex.yunlive.data

data class FTPEvent(
    val event:String,
    val value:Any? = null
)
