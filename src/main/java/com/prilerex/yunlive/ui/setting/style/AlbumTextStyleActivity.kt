/*
 * Shows a list of text styles for an album and returns the one the user saves to the calling
 * screen. `show` packs the gallery, theme style, sign and attribute ids into the intent, and
 * `initArgument` reads them back. `initData` asks the view model for the styles of that theme and
 * sign, and the adapter marks the row whose id equals `attrId`. Save sends the selected row's ids
 * to the view model. When the update LiveData emits, the screen returns the selection's name and
 * attribute id and finishes.
 */
package com.prilerex.yunlive.ui.setting.style

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.AlbumTextStyleActivityBinding

class AlbumTextStyleActivity : BaseVBActivity<AlbumTextStyleActivityBinding>() {

    companion object{
        const val TAG = "AlbumStyleActivity"
        const val PHOTO_GALLERY_ID = "PHOTO_GALLERY_ID"
        const val THEME_STYLE_ID = "THEME_STYLE_ID"
        const val THEME_STYLE_NAME = "THEME_STYLE_NAME"
        const val ATTR_SIGN = "ATTR_SIGN"
        const val ATTR_ID = "ATTR_ID"

        /**
         * Starts the screen for a result with request code 10001, so the caller must check that
         * code in its result callback to receive the chosen style.
         */
        fun show(
            context: Activity,
            photoGalleryId: Long = 0L,
            themeStyleId: Long = 0L,
            attrSign: String = "",
            attrId: Long? = 0L,
        ) {
            val intent = Intent(context, AlbumTextStyleActivity::class.java)
            intent.putExtra(PHOTO_GALLERY_ID, photoGalleryId)
            intent.putExtra(THEME_STYLE_ID, themeStyleId)
            intent.putExtra(ATTR_SIGN, attrSign)
            intent.putExtra(ATTR_ID, attrId)
            context.startActivityForResult(intent, 10001)
        }
    }

    /**
     * Gallery id that is sent to the view model when the user saves.
     */
    private var photoGalleryId: Long = 0L

    /**
     * Id of the style row that is marked as selected when the list opens; it is 0 when the caller
     * passes none.
     */
    private var attrId: Long = 0L
    private var themeStyleId: Long = 0L

    private var attrSign: String = ""

    override fun initViewBinding(): AlbumTextStyleActivityBinding {
        return AlbumTextStyleActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumStyleViewModel::class.java)
            .apply { initViewModel(this) }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this,false).run {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    override fun initArgument(intent: Intent?) {
        // `getLongExtra` already falls back to 0 when the extra is absent, so the elvis only
        // handles a null intent.
        themeStyleId = intent?.getLongExtra(THEME_STYLE_ID,0L) ?: 0L

        // `getStringExtra` returns null for a missing key, and that becomes an empty sign here.
        attrSign = intent?.getStringExtra(ATTR_SIGN) ?: ""

        photoGalleryId = intent?.getLongExtra(PHOTO_GALLERY_ID,0L) ?: 0L

        attrId = intent?.getLongExtra(ATTR_ID,0L) ?: 0L

    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // Each emission replaces the whole adapter list, and the safe call drops any emission that
        // arrives before `initView` has created the adapter.
        viewModel.albumTextStyleLiveData.observe(this){
            albumStyleAdapter?.setData(it)
        }

        // The emitted value is not read; the result is built from the adapter's current selection,
        // so with no selection the name is empty and the `ATTR_ID` extra is null.
        viewModel.updateTextAlbumStyleLiveData.observe(this){
            val dataBean = albumStyleAdapter?.getSelected()
            val attrName = dataBean?.attrName?:""
            val intent = Intent().apply {
                putExtra(THEME_STYLE_NAME,attrName)
                putExtra(ATTR_ID,dataBean?.styleAttributeId)
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

    }

    override fun initView() {
        super.initView()

        // The status bar is transparent, so the top bar is pushed down by the status-bar height;
        // reassigning `layoutParams` makes the view apply the new margin.
        val ctl = binding.viewTop.layoutParams as ConstraintLayout.LayoutParams

        ctl.topMargin = ImmersionBar.getStatusBarHeight(this)

        binding.viewTop.layoutParams = ctl

        binding.ivBack.setOnClickListener { finish() }
        binding.btSave.setOnClickListener {
            // If no row is selected, both ids are sent as 0.
            val dataBean = albumStyleAdapter?.getSelected()
            viewModel.updateAlbumTextStyle(photoGalleryId,dataBean?.photoStyleId?:0L,dataBean?.styleAttributeId?:0L)
        }
        // The adapter starts empty with the preselected id and is filled later by
        // `albumTextStyleLiveData`.
        albumStyleAdapter = AlbumStyleTextAdapter(attrId)
        binding.rvTextStyle.apply {
            layoutManager = LinearLayoutManager(this@AlbumTextStyleActivity)
            adapter = albumStyleAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Loads the styles for the theme and sign read in `initArgument`; the result arrives
        // through the observer set in `initLife`.
        viewModel.getAlbumTextStyle(themeStyleId,attrSign)
    }

    /**
     * Stays null until `initView` runs.
     */
    private var albumStyleAdapter:AlbumStyleTextAdapter?=null

}
