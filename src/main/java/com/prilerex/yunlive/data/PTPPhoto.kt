/*
 * Tracks which albums a photo was uploaded to as a comma-separated id string; URL and file path
 * are exposed only when valid.
 */
package com.prilerex.yunlive.data

import java.io.File

data class PTPPhoto(
    var id: Long = 0L,
    var fileHandle: Int,
    var filePath: String,
    var url: String,
    var photoId: Long,
    var uploadAlbumIds: String? = "",
) {
    val validFilePath: String
        get() = if (File(filePath).exists()) filePath else ""

    fun getUploadUrl(albumId: Long): String {
        return if (uploadAlbumIdList.contains(albumId.toString())) url else ""
    }

    val uploadAlbumIdList: List<String>
        get() {
            // Null or empty yields an empty list rather than one blank entry.
            return if (!uploadAlbumIds.isNullOrEmpty()) uploadAlbumIds!!.split(",") else mutableListOf()
        }


    /**
     * Appends albumId once, with a comma only after existing ids, so adding 5, then 7, then 5
     * gives "5,7".
     */
    fun plusAlbumId(albumId: Long) {
        if (!uploadAlbumIds.isNullOrEmpty()) {
            val uploadAlbumIdsArr = uploadAlbumIds!!.split(",")
            if (uploadAlbumIdsArr.contains(albumId.toString())) {
                return
            } else {
                uploadAlbumIds += ","
            }
        } else {
            uploadAlbumIds = ""
        }
        uploadAlbumIds += albumId
    }


}
