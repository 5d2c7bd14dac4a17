/*
 * Pairs a picker LocalMedia with the dayStr string of the group it falls under.
 */
package com.prilerex.yunlive.data

import com.luck.picture.lib.entity.LocalMedia

data class LocalPhotoItemData(val photo: LocalMedia, val dayStr: String)
