/*
 * One local photo list row: itemType says whether photo or title is set, and both default to null.
 */
package com.prilerex.yunlive.data

data class LocalPhotoListData(val itemType: Int, val photo: LocalPhotoItemData? = null, val title: LocalPhotoTitleData? = null) {
    companion object {
        const val ITEM_TYPE_PHOTO = 1
        const val ITEM_TYPE_TITLE = 2
    }
}
