/*
 * Requests one page of the album list through the view model's api and passes the filters through
 * unchanged.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData

/**
 * The page number is read from albumListIndex at call time, so it must be set first; each page
 * asks for 20 items.
 */
internal suspend fun AlbumViewModel.loadTrendingList(
    showType: Int,
    delFlag: Int?,
    createTimeStart: Long?,
    createTimeEnd: Long?,
    eventCity: String?,
    tags: String?
): HttpResult<ListData<AlbumDetailData>> =
    api.loadAlbumList(
        showType = showType,
        pageNum = albumListIndex,
        pageSize = 20,
        delFlag = delFlag,
        createTimeStart = createTimeStart,
        createTimeEnd = createTimeEnd,
        eventCity = eventCity,
        tags = tags
    )
