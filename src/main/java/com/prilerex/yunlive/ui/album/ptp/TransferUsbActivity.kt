/*
 * Shows the photos of a USB-connected camera and uploads them into one album. The album detail
 * arrives as JSON in the launch intent, and an optional category id comes with it. initData
 * registers a PTPRepository1 callback that pushes camera photos into photoList, newest first, and
 * into photoAdapter. Finished downloads flagged forUpload go to uploadPhoto, whose UploadManager
 * callbacks are posted to the main thread to refresh rows, tab counts and the bottom panel. A
 * bottom upload panel slides with list scrolling and snaps open or shut when scrolling stops.
 * EventBus events from other screens can also request uploads or downloads.
 */
package com.prilerex.yunlive.ui.album.ptp

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.DownloadEvent
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.PhotoTab
import com.prilerex.yunlive.data.UploadEvent
import com.prilerex.yunlive.databinding.PhotoTransferUsbActivityBinding
import com.prilerex.yunlive.ptp.PTPLogger
import com.prilerex.yunlive.ptp.camera.SonyCamera
import com.prilerex.yunlive.repository.PTPRepository1 as PTPRepository
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.repository.UploadManager
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.ui.album.AlbumPreviewActivity
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.adapter.TransferPhotoAdapter
import com.prilerex.yunlive.ui.album.adapter.TransferTabAdapter
import com.prilerex.yunlive.ui.dialog.AlbumTransferMoreDialog
import com.prilerex.yunlive.ui.dialog.PTPImportDialog
import com.prilerex.yunlive.ui.dialog.TransferOptionDialog
import com.prilerex.yunlive.ui.dialog.TransferQuitDialog
import com.prilerex.yunlive.ui.dialog.TransferUploadCategoryDialog
import com.prilerex.yunlive.ui.dialog.TransferUploadSyncModeDialog
import com.prilerex.yunlive.ui.setting.TransferSettingActivity
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.getDpToFloat
import com.prilerex.yunlive.utils.load
import com.prilerex.yunlive.utils.gson.GsonConvert

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class TransferUsbActivity : BaseVBActivity<PhotoTransferUsbActivityBinding>() {

    companion object {
        /**
         * Extra key shared by show(), which writes the album JSON, and the albumData lazy, which
         * reads it back.
         */
        const val KEY_CLASS_ALBUM_DETAIL = "album_Detail"

        /**
         * Serializes the album with GsonConvert. The category id goes into the intent only when it
         * is non-null; otherwise initArgument falls back to the default 0.
         */
        fun show(context: Context, albumData: AlbumDetailData, categoryId: Long?) {
            val intent = Intent(context, TransferUsbActivity::class.java)
            val albumJson = GsonConvert.toJson(albumData)
            intent.putExtra(KEY_CLASS_ALBUM_DETAIL, albumJson)
            categoryId?.let { intent.putExtra("category_id",it) }

            context.startActivity(intent)
        }
    }

    /**
     * initViewModel runs once, on first access, because it is chained inside the lazy initializer.
     */
    val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].also { initViewModel(it) }
    }

    override fun initViewBinding(): PhotoTransferUsbActivityBinding = PhotoTransferUsbActivityBinding.inflate(layoutInflater)

    override fun getEnableEventbus(): Boolean = true

    override fun getStatusBarColor(): Int = R.color.background_color

    val tabAdapter: TransferTabAdapter by lazy { TransferTabAdapter(this) }
    val photoAdapter: TransferPhotoAdapter by lazy { TransferPhotoAdapter() }
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Parsed once from the extra and may be null, which is why the code reads it with ?.
     * everywhere; initData finishes the activity when it is null.
     */
    val albumData by lazy {
        val albumJsonData = intent.getStringExtra(KEY_CLASS_ALBUM_DETAIL)
        GsonConvert.fromJson(albumJsonData, AlbumDetailData::class.java)
    }

    /**
     * Index 0 is always the newest photo, because receiveNewPhoto inserts at the front. Iterations
     * such as the tab filters and uploadOneKey work on a snapshot of the CopyOnWriteArrayList.
     */
    val photoList: MutableList<Photo> = CopyOnWriteArrayList<Photo>() // 相机那边的所有照片，从新到旧排列
    /**
     * Both modes are copied from the UploadRepository singleton when the activity is built.
     * Afterwards they change only in the dialog callbacks, which read the singleton again.
     */
    var selectSyncMode: UploadRepository.SyncMode = UploadRepository.getInstance().selectedSyncMode
    var selectUploadMode: UploadRepository.UploadMode = UploadRepository.getInstance().selectedUploadMode

    /**
     * Falls back to gallery id 0 when no album was parsed. The same fallback applies to
     * uploadManager below.
     */
    val ptpRepository: PTPRepository1 by lazy {
        PTPRepository1(this, albumData?.photo_gallery_id ?: 0)
    }

    val uploadManager by lazy {
        UploadManager(this, albumData?.photo_gallery_id ?: 0)
    }

    /**
     * Both handlers post to the main looper. updateHandler carries upload callbacks onto the UI
     * thread. bottomPanelShowHandler holds only the delayed panel re-show, so
     * removeCallbacksAndMessages(null) on it clears nothing else.
     */
    val updateHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val bottomPanelShowHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Kept so that a new import request, or a disconnect, can dismiss the dialog that is still
     * showing.
     */
    var ptpImportDialog: PTPImportDialog? = null


    /**
     * The photo most recently reported by an upload callback. It drives the uploading row in
     * updateBottomPanel and the scroll target of llUploading.
     */
    private var uploadingPhoto: Photo?= null
    /**
     * Set on every scroll-state change and on each programmatic scroll. receiveNewPhoto jumps to
     * the top only when more than 3000 ms have passed since this time.
     */
    var lastScrollTimestamp: Long = 0L

    /**
     * 0 means no category was chosen, both from the intent default and when the category dialog
     * returns null.
     */
    var categoryId: Long = 0 // 分类id

    val vibrator: Vibrator by lazy {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is set on the window before super.onCreate runs.
        window.run { setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        // 然后再执行 Activity 的创建
        super.onCreate(savedInstanceState)
    }

    /**
     * Only logs. The extras of a new intent are not read again, so the album and category stay as
     * they were first launched.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Timber.i("onNewIntent")

        intent?.let {
            Timber.i("onNewIntent %s",it.action)

        }
    }

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // Missing extra or null intent both give 0.
        categoryId = intent?.getLongExtra("category_id",0) ?: 0L
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivMore.setOnClickListener {
            AlbumTransferMoreDialog.show(supportFragmentManager, albumData ?: return@setOnClickListener)
        }
        binding.tvTitle.text = albumData?.photo_gallery_name
        binding.tvTime.text = albumData?.eventTime

        // 初始化Tabs
        binding.rvTab.itemAnimator = null
        binding.rvTab.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        binding.rvTab.adapter = tabAdapter
        // Tab positions map to filters: 0 shows the whole photoList, 1 photos not uploaded, 2
        // uploaded photos, 3 failed uploads. uploadPhoto re-applies the same mapping for positions
        // 1 to 3, so both places must match the tab order given to setList below.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.selectIndex = position
            when(position) {
                0 -> { photoAdapter.setList(photoList) }
                1 -> { photoAdapter.setList(photoList.filter { !it.isUploaded() }) }
                2 -> { photoAdapter.setList(photoList.filter { it.isUploaded() }) }
                3 -> { photoAdapter.setList(photoList.filter { it.isUploadFailed() }) }
            }
        }
        // The order of these four tabs is the order the position checks above and in uploadPhoto
        // rely on.
        tabAdapter.setList(mutableListOf(
            PhotoTab("全部"),
            PhotoTab("未上传"),
            PhotoTab("已上传"),
            PhotoTab("上传失败"),
        ))

        // 初始化照片列表
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // At the start of a drag the panel translation is stored in a view tag. When scrolling
            // stops, it is compared with the current translation to decide which way the panel was
            // moving before snapping it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                binding.ivToTop.visibility = if(firstVisiblePos > 0) View.VISIBLE else View.GONE
                lastScrollTimestamp = System.currentTimeMillis()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // With no tag recorded, for example when scrolling stops without a prior
                        // drag, the method returns here. In that case neither the snap nor the
                        // 2-second re-show is scheduled.
                        val recordTranslationY = recyclerView.getTag(R.id.rvList) as? Float ?: return
                        val y = binding.llOneKeyUpload.translationY
                        // Fully hidden means a translation equal to the panel height plus
                        // getDpToFloat(35).
                        val maxTranslateY = binding.llOneKeyUpload.height + getDpToFloat(35)
                        val absY = abs(y)
                        // Nothing to snap when the panel is already fully shown (0) or fully
                        // hidden.
                        if (absY != 0f && absY != maxTranslateY) {
                            // Example with max 170: a drag starts at 150 and stops at 120, so the
                            // recorded value is larger. Because 120 > 85 the panel animates to
                            // 170. If it stopped at 60, then 60 ≤ 85 and it returns to 0.
                            if (recordTranslationY > y) {
                                // 向下滑动，当隐藏超一半，自动归位到隐藏状态
                                if (absY > maxTranslateY / 2f) {
                                    resetBottomTabAnim(y, maxTranslateY)
                                } else {
                                    // 小于一半复原
                                    resetBottomTabAnim(y, 0f)
                                }
                            } else {
                                // 向上滑动，当显示超过五分之一，自动归位到显示状态
                                if (maxTranslateY - absY > maxTranslateY / 5f) {
                                    resetBottomTabAnim(y, 0f)
                                } else {
                                    // 否则归位到隐藏状态
                                    resetBottomTabAnim(y, maxTranslateY)
                                }
                            }
                        }
                        // Any earlier pending re-show is dropped, so only one timer is live. Two
                        // seconds after scrolling stops, a hidden or partly hidden panel slides
                        // back to 0.
                        bottomPanelShowHandler.removeCallbacksAndMessages(null)
                        bottomPanelShowHandler.postDelayed({
                            if (binding.llOneKeyUpload.translationY != 0f) {
                                resetBottomTabAnim(binding.llOneKeyUpload.translationY, 0f)
                            }
                        }, 2000L)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A new drag cancels the pending re-show and records where the panel
                        // started, for the comparison at idle.
                        bottomPanelShowHandler.removeCallbacksAndMessages(null)
                        recyclerView.setTag(R.id.rvList, binding.llOneKeyUpload.translationY)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                }
            }

            // The panel moves by the scroll delta and is clamped to the range 0 to max. Example:
            // translation 50 with dy 30 gives 80, and dy -80 clamps to 0. Scrolling content up
            // therefore pushes the panel out of view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (binding.llOneKeyUpload.visibility == View.VISIBLE) {
                    val maxTranslateY = binding.llOneKeyUpload.run {
                        height + getDp(35)
                    }.toFloat()
                    var translateY = binding.llOneKeyUpload.translationY
                    translateY += dy
                    // 限制在 0 - maxTranslateY 之间
                    if (translateY <= 0) {
                        translateY = 0f
                    } else if (translateY >= maxTranslateY)  {
                        translateY = maxTranslateY
                    }
                    binding.llOneKeyUpload.translationY = translateY
                }
            }
        })
        // With no item animator, the frequent notifyItemChanged calls from progress updates redraw
        // rows without change animations.
        binding.rvList.itemAnimator = null
        binding.rvList.addItemDecoration(AppRvSpaceDecorator(0, getDp(90), 0, true))
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = photoAdapter
        // A long press offers sharing the original file (index 0) or the compressed file (index
        // 1). Each choice first checks the matching valid file and shows a toast when it is
        // missing. The !! on the path then expects photoPath or compressPhotoPath to be set
        // whenever that file exists.
        photoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val photo = photoAdapter.getItem(position)
            AlertDialog.Builder(this)
                .setItems(arrayOf("分享原图","分享高清图")) { dialogInterface,index ->
                    var filePath = ""
                    if(index == 0) {
                        if (photo.validFile == null) {
                            AppToast.showShort("原图不存在")
                            return@setItems
                        }
                        filePath = photo.photoPath!!
                    }
                    if (index == 1) {
                        if (photo.validCompressFile == null) {
                            AppToast.showShort("高清图不存在")
                            return@setItems
                        }
                        filePath = photo.compressPhotoPath!!
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        // The authority string must match a FileProvider declared for the app. The
                        // read-grant flag lets the receiving app open the content URI.
                        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@TransferUsbActivity, "com.prilerex.yunlive.fileprovider", File(filePath)))
                        type = "image/*"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(shareIntent,"share"))

                }
                .show()
            // Returning true consumes the long press.
            true
        }
        // 点击照片间的状态按钮
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = photoAdapter.getItem(position)
            // When atLeastState(1) holds, the tap is ignored unless uploadState is 5. Photos
            // without a local file are downloaded first; all others are uploaded directly.
            if (view.id == R.id.tvAction) {
                if (item.atLeastState(1) && item.uploadState != 5) {
                    return@setOnItemChildClickListener
                }
                if (item.validFile == null) {
                    // 重新下载
                    if (ptpRepository.isActive) {
                        // The row is marked with state 1 and redrawn before the download begins,
                        // so it changes at once.
                        item.uploadState = 1
                        photoAdapter.notifyItemChanged(position)
                        // forUpload = true makes the finished download arrive in onFileDownload,
                        // which then calls uploadPhoto. This is the only call that passes
                        // canDelay.
                        ptpRepository.downloadFile(item.fileHandle, item.photo_name, forUpload = true, canDelay = true)
                    } else {
                        AppToast.showShort("请先连接相机")
                    }
                    return@setOnItemChildClickListener
                }
                uploadPhoto(item)
            }
        }

        // 之后设置点击监听事件
        photoAdapter.setOnItemClickListener { _, _, i ->
            val item = photoAdapter.getItem(i)
            Timber.d("phone item:" + GsonConvert.toJson(item))
            // The preview receives the full photoList, not the list filtered by the current tab.
            AlbumPreviewActivity.show(this, photoList,item)
        }

        binding.tvUploadOnkey.setOnClickListener {
            // 上传未上传的
            uploadOneKey()
        }

        // Finds the uploading photo in the adapter's current data by equality. If the active tab
        // has filtered it out, the tap does nothing. Setting lastScrollTimestamp stops new photos
        // from pulling the list back to the top for 3 s.
        binding.llUploading.setOnClickListener {
            uploadingPhoto?.also {
                val index = photoAdapter.data.indexOfFirst { item -> item == it }
                if (index >= 0) {
                    layoutManager.scrollToPositionWithOffset(index,0)
                    lastScrollTimestamp = System.currentTimeMillis()
                    binding.ivToTop.visibility = if (index > 0) View.VISIBLE else View.GONE
                }
            }
        }

        // Both option buttons open the same TransferOptionDialog under different tags. The
        // callback re-reads the shared UploadRepository selections and refreshes the quality
        // label, the upload-mode label and the bottom panel.
        binding.tvPhotoQuality.setOnClickListener {
            TransferOptionDialog.instance {
                PTPLogger.d("修改了清晰度:${UploadRepository.getInstance().selectedSize.getTitle()}")
                updateFormatSize()
                selectUploadMode = UploadRepository.getInstance().selectedUploadMode
                binding.tvTransferUploadMode.text = selectUploadMode.getTitle()
                updateBottomPanel()
            }.show(supportFragmentManager, "sizeFormat")
        }

        binding.tvTransferUploadMode.setOnClickListener {
            TransferOptionDialog.instance{
                updateFormatSize()
                selectUploadMode = UploadRepository.getInstance().selectedUploadMode
                binding.tvTransferUploadMode.text = selectUploadMode.getTitle()
                updateBottomPanel()
            }.show(supportFragmentManager, "uploadMode")
        }

        // The screen starts in the no-device state; onConnected or the first received photo hides
        // these views.
        binding.clNoDevice.visibility = View.VISIBLE
        binding.tvAddCam.visibility = View.VISIBLE

        binding.tvAddCam.setOnClickListener {
            AppToast.showShort("请先连接设备")
        }

        // Switching category is refused while any photo has uploadState 4. A null choice from the
        // dialog resets categoryId to 0.
        binding.tvCategory.setOnClickListener {
            if (photoList.any { it.uploadState == 4 }) {
                AppToast.showShort("相片上传中，稍后再切换分类")
                return@setOnClickListener
            }
            TransferUploadCategoryDialog.instance(albumData?.photo_gallery_category, categoryId) {
                categoryId = it?.category_id ?: 0L
                binding.tvCategory.text = it?.photo_gallery_category_name
            }.show(supportFragmentManager, "album_category")
        }

        // The new sync mode is read back from UploadRepository and also pushed into ptpRepository
        // through changeSyncMode.
        binding.tvSyncMode.setOnClickListener {
            TransferUploadSyncModeDialog.instance {
                selectSyncMode = UploadRepository.getInstance().selectedSyncMode
                ptpRepository.changeSyncMode(selectSyncMode)
                binding.tvSyncMode.text = selectSyncMode.getSyncMode()
            }.show(supportFragmentManager, "sync_mode")

        }

        // Initial labels. The category name is looked up by categoryId among the album's
        // categories, and the text becomes null when none matches, including id 0.
        updateFormatSize()
        binding.tvTransferUploadMode.text = selectUploadMode.getTitle()
        binding.tvSyncMode.text = selectSyncMode.getSyncMode()
        binding.tvCategory.text = albumData?.photo_gallery_category?.firstOrNull {
            it.category_id == categoryId
        }?.photo_gallery_category_name

        // Counts as a scroll, so auto-scroll on new photos is held off for the next 3 s as well.
        binding.ivToTop.setOnClickListener {
            binding.ivToTop.visibility = View.GONE
            binding.rvList.scrollToPosition(0)
            lastScrollTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * For the RAW_JPG format the label reads "RAW" instead of the selected size title.
     */
    private fun updateFormatSize() {
        if (UploadRepository.getInstance().selectFormat == UploadRepository.Format.RAW_JPG) {
            binding.tvPhotoQuality.text = "RAW"
        } else {
            binding.tvPhotoQuality.text = UploadRepository.getInstance().selectedSize.getTitle()
        }
    }

    /**
     * Holds the running snap animation so that a new snap can cancel it; two animators writing
     * translationY at once would fight.
     */
    var resetBottomAnim: ValueAnimator? = null
    /**
     * Animates llOneKeyUpload.translationY from start to end over 200 ms.
     */
    private fun resetBottomTabAnim(start: Float, end: Float) {
        resetBottomAnim?.cancel()
        resetBottomAnim = ValueAnimator.ofFloat(start, end).apply {
            duration = 200L
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.llOneKeyUpload.translationY = value
            }
        }
        resetBottomAnim?.start()
    }
    /**
     * Walks photoList reversed, which is oldest first, and skips photos for which atLeastState(1)
     * holds. Photos with a file upload at once. Photos without a file are downloaded for upload
     * only while ptpRepository.isActive; otherwise they are skipped and not counted.
     */
    private fun uploadOneKey() {
        var hasDataUpload = false
        photoList.reversed().forEach {
            val isPhotoAllowUpload = !it.atLeastState(1) // 已经在上传的直接跳过
            if (!isPhotoAllowUpload) {
                return@forEach
            }
            if (it.validFile == null) { // 这里是小于下载前的状态才进会行file==null才会判断，因此直接更新为下载中即可
                if (ptpRepository.isActive) {
                    hasDataUpload = true
                    it.uploadState = 1
                    ptpRepository.downloadFile(it.fileHandle, it.photo_name, forUpload = true)
                }
            } else {
                hasDataUpload = true
                uploadPhoto(it)
            }
        }
        // Redraws every row once after the loop instead of once per photo. The toast then depends
        // on whether anything was queued.
        photoAdapter.notifyItemRangeChanged(0, photoAdapter.itemCount)
        if (hasDataUpload) {
            AppToast.showShort("开始上传")
        } else {
            AppToast.showShort("没有可上传的照片")
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // Hands the repository to the ViewModel. This also triggers the lazy construction of
        // ptpRepository if it has not happened yet.
        viewModel.ptpRepository = ptpRepository
    }

    override fun initData() {
        super.initData()

        // Without album data the activity finishes before ptpRepository.init is called.
        if (albumData == null) {
            super.finish()
            return
        }
        ptpRepository.init(object : PTPRepository.PTPCallback {

            override fun startConnect(deviceName: String) {
                binding.ivConnectState.setImageResource(R.mipmap.ic_error)
                binding.tvConnectState.text = getString(R.string.connecting)
                binding.tvConnectState.setTextColor(
                    ContextCompat.getColor(
                        this@TransferUsbActivity,
                        R.color.font_primary
                    )
                )
            }

            // Replaces any open import dialog. The new dialog forwards the user's choice to
            // callback.shouldImport.
            override fun onShowImportDialog(callback: PTPRepository.ImportCallback) {
                ptpImportDialog?.dismiss()
                ptpImportDialog = PTPImportDialog().also { dialog ->
                    dialog.importCallback = { oldImport ->
                        callback.shouldImport(oldImport)
                    }
                    dialog.show(
                        supportFragmentManager, "ptp_import"
                    )
                }
            }

            // Tints the state icon green and hides the no-device views. The empty-state view shows
            // only when no photo has arrived yet.
            override fun onConnected(deviceName: String) {
                binding.ivConnectState.imageTintList =
                    ColorStateList.valueOf(color(this@TransferUsbActivity, R.color.success))
                binding.tvConnectState.text = getString(R.string.cam_connected)
                binding.tvConnectState.setTextColor(
                    ContextCompat.getColor(
                        this@TransferUsbActivity,
                        R.color.success
                    )
                )
                binding.clNoDevice.visibility = View.GONE
                binding.tvAddCam.visibility = View.GONE
                updateBottomPanel()
                binding.clNoData.visibility = if(photoList.isEmpty()) View.VISIBLE else View.GONE
            }

            // Vibrates when the setting is on. The no-device views return only if the adapter is
            // empty. Every photo in photoAdapter.data whose uploadState is not 5 is reset to 0,
            // and the import dialog is closed.
            override fun onDisconnected() {
                Log.e("CameraState", "onDisconnected")
                if(TransferSettingActivity.isConnectVibration()) {
                    vibrate()
                }
                binding.ivConnectState.imageTintList =
                    ColorStateList.valueOf(color(this@TransferUsbActivity, R.color.noteworthy_color))
                binding.tvConnectState.text = getString(R.string.cam_not_connect)
                binding.tvConnectState.setTextColor(
                    ContextCompat.getColor(
                        this@TransferUsbActivity,
                        R.color.noteworthy_color
                    )
                )
                binding.tvAddCam.visibility = if (photoAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                binding.clNoDevice.visibility = if (photoAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                updateBottomPanel()
                if (photoAdapter.data.isNotEmpty()) {
                    photoAdapter.data.forEachIndexed { _, photo ->
                        if (photo.uploadState != 5){
                            photo.uploadState = 0
                        }
                    }
                    photoAdapter.notifyItemRangeChanged(0, photoAdapter.itemCount)
                }
                ptpImportDialog?.dismiss()

            }

            // Lets the repository close the screen.
            override fun finish() {
                this@TransferUsbActivity.finish()
            }

            // progress is a fraction from 0 to 1. The bar hides above 0.99 and otherwise shows the
            // percentage, so 0.5 shows 50.
            override fun onNewPhoto(newPhoto: Photo,isInitial: Boolean, progress: Float) {
                binding.pbProcess.visibility = if (progress > 0.99) View.INVISIBLE else View.VISIBLE
                binding.pbProcess.progress = (progress * 100).toInt()
                receiveNewPhoto(newPhoto)
                // Thumbnails are fetched only for photos with no local file and no thumb. Handle 0
                // and the Sony fixed handles are excluded.
                if (newPhoto.validFile == null && newPhoto.thumb == null && newPhoto.fileHandle != 0 && newPhoto.fileHandle != SonyCamera.SONY_FIXED_HANDLE && newPhoto.fileHandle != SonyCamera.SONY_FIXED_HANDLE1) {
                    ptpRepository.downloadThumb(newPhoto.fileHandle)
                }
            }

            // Lets the repository look up an already listed photo with the same isMatched rule
            // that receiveNewPhoto uses to drop duplicates.
            override fun findPhoto(fileName: String, originCapture: String): Photo? {
                return photoList.firstOrNull { it.isMatched(fileName, originCapture) }
            }

            // Matches on name and capture time rather than fileHandle. A thumbnail for a photo not
            // in the list is dropped.
            override fun onThumbUpdate(fileHandle: Int, fileName: String, originCapture: String?,thumb: Bitmap) {
                val index = photoList.indexOfFirst {
                    it.isMatched(fileName, originCapture)
                }
                if (index >= 0) {
                    val photo = photoList[index]
                    photo.thumb = thumb
                    photoAdapter.notifyItemChanged(index)
                }
            }

            // Delegates to onFileDownload; fileHandle is not used there.
            override fun onFileDownloaded(
                fileHandle: Int,
                fileName: String,
                originCaptureTime: String?,
                file: File,
                forUpload: Boolean
            ) = onFileDownload(fileName, originCaptureTime, file, forUpload)

            // Delegates to onFileDownloadFail, which resets the photo's state so it can be
            // retried.
            override fun onFileDownloadFailed(fileHandle: Int) = onFileDownloadFail(fileHandle)

            // The parameter shadows the photoList field. Each history photo goes through
            // onNewPhoto with progress (index + 1) / size, so 4 photos give 0.25, 0.5, 0.75 and
            // 1.0, and the bar hides on the last one. An empty list skips the loop and avoids the
            // division.
            override fun onHistoryPhotoList(photoList: List<Photo>) {
                photoList.forEachIndexed { index, photo ->
                    val progress = ((index + 1) * 1f / photoList.size)
                    onNewPhoto(photo,true, progress)
                }
                updateBottomPanel()
            }
        })
    }

    /**
     * A 200 ms pulse. From API 26 it uses VibrationEffect at default amplitude; older devices use
     * the deprecated duration call.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(200)
        }
    }

    /**
     * Does nothing once the activity is finishing or its lifecycle is below CREATED.
     */
    private fun updateBottomPanel() {
        if (isFinishing ||
            !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        // In the UploadWhenClick mode the panel shows whenever the adapter has any photo. In the
        // other modes it shows only when some photo has uploadState -1 or 0.
        val show = if (selectUploadMode == UploadRepository.UploadMode.UploadWhenClick && photoAdapter.data.isNotEmpty()) true else photoAdapter.data.any { it.uploadState == -1 || it.uploadState == 0 }
        // Counts as uploading only when UploadManager reports a task and a photo has already been
        // reported. The upload button and the uploading row are never visible together.
        val isUploading = uploadManager.hasUploadTask() && uploadingPhoto != null
        binding.llOneKeyUpload.visibility = if(show || isUploading) View.VISIBLE else View.GONE
        binding.tvUploadOnkey.visibility = if(!isUploading && show) View.VISIBLE else View.GONE
        binding.llUploading.visibility = if (isUploading) View.VISIBLE else View.GONE
        uploadingPhoto?.also { photo ->
            binding.uploadingProgress.setProgress(photo.uploadProgress.toInt())
            binding.tvUploadingName.text = photo.photo_name
            binding.tvSize.text = photo.getSizeFormat()
            binding.tvWidth.text = photo.resolution
            photo.validFile?.apply {
                binding.ivUploadingPhoto.load(this)
            }
        }
    }

    /**
     * Returns without any change when albumData is null. Otherwise it marks the photo with state 2
     * before handing it to UploadManager, passing the gallery id, the current categoryId and 1.
     * Both lambdas bail out when the activity is finishing and post their work to the main thread.
     */
    private fun uploadPhoto(photo: Photo) {
        val albumData = albumData ?: return
        photo.uploadState = 2
        photoAdapter.updatePhoto(photo)
        uploadManager.upload(photo, albumData.photo_gallery_id, categoryId,1,{
            if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@upload
            // The first lambda records the photo as uploading and redraws its row. It re-filters
            // tabs 1 to 3, because the photo may now belong to another tab, and refreshes the tab
            // counts. At uploadState 5 it reports the photo to ptpRepository.onUploadSuccess.
            updateHandler.post {
                uploadingPhoto = it
                updateBottomPanel()
                photoAdapter.updatePhoto(it)
                when(tabAdapter.selectIndex) {
                    1 -> { photoAdapter.setList(photoList.filter { !it.isUploaded() }) }
                    2 -> { photoAdapter.setList(photoList.filter { it.isUploaded() }) }
                    3 -> { photoAdapter.setList(photoList.filter { it.isUploadFailed() }) }
                }
                tabAdapter.updateStatusCount(photoList)
                if (it.uploadState == 5) {
                    ptpRepository.onUploadSuccess(it)
                }

            }
        }, {
            if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@upload
            // The second lambda finds the listed photo by md5 and copies only uploadProgress into
            // it. A photo that is not in photoList still updates the uploading row through
            // uploadingPhoto.
            updateHandler.post {
                uploadingPhoto = it
                updateBottomPanel()
                val index = photoList.indexOfFirst { photo -> photo.md5 == it.md5 }
                if (index >= 0) {
                    val photo = photoList[index]
                    photo.uploadProgress = it.uploadProgress
                    photoAdapter.updatePhoto(photo)
                }
            }
        })
    }

    /**
     * Only events of type 1 are handled. A photo not yet downloaded is fetched with forUpload =
     * true, which ends in uploadPhoto through onFileDownload. Unlike the button paths, this does
     * not check isActive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(uploadEvent: UploadEvent) {
        if(uploadEvent.type == 1) {
            if (uploadEvent.photo.isDownloaded()) {
                uploadPhoto(uploadEvent.photo)
            } else {
                ptpRepository.downloadFile(uploadEvent.photo.fileHandle, uploadEvent.photo.photo_name, forUpload = true)
            }
        }
    }

    /**
     * Only type 1 is handled, and photos already downloaded are skipped. forUpload = false makes
     * the finished file only refresh its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if(downloadEvent.type == 1) {
            if (downloadEvent.photo.isDownloaded()) {
                return
            }
            ptpRepository.downloadFile(downloadEvent.photo.fileHandle, downloadEvent.photo.photo_name, forUpload = false)
        }
    }

    /**
     * Drops duplicates by isMatched on name and capture time, using "" for a null name. A new
     * photo goes to index 0 of both photoList and the adapter, and the list jumps to the top only
     * if the user has not scrolled in the last 3000 ms.
     */
    @Synchronized
    private fun receiveNewPhoto(newPhoto: Photo) {
        val hasPhoto = photoList.any {
            it.isMatched(newPhoto.photo_name ?: "", newPhoto.captureOriginDate)
        }
        if (hasPhoto) return
        photoList.add(0, newPhoto)
        photoAdapter.addData(0, newPhoto)
        if (System.currentTimeMillis() - lastScrollTimestamp > 3000) {
            binding.ivToTop.visibility = View.GONE
            binding.rvList.scrollToPosition(0)
        }

        binding.clNoDevice.visibility = View.GONE
        binding.tvAddCam.visibility = View.GONE
        binding.clNoData.visibility = View.GONE
        updateBottomPanel()
        tabAdapter.updateStatusCount(photoList)

    }

    /**
     * Finds the listed photo by name and capture time, or else attaches the file to a new Photo
     * that is not added to photoList. The photo is then uploaded when the download was requested
     * for upload, or just redrawn otherwise.
     */
    private fun onFileDownload(fileName: String, originCaptureTime: String?, file: File, isForUpload: Boolean) {
        val photo = (photoList.firstOrNull {
            it.isMatched(fileName, originCaptureTime)
        } ?: Photo()).addFile(file)
        photo.onPTPDownloaded(file)
        if (isForUpload) {
            uploadPhoto(photo)
        } else {
            photoAdapter.updatePhoto(photo)
        }
    }

    /**
     * Matches by fileHandle and resets the state to 0, so the row's action button can start the
     * download again. An unknown handle is ignored.
     */
    private fun onFileDownloadFail(fileHandle: Int) {
        val photo = photoList.firstOrNull {
            it.fileHandle == fileHandle
        }
        if (photo != null) {
            photo.uploadState = 0
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the quit dialog, whose callback only calls ptpRepository.stop(). super.onBackPressed
     * is never called here, so Back by itself does not close the activity.
     */
    override fun onBackPressed() {
        TransferQuitDialog().apply {
            setQuitCallback {
                ptpRepository.stop()
            }
            show(supportFragmentManager, "quit")
        }
    }

    /**
     * Cancels the ViewModel's progress fetch and unregisters this activity from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelFetchProgress()
        EventBus.getDefault().unregister(this)
    }
}
