/*
 * Uploads each local theme image (launch, banner, loading) that has a path, writes the returned
 * URLs into the theme bean, then sends the bean to the server as the album's theme. A failed
 * upload shows a toast, and the theme update still runs.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.UploadResult
import com.prilerex.yunlive.net.ApiRepository
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast

import java.io.File

class CheckAndSaveDataAction(
    private val albumThemBean: AlbumThemBean,
    private val viewModel: AlbumViewModel,
    private val photoGalleryId: Long?
) {
    suspend fun run() {
        val api: ApiRepository = viewModel.api
        val launchPath = albumThemBean.local_launch_path
        val bannerPath = albumThemBean.local_banner_path
        val loadingPath = albumThemBean.local_loading_path

        // A null or empty path skips the upload and leaves the result null. The three uploads run
        // one after another, not in parallel.
        val launchResult = launchPath?.takeUnless { it.isEmpty() }?.let { api.upload(File(it)) }
        val bannerResult = bannerPath?.takeUnless { it.isEmpty() }?.let { api.upload(File(it)) }
        val loadingResult = loadingPath?.takeUnless { it.isEmpty() }?.let { api.upload(File(it)) }

        val launchUrl = handleUpload(launchResult)
        val bannerUrl = handleUpload(bannerResult)
        val loadingUrl = handleUpload(loadingResult)

        // Only a non-empty URL overwrites the bean's field, so a skipped or failed upload keeps
        // whatever URL was already set.
        launchUrl?.takeIf { it.isNotEmpty() }?.let { albumThemBean.launch_url = it }
        bannerUrl?.takeIf { it.isNotEmpty() }?.let { albumThemBean.banner_url = it }
        loadingUrl?.takeIf { it.isNotEmpty() }?.let { albumThemBean.loading_url = it }

        // Without a gallery id, the bean keeps the new URLs but nothing is sent to the server.
        val galleryId = photoGalleryId ?: return
        when (val res = api.updateAlbumThemeDetail(galleryId, albumThemBean)) {
            is HttpResult.Success -> {
                viewModel._updateThemeAlbumLiveData.postValue(res)
            }
            is HttpResult.Error -> {
                AppExecutor.getInstance().runUI {
                    AppToast.showShort(res.exception.message)
                }
            }
        }
    }

    /**
     * Success yields the upload data's url, or null if the data is null. Error shows a toast on
     * the UI thread and yields null. Any other input, including null, yields null.
     */
    private fun handleUpload(result: Any?): String? {
        return when (result) {
            is HttpResult.Success<*> -> (result.data as UploadResult?)?.url
            is HttpResult.Error -> {
                AppExecutor.getInstance().runUI {
                    AppToast.showShort(result.exception.message)
                }
                null
            }
            else -> null
        }
    }
}
