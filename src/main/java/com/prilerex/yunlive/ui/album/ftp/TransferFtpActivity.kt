/*
 * Shows the photos a camera sends to the device over FTP for one album and uploads them. initData
 * loads stored photos from the database on a worker thread and passes each through onNewPhoto on
 * the UI thread. EventBus FTP events either update the connection UI or, for a received file, run
 * receiveNewPhoto, then onNewPhoto, then onFileDownloaded, which saves the photo and uploads it at
 * once in UploadAnyTime mode. photoList is the shared master list; the selected tab picks the
 * filter that photoAdapter shows, and upload callbacks are posted to the main thread before they
 * touch it. The FTP server is started in onResume when not connected and stopped in onDestroy.
 */
package com.prilerex.yunlive.ui.album.ftp

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.FTPEvent
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.PhotoTab
import com.prilerex.yunlive.data.UploadEvent
import com.prilerex.yunlive.databinding.PhotoTransferFtpActivityBinding
import com.prilerex.yunlive.repository.FTPRepository
import com.prilerex.yunlive.repository.UploadManager
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.ui.album.AlbumPreviewActivity
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.adapter.TransferPhotoAdapter
import com.prilerex.yunlive.ui.album.adapter.TransferTabAdapter
import com.prilerex.yunlive.ui.dialog.TransferQuitDialog
import com.prilerex.yunlive.ui.dialog.TransferSizeFormatDialog
import com.prilerex.yunlive.ui.dialog.TransferUploadCategoryDialog
import com.prilerex.yunlive.ui.dialog.TransferUploadModeDialog
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.photo.PhotoUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class TransferFtpActivity : BaseVBActivity<PhotoTransferFtpActivityBinding>() {

    /**
     * Set from albumData in initData; stays 0 when no album extra was passed, so received photos
     * are then tagged with gallery id 0.
     */
    private var albumID = 0L
    /**
     * Read from the "category_id" extra, replaced by the category dialog, and read again each time
     * an upload starts, so a change only affects later uploads.
     */
    private var categoryId = 0L



    /**
     * The apply block runs initViewModel once, on first access of the property.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].apply {
            initViewModel(this)
        }
    }

    val tabAdapter by lazy { TransferTabAdapter(this) }
    val photoAdapter by lazy { TransferPhotoAdapter() }

    /**
     * Null when the extra is absent; initData then loads nothing and uploadPhoto returns without
     * uploading.
     */
    val albumData: AlbumDetailData? by lazy {
        intent.getParcelableExtra<AlbumDetailData>(KEY_CLASS_ALBUM_DETAIL)
    }

    /**
     * Replaced whole on a worker thread in initData and appended in onFileDownloaded; the
     * copy-on-write list lets a loop run over it while another thread adds.
     */
    private var localFtpPhotoList: CopyOnWriteArrayList<Photo> = CopyOnWriteArrayList()
    /**
     * Newest photo first, because onNewPhoto inserts at index 0; every tab filter and every
     * progress lookup by md5 is run against this list.
     */
    private val photoList: MutableList<Photo> = CopyOnWriteArrayList()

    private val ftpRepository = FTPRepository(this)

    val uploadManager by lazy { UploadManager(this, albumData?.photo_gallery_id ?: 0) }
    /**
     * Upload callbacks may arrive off the main thread, so their view updates are posted through
     * this main-looper handler.
     */
    val updateHandler by lazy { Handler(Looper.getMainLooper()) }

    private val dao: DataDao by lazy { AppDatabase.getDb().dataDao() }

    /**
     * Read once at construction and refreshed by the upload-mode dialog; onFileDownloaded checks
     * it for each new file.
     */
    var selectUploadMode = UploadRepository.getInstance().selectedUploadMode

    override fun initViewBinding(): PhotoTransferFtpActivityBinding =
        PhotoTransferFtpActivityBinding.inflate(layoutInflater)

    override fun getStatusBarColor(): Int {
        return R.color.background_color
    }

    override fun getEnableEventbus(): Boolean = true

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // show only writes this extra when its categoryId is non-null, so a missing value falls
        // back to 0.
        categoryId = intent?.getLongExtra("category_id", 0) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display on while this activity is in front, so transfers continue without the
        // screen sleeping.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = albumData?.photo_gallery_name
        binding.tvTime.text = albumData?.eventTime

        with(binding.rvTab) {
            itemAnimator = null
            // The spacing decoration goes on the photo list, not on the tab row this block
            // configures.
            binding.rvList.addItemDecoration(AppRvSpaceDecorator(0, 90.getDp(), 0, true))
            val layoutManager = LinearLayoutManager(this@TransferFtpActivity, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            // Position maps to a filter: 0 all, 1 not uploaded, 2 uploaded, 3 failed. The order
            // must match the tab list set below, and initLife, onNewPhoto and uploadPhoto reuse
            // the same mapping.
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                tabAdapter.selectIndex = position
                when(position){
                    0->{
                        photoAdapter.setList(photoList)
                    }
                    1->{
                        photoAdapter.setList(photoList.filter { !it.isUploaded() })
                    }
                    2->{
                        photoAdapter.setList(photoList.filter { it.isUploaded() })
                    }
                    3->{
                        photoAdapter.setList(photoList.filter { it.isUploadFailed() })
                    }
                }
            }
            setAdapter(tabAdapter)
            tabAdapter.setList(mutableListOf(
                PhotoTab("全部"),
                PhotoTab("未上传"),
                PhotoTab("已上传"),
                PhotoTab("上传失败")
            ))
        }
        with(binding.rvList) {
            itemAnimator = null
            val layoutManager = LinearLayoutManager(this@TransferFtpActivity)
            setLayoutManager(layoutManager)
            // A long press offers to share either the original file or the compressed one through
            // the app's FileProvider, with read permission granted to the receiving app.
            photoAdapter.setOnItemLongClickListener { adapter, view, position ->
                var photo = photoAdapter.getItem(position)
                AlertDialog.Builder(this@TransferFtpActivity).setItems(arrayOf("分享原图", "分享高清图")) { _, which ->
                    var filePath = ""
                    if (which == 0) {
                        if (photo.validFile==null) {
                            AppToast.showShort("原图不存在")
                            return@setItems
                        } else {
                            // The !! assumes photoPath is non-null whenever validFile is.
                            filePath = photo.photoPath!!
                        }
                    }
                    if (which == 1) {
                        if (photo.validCompressFile==null) {
                            AppToast.showShort("高清图不存在")
                            return@setItems
                        } else {
                            filePath = photo.compressPhotoPath!!
                        }
                    }
                    var shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            this@TransferFtpActivity,
                            "com.prilerex.yunlive.fileprovider",
                            File(filePath)
                        )
                    )
                    shareIntent.type = "image/*"
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Wrapping in a chooser makes the user pick the target app each time.
                    shareIntent = Intent.createChooser(shareIntent, "share")
                    startActivity(shareIntent)
                }.show()
                return@setOnItemLongClickListener true
            }
            photoAdapter.setOnItemChildClickListener { adapter, view, position ->
                val photo = photoAdapter.getItem(position)
                // 上传中的就不处理了
                if (view.id == R.id.tvAction) {
                    // States from 1 upward are ignored except 5, which the upload callback treats
                    // as success; so state 0 photos and finished photos can be sent again.
                    if (photo.atLeastState(1) && photo.uploadState != 5) {
                        return@setOnItemChildClickListener
                    }

                    // uploadPhoto also returns when there is no local file, so this toast is the
                    // only feedback the user gets.
                    if (photo.validFile==null) {
                        AppToast.showShort("请相机回放照片，按SET键即可重传照片")
                        return@setOnItemChildClickListener

                    }
                    uploadPhoto(photo)
                }
            }
            photoAdapter.setOnItemClickListener { parent, view, position ->
                val photo = photoAdapter.getItem(position)
                // The preview always gets the full photoList, whichever tab filter is showing.
                AlbumPreviewActivity.show(this@TransferFtpActivity, photoList, photo)
            }

            setAdapter(photoAdapter)
        }
        binding.tvPhotoQuality.setOnClickListener {
            TransferSizeFormatDialog.instance {
                binding.tvPhotoQuality.text = UploadRepository.getInstance().selectedSize.title
            }
                .show(supportFragmentManager, "sizeFormat")
        }
        binding.tvTransferUploadMode.setOnClickListener {
            TransferUploadModeDialog.instance {
                // Refreshing the field here means the next received file follows the new mode.
                selectUploadMode = UploadRepository.getInstance().selectedUploadMode
                binding.tvTransferUploadMode.text = selectUploadMode.title
            }.show(supportFragmentManager, "uploadMode")
        }
        // Placeholders start visible and are hidden by the "connect" event or by the first photo
        // added.
        binding.clNoDevice.visibility = View.VISIBLE
        binding.tvAddCam.visibility = View.VISIBLE
        binding.tvAddCam.setOnClickListener {
            // 配置ftp服务器
            FtpGuideActivity.show(this)
        }

        binding.tvCategory.setOnClickListener {
            // Switching category is refused while any photo has uploadState 4.
            if (photoList.any { it.uploadState == 4 }) {
                AppToast.showShort("相片上传中，稍后再切换分类")
                return@setOnClickListener
            }
            TransferUploadCategoryDialog.instance(albumData?.photo_gallery_category, categoryId) {
                // A null choice resets the category to 0.
                categoryId = it?.category_id ?: 0
                binding.tvCategory.text = getString(R.string.category) + "：" + (it?.photo_gallery_category_name ?: "")
            }.show(supportFragmentManager, "album_category")
        }


        binding.tvPhotoQuality.text = UploadRepository.getInstance().selectedSize.title
        binding.tvTransferUploadMode.text = selectUploadMode.title
        // Shows the name of the album category whose id equals categoryId, or null text when none
        // matches.
        binding.tvCategory.text = albumData?.photo_gallery_category?.firstOrNull {
            it.category_id == categoryId
        }?.photo_gallery_category_name
    }


    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Updates the item, rebuilds the list for tabs 1 to 3, whose membership may change with
        // the new state, and refreshes the counts; tab 0 only needs the item update.
        viewModel.uploadPhotoLiveData.collectWithFlow { photo ->
            photo ?: return@collectWithFlow
            photoAdapter.updatePhoto(photo)
            if (tabAdapter.selectIndex==1) {
                photoAdapter.setList(photoList.filter { !it.isUploaded() })
            } else {
                if (tabAdapter.selectIndex==2) {
                    photoAdapter.setList(photoList.filter { it.isUploaded() })
                }
                else {
                    if (tabAdapter.selectIndex == 3) {
                        photoAdapter.setList(photoList.filter { it.isUploadFailed() })
                    }
                }
            }
            tabAdapter.updateStatusCount(photoList)
        }

        // Progress is copied onto the matching photoList entry by md5, so the adapter keeps
        // showing the list's own object.
        viewModel.progressPhotoLiveData.observe(this) { photo->
            photo ?: return@observe
            val index = photoList.indexOfFirst { photo.md5 == it.md5 }
            if (index >= 0) {
                val p = photoList[index]
                p.uploadProgress = photo.uploadProgress
                photoAdapter.updatePhoto(p)
            }
        }
    }


    override fun initData() {
        super.initData()
        albumData?.let {
            albumID = it.photo_gallery_id
            AppExecutor.getInstance().runWorker {
                // The database read and initialState run on the worker thread; only the onNewPhoto
                // calls, which touch views, are sent back to the UI thread.
                localFtpPhotoList = CopyOnWriteArrayList(dao.getNewLocalFtpPhoto(albumID)  )
                localFtpPhotoList.forEach {
                    it.initialState(albumID)
                }
                AppExecutor.getInstance().runUI {
                    localFtpPhotoList.forEach {
                        // onNewPhoto removes duplicates, so a stored photo that matches a listed
                        // one only refreshes its path and size, and raw files can be dropped by
                        // the JPG-only setting.
                        onNewPhoto(it)
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(uploadEvent: UploadEvent) {
        when(uploadEvent.type){
            1->{
                // Only type 1 starts an upload; other types are ignored.
                uploadPhoto(uploadEvent.photo)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFTPEvent(event: FTPEvent) {
        // "connect" hides the no-device placeholder and shows the no-data one only when photoList
        // is empty; "disconnect" shows the no-device placeholder only when the currently filtered
        // list is empty.
        if (event.event == "connect") {

            binding.ivConnectState.imageTintList = ColorStateList.valueOf(color(this, R.color.success))
            binding.tvConnectState.text = getString(R.string.ftp_connected)
            binding.tvConnectState.setTextColor(color(this, R.color.success))
            binding.clNoDevice.visibility = View.GONE
            binding.tvAddCam.visibility = View.GONE
            binding.clNoData.visibility = if (photoList.isNotEmpty()) View.GONE else View.VISIBLE
        } else if (event.event == "disconnect") {
            binding.ivConnectState.imageTintList = ColorStateList.valueOf(color(this, R.color.noteworthy_color))
            binding.tvConnectState.text = getString(R.string.cam_ftp_not_connect)
            binding.tvConnectState.setTextColor(color(this, R.color.noteworthy_color))
            if (photoAdapter.data.isEmpty()) {
                binding.clNoDevice.visibility = View.VISIBLE
                binding.tvAddCam.visibility = View.VISIBLE
            }
        } else if (event.event == "upload_file" && event.value is File) {
            receiveNewPhoto(event.value)
        }
    }
    /**
     * Both receiveNewPhoto and onNewPhoto lock the activity instance, so their changes to
     * photoList do not interleave.
     */
    @Synchronized
    private fun receiveNewPhoto(file: File) {
        Timber.d("receiveNewPhoto:$file")
        var photo =
            Photo()
            .addFile(file)
        photo.photoFrom = 2
        photo.photo_gallery_id = albumID
        // A duplicate returns the existing entry, which onFileDownloaded still saves and may
        // upload again; null means the file was filtered out, and nothing is saved.
        var newPhoto = onNewPhoto(photo)
        newPhoto?.let {
            onFileDownloaded(it, 0L)
        }
    }

    @Synchronized
    private fun onNewPhoto(newPhoto: Photo): Photo? {
        // In JPG-only mode, files with a raw extension and photos without a name are dropped; in
        // other modes a missing name is matched as "".
        if (UploadRepository.getInstance().selectFormat == UploadRepository.Format.JPG) {
            val photoName = newPhoto.photo_name ?: return null
            if (PhotoUtils.isRawImageByExtension(photoName)) {
                // 传输设置仅上传jpg
                return null
            }
        }
        var name = newPhoto.photo_name ?: ""
        // A photo counts as the same one if its name and capture date match, or its md5 is known
        // and matches. On a match only path and size are refreshed; upload state is kept.
        val findIndex = photoList.indexOfFirst {c->
            c.isMatched(name, newPhoto.captureOriginDate) || !newPhoto.md5.isNullOrEmpty() && c.md5== newPhoto.md5
        }
        if (findIndex >= 0) {
            val localNewPhoto = photoList[findIndex]
            localNewPhoto.photoPath = newPhoto.photoPath
            localNewPhoto.size = newPhoto.size
            return localNewPhoto
        }
        // Only tabs 0 and 1 are rebuilt here; on tabs 2 and 3 the new entry appears at the next
        // rebuild.
        photoList.add(0, newPhoto)
        if (tabAdapter.selectIndex==0) {
            photoAdapter.setList(photoList)
        } else if (tabAdapter.selectIndex==1) {
            photoAdapter.setList(photoList.filter { !it.isUploaded() })
        }

        binding.clNoDevice.visibility = View.GONE

        binding.clNoData.visibility = View.GONE
        tabAdapter.updateStatusCount(photoList)
        return newPhoto
    }

    fun onFileDownloaded(photo: Photo, timeDuring: Long) {
        // The save and the localId assignment run later on the worker thread, so localId is not
        // yet set when this method returns.
        localFtpPhotoList.add(photo)
        AppExecutor.getInstance().runWorker {
            val id = dao.saveNewPtpDownloadPhoto(photo)
            Timber.d("onFileDownloaded fileName:" + photo.photo_name + " save id: " + id)
            photo.localId = id
        }
        // In any other mode the photo waits until the user taps its action button.
        if (selectUploadMode == UploadRepository.UploadMode.UploadAnyTime) {
            uploadPhoto(photo)
        }
    }

    fun onUploadSuccess(photo: Photo) {
        // Runs on the worker thread and stores the photo with the same DAO call used after
        // download, then records the returned id.
        AppExecutor.getInstance().runWorker {
            photo.photo_id = photo.photo_id
            photo.url = photo.url
            photo.url_raw = photo.url_raw
            photo.thumb_url = photo.thumb_url
            photo.amp_url = photo.amp_url
            val id = dao.saveNewPtpDownloadPhoto(photo)
            Timber.d("onUploadSuccess fileName:" + photo.photo_name + " save id: " + id)
            photo.localId = id
        }
    }

    private fun initFtpServer() {
        ftpRepository.start()
    }

    /**
     * Checks every fourth pixel in each direction, counts one as dark when the integer mean of its
     * red, green and blue is below 10, and returns true when the dark share exceeds threshold. For
     * example, a 100x100 bitmap gives 25x25 = 625 samples; 400 dark samples give 0.64, which is
     * above 0.6, so the result is true.
     */
    fun isImageMostlyBlack(bitmap: Bitmap, threshold: Float = 0.6f): Boolean {
        val width = bitmap.width
        val height =bitmap. height
        var blackPixelCount = 0
        var totalPixelCount = 0

        for (y in 0 until height step 4) {
            for (x in 0 until width step 4) { // 每4个像素采样1个
                val pixel = bitmap.getPixel(x, y)
                val r = (pixel shr 16) and 0xFF
                val g = (pixel shr 8) and 0xFF
                val b = pixel and 0xFF
                val brightness = (r + g + b) / 3

                if (brightness < 10) { // 亮度阈值
                    blackPixelCount++
                }
                totalPixelCount++
            }
        }
        val blackRatio = blackPixelCount.toFloat() / totalPixelCount
        return blackRatio > threshold
    }

    private fun uploadPhoto(photo: Photo) {
        if (photo.validFile==null) return
        albumData?.let {
            // State 2 is shown before the upload begins, so the row changes at once.
            photo.uploadState = 2
            photoAdapter.updatePhoto(photo)
            uploadManager.upload(
                photo,
                it.photo_gallery_id,
                categoryId,
                2,
                { uploaded ->

                    if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@upload
                    // Results are dropped once the activity is finishing or below CREATED;
                    // otherwise all view work is posted to the main thread.
                    updateHandler.post {
                        photoAdapter.updatePhoto(uploaded)
                        when (tabAdapter.selectIndex) {
                            1 -> photoAdapter.setList(photoList.filter { !it.isUploaded() })
                            2 -> photoAdapter.setList(photoList.filter { it.isUploaded() })
                            3 -> photoAdapter.setList(photoList.filter { it.isUploadFailed() })
                        }
                        tabAdapter.updateStatusCount(photoList)
                        // Only state 5 persists the uploaded photo through onUploadSuccess.
                        if (uploaded.uploadState == 5) {
                            onUploadSuccess(uploaded)
                        }
                    }
                }, { p ->
                    updateHandler.post {
                        // Uses the same md5 match as progressPhotoLiveData, so both progress
                        // sources update one list entry.
                        val index = photoList.indexOfFirst { p.md5 == it.md5 }
                        if (index >= 0) {
                            val pt = photoList[index]
                            pt.uploadProgress = p.uploadProgress
                            photoAdapter.updatePhoto(pt)
                        }
                    }
                })
        }
    }

    override fun finish() {
        // The back button and ivBack both come here; the activity only closes when the quit
        // dialog's callback calls super.finish.
        val dialog = TransferQuitDialog()
        dialog.setQuitCallback {
            super.finish()
        }
        dialog.show(supportFragmentManager, "quit")
    }

    override fun onResume() {
        super.onResume()
        // Starts the server again on each resume while not connected, including after returning
        // from the FTP guide.
        if(!ftpRepository.isConnected()) {

            initFtpServer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops progress fetching and the FTP server when the activity is destroyed.
        viewModel.cancelFetchProgress()
        ftpRepository.stop()
    }


    companion object {
        const val KEY_CLASS_ALBUM_DETAIL = "album_Detail"
        /**
         * The album is cast to Parcelable to pick that putExtra overload, and category_id is only
         * added when a value is given.
         */
        fun show(context: Context, albumData: AlbumDetailData,categoryId: Long?) {
            val intent = Intent(context, TransferFtpActivity::class.java)
            intent.putExtra(KEY_CLASS_ALBUM_DETAIL, albumData as Parcelable)
            categoryId?.let {
                intent.putExtra("category_id", categoryId)
            }
            context.startActivity(intent)
        }
    }
}
