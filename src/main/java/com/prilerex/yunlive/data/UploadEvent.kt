/*
 * Pairs a Photo with one of the TYPE_ upload-state codes below.
 */
package com.prilerex.yunlive.data

data class UploadEvent(val type: Int, val photo: Photo) {
    companion object {
        const val TYPE_TO_UPLOAD = 1
        const val TYPE_UPLOADED = 2
        const val TYPE_UPLOAD_FAILED = 3
    }
}
