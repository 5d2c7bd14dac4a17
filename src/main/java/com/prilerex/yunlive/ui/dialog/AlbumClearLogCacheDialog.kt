/*
 * Shows a centered confirm dialog for deleting an album's upload log rows. On open, a worker
 * thread counts the rows for the album id and shows the count. Confirm deletes them on a worker,
 * then toasts and closes on the UI thread. Everything depends on the album passed through the
 * arguments Bundle.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumClearUploadCacheDialogBinding
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast

class AlbumClearLogCacheDialog : BaseDialogFragment<AlbumClearUploadCacheDialogBinding>() {

    /**
     * This is restored from the arguments on recreation. It is null if show was not used.
     */
    private val albumDetailData by lazy { arguments?.getSerializable("album_detail") as AlbumDetailData? }

    companion object {
        fun show(fragmentManager: FragmentManager, albumDetailData: AlbumDetailData) {
            AlbumClearLogCacheDialog().apply {
                arguments = Bundle().apply { putSerializable("album_detail", albumDetailData) }
            }.show(fragmentManager, "album_clear_upload_cache")
        }
    }

    override fun initViewBinding(): AlbumClearUploadCacheDialogBinding {
        return AlbumClearUploadCacheDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        // Without album data, neither the text nor the cancel and confirm listeners are set up, so
        // those buttons do nothing.
        albumDetailData?.let { albumDetailData ->
            val albumId = albumDetailData.photo_gallery_id

            // The database is queried off the UI thread, and the result is posted back to set the
            // text.
            AppExecutor.getInstance().runWorker {
                val dao = AppDatabase.db.dataDao()
                val list = dao.getLocalPtpLog(albumId)
                AppExecutor.getInstance().runUI {
                    binding.tvContent.text = "确认是否删除 ${albumDetailData?.photo_gallery_name} 的上传记录(共${list.size}条)"
                }
            }

            binding.tvCancel.setOnClickListener {
                this.dismiss()
            }

            // Deletion is keyed only by the album id captured above, not by the rows counted when
            // the dialog opened.
            binding.tvConfirm.setOnClickListener {
                AppExecutor.getInstance().runWorker {
                    val dao = AppDatabase.db.dataDao()
                    dao.deleteLocalPtpLog(albumId)
                    AppExecutor.getInstance().runUI {
                        AppToast.showShort("清理成功")
                        this.dismiss()
                    }
                }
            }
        }

    }

    override fun initData() {
        super.initData()
    }
}
