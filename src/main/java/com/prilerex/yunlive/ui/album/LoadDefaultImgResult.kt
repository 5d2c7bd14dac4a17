/*
 * Fetches the default album theme image through the view model's api and returns its HttpResult
 * unchanged.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ThemeDefaultImage

internal suspend fun AlbumViewModel.loadDefaultImgResult(): HttpResult<ThemeDefaultImage> =
    api.loadAlbumThemDefaultImg()
