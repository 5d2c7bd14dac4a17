/*
 * Holds one album type entry: its id, gallery type id, name and sort value.
 */
package com.prilerex.yunlive.data

data class AlbumType(
    val id: Int,
    val photo_gallery_type_id:Int,
    val type_name:String,
    val sort:Int
)
