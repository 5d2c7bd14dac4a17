/*
 * Holds one photo record as it moves from a camera or a local file to a server gallery, along with
 * the upload bookkeeping the app keeps for it. The constructor fields mirror the server record,
 * and they are the only ones written to and read back from a Parcel. The thumb bitmap, local
 * paths, upload state and timing fields are not parceled, so they are reset after a round trip.
 * The add* methods fill the record from a File or from camera ObjectInfo, and onPTPDownloaded
 * later attaches the downloaded file. uploadState moves through the UPLOAD_STATE_* constants, and
 * the display* getters prefer edited versions in photo_extend over the photo's own URLs.
 */
package com.prilerex.yunlive.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.prilerex.yunlive.ptp.model.ObjectInfo
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.utils.photo.PhotoUtils
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import timber.log.Timber

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor parameters, so
 * two Photos with different uploadState or photoPath still compare equal.
 */
data class Photo(
        var localId: Long = 0,
        var id: Long = 0,
        var photo_id:Long = 0,
        var user_id:Long = 0,
        var photo_gallery_id: Long = 0,
        var photo_gallery_name: String? = "",
        var photo_gallery_category_id: Long? = 0,
        var photo_gallery_category_name: String? = "",
        var photo_name: String? = "",
        var photo_name_unique: String? = "",
        var media_type:String? = "",
        var size: Long? = 0,
        var md5: String?="",
        var url: String? = "",
        var thumb_url: String? = "",
        var amp_url: String? = "",
        var url_raw: String? = "",
        var url_thumb: String? = "",
        var capture_time: String? = "",
        var create_time: String? = "",
        var update_time: String? = "",
        var resolution: String? = "",
        var fileHandle: Int = 0,
        var photo_status: Int?=-1,
        var photo_extend: MutableList<PhotoExtend>? = null
) : Parcelable, Serializable {

    /**
     * Set by addPTPThumb and addPTPThumbNew and not written to the Parcel.
     */
    var thumb: Bitmap? = null

    /**
     * Local original file, which validFile, fileMd5, isDownloaded and getDisplayThumbPath all
     * read.
     */
    var photoPath: String? = null
    /**
     * Second choice in getDisplayThumbPath and the source of validCompressFile.
     */
    var compressPhotoPath: String? = null
    var thumbFilePath: String? = null
    var photoFrom: Int? = 0


    /**
     * The states are compared numerically by atLeastState, so UPLOAD_STATE_FAIL (-1) ranks below
     * every state in this list.
     */
    var uploadState: Int = 0 // 上传状态 0：未上传：1：下载中  2：等待上传 3:尺寸裁剪中 4：上传中 5:上传成功

    var uploadSuccessMessage: String? = null
    var uploadFailedMessage: String? = null
    var uploadProgress: Float = 0f
    var uploadProgressSize: Long = 0
    /**
     * Only changes the label getUploadStateName gives for state -1.
     */
    var uploadFailedObs = false

    var isShowEditPhoto: Boolean? =null
        get() {
            // Computed from photo_extend once and cached. Later changes to photo_extend are not
            // seen until it is set to null.
            if(field==null){
                // True when at least one extension has a non-empty url; a null or empty list gives
                // false.
                field = photo_extend?.any { !it.url.isNullOrEmpty() } ?: false
            }
            return field
        }

    var captureOriginDate: String? = null



    /**
     * Returns md5 unchanged when it is already set. Otherwise it returns "" without caching when
     * there is no path, so a later call tries again. With a path it hashes the file once and
     * stores the result in md5, so later calls skip the hashing.
     */
    val fileMd5: String? get() {
        if (!md5.isNullOrEmpty()) return md5
        if (photoPath.isNullOrEmpty()) return ""
        md5 = PhotoUtils.generateMD5(photoPath!!)
        return md5
    }


    fun addFile(newPhoto: File): Photo {
        // photoPath must be set before fileMd5 is read below, because the hash is taken from this
        // path.
        photoPath = newPhoto.path
        photo_name = newPhoto.name
        size = newPhoto.length()
        md5 = fileMd5
        // Capture time comes from the existing value first, then from EXIF, then from the current
        // clock.
        if (capture_time.isNullOrEmpty()) {
            capture_time = PhotoUtils.getCaptureTimeFromExif(newPhoto.path)
        }
        if (capture_time.isNullOrEmpty()) {
            capture_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        }
        val pair = PhotoUtils.getImageDimensionsViaBF(newPhoto.path)
        // Resolution is only replaced when both sides are positive; for example, [6000, 4000]
        // gives "6000x4000", while [0, 0] keeps the previous value.
        if (pair[0] > 0 && pair[1] > 0) {
            resolution = "${pair[0]}x${pair[1]}"
        }
        return this
    }

    /**
     * Fills the record from camera metadata alone, without a local file. The width and height are
     * copied even when they are zero, unlike in addPTPThumbNew.
     */
    fun addPTPThumb(objectInfo: ObjectInfo, thumb: Bitmap?): Photo {
        captureOriginDate = objectInfo.captureDate
        capture_time = objectInfo.getFormatCaptureDate()
        fileHandle = objectInfo.handle
        photo_name = objectInfo.filename
        size = objectInfo.objectCompressedSize.toLong()
        this.thumb = thumb
        resolution = "${objectInfo.imagePixWidth}x${objectInfo.imagePixHeight}"
        return this
    }

    fun addPTPForSony(file: File, handle: Int): Photo {
        fileHandle = handle
        photoPath = file.path
        photo_name = file.name
        size = file.length()
        // Unlike addFile, this always overwrites capture_time with the EXIF value and falls back
        // to the clock only when EXIF gives nothing. No md5 is computed here.
        capture_time = PhotoUtils.getCaptureTimeFromExif(file.path)
        if (capture_time.isNullOrEmpty()) {
            capture_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        }
        val pair = PhotoUtils.getImageDimensionsViaBF(file.path)
        if (pair[0] > 0 && pair[1] > 0) {
            resolution = "${pair[0]}x${pair[1]}"
        }
        Timber.d("addPTPForSony photoPath:$photoPath photo_name:$photo_name size:$size resolution:$resolution")
        return this
    }

    fun addPTPThumbNew(objectInfo: com.prilerex.yunlive.ptp.model.ObjectInfo, thumb: Bitmap?,picPath: String?): Photo {
        captureOriginDate = objectInfo.captureDate
        capture_time = objectInfo.getFormatCaptureDate(true)
        fileHandle = objectInfo.handle
        photo_name = objectInfo.filename
        size = objectInfo.objectCompressedSize.toLong()
        // A null thumb or an empty picPath keeps the values set by an earlier call instead of
        // clearing them.
        if (thumb != null) {
            this.thumb = thumb
        }
        if (!picPath.isNullOrEmpty()) {
            this.photoPath= picPath
        }
        // Camera-reported dimensions win. The file is measured only when the camera reports a zero
        // width or height and a path is given.
        if (objectInfo.imagePixWidth != 0 && objectInfo.imagePixHeight != 0) {
            resolution = "${objectInfo.imagePixWidth}x${objectInfo.imagePixHeight}"
        } else {
            if (!picPath.isNullOrEmpty()) {
                val pair = PhotoUtils.getImageDimensionsViaBF(picPath)
                if (pair[0] > 0 && pair[1] > 0) {
                    resolution = "${pair[0]}x${pair[1]}"
                }
            }
        }

        return this
    }

    fun addPTPForSonyNew(objectInfo: com.prilerex.yunlive.ptp.model.ObjectInfo,thumb: Bitmap?, picPath: String, handle: Int): Photo {
        captureOriginDate = objectInfo.captureDate
        // Fallback chain: formatted camera date, then EXIF from picPath, then the current time.
        capture_time = objectInfo.getFormatCaptureDate(false)
        if (capture_time.isNullOrEmpty()) {
            capture_time = PhotoUtils.getCaptureTimeFromExif(picPath)
        }
        if (capture_time.isNullOrEmpty()) {
            capture_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        }
        // The handle comes from the argument, not from objectInfo.handle as in the other PTP
        // methods.
        fileHandle = handle
        photo_name = objectInfo.filename
        size = objectInfo.objectCompressedSize.toLong()
        if (thumb != null) {
            this.thumb = thumb
        }
        if (picPath.isNotEmpty()) {
            this.photoPath= picPath
        }
        if (objectInfo.imagePixWidth != 0 && objectInfo.imagePixHeight != 0) {
            resolution = "${objectInfo.imagePixWidth}x${objectInfo.imagePixHeight}"
        } else {
            if (picPath.isNotEmpty()) {
                val pair = PhotoUtils.getImageDimensionsViaBF(picPath)
                if (pair[0] > 0 && pair[1] > 0) {
                    resolution = "${pair[0]}x${pair[1]}"
                }
            }
        }
        return this
    }

    /**
     * Called after the camera file has been saved. It keeps the photo_name and resolution set by
     * an earlier add* call and fills capture_time only if it is still empty.
     */
    fun onPTPDownloaded(file: File) {
        photoPath = file.path
        size = file.length()
        if (capture_time.isNullOrEmpty()) {
            capture_time = PhotoUtils.getCaptureTimeFromExif(file.path)
        }
        if (capture_time.isNullOrEmpty()) {
            capture_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        }
        Timber.d("photoPath:$photoPath photo_name:$photo_name size:$size resolution:$resolution")

    }

    val receiveCaptureTime: String get() {
        // Only null falls back to the current time; an empty capture_time is returned as it is.
        return capture_time ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
    }

    /**
     * 获取修图的url
     */
    val displayEditUrl: String? get() {
        // Manual edits (type 1) take priority over AI edits (type 2). The result is null when
        // neither exists, because unlike displayFullUrl there is no fallback to the photo's own
        // amp_url.
        var manUrl = photo_extend?.firstOrNull { it.photo_extend_type == 1 && !it.amp_url.isNullOrEmpty() }?.amp_url //人工
        if (!manUrl.isNullOrEmpty()) return manUrl
        return photo_extend?.firstOrNull { it.photo_extend_type == 2 && !it.amp_url.isNullOrEmpty() }?.amp_url  //AI
    }
    /**
     * 获取缩略图
     * 1:人工
     * 2:AI修图
     * 3:原片
     * 除了原片其他没图，也会返回原片缩略图
     */
    val displayThumbUrl: String? get() {
        var manUrl = photo_extend?.firstOrNull { it.photo_extend_type == 1 && !it.thumb_url.isNullOrEmpty() }?.thumb_url //人工

        if (!manUrl.isNullOrEmpty()) return manUrl
        // Fallback order: manual thumb, AI thumb, own thumb_url, then "". The result is "" only
        // when thumb_url is null, because an empty thumb_url is returned as it is.
        return photo_extend?.firstOrNull { it.photo_extend_type == 2 && !it.thumb_url.isNullOrEmpty() }?.thumb_url ?: thumb_url ?: ""  //AI
    }

    /**
     * 获取展示大图
     * 1:人工
     * 2:AI修图
     * 3:原片
     *
     */
    val displayFullUrl: String? get() {
        var manUrl = photo_extend?.firstOrNull { it.photo_extend_type == 1 && !it.amp_url.isNullOrEmpty() }?.amp_url
        if (!manUrl.isNullOrEmpty()) return manUrl
        // Same order as displayThumbUrl, but using amp_url at each step.
        return photo_extend?.firstOrNull { it.photo_extend_type == 2 && !it.amp_url.isNullOrEmpty() }?.amp_url ?: amp_url ?: ""
    }

    fun getUploadStateName(): String {
        // State 0 (UPLOAD_STATE_NONE) and any unlisted value fall to the else branch.
        return when (uploadState) {
            -1 -> {
                if (uploadFailedObs) {
                    "Obs上传失败"
                } else {
                    "上传失败"
                }
            }

            1 -> "下载中"
            2 -> "等待上传"
            3 -> "尺寸裁剪中"
            4 -> "上传中"
            5 -> "上传成功"
            else -> "其他"
        }
    }





    fun isSizeExceedLimit(): Boolean {
        // A null size counts as 0. The limit is 20,971,520 bytes, so a photo of exactly that size
        // is not over the limit.
        return (size ?: 0) > SIZE_LIMIT
    }

    fun atLeastState(state: Int): Boolean {
        // For example, atLeastState(UPLOAD_STATE_PENDING) is true for states 2 to 5 and false for
        // -1, 0 and 1.
        return uploadState >= state
    }

    // 是否已下载
    fun isDownloaded(): Boolean {
        // Checks that the file exists on disk right now, without looking at uploadState.
        return validFile != null
    }



    // 是否上传成功
    fun isUploaded(): Boolean {
        return uploadState == UPLOAD_STATE_UPLOADED
    }
    val hasUploaded: Boolean get() {
        // Based only on the server URLs and independent of uploadState. It is true when either url
        // or url_raw is non-empty.
        return !(url.isNullOrEmpty() && url_raw.isNullOrEmpty())

    }

    // 是否上传失败
    fun isUploadFailed(): Boolean {
        return uploadState == UPLOAD_STATE_FAIL
    }

    fun getBtnStatusStr():String{
        // Failed, pending, compressing and other states all map to "未上传".
        return when{
            isUploaded() ->  "已上传"
            uploadState== UPLOAD_STATE_UPLOADING -> "上传中"//4
            else -> "未上传"
        }
    }

    /**公开状态：  -1   未公开
     *              1  已公开   */
    fun getOpenStatusStr():String{
       // Null, and any value other than 1, including 0, counts as not public.
       return if(photo_status==null ||photo_status!=1) "未公开" else  "已公开"
    }

    fun getEditStatusStr():String{
        return "未修图"
    }
    fun getPhotoTakerString():String{

        return ""
    }

    /**
     * Both URLs are overwritten, even with null. The state moves to UPLOADED only when at least
     * one URL is non-empty; otherwise uploadState is left unchanged.
     */
    fun uploaded(url: String? = null, url_raw: String? = null) {
        this.url=url
        this.url_raw=url_raw
        if (!url.isNullOrEmpty()||!url_raw.isNullOrEmpty()){
            uploadState = UPLOAD_STATE_UPLOADED
        }
    }

    fun togglePhotoStatus(){
        // 1 becomes -1, and any other value, including null and 0, becomes 1.
        photo_status =  if( photo_status == null ||photo_status!=1) 1 else -1
    }

    fun getSizeFormat(): String {
        size?:return "0MB"
        if(size!!<=0) return "0MB"
        // Uses 1024-based units with up to two decimals; for example, 512000 bytes gives "500KB",
        // and 1536000 bytes gives 1536000 / 1048576 ≈ 1.4648, shown as "1.46MB".
        if (size!! < 1024 * 1024) {//文件的大小小于1M就以KB为单位
            val format = DecimalFormat("#.##")
            val sizeKB =size!!/ 1024.0f
            return format.format(sizeKB) + "KB"
        }
        //文件的大小大于1M就以M为单位
        val format = DecimalFormat("#.##")
        val sizeMB = size!! / 1024.0f / 1024.0f
        return format.format(sizeMB) + "MB"
    }
    // 获取显示用的缩略图path
    fun getDisplayThumbPath(): String? {
        // Prefers the original file, then the compressed file, and finally the remote url, which
        // may be null or empty.
        if (!photoPath.isNullOrEmpty()) {
            val thumbFile = File(photoPath!!)
            if (thumbFile.exists()) {
                return thumbFile.path
            }
        }
        if (!compressPhotoPath.isNullOrEmpty()) {
            val thumbFile = File(compressPhotoPath!!)
            if (thumbFile.exists()) {
                return thumbFile.path
            }
        }
        return url
    }

    /**
     * Returns null when thumbFilePath is unset or the file no longer exists.
     */
    fun getValidThumbFile(): File? {
        if (thumbFilePath.isNullOrEmpty()) {
            return null
        } else {
            val thumbFile = File(thumbFilePath!!)
            if (thumbFile.exists()) {
                return thumbFile
            } else {
                return null
            }
        }
    }

    /**
     * Returns null when compressPhotoPath is unset or its file is gone.
     */
    val validCompressFile: File? get() {
        if (compressPhotoPath.isNullOrEmpty()) {
            return null
        } else {
            val picFile = File(compressPhotoPath!!)
            if (picFile.exists()) {
                return picFile
            } else {
                return null
            }
        }
    }

    /**
     * Returns null when photoPath is unset or its file is gone; isDownloaded depends on this.
     */
    val validFile: File? get() {
        if (photoPath.isNullOrEmpty()) {
            return null
        } else {
            val picFile = File(photoPath!!)
            if (picFile.exists()) {
                return picFile
            } else {
                return null
            }
        }
    }

    var receiveCostTime: Long = 0
    var compressCostTime: Long = 0
    var compressResult: String? = null

    // 获取可用于显示的名称
    val displayName: String? get() {
        // Uses photo_name_unique when it is non-empty, otherwise photo_name, which may itself be
        // null.
        return if (photo_name_unique.isNullOrEmpty()) photo_name else photo_name_unique
    }

    // 初始化状态 判断是否已经上传过
    fun initialState(albumId: Long) {
        // The lookup is keyed by album id, file name and capture_time, with null name or time
        // passed as "". This can only raise the state to UPLOADED; it never resets it.
        val hasUploaded = PTPRepository1.isUploaded(albumId, photo_name ?: "", capture_time ?: "")
        if (hasUploaded) {
            uploadState = UPLOAD_STATE_UPLOADED
        }
    }

    // 文件是否匹配 文件名和拍摄时间
    fun isMatched(fileName: String, originCaptureTime: String?): Boolean {
        // The capture-time check passes when both dates are equal, or when either side is null or
        // empty. For example, "A" against "A" passes, null against "A" passes, and "A" against "B"
        // fails. The file name must match exactly.
        val matchCaptureOrignTime = if (originCaptureTime == captureOriginDate) {
            true
        } else if (originCaptureTime.isNullOrEmpty()) {
            true
        } else {
            captureOriginDate.isNullOrEmpty()
        }
        return fileName == photo_name && matchCaptureOrignTime
    }

    /**
     * The write order here must match the read order in createFromParcel field by field. Each
     * nullable Long or Int is written as a flag (1 followed by the value, or 0 alone) so that null
     * survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(localId)
        dest.writeLong(id)
        dest.writeLong(photo_id)
        dest.writeLong(user_id)
        dest.writeLong(photo_gallery_id)
        dest.writeString(photo_gallery_name)
        photo_gallery_category_id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:run {
            dest.writeInt(0)
        }
        dest.writeString(photo_gallery_category_name)
        dest.writeString(photo_name)
        dest.writeString(photo_name_unique)
        dest.writeString(media_type)
        size?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:run {
            dest.writeInt(0)
        }
        dest.writeString(md5)
        dest.writeString(url)
        dest.writeString(thumb_url)
        dest.writeString(amp_url)
        dest.writeString(url_raw)
        dest.writeString(url_thumb)
        dest.writeString(capture_time)
        dest.writeString(create_time)
        dest.writeString(update_time)
        dest.writeString(resolution)
        dest.writeInt(fileHandle)
        photo_status?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }?:run {
            dest.writeInt(0)
        }

        // Writes a presence flag, then the item count, then each PhotoExtend in order. The reader
        // rebuilds the items with the parcelize creator for PhotoExtend, so both sides depend on
        // that class's own layout.
        photo_extend?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest,flags)
            }
        }?:run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val UPLOAD_STATE_FAIL = -1
        const val UPLOAD_STATE_NONE = 0
        const val UPLOAD_STATE_DOWNLOADING = 1
        const val UPLOAD_STATE_PENDING = 2
        const val UPLOAD_STATE_COMPRESSING = 3
        const val UPLOAD_STATE_UPLOADING = 4
        const val UPLOAD_STATE_UPLOADED = 5

        const val FROM_PTP = 1
        const val FROM_FTP = 2
        const val FROM_LOCAL = 3

        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes, kept as a Long.
         */
        const val SIZE_LIMIT = 20 * 1024 * 1024L


        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                val localId = parcel.readLong()
                val id = parcel.readLong()
                val photo_id = parcel.readLong()
                val user_id = parcel.readLong()
                val photo_gallery_id = parcel.readLong()
                val photo_gallery_name = parcel.readString()
                // Reads the presence flag first and the value only when the flag is non-zero,
                // mirroring writeToParcel.
                val photo_gallery_category_id =if(parcel.readInt()==0) null else parcel.readLong()
                val photo_gallery_category_name = parcel.readString()
                val photo_name = parcel.readString()
                val photo_name_unique = parcel.readString()
                val media_type = parcel.readString()
                val size = if(parcel.readInt()==0) {
                    null
                }else {parcel.readLong()}
                val md5 = parcel.readString()
                val url = parcel.readString()
                val thumb_url = parcel.readString()
                val amp_url = parcel.readString()
                val url_raw = parcel.readString()
                val url_thumb = parcel.readString()
                val capture_time = parcel.readString()
                val create_time = parcel.readString()
                val update_time = parcel.readString()

                val resolution = parcel.readString()
                val fileHandle = parcel.readInt()
                val photo_status = if(parcel.readInt()==0)  null else parcel.readInt()

                // A flag of 0 leaves photo_extend null, which is different from an empty list.
                val isSizeNotNull= parcel.readInt()

                var photo_extend : MutableList<PhotoExtend>? = null

                if(isSizeNotNull!=0) {
                    val size=parcel.readInt()
                    photo_extend = ArrayList(size)
                    for ( i  in 0 until size){
                        photo_extend.add(kotlinx.parcelize.parcelableCreator<PhotoExtend>().createFromParcel(parcel))
                    }
                }

                // Only constructor fields are restored, so uploadState returns as 0 and thumb, the
                // local paths and the upload messages return as null.
                return Photo(localId, id, photo_id, user_id,
                    photo_gallery_id, photo_gallery_name, photo_gallery_category_id,  photo_gallery_category_name,
                    photo_name, photo_name_unique, media_type, size, md5, url,
                    thumb_url, amp_url, url_raw, url_thumb,
                    capture_time, create_time, update_time,
                    resolution, fileHandle, photo_status,
                    photo_extend
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
