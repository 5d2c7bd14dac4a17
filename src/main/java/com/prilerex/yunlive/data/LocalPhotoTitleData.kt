/*
 * Header row for a dayStr group; selectAll is mutable, starts false and counts in equals.
 */
package com.prilerex.yunlive.data

data class LocalPhotoTitleData(val dayStr: String, var selectAll: Boolean = false)
