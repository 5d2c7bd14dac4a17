/*
 * Pairs a Photo with one of three watermark upload states: to upload, uploaded or failed.
 */
package com.prilerex.yunlive.data

data class WaterMarkUploadEvent(
    val type: Int,
    val photo: Photo
) {
    companion object {
        const val TYPE_TO_UPLOAD = 0x01
        const val TYPE_UPLOADED = 0x02
        const val TYPE_UPLOAD_FAILED = 0x03
    }
}
