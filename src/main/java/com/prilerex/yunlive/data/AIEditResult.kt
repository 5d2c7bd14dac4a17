/*
 * Wraps a message id; presetCode is attached afterwards and stays outside equals and copy.
 */
package com.prilerex.yunlive.data

data class AIEditResult(
    val msg_id: String
) {
    var presetCode: String? = null
}
