/*
 * Shows one album's detail screen: it loads the album whose id came in the intent, fills the
 * header from the result and builds one photo-list page per album category in a ViewPager2. Data
 * flows from AlbumViewModel's albumDetailLiveData into the albumDetail field, and most click
 * handlers read that field and return early while it is still null. Toolbar actions such as
 * filter, sort, select all, AI editing and transfer act only on the page shown now, through
 * currentFragment. initData starts the first load behind a loading view, and onResume2 reloads on
 * every resume. Each successful load passes the new detail to the pages that already exist and
 * resets the adapter's category list.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumSort
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.PhotoFilterData
import com.prilerex.yunlive.databinding.AlbumDetailActivityBinding
import com.prilerex.yunlive.repository.AIEditRepository
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.ai.AIEditActivity
import com.prilerex.yunlive.ui.ai.AIEditSettingActivity
import com.prilerex.yunlive.ui.dialog.AlbumCategoryDialog
import com.prilerex.yunlive.ui.dialog.AlbumMoreDialog
import com.prilerex.yunlive.ui.dialog.AlbumSettingDialog
import com.prilerex.yunlive.ui.dialog.AlbumSettingExtraDialog
import com.prilerex.yunlive.ui.dialog.AlbumSortDialog
import com.prilerex.yunlive.ui.dialog.PhotoFilterDialog
import com.prilerex.yunlive.ui.dialog.TransferModeDialog
import com.prilerex.yunlive.ui.widget.BaseFragmentAdapter2
import com.prilerex.yunlive.ui.widget.round.AppTextView
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.load

/**
影集界面
 */
class AlbumDetailActivity : BaseVBActivity<AlbumDetailActivityBinding>() {

    //viewModel
    val viewModel by lazy {
        // Because the lazy block runs only once, initViewModel is applied exactly once, on
        // whichever access comes first.
        ViewModelProvider(this)[AlbumViewModel::class.java].also {
            initViewModel(it)
        }
    }

    /**
    影集ID
     */
    val albumId by lazy { intent.getLongExtra(KEY_LONG_ALBUM_ID, 0) }

    /**
    影集详情
     */
    var albumDetail: AlbumDetailData? = null

    /**
    影集分类信息
     */
    var albumCategory: AlbumCategory? = null

    /**
    选中的排序
     */
    var selectSort: AlbumSort? = null

    /**
    选中的筛选状态
     */
    var filterData: PhotoFilterData? = null


    //预览的AI修图工具
    val aiEditRepository by lazy { AIEditRepository.previewInstance }

    override fun initViewBinding(): AlbumDetailActivityBinding {
        return AlbumDetailActivityBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int = R.color.background_color

    private val pagerAdapter by lazy {
        // The page factory uses albumDetail!!, which holds because setDatas is only called in the
        // success branch after albumDetail is assigned. The fragment reports selectMode and
        // selectAll back here: for example, selectMode true and selectAll false shows the select
        // panel and tvAll with the ic_check icon.
        BaseFragmentAdapter2<AlbumCategory>(
            supportFragmentManager, lifecycle
        ) { _, data ->
            PhotoListFragment.instance(albumDetail!!, data.category_id) { selectMode, selectAll ->
                binding.clSelectPanel.isVisible = selectMode//切换选择面板
                //全选
                binding.tvAll.isVisible = selectMode
                binding.lineAll.isVisible = selectMode
                binding.tvAll.setImage(
                    AppTextView.ImageDirection.Left,
                    if (selectAll) R.mipmap.ic_checked else R.mipmap.ic_check
                )
            }
        }
    }

    //获取当前显示的fragment
    val currentFragment get() = pagerAdapter.getFragment(binding.viewPager.currentItem) as? PhotoListFragment

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSetting.setOnClickListener {
            val albumDetail = albumDetail ?: return@setOnClickListener
            //编辑
            AlbumSettingDialog.newInstance(albumDetail) { finish() }.show(supportFragmentManager, "album_setting")
        }
        binding.ivSetting.setOnLongClickListener {
            // The listener returns true, so the long click is consumed, only when albumDetail is
            // non-null and the dialog was shown; before the first load it returns false.
            albumDetail?.let { AlbumSettingExtraDialog.show(supportFragmentManager, it, albumCategory) } != null
        }
        binding.ivMore.setOnClickListener {
            val albumDetail = albumDetail ?: return@setOnClickListener
            //展示更多弹窗
            AlbumMoreDialog.show(supportFragmentManager, albumDetail)
        }

        binding.viewPager.adapter = pagerAdapter
        // One neighbouring page is kept alive, so moving to an adjacent category does not always
        // recreate its fragment.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is disabled, so pages change only through the category dialog and the first-load
        // positioning below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        //点击切换分类
        binding.tvCategory.setOnClickListener {
            val categories = albumDetail?.photo_gallery_category ?: return@setOnClickListener
            val category = albumCategory ?: return@setOnClickListener
            //显示分类列表
            AlbumCategoryDialog.show(
                supportFragmentManager,
                categories,
                category
            ) {
                albumCategory = it
                //切换pager
                binding.tvCategory.setText(it.photo_gallery_category_name)
                // The page index is the chosen category's position in photo_gallery_category, the
                // same list and order passed to setDatas, so index and page line up.
                val index = albumDetail!!.photo_gallery_category!!.indexOf(it)
                binding.viewPager.setCurrentItem(index, false)
            }
        }


        //全选
        binding.tvAll.setOnClickListener {
            //切换选择全部

            currentFragment?.toggleSelectAll()
        }
        //筛选弹窗
        binding.tvFilter.setOnClickListener {
            // The last choice is passed back in so the dialog reopens with it; only the visible
            // page is filtered, and other pages keep their own state.
            PhotoFilterDialog.show(supportFragmentManager, filterData) {
                filterData = it
                currentFragment?.filter(it)
            }
        }

        //排序弹窗
        binding.tvSort.setOnClickListener {
            // As with filtering, the stored selectSort only seeds the dialog, and only the current
            // page is re-sorted.
            AlbumSortDialog.show(supportFragmentManager, selectSort) {
                selectSort = it
                currentFragment?.sort(it.sort_by, it.order_by)
            }
        }
        binding.tvSelectCancel.setOnClickListener {
            currentFragment?.openSelectMode(false)
        }

        //执行AI编辑
        binding.tvExecuteAI.setOnClickListener {
            //使用当前选中的照片作为输入
            val photoList = currentFragment?.getSelectPhotoList()

            // A null currentFragment also gives a null list here, so the toast covers both "no
            // page" and "nothing selected".
            if (photoList.isNullOrEmpty()) {
                AppToast.showShort("请先选择要进行修图的照片")
                return@setOnClickListener
            }
            //使用预览时的上下文
            aiEditRepository.aiEditPhoto(photoList!!)
            //关闭选择模式
            currentFragment?.openSelectMode(false)
            // The toast shows right after the photos are handed to the repository and select mode
            // is closed; the handler does not wait for the edit to finish.
            AppToast.showShort("修图正在后台处理中")
        }
        //AI修图、AI设置
        binding.tvPhotoEdit.setOnClickListener {
            val albumDetail = albumDetail ?: return@setOnClickListener
            // Three outcomes: AI edit open and set up enters select mode on the current page, open
            // but not set up goes to AIEditActivity, and closed goes to AIEditSettingActivity.
            if (albumDetail.isAIEditOpen) {
                if (albumDetail.isAIEditSetting) {
                    //进入选择模式
                    currentFragment?.openSelectMode(true)
                } else {
                    //AI编辑设置详情
                    AIEditActivity.show(this, albumDetail)
                }
            } else {
                //AI设置关闭，引导去设置
                AIEditSettingActivity.show(this, albumDetail)
            }
        }
        binding.tvPhotoTransfer.setOnClickListener {
            val albumDetail = albumDetail ?: return@setOnClickListener
            // A transfer needs both the album and the current category, so nothing happens until
            // the first load has set both.
            val category = albumCategory ?: return@setOnClickListener
            //转存
            TransferModeDialog.instance(albumDetail, category)
                .show(supportFragmentManager, "mode")
        }
        //错误重试
        binding.multiPageView.mErrorView?.setOnClickListener {
            // Retry repeats the initial load: it shows the loading view, then calls loadAlbumData
            // without the flag that onResume2 passes.
            binding.multiPageView.showLoading()
            viewModel.loadAlbumData(albumId)
        }

        //添加回调

        aiEditRepository.addCallback(this, object : AIEditRepository.Callback {
            override fun onSuccess(editQueue: AIEditQueue, resultUrl: String) {

            }

            override fun onFail(editQueue: AIEditQueue, msg: String) {

            }
        })
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        //加载详情
        viewModel.albumDetailLiveData.observe(this) {
            when (it) {
                is HttpResult.Error -> {
                    // Any error replaces the page with the error view, even when content was
                    // already shown from an earlier load.
                    binding.multiPageView.showError()
                }

                is HttpResult.Success -> {
                    this.albumDetail = it.data
                    //加载成功显示内容
                    binding.multiPageView.showContent()
                    // This re-reads the field just assigned, so a success with null data stops
                    // here after showing the content view.
                    val albumDetail = albumDetail ?: return@observe
                    // albumCategory is null only before the first successful load, so later
                    // reloads from onResume2 keep the category and page the user chose.
                    val firstLoad = albumCategory == null
                    if (firstLoad) {
                        albumCategory = albumDetail.defaultCategory
                    }
                    // The creator label appears only when the album's user_id equals the current
                    // user's id; with no user loaded the right side is null.
                    if (albumDetail.user_id == UserInfoManager.getInstance().user?.id) {
                        binding.tvType.setText(getString(R.string.creator))
                    } else {
                        binding.tvType.setText(getString(R.string.join_album))
                    }

                    binding.tvDesc.setText(albumDetail.eventTime)
                    binding.tvInviteCam.isVisible = albumDetail.isInviteCam
                    binding.tvInviteEditor.isVisible = albumDetail.isInviteEditor

                    // The settings icon appears only for an album the user was not invited into as
                    // camera or as editor.
                    binding.ivSetting.isVisible =
                        !albumDetail.isInviteCam && !albumDetail.isInviteEditor

                    //仅作为受邀编辑时隐藏转存
                    binding.tvPhotoTransfer.isGone = albumDetail.isInviteEditor && !albumDetail.isInviteCam


                    // For example, a photo_count of 12 shows as "12张".
                    binding.tvPhotoCount.setText("${albumDetail.photo_count}张")

                    binding.tvCategory.setText(albumCategory?.photo_gallery_category_name)
                    // A null thumbnail is passed as an empty string, and ic_album_cover serves as
                    // both the placeholder and the error image.
                    binding.ivCover.load(
                        albumDetail.photo_gallery_thumb ?: "",
                        R.mipmap.ic_album_cover,
                        R.mipmap.ic_album_cover
                    )

                    //显示影集名称
                    binding.tvAlbumName.setText(albumDetail.photo_gallery_name)


                    //通知列表
                    pagerAdapter.findFragmentList().forEach { fragment ->
                        (fragment as? PhotoListFragment)?.albumData = albumDetail
                    }
                    // Existing fragments receive the new albumData before setDatas runs. The
                    // lambda keys each page by category_id, and a null category list becomes an
                    // empty list, which gives no pages.
                    pagerAdapter.setDatas(
                        albumDetail.photo_gallery_category ?: mutableListOf()
                    ) {
                        category_id
                    }
                    if (firstLoad) {
                        // For a first load with categories [A, B, C] and a default of B, the index
                        // is 1. A null category list gives 0.
                        val index = albumDetail.photo_gallery_category?.indexOf(albumCategory) ?: 0
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        //加载
        binding.multiPageView.showLoading()
        // This is the first load; without showLoading the user would see an empty page until the
        // result arrives.
        viewModel.loadAlbumData(albumId)
    }

    override fun onResume2() {
        super.onResume2()
        // Each resume reloads with the extra argument set to true, unlike initData and retry, and
        // the observer above handles the result the same way.
        viewModel.loadAlbumData(albumId, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // enteredTransfer is a shared flag on PhotoListFragment, so it is cleared when this screen
        // is destroyed and does not carry over to the next album opened.
        PhotoListFragment.enteredTransfer = false
    }

    companion object {
        const val KEY_LONG_ALBUM_ID = "album_id"
        const val KEY_LONG_CATEGORY_ID = "category_id"

        /**
         * Only the album id is put into the intent; the screen later reads it back through
         * albumId.
         */
        fun show(context: Context, albumId: Long) {
            Intent(context, AlbumDetailActivity::class.java).apply {
                putExtra(KEY_LONG_ALBUM_ID, albumId)
            }.also { context.startActivity(it) }
        }
    }
}
