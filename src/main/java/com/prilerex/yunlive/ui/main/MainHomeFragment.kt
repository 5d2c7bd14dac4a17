/*
 * Runs the home screen: a banner carousel, a collapsing header with a create-album button, and a
 * two-column grid of mixed rows (titles, examples, invites). Data loads when initData runs, on a
 * pull-to-refresh or on a login event, and the home list reloads on each onResume2. The view
 * model's LiveData results then reach the observers in initLife, which rebuild the banner and
 * replace the adapter's list. Accepting or refusing an invite goes through viewModel.agreeInvite,
 * and its result observer removes the matching rows from the adapter.
 */
package com.prilerex.yunlive.ui.main

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.data.BannerData
import com.prilerex.yunlive.data.HomeListData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.HomeExampleItemViewBinding
import com.prilerex.yunlive.databinding.HomeExampleTitleViewBinding
import com.prilerex.yunlive.databinding.InviateMeItemViewBinding
import com.prilerex.yunlive.databinding.MainHomeBannerItemViewBinding
import com.prilerex.yunlive.databinding.MainHomeFragmentBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity
import com.prilerex.yunlive.ui.setting.WebActivity
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class MainHomeFragment : BaseVBFragment<MainHomeFragmentBinding>() {
    /**
     * Created on first access; initViewModel runs once on the new instance before it is returned.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java].also { initViewModel(it) }
    }

    override fun initViewBinding(): MainHomeFragmentBinding =
        MainHomeFragmentBinding.inflate(layoutInflater)

    /**
     * Returning true opts this fragment into event delivery, which the onLogin subscriber depends
     * on.
     */
    override val enableEventbus: Boolean
        get() = true

    /**
     * Fires both requests without waiting; their results arrive asynchronously through the
     * observers set up in initLife.
     */
    private fun loadData() {
        viewModel.getBannerData()
        viewModel.loadHomeData()
    }

    /**
     * Delivered on the main thread; a LoginEVent received while not logged in triggers no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEVent: LoginEVent) {
        if (UserInfoManager.instance.isLogin()) {
            loadData()
        }
    }

    override fun initView() {
        super.initView()

        binding.banner.run {
            // Pushes the banner below the status bar: its height plus getDp(15), so a 60 px bar
            // with getDp(15) = 45 gives a 105 px top margin.
            setLayoutParams((layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ImmersionBar.getStatusBarHeight(requireContext()) + getDp(15)
            })
            binding.ivSearch.setOnClickListener {
            }
            binding.tvCreateAlbum.setOnClickListener {
                UserInfoManager.instance.actionWithLogin {
                    AlbumCreateUpdateActivity.showCreate(requireContext())
                }
            }
            binding.refreshLayout.setOnRefreshListener {
                loadData()
            }
            // Ties the banner's looping to the fragment lifecycle.
            registerLifecycleObserver(lifecycle)
            setAdapter(object : BaseBannerAdapter<Any>() {
                override fun bindData(
                    holder: BaseViewHolder<Any>,
                    data: Any,
                    position: Int,
                    pageSize: Int
                ) {
                    MainHomeBannerItemViewBinding.bind(holder.itemView).run {
                        // Items are either an Int drawable resource (the local placeholder created
                        // below) or a BannerData from the server; any other type binds nothing.
                        if (data is Int) {
                            ivBanner.setImageResource(data)
                        } else if (data is BannerData) {
                            ivBanner.load(
                                data.image,
                                R.color.background_color,
                                R.color.background_color,
                                data.imageThumb
                            )
                            root.setOnClickListener {
                                // A banner with a null or empty link ignores clicks.
                                if (!data.link.isNullOrEmpty()) {
                                    WebActivity.show(requireContext(), "", data.link)
                                }
                            }
                        }
                    }
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_home_banner_item_view
                }
            })
            setIndicatorStyle(4)
            setIndicatorSlideMode(4)
            setIndicatorSliderColor(Color.parseColor("#33FFFFFF"), Color.parseColor("#3F98FF"))
            setIndicatorHeight(getDp(4))
            setIndicatorSliderWidth(getDp(12))
            setIndicatorVisibility(View.VISIBLE)
            // The second setIndicatorSlideMode call overrides the earlier one, so 2 is the mode
            // left in effect.
            setIndicatorSlideMode(2)
            setInterval(5000)
        }
        // Shows a local placeholder image until the server list arrives; the observer replaces it
        // only with a non-empty list.
        binding.banner.create(mutableListOf(R.mipmap.bg_home_banner))
        val setOffset = ImmersionBar.getStatusBarHeight(requireContext())
        binding.appbar.setTopOffset(setOffset)

        // Starts as the status bar height because measured heights are still zero here; the posted
        // block replaces it after layout.
        var maxOffset = setOffset
        binding.llCreate.post {
            // Example: appbar 600 px, llCreate 120 px, status bar 60 px gives 420, the collapse
            // distance at which the cover and shadow appear.
            maxOffset = binding.appbar.measuredHeight - binding.llCreate.measuredHeight - setOffset
        }
        // The offset is 0 when fully expanded and grows more negative as the bar collapses.
        binding.appbar.addOnOffsetChangedListener { layout, offset ->
            binding.viewCover.isVisible = abs(offset) >= maxOffset
            binding.viewShadow.isVisible = abs(offset) >= maxOffset
            // Pull-to-refresh works only while the app bar is fully expanded, so a drag on a
            // collapsed header scrolls instead of refreshing.
            binding.refreshLayout.setEnableRefresh(offset == 0)
        }

        binding.rvList.run {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Invite rows (1) and title rows (3) span both columns; every other type, such
                    // as examples (2), takes one column.
                    override fun getSpanSize(position: Int): Int {
                        return if (this@MainHomeFragment.adapter.getItem(position).type == 1) {
                            2
                        } else if (this@MainHomeFragment.adapter.getItem(position).type == 3) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            this@MainHomeFragment.adapter.setOnItemClickListener { _, _, position ->
                val item = this@MainHomeFragment.adapter.getItem(position)
                // Only example rows react to row clicks; a missing title is passed as an empty
                // string.
                if (item.type == 2) {
                    val exampleItem = item.example ?: return@setOnItemClickListener
                    WebActivity.show(requireContext(), exampleItem.case_title ?: "", exampleItem.url)
                }
            }
            // Child clicks are reported only for views registered here, so the agree and refuse
            // buttons must be listed before the listener can see them.
            this@MainHomeFragment.adapter.addChildClickViewIds(R.id.tvAgree, R.id.tvRefuse)
            this@MainHomeFragment.adapter.setOnItemChildClickListener { _, view, position ->
                val item = this@MainHomeFragment.adapter.getItem(position)
                // The same invite id is sent with true for agree and false for refuse.
                if (item.type == 1) {
                    val exampleItem = item.myInvite ?: return@setOnItemChildClickListener
                    if (view.id == R.id.tvAgree) {
                        viewModel.agreeInvite(exampleItem.id, true)
                    } else if (view.id == R.id.tvRefuse) {
                        viewModel.agreeInvite(exampleItem.id, false)
                    }
                }
            }
            adapter = this@MainHomeFragment.adapter
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.run {
            bannerListLiveData.observe(this@MainHomeFragment) {
                // Stops the refresh spinner after 500 ms whatever the outcome, so a failed request
                // does not leave it spinning.
                binding.refreshLayout.finishRefresh(500)
                if (it is HttpResult.Success) {
                    if (!it.data?.list.isNullOrEmpty()) {
                        binding.banner.create(it.data?.list)
                    }
                }
            }


            homeListLiveData.observe(this@MainHomeFragment) {
                // Replaces the whole list; any earlier local removals are discarded.
                adapter.setList(it)
            }
            myInviteResultLiveData.observe(this@MainHomeFragment) {
                if (it is HttpResult.Success) {
                    val id = it.data?.photo_gallery_invite_id
                    // If no invite row exists this is -1, so the getOrNull below reads index -2
                    // and yields null.
                    val inviteIndex = adapter.data.indexOfFirst { item -> item.type == 1 }
                    // The section title is taken to be the row just before the first invite, and
                    // only if that row is type 3.
                    val inviteTitle = adapter.data.getOrNull(inviteIndex - 1)?.takeIf { item -> item.type == 3 }
                    // Iterates over a reversed copy so that removing rows from adapter.data does
                    // not disturb the loop; every row whose invite id equals the returned id is
                    // removed.
                    adapter.data.reversed().forEach { item ->
                        if (item.myInvite?.id == id) {
                            adapter.remove(item)
                        }
                    }
                    // Example: [title, invite 7, invite 8] with id 7 leaves invite 8, so the title
                    // stays; a later result with id 8 removes the title as well.
                    if (adapter.data.none { item ->
                            item.type == 1
                        }) {
                        inviteTitle?.run {
                            adapter.remove(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each resume refreshes the home list but not the banner.
     */
    override fun onResume2() {
        super.onResume2()
        viewModel.loadHomeData()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * Shared by the span lookup, the click listeners and the LiveData observers, all of which read
     * rows through it.
     */
    val adapter by lazy {
        Adapter()
    }

    /**
     * Routes each row to a provider by matching the row's type against each provider's
     * itemViewType: 3 for titles, 2 for examples, 1 for invites.
     */
    inner class Adapter : BaseProviderMultiAdapter<HomeListData>() {
        init {
            addItemProvider(TitleProvider())
            addItemProvider(ExampleProvider())
            addItemProvider(MyInviteProvider())
        }

        override fun getItemType(
            data: List<HomeListData>,
            position: Int
        ): Int {
            // A type that no registered provider declares has no provider to bind it.
            return data[position].type
        }

    }

    inner class TitleProvider : BaseItemProvider<HomeListData>() {
        override val itemViewType: Int get() {
            return 3
        }

        override val layoutId: Int get() {
            return R.layout.home_example_title_view
        }

        override fun convert(
            helper: com.chad.library.adapter.base.viewholder.BaseViewHolder,
            listItem: HomeListData
        ) {
            HomeExampleTitleViewBinding.bind(helper.itemView).run {
                tvTitle.text = listItem.title
            }
        }

    }

    inner class ExampleProvider : BaseItemProvider<HomeListData>() {
        override val itemViewType: Int get() {
            return 2
        }

        override val layoutId: Int get() {
            return R.layout.home_example_item_view
        }

        override fun convert(
            helper: com.chad.library.adapter.base.viewholder.BaseViewHolder,
            listItem: HomeListData
        ) {
            HomeExampleItemViewBinding.bind(helper.itemView).run {
                // Returns without binding when the row carries no example.
                val item = listItem.example ?: return
                // A null image URL is passed to load as an empty string.
                ivContent.load(item.case_image_url ?: "")
                tvTitle.text = item.case_title
                tvLocation.text = item.case_city

                tvTime.text = item.case_date


            }

        }

    }

    inner class MyInviteProvider : BaseItemProvider<HomeListData>() {
        override val itemViewType: Int get() {
            return 1
        }

        override val layoutId: Int get() {
            return R.layout.inviate_me_item_view
        }

        override fun convert(
            helper: com.chad.library.adapter.base.viewholder.BaseViewHolder,
            listItem: HomeListData
        ) {
            InviateMeItemViewBinding.bind(helper.itemView).run {
                // Returns without binding when the row carries no invite.
                val item = listItem.myInvite ?: return
                // Uses the album-cover mipmap for both of load's resource arguments and an empty
                // string when the thumbnail is null.
                ivContent.load(
                    item.photoGalleryThumb ?: "",
                    R.mipmap.ic_album_cover,
                    R.mipmap.ic_album_cover
                )
                tvName.text = item.photoGalleryName
                tvDesc.text = item.eventTime
                // Puts the inviting user's name before a fixed Chinese invitation phrase.
                tvUserText.text = "${item.userName}邀请您加入摄影师"

            }
        }

    }
}
