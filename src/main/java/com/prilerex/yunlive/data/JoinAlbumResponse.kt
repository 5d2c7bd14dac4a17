/*
 * The property name matches the JSON key, so Gson maps it without a SerializedName annotation.
 */
package com.prilerex.yunlive.data

data class JoinAlbumResponse(val photo_gallery_invite_id: Long)
