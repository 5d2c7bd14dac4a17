/*
 * Lets the user pick a display style for one photo gallery and returns the choice to the caller.
 * show starts the screen for a result with the gallery id and the current style id, and
 * initArgument reads them back. The view model loads the style list into a horizontal bottom
 * adapter, which preselects the current style and previews it in the top image. Save sends the
 * selected id for the gallery. When the view model reports the update, the screen returns the
 * chosen style's name and id with RESULT_OK and closes.
 */
package com.prilerex.yunlive.ui.setting.style

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.AlbumStyleActivityBinding

class AlbumStyleActivity : BaseVBActivity<AlbumStyleActivityBinding>() {
    companion object {
        const val TAG = "AlbumStyleActivity"

        const val THEME_STYLE_ID = "THEME_STYLE_ID"
        const val THEME_STYLE_NAME = "THEME_STYLE_NAME"
        const val PHOTO_GALLERY_ID = "PHOTO_GALLERY_ID"

        fun show(context: Activity, photoGalleryId: Long = 0, themeStyleId: Long = 0) {
            val intent = Intent(context, AlbumStyleActivity::class.java)
            intent.putExtra(PHOTO_GALLERY_ID, photoGalleryId)
            intent.putExtra(THEME_STYLE_ID, themeStyleId)
            // The caller receives the result under request code 10000, carrying THEME_STYLE_NAME
            // and THEME_STYLE_ID.
            context.startActivityForResult(intent, 10000)
        }
    }

    private var themeStyleId: Long = 0
    private var photoGalleryId: Long = 0

    private var albumStyleBottomAdapter: AlbumStyleBottomAdapter? = null

    /**
     * FitCenter runs first and CenterCrop second, so the preview ends up filling the whole top
     * image.
     */
    private val multiTransformation =
        MultiTransformation<Bitmap>(FitCenter(), CenterCrop())

    /**
     * The lazy block runs once, on first access, so initViewModel is applied only to the single
     * instance returned by ViewModelProvider.
     */
    private val viewModel: AlbumStyleViewModel by lazy {
        val viewModel = ViewModelProvider(this)[AlbumStyleViewModel::class.java]
        initViewModel(viewModel)
        viewModel
    }

    override fun initViewBinding(): AlbumStyleActivityBinding {
        return AlbumStyleActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.albumStyleLiveData.observe(this) {
            albumStyleBottomAdapter?.setData(it, themeStyleId)
        }

        viewModel.updateAlbumStyleLiveData.observe(this) {
            val intent = Intent()
            val select = albumStyleBottomAdapter?.getSelected()
            val des = select?.des ?: ""
            intent.putExtra(THEME_STYLE_NAME, des)
            // Falls back to 0 when no item is selected. This local shadows the field, which still
            // holds the id received at launch.
            val themeStyleId = select?.photoStyleId ?: 0L
            intent.putExtra(THEME_STYLE_ID, themeStyleId)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initArgument(intent: Intent?) {
        // Missing extras give 0, which the bottom adapter treats as no current style, so it
        // selects the first entry.
        themeStyleId = intent?.getLongExtra(THEME_STYLE_ID, 0) ?: 0L
        photoGalleryId = intent?.getLongExtra(PHOTO_GALLERY_ID, 0) ?: 0L
    }

    override fun initView() {
        super.initView()
        binding.viewTop.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Pushes the top bar down by the status bar height, because the status bar is
                // transparent and drawn over the content.
                topMargin = ImmersionBar.getStatusBarHeight(this@AlbumStyleActivity)
            }
        }
        // Fires for the initial preselection and for every row tap, loading the chosen style's
        // image into the top preview. A null item leaves the preview unchanged.
        albumStyleBottomAdapter = AlbumStyleBottomAdapter {
            if (it != null) {
                binding.ivTop.apply {
                    Glide.with(this).load(it.url).transform(multiTransformation).into(this)
                }
            }
        }
        binding.rvBottom.apply {
            layoutManager = LinearLayoutManager(this@AlbumStyleActivity, RecyclerView.HORIZONTAL, false)
            adapter = albumStyleBottomAdapter
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btSave.setOnClickListener {
            // Only sends the request; the screen closes later, when updateAlbumStyleLiveData
            // emits.
            val id = albumStyleBottomAdapter?.getSelected()?.photoStyleId ?: 0L
            viewModel.updateAlbumStyle(photoGalleryId, id)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getAlbumStyle()
    }
}
