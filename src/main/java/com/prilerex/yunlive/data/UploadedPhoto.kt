/*
 * Gson maps snake_case JSON keys onto these camelCase fields; only photoNameRawUnique is declared
 * nullable.
 */
package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName

data class UploadedPhoto(
    @SerializedName("capture_time")
    val captureTime: String,
    @SerializedName("photo_name")
    val photoName: String,
    @SerializedName("photo_name_raw_unique")
    val photoNameRawUnique: String? = null
)
