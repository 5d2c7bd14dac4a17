/*
 * Collects an album name, an event time range, a city and tag choices, checks them, and asks
 * AlbumViewModel to create the album. initData starts the tag-list load. The observer in initLife
 * stores the result in tagList, which the type dialog then edits and the create button reads. A
 * successful creation that returns an id opens AlbumDetailActivity and closes this screen. An
 * error shows its message in a toast.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.Area
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.CreateAlbumActivityBinding
import com.prilerex.yunlive.ui.dialog.AlbumTypeDialog
import com.prilerex.yunlive.ui.dialog.SelectCityDialog
import com.prilerex.yunlive.ui.dialog.SelectTimeDialog
import com.prilerex.yunlive.utils.AppToast
import java.text.SimpleDateFormat

class CreateAlbumActivity : BaseVBActivity<CreateAlbumActivityBinding>() {

    /**
     * Null until the city dialog returns a pick. The create button refuses to proceed while it is
     * null.
     */
    var eventCity: Area? = null
    /**
     * 0 means no time range has been chosen yet. The create button checks both bounds for 0.
     */
    var eventStartTime: Long = 0
    var eventEndTime: Long = 0
    /**
     * Created on first access, not at construction. Inside apply, this is the AlbumViewModel, so
     * the model itself is what initViewModel receives.
     */
    val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply { initViewModel(this) }
    }

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, CreateAlbumActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds every tag together with its selected flag. Both the load observer and the type
     * dialog's callback replace the whole list, not single items.
     */
    var tagList = ArrayList<AlbumTag>()
    var albumType = 1 //相册类型

    override fun initStatusBar() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        // The status bar is made transparent, so the title is pushed down by the status bar height
        // to keep it below it.
        binding.titleLayout.layoutParams =
            (binding.titleLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ImmersionBar.getStatusBarHeight(this@CreateAlbumActivity)
            }
        binding.clDate.setOnClickListener {
            // The earliest selectable time is 188 days back: 188·24·60·60 = 16,243,200, and ×
            // 1000L = 16,243,200,000 ms. The current start and end are passed in so the dialog
            // reopens on the previous choice.
            SelectTimeDialog.show(
                System.currentTimeMillis() - 188 * 24 * 60 * 60 * 1000L,
                eventStartTime,
                eventEndTime,
                false,
                supportFragmentManager
            ) { startData, endData ->
                eventStartTime = startData.dateData.time
                eventEndTime = endData.dateData.time
                // Both bounds are shown as year/month/day hour:minute, joined by " - ".
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
                binding.tvEventDate.text =
                    "${sdf.format(eventStartTime)} - ${sdf.format(eventEndTime)}"
            }
        }
        binding.clCity.setOnClickListener {
            SelectCityDialog.show(eventCity, supportFragmentManager) {
                eventCity = it
                binding.tvEventCity.text = it.full_name
            }
        }
        binding.clType.setOnClickListener {
            AlbumTypeDialog.show(supportFragmentManager, tagList) {
                tagList = it
                // Shows only the selected tag names, comma-joined, or an empty label if none is
                // selected.
                binding.tvAlbumType.text = tagList.filter { it.selected }
                    .joinToString(",") { data -> data.photo_gallery_tag_name }
            }
        }
        binding.tvCreate.setOnClickListener {
            val albumName = binding.tvAlbumName.text.toString()
            if (albumName.isEmpty()) {
                AppToast.showShort(getString(R.string.album_name_null_tip))
                return@setOnClickListener
            }
            // Either bound still at 0 means the time dialog was never confirmed.
            if (eventStartTime == 0L || eventEndTime == 0L) {
                AppToast.showShort(getString(R.string.album_event_time_null_tip))
                return@setOnClickListener
            }
            if (eventCity == null) {
                AppToast.showShort(getString(R.string.album_event_city_null_tip))
                return@setOnClickListener
            }
            // Tags are optional. With nothing selected, an empty string is sent.
            val tagNames = tagList.filter { it.selected }
                .joinToString(",") { data -> data.photo_gallery_tag_name }
            viewModel.createAlbum(
                albumType,
                tagNames,
                albumName,
                eventStartTime,
                eventEndTime,
                eventCity?.full_name ?: "",
                1
            )
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // On success, the list is copied into a fresh ArrayList, and null data yields an empty
        // list. Any other result switches the page to its error view.
        viewModel.albumTagListLiveData.observe(this) {
            if (it is HttpResult.Success) {
                binding.multiPageView.showContent()
                tagList = ArrayList<AlbumTag>().apply {
                    addAll(it.data?.list ?: arrayListOf())
                }
            } else {
                binding.multiPageView.showError()
            }
        }
        viewModel.createAlbumLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // Without an id, the observer returns early, so it neither navigates nor
                    // closes the screen.
                    val albumId = it.data?.photo_gallery_id ?: return@observe
                    AlbumDetailActivity.show(this, albumId)
                    finish()
                }
                is HttpResult.Error -> {
                    AppToast.showLong(it.exception.message)
                }
            }
        }
    }

    override fun initViewBinding(): CreateAlbumActivityBinding {
        return CreateAlbumActivityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Loading stays visible until the tag-list observer switches to content or error.
        binding.multiPageView.showLoading()
        viewModel.loadAlbumTagList()
    }

    /**
     * Set on the first onResume so the default name is written only once.
     */
    private var defaultNameSet = false

    /**
     * Fills in the dated default name on the first resume only, so a name typed before leaving
     * the screen is kept when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (defaultNameSet) return
        defaultNameSet = true
        // The current month and day become the prefix of the default album name.
        val sdf = SimpleDateFormat("MM月dd日")
        val time = sdf.format(System.currentTimeMillis())
        binding.tvAlbumName.text = "$time 创建的美图拍拍相册"
    }
}
