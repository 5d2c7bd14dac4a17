/*
 * Fetches one album theme by photoGalleryId through the view model's api and returns its
 * HttpResult unchanged.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.HttpResult

internal suspend fun AlbumViewModel.loadDetailResult(photoGalleryId: String): HttpResult<AlbumThemBean> =
    api.loadAlbumThem(photoGalleryId)
