/*
 * Shows a list of photos as full-screen pages in a ViewPager2 and lets the user upload, compare AI
 * edits, change public status or pick a photo. Callers build the launch intent through the
 * companion, and initArgument reads it back into albumDetail, photoList and currentPhoto. Changes
 * of page, upload clicks, view-model results and AI edit callbacks all change rows of adapter.data
 * in place and then call notifyItemChanged or removeAt. EventBus links this screen to the transfer
 * side: it posts type 1 download and upload requests and redraws rows for events of any other
 * type. A null albumDetail means transfer mode, and singleSelectMode turns the page into a picker
 * that returns a URL.
 */
package com.prilerex.yunlive.ui.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.DownloadEvent
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.PhotoExtend
import com.prilerex.yunlive.data.UploadEvent
import com.prilerex.yunlive.databinding.AlbumPreviewActivityBinding
import com.prilerex.yunlive.databinding.PhotoPreviewItemViewBinding
import com.prilerex.yunlive.repository.AIEditRepository
import com.prilerex.yunlive.ui.dialog.AILoadingDialog
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getBigData
import com.prilerex.yunlive.utils.load
import com.prilerex.yunlive.utils.putBigData
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumPreviewActivity : BaseVBActivity<AlbumPreviewActivityBinding>() {

    /**
     * Null when no album detail was passed in; isFromTransfer depends on that null, onResume2
     * reloads the album only when it is set, and a successful reload in initLife replaces it.
     */
    var albumDetail: AlbumDetailData? = null
    var currentPhoto: Photo? = null

    /**
     * Built on first access, from initLife or onResume2, and initViewModel runs once on the new
     * instance before anything observes it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    val singleSelectMode by lazy {
        intent.getBooleanExtra(KEY_BOOLEAN_SINGLE_SELECT_MODE, false)
    }

    /**
     * Only the starting list handed to the adapter; every later lookup, removal or index goes
     * through adapter.data.
     */
    var photoList: List<Photo> = ArrayList()
    /**
     * Callbacks are registered with this activity as owner in initView.
     */
    val aiEditRepository by lazy { AIEditRepository.previewInstance }
    val adapter: Adapter by lazy { Adapter() }
    val pendingDialog by lazy {
        AILoadingDialog(this)
    }

    override fun initViewBinding() = AlbumPreviewActivityBinding.inflate(layoutInflater)

    fun isFromTransfer(): Boolean {
        return albumDetail == null
    }

    override fun getEnableEventbus() = true

    override fun getStatusBarColor() = R.color.black

    override fun getStatusBarDarkFont() = false

    /**
     * Missing extras fall back to an empty list and a null current photo; the album detail uses
     * as?, so a Parcelable of another type becomes null and the screen acts as if opened from
     * transfer.
     */
    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        albumDetail = intent?.getParcelableExtra<Parcelable>(KEY_CLASS_ALBUM_DETAIL) as? AlbumDetailData
        photoList = intent?.getBigData(KEY_CLASS_PHOTO_LIST) ?: ArrayList<Photo>()
        currentPhoto = intent?.getBigData(KEY_CLASS_PHOTO)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.viewPager.let { pager ->
            pager.adapter = adapter.apply {
                setList(photoList)
                // Only tvUpload is registered as a child click view, so this handler sees no other
                // ids.
                setOnItemChildClickListener { adapter, view, position ->
                    val item = getItem(position)
                    when (view.id) {
                        R.id.tvUpload -> {
                            // State 4 hides the upload button in convert, so the row is redrawn
                            // before the request goes out; onUploadEvent ignores the type 1 event
                            // posted here.
                            item.uploadState = 4
                            Log.d("PreviewActivity","item:${item.photo_name} state:${item.uploadState}")
                            adapter.notifyItemChanged(position)
                            EventBus.getDefault().post(UploadEvent(1, item))
                        }
                    }
                }
            }
            // Fires for programmatic setCurrentItem as well as swipes, so the first page also gets
            // its title, index and download request.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onViewPageSelected(position)
                }
            })
        }
        binding.ivInfo.setOnClickListener {
            showPhotoInfo()
        }
        // indexOf uses Photo equality; for a photo not in the list the pager stays where it is,
        // while a list of 5 with the photo at index 3 opens straight on page 4/5.
        if (currentPhoto != null) {
            val currentIndex = photoList.indexOf(currentPhoto)
            if (currentIndex >= 0) {
                binding.viewPager.setCurrentItem(currentIndex, false)
            }
        } else {
            binding.viewPager.setCurrentItem(0, false)
        }
        // AI修图结果监听
        aiEditRepository.addCallback(this, object : AIEditRepository.Callback {
            override fun onSuccess(editQueue: AIEditQueue, resultUrl: String) {
                AppToast.showShort("修图成功")
                pendingDialog.dismiss()
                // 找到对应 Photo，设置修图后URL
                val photoIndex = adapter.data.indexOfFirst { it.photo_id == editQueue.photoID }
                adapter.data.getOrNull(photoIndex)?.let { photo ->
                    photo.isShowEditPhoto = true
                    // An existing type 2 entry is updated in place; a new list made for a null
                    // photo_extend is only written back in the branch that adds the entry.
                    val extends = photo.photo_extend ?: mutableListOf()
                    val editType = extends.firstOrNull { it.photo_extend_type == 2 }
                    if (editType != null) {
                        editType.url = resultUrl
                        editType.msg_status = 2
                    } else {
                        // 添加一个新的 PhotoExtend
                        val newExtend = PhotoExtend(
                            id = 0,
                            photo_extend_type = 2,
                            url = resultUrl,
                            msg_status = 2
                        )
                        extends.add(newExtend)
                        photo.photo_extend = extends
                    }
                    adapter.notifyItemChanged(photoIndex)
                }
            }

            override fun onFail(editQueue: AIEditQueue, msg: String) {
                pendingDialog.dismiss()
                AppToast.showShort(msg)
            }

        })
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Only success replaces albumDetail; errors leave the current value.
        viewModel.albumDetailLiveData.observe(this) {
            if (it is HttpResult.Success) {
                albumDetail = it.data
            }
        }
        viewModel.deletePhotoLiveData.observe(this) { result ->
            if (result is HttpResult.Success) {
                AppToast.showShort(R.string.delete_success)
                // The row is found by the id in the response, so a null body or an id already gone
                // removes nothing.
                val deleteId = result.data?.photo_id
                val deleteIndex = adapter.data.indexOfFirst { it.photo_id == deleteId }
                if (deleteIndex >= 0) {
                    // Deleting the last photo closes the screen; otherwise the header is
                    // refreshed, and if currentItem still reads 2 after deleting page 3 of 3,
                    // onViewPageSelected clamps it to index 1 and shows 2/2.
                    adapter.removeAt(deleteIndex)
                    if (adapter.data.isEmpty()) {
                        finish()
                    } else {
                        onViewPageSelected(binding.viewPager.currentItem)
                    }
                }
            } else if (result is HttpResult.Error) {
                AppToast.showShort(result.exception.message)
            }
        }
        // 修改照片公开状态结果刷新
        viewModel.modifyPhotoStatusLiveData.observe(this) { result ->
            if (result is HttpResult.Success) {
                AppToast.showShort(R.string.modify_success)
                val modifyId = result.data?.photo_id
                val modifyIndex = adapter.data.indexOfFirst { it.photo_id == modifyId }
                if (modifyIndex >= 0) {
                    // The status is flipped locally rather than reloaded, so the label in convert
                    // matches the server once the row is redrawn.
                    adapter.getItem(modifyIndex)?.let {
                        it.togglePhotoStatus()
                        adapter.notifyItemChanged(modifyIndex)
                    }
                }
            } else if (result is HttpResult.Error) {
                AppToast.showShort(result.exception.message)
            }
        }
    }

    /**
     * Uses the current page's item; the next touch hides the panel again through
     * dispatchTouchEvent.
     */
    private fun showPhotoInfo() {
        binding.clInfo.visibility = View.VISIBLE
        val currentItem = binding.viewPager.currentItem
        val photo = adapter.getItem(currentItem)
        binding.tvPhotoSize.text = getString(R.string.photo_size_format) + photo.getSizeFormat()
        binding.tvPhotoDimen.text = getString(R.string.photo_dimen_format) + photo.resolution
        binding.tvPhotoOpen.text = getString(R.string.photo_open_format) + photo.getOpenStatusStr()
        binding.tvPhotoEdit.text = getString(R.string.photo_edit_format) + photo.getEditStatusStr()
        binding.tvPhotoCamTime.text = getString(R.string.photo_cam_format) + photo.capture_time
        binding.tvPhotographer.text = getString(R.string.photo_taker_format) + photo.getPhotoTakerString()
    }

    override fun onResume2() {
        super.onResume2()
        // Each resume asks for the album again whenever albumDetail is set, which updates it
        // through albumDetailLiveData.
        viewModel?.let { model ->
            albumDetail?.let {
                model.loadAlbumData(it.id, true)
            }
        }
    }

    private fun onViewPageSelected(position: Int) {
        // Needed after deletions, since getItem on an empty list would fail.
        if (adapter.data.isEmpty()) {
            return
        }
        var newPosition = position
        // Clamps a position past the end, such as one left over after removeAt.
        if (position >= adapter.itemCount) {
            newPosition = adapter.itemCount - 1
        }
        val photo = adapter.getItem(newPosition)
        binding.tvTitle.text = photo.displayName
        binding.tvIndex.text = "${newPosition + 1}/${adapter.itemCount}"
        // 通知下载
        if (photo.isDownloaded() || photo.isUploaded()) {
            // 温馨提示,无需重复下载
        } else {
            EventBus.getDefault().post(DownloadEvent(1, photo))
        }
    }

    /**
     * Type 1 is what this screen posts itself, so only other types, sent back by the transfer
     * side, redraw the row; the row is found with Photo equality.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(uploadEvent: UploadEvent) {
        if (uploadEvent.type == 1) {
            return
        }
        val index = adapter.data.indexOf(uploadEvent.photo)
        if (index >= 0) {
            adapter?.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (downloadEvent.type == 1) {
            return
        }
        val index = adapter.data.indexOf(downloadEvent.photo)
        if (index >= 0) {
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Any touch hides the info panel before normal dispatch, so the click on ivInfo still shows it
     * again afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        binding.clInfo.visibility = View.GONE
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Binds one Photo per page; its click handlers change the item's fields directly and call back
     * into the activity's view model and finish.
     */
    inner class Adapter : BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.photo_preview_item_view) {

        init {
            addChildClickViewIds(R.id.tvUpload)
        }

        /**
         * Image source order is: local validFile, with thumb as placeholder, then the in-memory
         * thumb, then the photo's own remote full/thumb URLs (the edit goes to photoviewEdit).
         */
        override fun convert(holder: BaseViewHolder, item: Photo) {
            val view = PhotoPreviewItemViewBinding.bind(holder.itemView)
            // The thumb bitmap becomes the placeholder drawable while the local file loads.
            if (item.validFile != null) {
                val bitmapDrawable = BitmapDrawable(context.resources, item.thumb)
                view.photoview.load(item.validFile!!, R.color.black, bitmapDrawable)
            } else {
                if (item.thumb != null) {
                    view.photoview.setImageBitmap(item.thumb)
                } else {
                    try {
                        view.photoview.load(item.amp_url, R.color.black, R.mipmap.ic_no_photo1, item.thumb_url, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 初始化AI修图Url
            val editUrl = item.displayEditUrl
            editUrl?.let {
                view.photoviewEdit.load(it, R.color.black, R.mipmap.ic_no_photo1)
            }
            // 初始化显示是否修图
            val isShowEditPhoto = item.isShowEditPhoto ?: false
            view.photoviewEdit.visibility = if (isShowEditPhoto) View.VISIBLE else View.GONE
            view.photoview.visibility = if (!isShowEditPhoto) View.VISIBLE else View.GONE
            // 已下载（有缩略图）,未上传:上传按钮显示
            Log.d("PreviewActivity","item covert:${item.photo_name} state:${item.uploadState}")
            // Example: a downloaded, not uploaded photo with uploadState 0 shows the button, while
            // the same photo after a tvUpload click, with state 4, hides it.
            val v = if (!item.isUploaded() && item.isDownloaded() && item.uploadState != 4 && item.uploadState != 2) View.VISIBLE else View.GONE
            view.tvUpload.visibility = v
            // 正在下载
            // 正在上传
            view.progress.visibility = if(item.isDownloaded() || item.hasUploaded) View.GONE else View.VISIBLE
            if (isFromTransfer()) {
                // 来自手机文件
                view.layerAfter.visibility = View.GONE
            } else {
                // 来自相册
                view.layerAfter.visibility = View.VISIBLE
            }
            // Runs after the transfer check so picker mode always hides the layer and the upload
            // button.
            if (singleSelectMode) {
                view.layerAfter.visibility = View.GONE
                view.tvUpload.visibility = View.GONE
                view.tvSelect.visibility = View.VISIBLE
            }

            // Returns the photo's amp_url under the "url" extra with RESULT_OK and closes the
            // screen.
            view.tvSelect.setOnClickListener {
                val intent = Intent()
                intent.putExtra("url", item.amp_url)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Tab colours are reset on every bind to match the stored flag, so a recycled page
            // shows the right tab.
            if (item.isShowEditPhoto == true) {
                view.tvBeforeEdit.delegate.backgroundColor = context.color(R.color.transparent)
                view.tvAfterEdit.delegate.backgroundColor = context.color(R.color.white)
                view.tvBeforeEdit.setTextColor(context.color(R.color.white))
                view.tvAfterEdit.setTextColor(context.color(R.color.font_common))
            } else {
                view.tvBeforeEdit.delegate.backgroundColor = context.color(R.color.white)
                view.tvAfterEdit.delegate.backgroundColor = context.color(R.color.transparent)
                view.tvBeforeEdit.setTextColor(context.color(R.color.font_common))
                view.tvAfterEdit.setTextColor(context.color(R.color.white))
            }

            // Only this page's views and the item flag change; no notify is needed, and the flag
            // keeps the choice when the row is bound again.
            view.tvBeforeEdit.setOnClickListener {
                view.tvBeforeEdit.delegate.backgroundColor = context.color(R.color.white)
                view.tvAfterEdit.delegate.backgroundColor = context.color(R.color.transparent)

                view.tvBeforeEdit.setTextColor(context.color(R.color.font_common))
                view.tvAfterEdit.setTextColor(context.color(R.color.white))
                item.isShowEditPhoto = false
                view.photoviewEdit.visibility = View.GONE
                view.photoview.visibility = View.VISIBLE
            }

            view.tvAfterEdit.setOnClickListener {
                // An empty photo_extend makes all{} true and leads to a toast, while a null one
                // makes the check false and switches to the edit view.
                val isAllEmpty = item.photo_extend?.all { it?.url.isNullOrEmpty() } == true
                if (isAllEmpty) {
                    // With no URL, a status of 1 on any entry picks the in-progress toast and
                    // anything else picks the no-edit toast.
                    if (item.photo_extend?.any { it?.msg_status == 1 } == true) {
                        // 修图中
                        AppToast.showShort("修图中")
                    } else {
                        // 暂无修图
                        AppToast.showShort("暂无修图")
                    }
                } else {
                    view.tvBeforeEdit.delegate.backgroundColor = context.color(R.color.transparent)
                    view.tvAfterEdit.delegate.backgroundColor = context.color(R.color.primary_color)
                    view.tvBeforeEdit.setTextColor(context.color(R.color.white))
                    view.tvAfterEdit.setTextColor(context.color(R.color.font_common))
                    item.isShowEditPhoto = true
                    view.photoviewEdit.visibility = View.VISIBLE
                    view.photoview.visibility = View.GONE
                }
            }
            // 显示照片的open状态
            if (item.photo_status != 1) {
                view.tvOpen.setText("设为公开")
            } else {
                view.tvOpen.setText("已公开")
            }
            // 修改照片公开状态
            view.tvOpen.setOnClickListener {
                // A null status counts as not public, as the label shows, so the click requests 1.
                val photoStatus = item.photo_status == 1 // -1未公开 1公开
                val gallery_id = item.photo_gallery_id
                val photo_id = item.photo_id
                // Example: status 1 requests -1 and any other status requests 1; the result comes
                // back through modifyPhotoStatusLiveData, which toggles the item.
                val status = if (photoStatus) -1 else 1
                viewModel.modifyPhotoOpenStatus(gallery_id, photo_id, status)
            }
        }
    }

    companion object {
        const val KEY_CLASS_ALBUM_DETAIL = "album_detail"
        private const val KEY_CLASS_PHOTO_LIST = "photo_list"
        private const val KEY_CLASS_PHOTO = "current_photo"
        private const val KEY_BOOLEAN_SINGLE_SELECT_MODE = "single_select_mode"

        /**
         * Starts the activity with the intent built by intent(), using the same defaults.
         */
        fun show(context: Context,
                 photoList: List<Photo>,
                 currentPhoto: Photo? = null,
                 albumDetailData: AlbumDetailData? = null,
                 singleSelectMode: Boolean = false
        ) {
            context.startActivity(intent(context, photoList, currentPhoto, albumDetailData, singleSelectMode))
        }

        fun intent(context: Context,
                   photoList: List<Photo>,
                   currentPhoto: Photo? = null,
                   albumDetailData: AlbumDetailData? = null,
                   singleSelectMode: Boolean = false
        ): Intent {
            val intent = Intent(context, AlbumPreviewActivity::class.java)
            // The list and current photo go through putBigData and must be read back with
            // getBigData under the same keys; a null current photo is left out, so initArgument
            // sees null.
            intent.putBigData(KEY_CLASS_PHOTO_LIST, photoList)
            if (currentPhoto != null) {
                intent.putBigData(KEY_CLASS_PHOTO, currentPhoto)
            }
            albumDetailData?.let {
                // Stored as an ordinary Parcelable extra, matching getParcelableExtra in
                // initArgument.
                intent.putExtra(KEY_CLASS_ALBUM_DETAIL, it as Parcelable)
            }
            intent.putExtra(KEY_BOOLEAN_SINGLE_SELECT_MODE, singleSelectMode)
            return intent
        }
    }
}
