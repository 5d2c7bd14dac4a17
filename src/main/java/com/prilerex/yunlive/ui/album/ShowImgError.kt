/*
 * Toasts the exception message of a failed default-image request; passing a non-Error result makes
 * the cast throw.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.utils.AppToast

internal fun AlbumViewModel.showImgError(imgResult: HttpResult<ThemeDefaultImage>) {
    AppToast.showShort(((imgResult as HttpResult.Error).exception.message))
}
