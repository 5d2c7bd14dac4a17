/*
 * Shows an album screen with a header showing the user's avatar and name, a paged list of albums,
 * a create button and a filter button. The header is refreshed on every resume and whenever a
 * `LoginEVent` arrives, so it reflects login changes made elsewhere. The list lives in a
 * ViewPager2 with a single `MainAlbumListFragment` page, titled in the tab layout. A filter picked
 * in `AlbumFilterDialog` is kept in `filterData` and pushed to the current page. Creating an album
 * runs only after login, through `actionWithLogin`.
 */
package com.prilerex.yunlive.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.data.AlbumFilterData
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.MainAlbumFragmentBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity
import com.prilerex.yunlive.ui.album.MainAlbumListFragment
import com.prilerex.yunlive.ui.dialog.AlbumFilterDialog
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.utils.FragmentAdapter2
import com.prilerex.yunlive.utils.load
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainAlbumFragment : BaseVBFragment<MainAlbumFragmentBinding>() {
    override fun initViewBinding(): MainAlbumFragmentBinding = MainAlbumFragmentBinding.inflate(layoutInflater)

    override val enableEventbus = true

    /**
     * Last chosen filter, null until the dialog first returns one; it is handed back to the dialog
     * on the next open.
     */
    var filterData: AlbumFilterData? = null

    override fun initView() {
        super.initView()
        binding.clTitle.run {
            // Pushes the title bar down by the status bar height so it sits below the status bar.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ImmersionBar.getStatusBarHeight(requireContext())
            }
        }

        binding.layerUserInfo.setOnClickListener {
            // Clicks do nothing when already logged in.
            if (!UserInfoManager.getInstance().isLogin()) {
                LoginActivity.show(requireContext())
            }
        }
        // Page order must match the titles given to `tabLayout` below, one page for one title.
        var list = arrayListOf(
            MainAlbumListFragment(),
        )
        binding.viewPager.adapter = FragmentAdapter2(childFragmentManager, lifecycle, list)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        binding.tvCreateAlbum.setOnClickListener {
            UserInfoManager.getInstance().actionWithLogin{
                AlbumCreateUpdateActivity.showCreate(requireContext())
            }
        }
        binding.tabLayout.setViewPager(binding.viewPager, arrayOf(
            "全部",
        ))
        // 设置筛选
        binding.llFilter.setOnClickListener {
            // The page is captured when the dialog opens, so its callback refreshes that page even
            // if the current item changes meanwhile.
            val listFragment = list[binding.viewPager.currentItem]
            AlbumFilterDialog.show(childFragmentManager, filterData) {
                filterData = it
                listFragment.refreshWithFilter(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEVent: LoginEVent) {
        updateUserInfo()
    }

    private fun updateUserInfo() {
        if (UserInfoManager.getInstance().isLogin()) {
            // If logged in but `user` is null, the header is left unchanged.
            UserInfoManager.getInstance().user?.also {
                binding.ivAvatar.load(it.avatar, R.color.line, R.color.line)
                binding.tvName.text = UserInfoManager.getInstance().user?.nickname
            }
        } else {
            binding.ivAvatar.setImageResource(R.color.line)
            // Logged-out state: blank avatar placeholder and a label prompting login.
            binding.tvName.text = "请登录"
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers login state changes that happened while this screen was not visible.
        updateUserInfo()
    }
}
