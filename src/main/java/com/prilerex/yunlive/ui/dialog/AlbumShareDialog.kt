/*
 * Shows a bottom-sheet dialog that shares an album's H5 link in one of three ways: copy it to the
 * clipboard, show it as a QR code in another dialog, or send it through ShareRepository with a
 * downloaded thumbnail. Every path first appends a photoType query parameter based on
 * photoWithWatermark. All three then dismiss this dialog. The album comes only from the arguments
 * that show() sets, and the copy and QR actions do nothing when the album or its URL is null.
 */
package com.prilerex.yunlive.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumShareDialogBinding
import com.prilerex.yunlive.repository.ShareRepository
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.utils.AppToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.Serializable

/**
 * Build through show(), which always sets the "album_detail" argument; the public no-arg
 * constructor lets the system recreate the dialog.
 */
class AlbumShareDialog : BaseBottomDialogFragment<AlbumShareDialogBinding>() {

    /**
     * Built on first access, so initViewModel runs once, the first time the share button is
     * tapped.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also { initViewModel(it) }
    }

    private val albumDetail by lazy {
        arguments?.getSerializable("album_detail") as AlbumDetailData?
    }

    /**
     * True adds photoType=1 to shared URLs, false adds photoType=2.
     */
    private var photoWithWatermark = true

    override fun initViewBinding() = AlbumShareDialogBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.layerLink.setOnClickListener {
            val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            albumDetail?.h5_share_baseurl?.let { url ->
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, urlWithWatermarkParam(url)))
                AppToast.showShort(getString(R.string.copied))
                dismiss()
            }
        }

        binding.layerQrcode.setOnClickListener {
            albumDetail?.h5_share_baseurl?.let { url ->
                val resultUrl = urlWithWatermarkParam(url)

                AlbumShareQrcodeDialog.show(resultUrl, requireActivity().supportFragmentManager)
                dismiss()
            }
        }

        binding.layerWeixin.setOnClickListener {
            // Set before the download starts so the loading state appears at once.
            viewModel.dialogLiveData.value = true
            val handler = CoroutineExceptionHandler{_, throwable ->
                throwable.printStackTrace()
                AppToast.showShort("分享失败，稍后重试")
                // postValue is used because the handler may run on the IO thread where the failure
                // happened.
                viewModel.dialogLiveData.postValue(false)
            }
            lifecycleScope.launch (Dispatchers.IO + handler){
                // A null share_thumb is passed on as an empty string rather than skipping the
                // download.
                val thumbByte = ShareRepository.getInstance().downloadImage(albumDetail?.share_thumb ?: "")
                // Skips sharing if lifecycleScope was cancelled during the download, for example
                // because the fragment was destroyed.
                if (isActive){
                    // Switches to the main thread, where LiveData.value and dismiss() must be
                    // called.
                    withContext(Dispatchers.Main){
                        viewModel.dialogLiveData.value = false
                        albumDetail?.h5_share_baseurl?.let { url ->
                            val resultUrl = urlWithWatermarkParam(url)
                            ShareRepository.getInstance().share(
                                resultUrl,
                                albumDetail?.realShareTitle ?: "",
                                albumDetail?.realShareDesc ?: "",
                                thumbByte
                            )
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    // photoType: "1" = photos with watermark, "2" = without
    private fun urlWithWatermarkParam(url: String): String {
        val uri = Uri.parse(url)
        val newUri = uri.buildUpon().appendQueryParameter("photoType", if (photoWithWatermark) "1" else "2").build()
        val resultUrl = newUri.toString()
        Timber.tag("AlbumShareDialog").d("resultUrl:$resultUrl")
        return resultUrl
    }

    companion object {
        fun show(albumDetail: AlbumDetailData, manager: FragmentManager) {
            AlbumShareDialog().apply {
                arguments = Bundle().apply {
                    // The cast throws ClassCastException if AlbumDetailData does not implement
                    // Serializable.
                    putSerializable("album_detail", albumDetail as Serializable)
                }
            }.show(manager, "share")
        }
    }
}
