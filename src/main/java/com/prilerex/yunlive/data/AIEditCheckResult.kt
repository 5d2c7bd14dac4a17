/*
 * Carries a media data URL.
 */
package com.prilerex.yunlive.data

data class AIEditCheckResult(
    val media_data_url: String
) {
    /**
     * Set after construction; as a body property it is left out of equals, hashCode and copy.
     */
    var presetCode: String? = null
}
