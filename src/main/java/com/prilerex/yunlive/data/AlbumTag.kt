/*
 * A Java-serializable tag. selected sits outside the constructor, so equals ignores it.
 */
package com.prilerex.yunlive.data

import java.io.Serializable

data class AlbumTag(
    val id: Int,  // TODO 这个ID是什么?
    val photo_gallery_tag_id: Int,
    val photo_gallery_tag_name: String,
    val sort: Int,
): Serializable {
    var selected = false // 是否已经被选中了
}
