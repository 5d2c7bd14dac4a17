/*
 * Builds the album's date-range and city attributes, calls the create-album API with them and the
 * stored fields, posts the result, and closes the loading dialog.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.HttpResult

import java.util.ArrayList

class CreateAlbumAction(
    private val startTime: Long,
    private val endTime: Long,
    private val eventCity: String,
    private val viewModel: AlbumViewModel,
    private val albumType: Int,
    private val name: String,
    private val tags: String,
    private val openStatue: Int,
    private val isAddPhotographer: Boolean
) {
    suspend fun run() {
        val attributeList = ArrayList<AlbumAttribute>().apply {
            // Start and end times are sent as one comma-joined value, so 100 and 200 give
            // "100,200".
            add(AlbumAttribute("", "ACTIVITY_DATETIME", "$startTime,$endTime"))
            add(AlbumAttribute("", "ACTIVITY_CITY", eventCity))
        }
        val result = viewModel.api.createAlbum(
            albumType,
            name,
            tags,
            openStatue,
            isAddPhotographer,
            attributeList
        )
        viewModel._createAlbumLiveData.postValue(result)
        // Runs after any result, success or error, because the result is posted without being
        // checked.
        viewModel.dialogLiveData.value = false
    }
}
