/*
 * Holds the upload settings (upload mode, output size, format and photo sync mode) and persists
 * each one as an enum position in Configs. Each property reads its stored index on first access
 * and caches the enum value. On assignment it updates the cache and writes the new index back.
 * Because the stored value is an ordinal position, reordering or inserting enum entries changes
 * which option old saved settings select.
 */
package com.prilerex.yunlive.repository

import android.content.Context
import com.prilerex.yunlive.R
import com.prilerex.yunlive.utils.Configs

class UploadRepository {

    fun compress(context: Context, filePath: String) {

    }


    /**
     * Defaults to index 0, UploadAnyTime, when nothing is stored. The stored index is used
     * directly as a position in entries.
     */
    var selectedUploadMode: UploadMode
        get() {
            if (selectUploadMode == null) {
                val index = Configs.getInt("upload_mode_option_index", 0)
                selectUploadMode = UploadMode.entries[index]
            }
            return selectUploadMode!!
        }
        set(value) {
            selectUploadMode = value
            val index = UploadMode.entries.indexOf(selectUploadMode)
            Configs.setInt("upload_mode_option_index", index)
        }

    /**
     * Defaults to index 2, which is QHD in the Size order below.
     */
    var selectedSize: Size
        get() {
            if (selectSize == null) {
                val index = Configs.getInt("upload_size_option_index", 2)
                selectSize = Size.entries[index]
            }
            return selectSize!!
        }
        set(value) {
            selectSize = value
            val index = Size.entries.indexOf(selectSize)
            Configs.setInt("upload_size_option_index", index)
        }

    /**
     * Unlike the others, this property caches in its own backing field. Its default index 0 is
     * JPG.
     */
    var selectFormat: Format? = null
        get() {
            if (field == null) {
                val index = Configs.getInt("upload_format_option_index", 0)
                field = Format.entries[index]
            }
            return field
        }
        set(value) {
            field = value
            val index = Format.entries.indexOf(field)
            Configs.setInt("upload_format_option_index", index)
        }

    /**
     * Defaults to index 0, SYNC.
     */
    var selectedSyncMode: SyncMode
        get() {
            if (selectSyncMode == null) {
                val index = Configs.getInt("upload_sync_mode_index", 0)
                selectSyncMode = SyncMode.entries[index]
            }
            return selectSyncMode!!
        }
        set(value) {
            selectSyncMode = value
            val index = SyncMode.entries.indexOf(selectSyncMode)
            Configs.setInt("upload_sync_mode_index", index)
        }

    /**
     * Caches for the properties above. Null means the value has not yet been read from Configs, so
     * each getter loads once per instance.
     */
    private var selectUploadMode: UploadMode? = null
    private var selectSize: Size? = null
    private var selectSyncMode: SyncMode? = null

    companion object {
        @get:JvmName("instance")
        val instance: UploadRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UploadRepository()
        }
        fun getInstance() = instance
    }

    /**
     * JvmName exposes title to Java as title(), so getTitle is declared separately to keep a
     * getTitle() method.
     */
    enum class Size(val sizeName: String, @get:JvmName("title") val title: String, val width: Int, val height: Int) {
        Origin("原图（原始尺寸）", "原图", 0, 0),
        UHD("超清 (长边6000px）", "超清", 6000, 6000),
        QHD("高清 (长边4500px)", "高清",4500, 4500),
        HD("标清 (长边2560px)", "标清",2560, 2560);
        fun getTitle() = title
    }

    enum class Format(val formatName: String) {
        JPG("JPG"),
        RAW_JPG("RAW(原始尺寸)");
    }

    enum class UploadMode(
        @get:JvmName("title") val title: String,
        val desc: String,
        val icon: Int,
        val selectedIcon: Int
    ) {
        UploadAnyTime(
            "边拍边传",
            "使用相机的FTP，通过WiFi连接上传",
            R.mipmap.ic_basic_camera1,
            R.mipmap.ic_basic_camera1
        ),
        UploadWhenClick(
            "点选上传",
            "拍摄间隙点选照片上传，把控照片质量",
            R.mipmap.ic_basic_finger,
            R.mipmap.ic_basic_finger
        );
        fun getTitle() = title
    }

    enum class SyncMode(@get:JvmName("syncMode") val syncMode: String) {
        SYNC("同步全部照片"),
        NOT_SYNC("不同步照片");
        fun getSyncMode() = syncMode
    }

}
