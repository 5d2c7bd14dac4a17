/*
 * Mutable log record tied to an album, with start and end times and optional device details.
 */
package com.prilerex.yunlive.data

data class PTPLog(
    var id: Long = 0,
    var albumId: Long,
    var log: String,
    var startTime: Long,
    var endTime: Long,
    var appVersion: String? = null,
    var userID: Long? = null,
    var phoneBrand: String? = null
) {
    var index = 0

    var camera: String? = ""
}
