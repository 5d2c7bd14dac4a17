/*
 * Takes local file paths from the launching Intent, wraps each one as a Photo, lists them and at
 * once starts uploading each to the album through UploadManager. Upload callbacks are posted onto
 * the main looper. There they refresh the photo's row and, when the "uploaded" or "failed" tab is
 * active, rebuild the filtered list. Three tab buttons switch between all photos, those with
 * uploadState 5 and those with -1, and mSelectIndex keeps the choice for those later refreshes.
 * Calling finish() only opens a quit dialog, and the activity closes only from that dialog's
 * callback.
 */
package com.prilerex.yunlive.ui.album.local

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.databinding.LocalTransferActivityBinding
import com.prilerex.yunlive.repository.UploadManager
import com.prilerex.yunlive.ui.album.AlbumPreviewActivity
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.adapter.TransferPhotoAdapter
import com.prilerex.yunlive.ui.dialog.TransferQuitDialog
import com.prilerex.yunlive.utils.color
import java.io.File

class LocalTransferActivity : BaseVBActivity<LocalTransferActivityBinding>() {

    companion object {
        private const val KEY_PHOTO_LIST = "photo_list"
        private const val KEY_LONG_CATEGORY_ID = "category_id"

        /**
         * The extras written here must match the keys read by the lazy properties below; the album
         * key is a literal string in both places, not a constant.
         */
        fun show(context: Context, albumData: AlbumDetailData, list: ArrayList<String>, categoryId: Long) {
            val intent = Intent(context, LocalTransferActivity::class.java)
            intent.putExtra("album_Detail", albumData as Parcelable)
            intent.putExtra(KEY_PHOTO_LIST, list)
            intent.putExtra(KEY_LONG_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access, at which point the new view model is handed to initViewModel
     * exactly once.
     */
    val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    /**
     *所有照片
     */
    val photoList: MutableList<Photo> = ArrayList()

    val photoAdapter: TransferPhotoAdapter by lazy {
        TransferPhotoAdapter()
    }

    override fun initViewBinding(): LocalTransferActivityBinding {
        return LocalTransferActivityBinding.inflate(layoutInflater)
    }


    /**
     * The safe cast gives null when the extra is missing or of another type, and then
     * receiveNewPhoto adds nothing.
     */
    private val photoPathList: ArrayList<String>? by lazy {
        intent.getSerializableExtra(KEY_PHOTO_LIST) as? ArrayList<String>
    }

    private val albumData: AlbumDetailData? by lazy {
        intent.getParcelableExtra<AlbumDetailData>("album_Detail")
    }
    /**
     * Falls back to 0 when the launcher supplied no category id.
     */
    private val categoryId: Long by lazy {
        intent.getLongExtra(KEY_LONG_CATEGORY_ID, 0)
    }

    /**
     * Uses gallery id 0 when the album extra is absent.
     */
    val uploadManager: UploadManager by lazy {
        UploadManager(this, albumData?.photo_gallery_id ?: 0)
    }


    /**
     * 0 means all photos, 1 means uploaded (state 5) and 2 means failed (state -1); the upload
     * callback reads it to decide whether to re-filter.
     */
    private var mSelectIndex = 0
    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }

        // With no item animator, the frequent per-row progress updates redraw in place.
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = photoAdapter.apply {
            setOnItemChildClickListener { _, view, position ->
                val photo = getItem(position)
                when (view.id) {
                    // The action starts uploadPhoto again for this row; nothing happens when
                    // albumData is null.
                    R.id.tvAction -> {
                        // ignore while an upload is in progress
                        if (photo.atLeastState(1) &&
                            photo.uploadState != 5
                        ) {
                            return@setOnItemChildClickListener
                        }

                        albumData?.apply { uploadPhoto(photo, this) }
                    }
                }
            }

            setOnItemClickListener { _, _, position ->
                val photo = getItem(position)
                // The preview always receives the full photoList, whichever tab is showing.
                AlbumPreviewActivity.show(this@LocalTransferActivity, photoList, photo)
            }

        }

        binding.tvUploading.setOnClickListener {
            onTabSelect(0)
            photoAdapter.setList(photoList)
        }

        binding.tvUploaded.setOnClickListener {
            onTabSelect(1)
            photoAdapter.setList(photoList.filter {
                it.uploadState == 5
            })
        }

        binding.tvUploadFail.setOnClickListener {
            onTabSelect(2)
            photoAdapter.setList(photoList.filter {
                it.uploadState == -1
            })
        }
    }

    /**
     * Only the chosen index gets the primary background and white text; the other two revert to
     * transparent and the medium font colour.
     */
    private fun onTabSelect(index: Int) {
        mSelectIndex = index

        val select = color(R.color.primary_color)
        val unSelect = color(R.color.transparent)

        binding.tvUploading.delegate.backgroundColor = if (index == 0) select else unSelect
        binding.tvUploaded.delegate.backgroundColor = if (index == 1) select else unSelect
        binding.tvUploadFail.delegate.backgroundColor = if (index == 2) select else unSelect

        val colorSelect = color(R.color.white)
        val colorNormal = color(R.color.font_medium)
        binding.tvUploading.setTextColor(if (index == 0) colorSelect else colorNormal)
        binding.tvUploaded.setTextColor(if (index == 1) colorSelect else colorNormal)
        binding.tvUploadFail.setTextColor(if (index == 2) colorSelect else colorNormal)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        viewModel.uploadPhotoLiveData.collectWithFlow {
        }

        viewModel.progressPhotoLiveData.observe(this) {
        }
    }

    override fun initData() {
        super.initData()
        receiveNewPhoto()
    }

    /**
     * Builds one Photo per path in Intent order, shows the whole list, then starts an upload for
     * every photo in photoList.
     */
    private fun receiveNewPhoto() {
        photoPathList?.forEach {
            val photo = Photo().addFile(
                File(it)
            )

            photoList.add(photo)
        }

        photoAdapter.setList(photoList)
        photoList.forEach { photo ->
            albumData?.apply { uploadPhoto(photo, this) }
        }
    }

    private fun uploadPhoto(photo: Photo, albumData: AlbumDetailData) {
        // The first callback carries state changes and the second carries progress.
        uploadManager.upload(
            photo, albumData.photo_gallery_id, categoryId, 3,
            {
                // Posting to the main looper keeps adapter changes on the UI thread, whichever
                // thread the callback runs on.
                updateHandler.post {
                    if (it == null)
                        return@post
                    photoAdapter.updatePhoto(it)
                    // Tab 0 shows photoList itself, so the row update is enough there; tabs 1 and
                    // 2 are rebuilt so that, for example, a photo that just reached state 5
                    // appears under Uploaded.
                    if (mSelectIndex == 1) {
                        photoAdapter.setList(photoList.filter {
                            it.uploadState == 5
                        })
                    } else if (mSelectIndex == 2) {
                        photoAdapter.setList(photoList.filter {
                            it.uploadState == -1
                        })
                    }
                }
            },
            {
                updateHandler.post {
                    // Progress is matched by md5, not by object identity, and only uploadProgress
                    // is copied into the stored Photo; reports with no matching md5 are dropped.
                    val index = photoList.indexOfFirst { photo -> photo.md5 == it.md5 }
                    if (index >= 0) {
                        val p = photoList[index]
                        p.uploadProgress = it.uploadProgress
                        photoAdapter.updatePhoto(p)
                    }
                }
            }
        )
    }

    val updateHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelFetchProgress()
    }

    /**
     * Inside the quit callback, super.finish() reaches Activity.finish directly, whereas calling
     * finish() there would only open the dialog again.
     */
    override fun finish() {
        TransferQuitDialog().apply {
            setQuitCallback {
                this@LocalTransferActivity.run {
                    super.finish()
                }
            }
        }.show(supportFragmentManager, "quit")
    }

}
