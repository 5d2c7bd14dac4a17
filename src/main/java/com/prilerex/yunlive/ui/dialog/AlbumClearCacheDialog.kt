/*
 * Shows a centered confirm dialog for deleting an album's locally cached original photos. initData
 * reads the album's cached photo rows on a worker thread, adds up the size of the files that
 * exist, and shows the count and size. Confirm deletes each file and its database row on a worker,
 * then toasts and closes on the UI thread. cachePhotoList is the state shared by these two steps.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.databinding.AlbumClearPhotoCacheDialogBinding
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import java.text.DecimalFormat

class AlbumClearCacheDialog : BaseDialogFragment<AlbumClearPhotoCacheDialogBinding>() {

    /**
     * This is read from the arguments Bundle set in show, so it survives recreation. It is null if
     * the dialog is created without show.
     */
    private val albumDetailData by lazy { arguments?.getSerializable("album_detail") as AlbumDetailData? }

    private val dao: DataDao by lazy {
        AppDatabase.db.dataDao()
    }

    /**
     * This is filled by initData on a worker thread. Confirm deletes whatever the list holds when
     * the button is clicked.
     */
    private var cachePhotoList: List<Photo> = ArrayList()

    companion object {
        fun show(fragmentManager: FragmentManager, albumDetailData: AlbumDetailData) {
            AlbumClearCacheDialog().apply {
                arguments = Bundle().apply { putSerializable("album_detail", albumDetailData) }
            }.show(fragmentManager, "album_clear_cache")
        }
    }

    override fun initViewBinding(): AlbumClearPhotoCacheDialogBinding {
        return AlbumClearPhotoCacheDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()

        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            loadingDialog.show()
            AppExecutor.getInstance().runWorker {

                // The database row is removed even when the photo has no valid file. Only the file
                // delete is skipped by the null check.
                for (photo in cachePhotoList) {
                    // 删除文件
                    photo.validFile?.delete()
                    // 删除数据库记录
                    dao.deleteNewLocalPtpPhoto(photo.localId)
                }

                // The toast and both dismiss calls touch views, so they are posted back to the UI
                // thread after all deletes finish.
                AppExecutor.getInstance().runUI {
                    AppToast.showShort("清理成功")
                    loadingDialog.dismiss()
                    dismiss()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        AppExecutor.getInstance().runWorker {
            albumDetailData?.let { albumDetailData ->
                val albumId = albumDetailData.photo_gallery_id

                cachePhotoList = dao.getNewLocalPhoto(albumId)

                // Only photos with an existing file are counted and sized. The count shown can
                // therefore be lower than the number of rows confirm will delete.
                val fileList = cachePhotoList.filter { it.validFile != null }

                var fileSize = 0L
                fileList.forEach {
                    it.validFile?.let { file ->
                        fileSize += file.length()
                    }
                }

                // Sizes use 1024-based units with up to two decimals. For example, 1,572,864 bytes
                // is at least 1024*1024 and below 1024^3, so it shows as 1.5MB. A total of 0 shows
                // as "0MB".
                val fileSizeStr = if (fileSize <= 0) {
                    "0MB"
                } else if (fileSize < 1024 * 1024) {
                    DecimalFormat("#.##").format(fileSize / 1024f) + "KB"
                } else if (fileSize < 1024 * 1024 * 1024) {
                    DecimalFormat("#.##").format((fileSize) / 1024f / 1024f) + "MB"
                } else {
                    DecimalFormat("#.##").format(fileSize / 1024f / 1024f / 1024f) + "GB"
                }
               
                AppExecutor.getInstance().runUI {
                    binding.tvContent.text = ("确认是否删除 " + albumDetailData?.photo_gallery_name + " 缓存的原片（共" + fileList.size + "张/" + fileSizeStr + "）")
                }
            }
        }
    }
}
