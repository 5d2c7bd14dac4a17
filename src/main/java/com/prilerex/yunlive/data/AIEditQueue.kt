/*
 * Mutable record for one queued edit: preset code, parameters, photo id, source and result URLs,
 * message id, retry count, and stop and direct-confirm flags.
 */
package com.prilerex.yunlive.data

data class AIEditQueue(
    var presetCode: String? = null,
    var params: HashMap<String, Any>? = null,
    var photoID: Long? = null,
    var url: String? = null,
    var resultUrl: String? = null,
    var msgId: String? = null,
    var retryTime: Int = 0,
    var toStop: Boolean = false,
    var directConfirm: Boolean = false
) {

}
