/*
 * Toasts the exception message of a failed detail request; passing a non-Error result makes the
 * cast throw.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.utils.AppToast

internal fun AlbumViewModel.showDetailError(detailResult: HttpResult<AlbumThemBean>) {
    AppToast.showShort(((detailResult as HttpResult.Error).exception.message))
}
