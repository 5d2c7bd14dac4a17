/*
 * Screen for editing an album's theme. It shows the style name, the text-colour attribute and
 * three on/off switches, plus three picture slots (launch, banner, loading) that each offer a
 * default and a custom picture to choose between. initData asks the view model for the album's
 * theme, and the observers in initLife copy the theme and the default-image set into two fields
 * that every handler reads and changes. Style pages come back through onActivityResult, gallery
 * picks through selectPicture, and switches write straight into albumThemeDetail, so the object
 * handed over on save holds every edit. Default pictures are drawn only once both fields are
 * filled, whichever response arrives last.
 */
package com.prilerex.yunlive.ui.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.databinding.AlbumThemeActivityBinding
import com.prilerex.yunlive.ui.setting.style.AlbumStyleActivity
import com.prilerex.yunlive.ui.setting.style.AlbumTextStyleActivity
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.getLong
import com.prilerex.yunlive.utils.getString

class AlbumThemeActivity : BaseVBActivity<AlbumThemeActivityBinding>() {

    /**
     * Theme being edited, filled by the first successful theme response. Until then the safe calls
     * in the handlers leave nothing stored. Its fields collect all edits, and the whole object is
     * passed to the view model on save.
     */
    internal var albumThemeDetail: AlbumThemBean? = null
    /**
     * Server-provided default pictures for the three slots. The default-image setters and
     * setDefaultImage return early while this is null.
     */
    private var albumThemeDefaultImage: ThemeDefaultImage? = null


    companion object {
        /**
         * Written to the is_*_active fields: 1 when a switch is on, -1 when it is off.
         * setToggleState treats any value other than 1 as off.
         */
        const val IS_ACTIVE = 1
        const val IS_NOT_ACTIVE = -1
        /**
         * Written to the is_*_default fields to mark which picture in a slot is chosen.
         * setDefaultImage highlights the default only for 1, and setCustomImage highlights the
         * custom one only for -1, so any other value leaves neither highlighted.
         */
        const val IMAGE_IS_DEFAULT = 1
        const val IMAGE_IS_CUSTOM = -1

        /**
         * Request codes matched in onActivityResult to tell a style result from a text-colour
         * result.
         */
        const val REQUEST_CODE_THEME_STYLE = 10000
        const val REQUEST_CODE_THEME_TEXT_COLOR = 10001

        /**
         * 相册装修页
         */
        fun show(context: Context, albumDetail: AlbumDetailData) {
            // The album goes in as a Serializable extra under album_detail, the same key
            // albumDetail reads back. The cast throws at runtime if AlbumDetailData is not
            // Serializable.
            val intent = Intent(context, AlbumThemeActivity::class.java)
            intent.putExtra("album_detail", albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): AlbumThemeActivityBinding {
        return AlbumThemeActivityBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use and passed through initViewModel before it is returned. The observers
     * and all load and save calls share this one instance.
     */
    private val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    /**
     * Read once on first access. It is null if the extra is missing, and the click handlers then
     * fall back to 0 for the album id.
     */
    private val albumDetail by lazy {
        intent?.getSerializableExtra("album_detail") as AlbumDetailData?
    }

    /**
     * Applied to every slot picture. Glide runs FitCenter, then CenterCrop, then rounds the
     * corners by 12 dp, so the picture ends up filling its view with rounded corners.
     */
    private val multiTransformation = MultiTransformation(
        FitCenter(),
        CenterCrop(),
        RoundedCorners(12.getDp())
    )

    override fun initStatusBar() {
        // A transparent bar with dark icons lets content draw under the status bar. initView
        // offsets the title by the bar height to make up for it.
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Only a success is handled. Failures are ignored, and the screen keeps what it showed
        // before.
        viewModel.themeAlbumLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // The field is assigned before updateDataView runs, so the setDefaultImage
                    // call made from there sees it as non-null.
                    albumThemeDetail = it.data
                    updateDataView(albumThemeDetail)
                }

                else -> {}
            }
        }

        // Defaults may arrive before or after the theme. setDefaultImage does nothing until both
        // fields are set, so whichever observer fires second draws the default pictures.
        viewModel.themeDefaultImgLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    albumThemeDefaultImage = it.data
                    setDefaultImage()
                }

                else -> {}
            }
        }

        // Any result, success or not, sets the save guard tag back to true so the button works
        // again. Only on success does the screen show the toast and close.
        viewModel.updateThemeAlbumLiveData.observe(this) {
            binding.btSave.tag = true
            when (it) {
                is HttpResult.Success -> {
                    AppToast.showShort("相册装修更新成功")
                    finish()
                }

                else -> {}
            }
        }

    }


    override fun initView() {
        super.initView()
        // 动态设置状态栏高度
        binding.titleLayout.let { layout ->
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            // The cast assumes the title's parent is a LinearLayout. The top margin equals the
            // status bar height because the bar is transparent.
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
            layout.layoutParams = layoutParams
        }

        binding.ivBack.setOnClickListener { finish() }
        initListener()
    }

    /**
     * 相册风格选择页、相册文字颜色、背景颜色选择结果返回
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are used. Ids are read from the extras by key, with 0 as the fallback.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_THEME_STYLE -> data?.let {
                    // 这里处理相册风格选择页面返回的数据
                    val selectedValue = it.getString("THEME_STYLE_NAME")
                    val themeStyleId = it.getLong("THEME_STYLE_ID", 0)
                    // The label changes even when albumThemeDetail is null, but the name and id
                    // are stored only on an existing theme. Only stored values are included when
                    // saving.
                    binding.tvAlbumStyleContent.text = selectedValue
                    albumThemeDetail?.themeStyleName = selectedValue
                    albumThemeDetail?.themeStyleId = themeStyleId
                }

                REQUEST_CODE_THEME_TEXT_COLOR -> data?.let {
                    // 这里处理相册文字颜色和背景颜色选择页面返回的数据
                    val selectedValue = it.getString("THEME_STYLE_NAME")
                    val attrId = it.getLong("ATTR_ID", 0)

                    binding.tvTextColorContent.text = selectedValue
                    // Only the first attribute entry is changed. If the list is null or empty, the
                    // label shows the new name but nothing is recorded for saving.
                    albumThemeDetail?.themeStyleAttribute?.getOrNull(0)?.attr_name = selectedValue
                    albumThemeDetail?.themeStyleAttribute?.getOrNull(0)?.id = attrId
                }
            }
        }
    }

    /**
     * Each slot has a picture and a container wired to the same action, plus two add buttons that
     * open the gallery. Slot index 0, 1 or 2 is what selectPicture switches on.
     */
    private fun initListener() {
        /* 相册风格选择（选择相册风格后只显示相册风格名称，相册风格id会在保存时向后台提交数据）*/
        binding.cvAlbumStyle.setOnClickListener {
            // Passes the album id and the current style id, each falling back to 0 when unknown.
            AlbumStyleActivity.show(this, albumDetail?.photo_gallery_id ?: 0, albumThemeDetail?.themeStyleId ?: 0)
        }
        /* 文字颜色和背景颜色设置（选择主题样式后只显示当选主题名称，attr_id 会在保存时向后台提交数据）*/
        binding.cvTextColor.setOnClickListener {
            // Everything sent comes from the first style attribute. With no attribute the sign is
            // an empty string and attrId is null, while both ids fall back to 0.
            val themeSign = albumThemeDetail?.themeStyleAttribute?.firstOrNull()?.attr_sign ?: ""
            val galleryThemeId = albumThemeDetail?.galleryThemeId ?: 0
            val styleId = albumThemeDetail?.themeStyleId ?: 0
            val attrId = albumThemeDetail?.themeStyleAttribute?.getOrNull(0)?.id
            AlbumTextStyleActivity.show(this,galleryThemeId,styleId,themeSign,attrId)
        }
        /* 开启/关闭 启动页小程序码*/
        binding.launchToggleState.setOnToggleChanged {
            // The switch state is only recorded in albumThemeDetail as 1 or -1. Nothing is sent
            // until the save button is pressed.
            if (it) {
                albumThemeDetail?.is_launch_active = IS_ACTIVE
            } else {
                albumThemeDetail?.is_launch_active = IS_NOT_ACTIVE
            }
        }
        /* 开启/关闭 相册宣传海报小程序码*/
        binding.bannerToggleState.setOnToggleChanged {
            if (it) {
                albumThemeDetail?.is_banner_active = IS_ACTIVE
            } else {
                albumThemeDetail?.is_banner_active = IS_NOT_ACTIVE
            }
        }
        /* 开启/关闭 相册加载小程序码*/
        binding.loadingToggleState.setOnToggleChanged {
            if (it) {
                albumThemeDetail?.is_loading_active = IS_ACTIVE
            } else {
                albumThemeDetail?.is_loading_active = IS_NOT_ACTIVE
            }
        }
        /* 启动页小程序码*/
        binding.ivPosterDefault.setOnClickListener { setDefaultLaunchImage(true) }
        binding.llPosterDefault.setOnClickListener { setDefaultLaunchImage(true) }
        binding.ivPosterCustomAdd.setOnClickListener { selectPicture(0) }
        binding.ivPosterCustomAdd2.setOnClickListener { selectPicture(0) }
        // Tapping the custom picture prefers a path picked in this session over the stored
        // launch_url, and passing true marks it selected. With neither set, Glide is given null or
        // an empty string.
        binding.ivPosterCustom.setOnClickListener {
            setCustomLaunchImage(
                if (albumThemeDetail?.local_launch_path.isNullOrEmpty()) albumThemeDetail?.launch_url
                else albumThemeDetail?.local_launch_path, true
            )
        }
        binding.rlPosterCustom.setOnClickListener {
            setCustomLaunchImage(
                if (albumThemeDetail?.local_launch_path.isNullOrEmpty()) albumThemeDetail?.launch_url
                else albumThemeDetail?.local_launch_path, true
            )
        }
        /* 相册宣传海报小程序码*/
        binding.ivPublicityDefault.setOnClickListener { setDefaultBannerImage(true) }
        binding.llPublicityDefault.setOnClickListener { setDefaultBannerImage(true) }
        binding.ivPublicityCustomAdd.setOnClickListener { selectPicture(1) }
        binding.ivPublicityCustomAdd2.setOnClickListener { selectPicture(1) }
        // Same rule as the launch slot: local_banner_path first, then banner_url.
        binding.ivPublicityCustom.setOnClickListener {
            setCustomBannerImage(
                if (albumThemeDetail?.local_banner_path.isNullOrEmpty()) albumThemeDetail?.banner_url
                else albumThemeDetail?.local_banner_path, true
            )
        }
        binding.rlPublicityCustom.setOnClickListener {
            setCustomBannerImage(
                if (albumThemeDetail?.local_banner_path.isNullOrEmpty()) albumThemeDetail?.banner_url
                else albumThemeDetail?.local_banner_path, true
            )
        }
        /* 相册加载小程序码*/
        binding.ivLoadingDefault.setOnClickListener { setDefaultLoadingImage(true) }
        binding.llLoadingDefault.setOnClickListener { setDefaultLoadingImage(true) }
        binding.ivLoadingCustomAdd.setOnClickListener { selectPicture(2) }
        binding.ivLoadingCustomAdd2.setOnClickListener { selectPicture(2) }
        // Same rule as the launch slot: local_loading_path first, then loading_url.
        binding.ivLoadingCustom.setOnClickListener {
            setCustomLoadingImage(
                if (albumThemeDetail?.local_loading_path.isNullOrEmpty()) albumThemeDetail?.loading_url
                else albumThemeDetail?.local_loading_path, true
            )
        }
        binding.rlLoadingCustom.setOnClickListener {
            setCustomLoadingImage(
                if (albumThemeDetail?.local_loading_path.isNullOrEmpty()) albumThemeDetail?.loading_url
                else albumThemeDetail?.local_loading_path, true
            )
        }
        /*保存*/
        binding.btSave.setOnClickListener {
            // The tag starts unset (null), so the first press goes through. It is false while a
            // save is running, until the update observer sets it back to true, so a press in
            // between only shows a toast.
            if (binding.btSave.tag == false) {
                AppToast.showShort("正在更新数据...")
                return@setOnClickListener
            } else {
                binding.btSave.tag = false
            }
            checkAndSaveData()
        }
    }

    /**
     * 选择默认背景
     */
    private fun setDefaultLaunchImage(isSelect: Boolean) {
        // Returns while the defaults are unknown. With isSelect false the picture is only loaded;
        // this is how setDefaultImage shows an unchosen default without changing any styling.
        if (albumThemeDefaultImage == null) {
            return
        }
        Glide.with(this).load(albumThemeDefaultImage?.default_launch)
            .transform(multiTransformation)
            .into(binding.ivPosterDefault)
        // Selecting writes 1 and moves the frame, bold font and main text colour from the custom
        // item to the default item. The custom picture stays loaded.
        if (isSelect) {
            albumThemeDetail?.is_launch_default = IMAGE_IS_DEFAULT
            binding.ivPosterCustom.background = null
            binding.ivPosterDefault.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvPosterDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvPosterCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvPosterDefault.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvPosterCustom.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    /**
     * 选择自定义背景
     */
    private fun setCustomLaunchImage(customImage: String?, isSelect: Boolean) {
        // Checks the theme rather than the defaults, because the URL comes from the caller. The
        // add placeholder is hidden and the picture and its add button are shown even when
        // isSelect is false.
        if (albumThemeDetail == null) {
            return
        }
        binding.rlPosterCustom.visibility = View.GONE
        Glide.with(this).load(customImage)
            .transform(multiTransformation)
            .into(binding.ivPosterCustom)
        binding.ivPosterCustom.visibility = View.VISIBLE
        binding.ivPosterCustomAdd.visibility = View.VISIBLE
        // Only a selection writes -1 and swaps the highlight. This is the mirror of the selected
        // branch in setDefaultLaunchImage.
        if (isSelect) {
            albumThemeDetail?.is_launch_default = IMAGE_IS_CUSTOM
            binding.ivPosterDefault.background = null
            binding.ivPosterCustom.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvPosterDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvPosterCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvPosterCustom.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvPosterDefault.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    /**
     * 选择默认宣传海报
     */
    private fun setDefaultBannerImage(isSelect: Boolean) {
        // Same steps as setDefaultLaunchImage, using default_banner and is_banner_default for the
        // banner slot.
        if (albumThemeDefaultImage == null) {
            return
        }
        Glide.with(this).load(albumThemeDefaultImage?.default_banner)
            .transform(multiTransformation)
            .into(binding.ivPublicityDefault)
        if (isSelect) {
            albumThemeDetail?.is_banner_default = IMAGE_IS_DEFAULT
            binding.ivPublicityCustom.background = null
            binding.ivPublicityDefault.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvPublicityDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvPublicityCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvPublicityDefault.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvPublicityCustom.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    /**
     * 选择自定义宣传海报
     */
    private fun setCustomBannerImage(customImage: String?, isSelect: Boolean) {
        // Same steps as setCustomLaunchImage for the banner views and is_banner_default.
        if (albumThemeDetail == null) {
            return
        }
        binding.rlPublicityCustom.visibility = View.GONE
        Glide.with(this).load(customImage)
            .transform(multiTransformation)
            .into(binding.ivPublicityCustom)
        binding.ivPublicityCustom.visibility = View.VISIBLE
        binding.ivPublicityCustomAdd.visibility = View.VISIBLE
        if (isSelect) {
            albumThemeDetail?.is_banner_default = IMAGE_IS_CUSTOM
            binding.ivPublicityDefault.background = null
            binding.ivPublicityCustom.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvPublicityDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvPublicityCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvPublicityCustom.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvPublicityDefault.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    /**
     * 选择默认二维码
     */
    private fun setDefaultLoadingImage(isSelect: Boolean) {
        // Same steps as setDefaultLaunchImage, using default_loading and is_loading_default for
        // the loading slot.
        if (albumThemeDefaultImage == null) {
            return
        }
        Glide.with(this).load(albumThemeDefaultImage?.default_loading)
            .transform(multiTransformation)
            .into(binding.ivLoadingDefault)
        if (isSelect) {
            albumThemeDetail?.is_loading_default = IMAGE_IS_DEFAULT
            binding.ivLoadingCustom.background = null
            binding.ivLoadingDefault.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvLoadingDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvLoadingCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvLoadingDefault.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvLoadingCustom.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    /**
     * 选择自定义二维码
     */
    private fun setCustomLoadingImage(customImage: String?, isSelect: Boolean) {
        // Same steps as setCustomLaunchImage for the loading views and is_loading_default.
        if (albumThemeDetail == null) {
            return
        }
        binding.rlLoadingCustom.visibility = View.GONE
        Glide.with(this).load(customImage)
            .transform(multiTransformation)
            .into(binding.ivLoadingCustom)
        binding.ivLoadingCustom.visibility = View.VISIBLE
        binding.ivLoadingCustomAdd.visibility = View.VISIBLE
        if (isSelect) {
            albumThemeDetail?.is_loading_default = IMAGE_IS_CUSTOM
            binding.ivLoadingDefault.background = null
            binding.ivLoadingCustom.background =
                ResourcesCompat.getDrawable(resources, R.drawable.album_theme_def_bg, null)
            binding.tvLoadingDefault.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvLoadingCustom.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvLoadingCustom.setTextColor(resources.getColor(R.color.font_common, null))
            binding.tvLoadingDefault.setTextColor(resources.getColor(R.color.font_medium, null))
        }
    }

    override fun initData() {
        super.initData()
        // Requests the theme with the album id as text. The result is handled by the
        // themeAlbumLiveData observer.
        viewModel.loadAlbumThem(albumDetail?.photo_gallery_id.toString())
    }

    /**
     * Fills the screen from a fresh theme in order: labels, default pictures (only if the defaults
     * are already known), switches, then custom pictures.
     */
    private fun updateDataView(data: AlbumThemBean?) {
        data?.let {
            binding.tvAlbumStyleContent.text = data.themeStyleName
            // Only the first attribute's name is shown. An empty or null list leaves the label as
            // it was.
            if (data.themeStyleAttribute != null && data.themeStyleAttribute!!.size > 0) {
                binding.tvTextColorContent.text = data.themeStyleAttribute!![0].attr_name
            }
            // Defaults are drawn before custom pictures. In each slot the highlight is set only by
            // the call that receives true, and with the 1/-1 values at most one of the two does.
            setDefaultImage()
            setToggleState(data)
            setCustomImage(data)
        }
    }

    /**
     * 选择图片
     */
    private fun selectPicture(selectType: Int) {
        // Single-image gallery pick. The result is routed by selectType: 0 for launch, 1 for
        // banner, 2 for loading; any other value is ignored.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        it.firstOrNull()?.let { localMedia ->
                            when (selectType) {
                                0 -> {
                                    // The picture is drawn and selected before its path is stored.
                                    // Later taps on the custom picture prefer this stored path
                                    // over launch_url. Nothing is stored while the theme is null.
                                    setCustomLaunchImage(localMedia.realPath, true)
                                    albumThemeDetail?.local_launch_path = localMedia.realPath
                                }

                                1 -> {
                                    // Same as the launch case, storing local_banner_path for the
                                    // banner slot.
                                    setCustomBannerImage(localMedia.realPath, true)
                                    albumThemeDetail?.local_banner_path = localMedia.realPath
                                }

                                2 -> {
                                    // Same as the launch case, storing local_loading_path for the
                                    // loading slot.
                                    setCustomLoadingImage(localMedia.realPath, true)
                                    albumThemeDetail?.local_loading_path = localMedia.realPath
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // Cancelling leaves the current choice and pictures as they were.
                override fun onCancel() {
                }
            })
    }

    /**
     * Each switch is turned on only when its field equals 1, and off for any other value.
     */
    private fun setToggleState(albumThemBean: AlbumThemBean) {
        if (albumThemBean.is_launch_active == IS_ACTIVE) {
            binding.launchToggleState.setToggleOn()
        } else {
            binding.launchToggleState.setToggleOff()
        }
        if (albumThemBean.is_banner_active == IS_ACTIVE) {
            binding.bannerToggleState.setToggleOn()
        } else {
            binding.bannerToggleState.setToggleOff()
        }
        if (albumThemBean.is_loading_active == IS_ACTIVE) {
            binding.loadingToggleState.setToggleOn()
        } else {
            binding.loadingToggleState.setToggleOff()
        }
    }

    private fun setCustomImage(albumThemBean: AlbumThemBean) {
        // A slot with a server URL shows it as the custom picture, highlighted only when its
        // is_*_default field equals -1. A null URL leaves that slot's custom views untouched.
        if (albumThemBean.launch_url != null) {
            setCustomLaunchImage(
                albumThemBean.launch_url,
                albumThemBean.is_launch_default == IMAGE_IS_CUSTOM
            )
        }
        if (albumThemBean.banner_url != null) {
            setCustomBannerImage(
                albumThemBean.banner_url,
                albumThemBean.is_banner_default == IMAGE_IS_CUSTOM
            )
        }
        if (albumThemBean.loading_url != null) {
            setCustomLoadingImage(
                albumThemBean.loading_url,
                albumThemBean.is_loading_default == IMAGE_IS_CUSTOM
            )
        }
    }

    private fun setDefaultImage() {
        // Needs both the defaults and the theme, because it reads the theme's selection flags. A
        // slot whose default URL is null or empty is skipped, so its default view gets no picture.
        if (albumThemeDefaultImage == null || albumThemeDetail == null) {
            return
        }
        if (!albumThemeDefaultImage?.default_launch.isNullOrEmpty()) {
            setDefaultLaunchImage(albumThemeDetail?.is_launch_default == IMAGE_IS_DEFAULT)
        }
        if (!albumThemeDefaultImage?.default_banner.isNullOrEmpty()) {
            setDefaultBannerImage(albumThemeDetail?.is_banner_default == IMAGE_IS_DEFAULT)
        }
        if (!albumThemeDefaultImage?.default_loading.isNullOrEmpty()) {
            setDefaultLoadingImage(albumThemeDetail?.is_loading_default == IMAGE_IS_DEFAULT)
        }
    }

    private fun checkAndSaveData() {
        // Hands the album id, which may be null, and the edited theme to the view model. The
        // result comes back on updateThemeAlbumLiveData, whose observer also releases the save
        // guard.
        viewModel.checkAndSaveData(albumDetail?.photo_gallery_id, albumThemeDetail)
    }
}
