/*
 * Immutable value holding a code and a state string, compared by value.
 */
package com.prilerex.yunlive.data.event

data class WXLoginEvent(val code: String, val state: String)
