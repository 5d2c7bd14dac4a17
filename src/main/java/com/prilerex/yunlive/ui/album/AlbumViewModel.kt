/*
 * Holds the state behind the album screens. Each public method starts a coroutine on
 * viewModelScope that calls the shared api, then publishes the HttpResult through a matching
 * LiveData pair: a private or internal MutableLiveData exposed under a public property. Methods
 * that change data set dialogLiveData synchronously on the caller's thread before launching, and
 * most of them clear it from the coroutine once the request returns. Album and photo lists page
 * through two counters kept on the view model. Upload progress arrives separately over a
 * server-sent event stream held in eventSource, which is cancelled whenever a new stream starts
 * and when the view model is cleared.
 */
package com.prilerex.yunlive.ui.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.App
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.CreateAlbumResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.data.UploadedPhoto
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import timber.log.Timber

class AlbumViewModel : BaseViewModel() {
    var ptpRepository: PTPRepository1? = null

    /**
     * Internal rather than private, like the upload, progress and theme-update holders, so other
     * code in the module can write to it; the public properties are also typed MutableLiveData, so
     * observers can set them too.
     */
    internal val _createAlbumLiveData = MutableLiveData<HttpResult<CreateAlbumResult>>()
    val createAlbumLiveData: MutableLiveData<HttpResult<CreateAlbumResult>> = _createAlbumLiveData

    internal val _updateAlbumLiveData = MutableLiveData<HttpResult<CreateAlbumResult>>()
    val updateAlbumLiveData: MutableLiveData<HttpResult<CreateAlbumResult>> = _updateAlbumLiveData

    private val _albumListLiveData = MutableLiveData<HttpResult<ListData<AlbumDetailData>>>()
    val albumListLiveData: MutableLiveData<HttpResult<ListData<AlbumDetailData>>> = _albumListLiveData

    private val _albumDetailLiveData = MutableLiveData<HttpResult<AlbumDetailData>>()
    val albumDetailLiveData: MutableLiveData<HttpResult<AlbumDetailData>> = _albumDetailLiveData

    private val _albumTagListLiveData = MutableLiveData<HttpResult<ListData<AlbumTag>>>()
    val albumTagListLiveData: MutableLiveData<HttpResult<ListData<AlbumTag>>> = _albumTagListLiveData

    private val _albumCategoryListLiveData = MutableLiveData<HttpResult<ListData<AlbumCategory>>>()
    val albumCategoryListLiveData: MutableLiveData<HttpResult<ListData<AlbumCategory>>> =
        _albumCategoryListLiveData

    private val _createAlbumCategoryLiveData = MutableLiveData<HttpResult<Photo>>()
    val createAlbumCategoryLiveData: MutableLiveData<HttpResult<Photo>> =
        _createAlbumCategoryLiveData

    private val _updateAlbumCategoryLiveData = MutableLiveData<HttpResult<Photo>>()
    val updateAlbumCategoryLiveData: MutableLiveData<HttpResult<Photo>> =
        _updateAlbumCategoryLiveData

    private val _deleteAlbumCategoryLiveData = MutableLiveData<HttpResult<Photo>>()
    val deleteAlbumCategoryLiveData: MutableLiveData<HttpResult<Photo>> =
        _deleteAlbumCategoryLiveData

    private val _photoListLiveData = MutableLiveData<HttpResult<ListData<Photo>>>()
    val photoListLiveData: MutableLiveData<HttpResult<ListData<Photo>>> = _photoListLiveData

    /**
     * A MutableSharedFlow with no replay and no buffer: an emit made while nothing collects is
     * dropped, and with collectors it suspends until each has received the photo.
     */
    internal val _uploadPhotoLiveData = MutableSharedFlow<Photo>()
    val uploadPhotoLiveData: SharedFlow<Photo> = _uploadPhotoLiveData
    /**
     * Filled by fetchUploadProgress. Each value is a fresh Photo carrying only an md5 and an
     * uploadProgress, not the full photo record.
     */
    internal val _progressPhotoLiveData = MutableLiveData<Photo>()
    val progressPhotoLiveData: MutableLiveData<Photo> = _progressPhotoLiveData

    private val _deleteAlbumLiveData = MutableLiveData<HttpResult<Any?>>()
    val deleteAlbumLiveData: MutableLiveData<HttpResult<Any?>> = _deleteAlbumLiveData

    private val _deletePhotoLiveData = MutableLiveData<HttpResult<Photo>>()
    val deletePhotoLiveData: MutableLiveData<HttpResult<Photo>> = _deletePhotoLiveData

    private val _modifyPhotoStatusLiveData = MutableLiveData<HttpResult<Photo>>()
    val modifyPhotoStatusLiveData: MutableLiveData<HttpResult<Photo>> =
        _modifyPhotoStatusLiveData

    private val _themeAlbumLiveData = MutableLiveData<HttpResult<AlbumThemBean>>()
    val themeAlbumLiveData: MutableLiveData<HttpResult<AlbumThemBean>> = _themeAlbumLiveData

    private val _themeDefaultImgLiveData = MutableLiveData<HttpResult<ThemeDefaultImage>>()
    val themeDefaultImgLiveData: MutableLiveData<HttpResult<ThemeDefaultImage>> =
        _themeDefaultImgLiveData

    internal val _updateThemeAlbumLiveData = MutableLiveData<HttpResult<Any?>>()
    val updateThemeAlbumLiveData: MutableLiveData<HttpResult<Any?>> =
        _updateThemeAlbumLiveData

    private val _uploadedPhotoLiveData = MutableLiveData<HttpResult<List<UploadedPhoto>>>()
    val uploadedPhotoLiveData: MutableLiveData<HttpResult<List<UploadedPhoto>>> = _uploadedPhotoLiveData

    /**
     * One-based page counters. A fresh load sets 1, and two later loadMore calls make it 3.
     */
    var albumListIndex = 1
    var photoListIndex = 1
    /**
     * A single-permit semaphore, so at most one coroutine holds it at a time.
     */
    val semaphore = Semaphore(1)

    fun refreshAlbumList(
        showType: Int,
        loadMore: Boolean = false,
        createTimeStart: Long? = null,
        createTimeEnd: Long? = null,
        eventCity: String? = null,
        tags: String? = null,
        delFlag: Int? = null,
    ) {
        // The counter advances before the request is sent, whatever its outcome. albumListIndex is
        // not passed as an argument. loadTrendingList reads it from this view model instead.
        if (loadMore) {
            albumListIndex += 1
        } else
            albumListIndex = 1
        // The async/await pair runs loadTrendingList in a child coroutine and waits for it, so the
        // list is posted only after that call returns.
        viewModelScope.launch(Dispatchers.IO) {
            val trendingListDeferred = async {
                loadTrendingList(
                    showType,
                    delFlag,
                    createTimeStart,
                    createTimeEnd,
                    eventCity,
                    tags
                )
            }
            val trendingList = trendingListDeferred.await()
            _albumListLiveData.postValue(trendingList)
        }
    }

    fun loadAlbumTagList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadAlbumTag()
            _albumTagListLiveData.postValue(result)
        }
    }

    fun loadAlbumCategoryList(albumId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The fixed arguments 1 and 100 are sent on every call; albumId is the only value that
            // varies.
            val result = api.loadAlbumCategoryList(albumId, 1, 100)
            _albumCategoryListLiveData.postValue(result)
        }
    }

    fun addCategory(albumId: Int, categoryName: String) {
        // Setting value directly needs the main thread, so these methods must be called from it.
        // The clearing step in the IO coroutine uses postValue for the same reason.
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.createAlbumCategory(albumId, categoryName)
                if (result is HttpResult.Success) {
                    // The name that was sent is copied onto the returned object, so observers see
                    // that name whatever the response held in this field. A null data is left as
                    // is.
                    result.data?.photo_gallery_category_name = categoryName
                }
            _createAlbumCategoryLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun updateCategory(categoryId: Int, categoryName: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.updateAlbumCategory(categoryId, categoryName)
                if (result is HttpResult.Success) {
                    result.data?.photo_gallery_category_name = categoryName
                }
            _updateAlbumCategoryLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun deleteCategory(categoryId: Int) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.deleteAlbumCategory(categoryId)
            _deleteAlbumCategoryLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun loadAlbumData(albumId: Long, showLoading: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadAlbumDetail(albumId)
            _albumDetailLiveData.postValue(result)
        }
    }

    fun loadUploadedPhoto(albumId: Long) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadUploadedPhoto(albumId)
            // Only a successful response updates the shared PTPRepository1 cache of uploaded
            // photos for this album. An error leaves any earlier cached list in place.
            if (result is HttpResult.Success) {
                val uploadList = result.data
                PTPRepository1.putAlbumUploadedPhoto(albumId, uploadList)
            }
            // The dialog flag is posted before the result, so both values reach the main thread in
            // that order.
            dialogLiveData.postValue(false)
            _uploadedPhotoLiveData.postValue(result)
        }
    }

    fun loadAlbumPhoto(
        albumId: String,
        pageSize: Int,
        categoryId: String?,
        loadMore: Boolean = false,
        createTimeStart: Long? = null,
        createTimeEnd: Long? = null,
        captureTimeStart: Long? = null,
        captureTimeEnd: Long? = null,
        photoStatus: Int? = null,
        isPhotoExtend: Int? = null,
        sortBy: String? = null,
        orderBy: String? = null
    ) {
        // Same paging rule as refreshAlbumList. For example, a fresh call followed by one loadMore
        // call sends pages 1 and 2.
        if (loadMore) {
            photoListIndex += 1
        } else
            photoListIndex = 1
        val pageIndex = photoListIndex
        viewModelScope.launch(Dispatchers.IO) {
            // The page sent is the counter value at the moment of this call, so each call keeps
            // its own page.
            val result = api.loadPhotoList(
                pageIndex,
                pageSize,
                albumId,
                categoryId,
                createTimeStart,
                createTimeEnd,
                captureTimeStart,
                captureTimeEnd,
                photoStatus,
                isPhotoExtend,
                sortBy,
                orderBy
            )
            // Results are posted in the order the requests finish, not the order they were sent,
            // so a slow page 1 can arrive after page 2.
            _photoListLiveData.postValue(result)
        }
    }

    fun createAlbum(
        albumType: Int,
        tags: String,
        name: String,
        startTime: Long,
        endTime: Long,
        eventCity: String,
        openStatue: Int,
        isAddPhotographer: Boolean = false
    ) {
        // The dialog flag is raised here, but this method never clears it itself.
        dialogLiveData.value = true
        viewModelScope.launch {
            CreateAlbumAction(
                startTime,
                endTime,
                eventCity,
                this@AlbumViewModel,
                albumType,
                name,
                tags,
                openStatue,
                isAddPhotographer
            ).run()
        }
    }

    fun updateAlbum(
        albumId: Long,
        photoGalleryTypeId: Int? = null,
        name: String? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        tags: String? = null,
        eventCity: String? = null,
        albumCoverPath: String? = null,
        shareTitle: String? = null,
        shareDesc: String? = null,
        shareThumbPath: String? = null,
        openStatue: Int? = null,
        isPrivacy: Int? = null,
        privacyPassword: String? = null,
        isNeedEditor: Int? = null,
        defaultPreset: String? = null,
        showDialog: Boolean = true,
        isAddPhotographer: Boolean = false
    ) {
        // With showDialog false, no dialog is raised, and the flag is forwarded so runUpdateAlbum
        // can behave the same way.
        if (showDialog)
            dialogLiveData.value = true
        viewModelScope.launch {
            // The argument order here differs from updateAlbum's parameter order, and several
            // entries share a type. A change to either signature must keep the positions aligned.
            runUpdateAlbum(
                albumCoverPath,
                showDialog,
                shareThumbPath,
                startTime,
                endTime,
                eventCity,
                albumId,
                photoGalleryTypeId,
                name,
                tags,
                shareTitle,
                shareDesc,
                openStatue,
                isPrivacy,
                privacyPassword,
                isNeedEditor,
                defaultPreset,
                isAddPhotographer
            )
        }
    }

    fun uploadPhoto(photo: Photo, albumId: Long, albumCategoryId: Long?, from: Int) {
        // AlbumViewModelUploadPhotoExceptionHandler is added to the launch context, so an exception
        // thrown by the upload goes to it rather than to viewModelScope's default handling.
        viewModelScope.launch(
            Dispatchers.IO + AlbumViewModelUploadPhotoExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            // The whole upload runs inside uploadPhotoBody on the IO dispatcher, with this view
            // model passed in so it can reach the state held here.
            uploadPhotoBody(this@AlbumViewModel, photo, albumId, albumCategoryId, from)
        }
    }

    fun deleteFileWhenUploadSuccess(photo: Photo, from: Int) {
        AppExecutor.instance.runWorker {
            // When from is 3 the original file is kept, and only the compressed copy is removed.
            if (from != 3) {
                val filePath = photo.photoPath
                if (!filePath.isNullOrEmpty()) {
                    val file = File(filePath)
                    // The return value of delete is not checked, so the path field is cleared
                    // whenever the file existed, even if deletion failed. A missing file leaves
                    // the path untouched.
                    if (file.isFile && file.exists()) {
                        file.delete()
                        photo.photoPath = null
                    }
                }
            }
            val compressPhotoPath = photo.compressPhotoPath
            if (!compressPhotoPath.isNullOrEmpty()) {
                val smallFile = File(compressPhotoPath)
                if (smallFile.isFile && smallFile.exists()) {
                    smallFile.delete()
                    photo.compressPhotoPath = null
                }
            }
        }
    }

    fun deleteAlbum(albumId: Long) {
        dialogLiveData.value = true
        // viewModelScope runs on the main dispatcher by default, which is why this coroutine can
        // clear the dialog with setValue, unlike the IO ones.
        viewModelScope.launch {
            val result = api.deleteAlbum(albumId)
            _deleteAlbumLiveData.postValue(result)
            dialogLiveData.setValue(false)
        }
    }

    fun deletePhoto(photoId: Long, photoGalleryId: Long) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val result = api.deletePhoto(photoId, photoGalleryId)
            // The local photo row is removed only on success, and before the result is posted, so
            // observers that re-read local data no longer find it.
            if (result is HttpResult.Success) {
                dao.deleteLocalPtpPhoto(photoId)
            }
            _deletePhotoLiveData.postValue(result)
            dialogLiveData.setValue(false)
        }
    }

    fun modifyPhotoOpenStatus(albumId: Long, photoId: Long, status: Int) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val result = api.modifyPhotoOpenStatus(albumId, photoId, status)
            _modifyPhotoStatusLiveData.postValue(result)
            dialogLiveData.setValue(false)
        }
    }

    fun downloadImage(photoUrl: String, phoneName: String) {
        // Downloads are keyed by file name inside the app's files directory. An existing file with
        // that name stops the download before any dialog is raised.
        val downloadPath = File(App.instance.filesDir, phoneName)
        if (downloadPath.isFile && downloadPath.exists()) {
            AppToast.showShort("照片已下载")
            return
        }
        dialogLiveData.value = true
        viewModelScope.launch {
            // Calls the three-argument downloadImage overload with the resolved target file. This
            // method does not clear the dialog.
            downloadImage(photoUrl, downloadPath, phoneName)
        }
    }

    var eventSource: EventSource? = null
    fun fetchUploadProgress() {
        // Only one stream is kept. A second call closes the first before opening a new one, so
        // progress events are never delivered twice.
        eventSource?.cancel()
        val url = Api.GET_UPLOAD_PROGRESS
        // The token is read when the request is built, so a stream opened before a token change
        // keeps the old credentials until fetchUploadProgress runs again. FORCE_NETWORK keeps any
        // HTTP cache out of the way.
        val request = Request.Builder().get().url(url)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .header("Authorization", "Bearer ${UserInfoManager.instance.getToken()}")
            .build()
        val listener = object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                Timber.d("fetchUploadProgress onClosed")
            }

            // The event type carries the photo md5, the data its upload progress
            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                md5: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, md5, data)
                Timber.d("fetchUploadProgress onEvent id:$id md5:$md5 data:$data")
                // Events without a type are ignored. The data is parsed as a float, so "45.5"
                // gives 45.5f and any non-numeric text gives 0f.
                md5?.let {
                    _progressPhotoLiveData.postValue(Photo(md5 = it).apply {
                        uploadProgress = data.toFloatOrNull() ?: 0f
                    })
                }
            }

            // Failures are only logged. Nothing here reconnects, so a dropped stream stays closed
            // until fetchUploadProgress is called again.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                Timber.e("fetchUploadProgress onFailure t:$t response:$response")
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                Timber.e("fetchUploadProgress onOpen response:$response")
            }
        }
        // A new client and connection pool are built on each call. The long read, write and call
        // timeouts replace OkHttp's defaults, whose 10-second read timeout would end a quiet
        // stream, and only HTTP/1.1 is offered.
        val client = OkHttpClient.Builder().retryOnConnectionFailure(true).let {
            it.readTimeout(36000, TimeUnit.SECONDS)
                .writeTimeout(36000, TimeUnit.SECONDS)
                .callTimeout(36000, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(5, 36000, TimeUnit.SECONDS))
                .protocols(listOf(Protocol.HTTP_1_1))
                .build()
        }
        val factory = EventSources.createFactory(client)
        // This replaces the stored reference. Any earlier stream was cancelled above.
        eventSource = factory.newEventSource(request, listener)
    }

    fun cancelFetchProgress() {
        // The reference is kept after cancelling, so a later fetchUploadProgress or onCleared
        // calls cancel on the same stream again.
        eventSource?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the stream together with the view model, so no listener keeps posting to a
        // cleared view model.
        eventSource?.cancel()
    }

    fun loadAlbumThem(photo_gallery_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The two requests run at the same time, and both are awaited before either result is
            // handled. A slow image request therefore delays the detail post.
            val detailAsyncResult = async {
                loadDetailResult(photo_gallery_id)
            }
            val defaultImgAsyncResult = async {
                loadDefaultImgResult()
            }
            val detailResult = detailAsyncResult.await()
            val imgResult = defaultImgAsyncResult.await()
            // Only Success and Error are acted on. Errors are shown on the main thread instead of
            // being posted, so the theme LiveData keeps its earlier value on failure.
            if (detailResult is HttpResult.Success) {
                _themeAlbumLiveData.postValue(detailResult)
            } else if (detailResult is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    showDetailError(detailResult)
                }
            }
            if (imgResult is HttpResult.Success) {
                _themeDefaultImgLiveData.postValue(imgResult)
            } else if (imgResult is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    showImgError(imgResult)
                }
            }
        }
    }

    fun checkAndSaveData(photoGalleryId: Long?, albumThemBean: AlbumThemBean?) {
        // A null bean returns before the dialog is raised, so no clearing is needed. A null
        // photoGalleryId is passed on unchanged.
        if (albumThemBean == null) return
        dialogLiveData.value = true
        viewModelScope.launch {
            CheckAndSaveDataAction(albumThemBean, this@AlbumViewModel, photoGalleryId).run()
            // Cleared only after run returns, so the dialog stays up for the whole check-and-save
            // sequence.
            dialogLiveData.postValue(false)
        }
    }
}
