/*
 * Wraps a single Long, photo_gallery_id, as an immutable data value.
 */
package com.prilerex.yunlive.data

data class CreateAlbumResult(
    val photo_gallery_id:Long
)
