/*
 * Lets the user create a new album or edit an existing one on a single form, with the mode chosen
 * by whether an "album_detail" extra is present. Setup wires each form row to a picker dialog, and
 * each picker writes its choice into activity fields: times, city, tag list, cover path and open
 * status. Load requests the tag list and fills the form from the existing album or from defaults.
 * Save reads those fields and calls either updateAlbum or createAlbum on the view model. The
 * observers then show a toast and close the screen, or open the new album's detail page.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.Area
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumBaseSettingActivityBinding
import com.prilerex.yunlive.ui.dialog.AlbumSelectTimeDialog
import com.prilerex.yunlive.ui.dialog.AlbumTypeDialog
import com.prilerex.yunlive.ui.dialog.SelectCityDialog
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.load
import java.text.SimpleDateFormat

/**
 * 相册创建或者编辑
 */
class AlbumCreateUpdateActivity : BaseVBActivity<AlbumBaseSettingActivityBinding>() {

    /**
     * Lazy, so the view model is fetched and passed to initViewModel once, on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AlbumViewModel::class.java].apply { initViewModel(this) } }

    /**
     * Replaced wholesale by the tag dialog callback and by each tag-list response; the selected
     * flag on each entry is the user's choice.
     */
    private var tagList = arrayListOf<AlbumTag>()

    /**
     * Epoch milliseconds written by the time dialog or taken from the album; 0 until one of those
     * sets it, and sent to the server as is.
     */
    var eventStartTime: Long = 0
    var eventEndTime: Long = 0
    var eventCity: Area? = null

    /**
     * Read once from the launching intent; the safe cast yields null for a missing or mistyped
     * extra, and null means create mode.
     */
    private val albumDetail: AlbumDetailData? by lazy {
        intent?.getSerializableExtra("album_detail") as? AlbumDetailData
    }
    /**
     * 1 means visible and -1 hidden; updateOpenStatus treats any value other than 1 as hidden.
     */
    var openStatus = 1
    var albumType = 1  // 相册类型

    /**
     * Local path of the picked cover image; only the update call sends it.
     */
    var filePath: String? = null // 文件路径

    override fun initViewBinding(): AlbumBaseSettingActivityBinding {
        return AlbumBaseSettingActivityBinding.inflate(layoutInflater)
    }

    /**
     * Remembered so the dialog reopens in the last mode, and it chooses whether the date label
     * includes hours and minutes.
     */
    var isUseHourMin = true
    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 120, for example "abc" gives 3/120; the watcher
                // only counts characters and does not enforce the limit.
                binding.tvNameCount.text = "${getString(R.string.text_num)}：${s?.length ?: 0}/120"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.etName.addTextChangedListener(textWatcher)

        // 拍摄时间
        binding.clDate.setOnClickListener {
            // The earliest selectable time is 188 days before now; the 1000L makes the product a
            // Long (16,243,200,000 ms), which would overflow Int.
            val minTimeMillis = System.currentTimeMillis() - 188 * 24 * 60 * 60 * 1000L
            AlbumSelectTimeDialog.show(
                minTimeMillis,
                eventStartTime,
                eventEndTime,
                false,
                isUseHourMin = isUseHourMin,
                supportFragmentManager
            ) { startData, endData, isUseHourMin ->
                this.isUseHourMin = isUseHourMin
                eventStartTime = startData.dateData.time
                eventEndTime = endData.dateData.time
                // The formatter follows the mode the dialog returned, so the label matches what
                // the user picked.
                val simpleDateFormat = if (isUseHourMin) {
                    SimpleDateFormat("yyyy/MM/dd HH:mm")
                } else {
                    SimpleDateFormat("yyyy/MM/dd")
                }
                val startDataStr = simpleDateFormat.format(eventStartTime)
                val endDataStr = simpleDateFormat.format(eventEndTime)
                binding.tvEventDate.text =
                    "${startDataStr} - ${endDataStr}"
            }
        }

        // 拍摄城市
        binding.clCity.setOnClickListener {
            // The current city is passed in, and the callback replaces it and shows its full name.
            SelectCityDialog.show(eventCity, supportFragmentManager) {
                eventCity = it
                binding.tvEventCity.text = it.full_name
            }
        }

        // 封面
        binding.ivCover.setOnClickListener {
            // Opens the gallery for a single image; only the first result is used, and cancelling
            // keeps the previous cover.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        val first = result?.firstOrNull()
                        if (first != null) {
                            filePath = first.realPath
                            Glide.with(this@AlbumCreateUpdateActivity)
                                .load(filePath)
                                .into(binding.ivCover)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }

        // 标签
        binding.clTag.setOnClickListener {
            // The dialog gets the current list and returns a new one; the label is the
            // comma-joined names of the selected tags, for example A and B selected gives "A,B".
            AlbumTypeDialog.show(supportFragmentManager, tagList) {
                tagList = it
                val currTag = tagList.filter { it.selected }
                    .joinToString(",") { it.photo_gallery_tag_name }
                binding.tvTag.text = currTag
            }
        }

        binding.tvStateVisible.setOnClickListener {
            openStatus = 1
            updateOpenStatus()
        }

        binding.tvStateHide.setOnClickListener {
            openStatus = -1
            updateOpenStatus()
        }

        // 保存
        binding.tvAction.setOnClickListener {
            val albumName = binding.etName.text.toString()
            // Only an empty name blocks saving; a name made of spaces passes this check.
            if (albumName.isEmpty()) {
                AppToast.showShort(getString(R.string.album_name_null_tip))
                return@setOnClickListener
            }
            // Rebuilt from the selected flags in the same comma format that the tag-list observer
            // later splits on.
            val currTag = tagList.filter { it.selected }
                .joinToString(",") { it.photo_gallery_tag_name }
            val isPhotographer = binding.toggleButton.getToggleState()
            // Edit mode reuses the album's own id and type id; create mode uses albumType instead.
            if (albumDetail != null) {
                viewModel.updateAlbum(
                    albumDetail!!.photo_gallery_id,
                    albumDetail!!.photo_gallery_type_id,
                    name = albumName,
                    startTime = eventStartTime,
                    endTime = eventEndTime,
                    tags = currTag,
                    eventCity = eventCity?.full_name,
                    albumCoverPath = filePath,
                    openStatue = openStatus,
                    isAddPhotographer = isPhotographer
                )
            } else {
                // A missing city is sent as an empty string; the cover path and the photographer
                // toggle are not part of this call.
                viewModel.createAlbum(
                    albumType,
                    currTag,
                    albumName,
                    eventStartTime,
                    eventEndTime,
                    eventCity?.full_name ?: "",
                    openStatus
                )
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.albumTagListLiveData.observe(this) {
            if (it is HttpResult.Success) {
                binding.multiPageView.showContent()
                // The list is rebuilt from the server response; the album's current tags start
                // selected, so a save keeps them.
                tagList = arrayListOf()
                tagList.addAll(it.data?.list ?: arrayListOf())
                // Splits on the same comma that saving joins with, so stored names match tag names
                // exactly; an album without tags leaves every tag unselected.
                val tags = albumDetail?.photo_gallery_tags?.split(",").orEmpty()
                tagList.forEach { tag -> tag.selected = tag.photo_gallery_tag_name in tags }
            } else {
                // Any result other than Success shows the error state.
                binding.multiPageView.showError()
            }
        }

        viewModel.updateAlbumLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(getString(R.string.setting_success))
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }

        viewModel.createAlbumLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(getString(R.string.create_success))
                // If the response has no id, the toast still shows but the screen stays open.
                val albumId = it.data?.photo_gallery_id ?: return@observe
                AlbumDetailActivity.show(this, albumId)
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showLong(it.exception.message)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The loading state lasts until the tag-list observer shows content or an error.
        binding.multiPageView.showLoading()
        viewModel.loadAlbumTagList()
        // The form is filled right away, without waiting for the tag response.
        updateDataView()
    }

    /**
     * Swaps background and text colors between the two status buttons, so exactly one looks
     * selected.
     */
    private fun updateOpenStatus() {
        if (openStatus == 1) {
            // 公开
            binding.tvStateVisible.delegate.backgroundColor = color(this, R.color.select_color)
            binding.tvStateHide.delegate.backgroundColor = color(this, R.color.background_color)
            binding.tvStateVisible.setTextColor(color(this, R.color.font_primary))
            binding.tvStateHide.setTextColor(color(this, R.color.font_common))
        } else {
            // 隐藏
            binding.tvStateVisible.delegate.backgroundColor = color(this, R.color.background_color)
            binding.tvStateHide.delegate.backgroundColor = color(this, R.color.select_color)
            binding.tvStateVisible.setTextColor(color(this, R.color.font_common))
            binding.tvStateHide.setTextColor(color(this, R.color.font_primary))
        }
    }

    /**
     * Fills titles, fields and cover from albumDetail; in create mode the fields get defaults
     * instead.
     */
    private fun updateDataView() {
        if (albumDetail != null) {
            binding.tvTitle.setText(R.string.album_setting)
            binding.tvAction.setText(R.string.save)
        } else {
            binding.tvTitle.setText(R.string.create_album)
            binding.tvAction.setText(R.string.create_album)
            // In create mode the cover row and its divider are hidden, so no cover can be picked.
            binding.clAlbumCover.visibility = View.GONE
            binding.lineCover.visibility = View.GONE
        }
        // Falls back to 1, visible, when there is no album or it has no preset status.
        openStatus = albumDetail?.preset_photo_status ?: 1
        // Index 0 is the start and index 1 the end; without them both times stay 0.
        if (albumDetail?.eventTimeInMillis != null) {
            eventStartTime = albumDetail?.eventTimeInMillis!![0]
            eventEndTime = albumDetail?.eventTimeInMillis!![1]
        }
        var albumName = albumDetail?.photo_gallery_name
        // A missing or empty name becomes today's month and day followed by a fixed suffix.
        if (albumName.isNullOrEmpty()) {
            val simpleDateFormat = SimpleDateFormat("MM月dd日")
            val currentMillis = System.currentTimeMillis()
            val currentData = simpleDateFormat.format(currentMillis)
            albumName = "$currentData 创建的美图拍拍相册"
        }
        binding.etName.setText(albumName)
        // These labels show the album's stored text; eventCity, the tag flags and the times are
        // set elsewhere.
        binding.tvEventCity.text = albumDetail?.eventCity
        binding.tvTag.text = albumDetail?.photo_gallery_tags
        binding.tvEventDate.text = albumDetail?.eventTime
        val url = albumDetail?.photo_gallery_thumb
        if (url.isNullOrEmpty()) {
            binding.ivCoverAdd.visibility = View.VISIBLE
        } else {
            binding.ivCoverAdd.visibility = View.GONE
            binding.ivCover.load(url)
        }
        // Applies the colors for the status loaded above.
        updateOpenStatus()
    }

    companion object {
        fun showUpdate(context: Context, albumDetail: AlbumDetailData) {
            Intent(context, AlbumCreateUpdateActivity::class.java).apply {
                // Stored under the same key albumDetail reads, which puts the screen in edit mode.
                putExtra("album_detail", albumDetail as java.io.Serializable)
                context.startActivity(this)
            }
        }

        fun showCreate(context: Context) {
            // No extra is added, so albumDetail is null and the screen opens in create mode.
            Intent(context, AlbumCreateUpdateActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
