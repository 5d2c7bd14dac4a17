/*
 * Shows the user's profile header above a three-tab pager of album lists, and sends header taps to
 * dialogs and the settings screen. initView positions the header below the status bar and wires
 * the pager and click handlers. initLife observes UserViewModel results. onResume and the login
 * event both redraw the header from UserInfoManager. The list/grid choice lives in
 * MainAlbumListFragment.cacheListType and is copied to all three fragments when toggled.
 */
package com.prilerex.yunlive.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.data.AlbumFilterData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.MainMineFragmentBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.album.MainAlbumListFragment
import com.prilerex.yunlive.ui.dialog.AlbumAddDialog
import com.prilerex.yunlive.ui.dialog.AlbumFilterDialog
import com.prilerex.yunlive.ui.dialog.UserTeamDialog
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.ui.setting.UserSettingActivity
import com.prilerex.yunlive.utils.FragmentAdapter2
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.load
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainMineFragment : BaseVBFragment<MainMineFragmentBinding>() {
    override fun initViewBinding(): MainMineFragmentBinding {
        return MainMineFragmentBinding.inflate(layoutInflater)
    }

    override val enableEventbus: Boolean
        get() = true

    /**
     * Lazy, so the ViewModel is created and passed to initViewModel on first use, from initLife,
     * onResume or the team button.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].also {
            initViewModel(it)
        }
    }

    /**
     * The order 0, 1, 2 matches the tab titles (all, created, joined), and the filter handler
     * indexes this list by pager position.
     */
    private val fragmentList = arrayListOf(
        MainAlbumListFragment.instance(0),
        MainAlbumListFragment.instance(1),
        MainAlbumListFragment.instance(2)
    )

    /**
     * One value for all tabs: the dialog always opens with the last chosen filter, though it is
     * applied only to the tab that was showing.
     */
    var filterData: AlbumFilterData? = null


    override fun initView() {
        super.initView()
        // Avatar and settings icon both sit 19dp below the status bar.
        val viewTopOffset = ImmersionBar.getStatusBarHeight(requireActivity()) + getDp(19)
        val ivAvatarParams = binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        ivAvatarParams.topMargin = viewTopOffset
        binding.ivAvatar.layoutParams = ivAvatarParams

        val ivSettingParams = binding.ivSetting.layoutParams as ConstraintLayout.LayoutParams
        ivSettingParams.topMargin = viewTopOffset
        binding.ivSetting.layoutParams = ivSettingParams

        // Holds the top offset until the settings icon has been laid out. The post callback then
        // sets it to icon height plus offset, and the fade listener reads the updated value.
        var maxOffset = viewTopOffset
        binding.ivSetting.post {
            maxOffset = binding.ivSetting.height + viewTopOffset
            binding.appbar.setTopOffset(maxOffset)
        }
        // Fade the header out as the app bar collapses
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha =  1 - abs(verticalOffset) * 1f / maxOffset
            // With maxOffset 120 and verticalOffset -60, alpha is 1 - 60/120 = 0.5.
            binding.headerView.alpha = alpha
        }


        binding.viewPager.adapter = FragmentAdapter2(childFragmentManager, lifecycle, fragmentList)
        binding.tabLayout.setViewPager(
            binding.viewPager,
            arrayOf(getString(R.string.all), getString(R.string.my_created), getString(R.string.my_joined))
        )

        binding.tvList.setOnClickListener {
            MainAlbumListFragment.cacheListType = 1
            updateListType(true)
        }

        binding.tvGrid.setOnClickListener {
            MainAlbumListFragment.cacheListType = 0
            updateListType(true)
        }

        binding.tvFilter.setOnClickListener {
            // Captured when the dialog opens, so the chosen filter goes to the tab that was
            // visible then.
            val currentFragment = fragmentList[binding.viewPager.currentItem]
            AlbumFilterDialog.show(childFragmentManager, filterData) {
                filterData = it
                currentFragment.refreshWithFilter(it)
            }
        }

        binding.ivSetting.setOnClickListener {
            UserInfoManager.getInstance().actionWithLogin{
                UserSettingActivity.show(requireContext())
            }
        }
        binding.ivAdd.setOnClickListener {
            UserInfoManager.getInstance().actionWithLogin{
                AlbumAddDialog(requireActivity(), {}).showAsDropDown(binding.ivAdd, -120, 10)
            }
        }

        binding.tvTeam.setOnClickListener {
            // The result comes back through userTeamListEvent, observed in initLife.
            viewModel.getUserTeamList()
        }

        // Not manual, so only the toggle buttons are set and the fragments keep their own
        // listType.
        updateListType()
    }

    /**
     * Shows the button for the other mode: the list button while in grid (0), the grid button
     * while in list (1). When manual is true, the cached type is copied into every fragment so all
     * tabs switch together.
     */
    private fun updateListType(manual: Boolean = false){
        binding.tvList.isVisible = MainAlbumListFragment.cacheListType == 0
        binding.tvGrid.isVisible = MainAlbumListFragment.cacheListType ==  1
        if (manual){
            fragmentList.forEach {
                it.listType = MainAlbumListFragment.cacheListType
            }
        }
    }
    /**
     * Delivered on the main thread because updateUserInfo writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEVent: LoginEVent) {
        updateUserInfo()
    }

    /**
     * If logged in but getUser returns null, the header keeps its previous values. Team users see
     * their current team name in the id field, and others see "ID:" followed by unique_id.
     */
    private fun updateUserInfo(){
        if (UserInfoManager.getInstance().isLogin()){
            UserInfoManager.getInstance().getUser()?.let {
                binding.ivAvatar.load(it.avatar, R.color.line, R.color.line)
                binding.tvName.text = UserInfoManager.getInstance().getUser()?.nickname
                binding.tvCloudStorage.text = "${it.photoSpaceUsedStr} / ${it.photoSpaceStr}"
                binding.tvTeam.isVisible = true
                binding.tvTeam.text = if (it.isTeam) "团队" else "个人"
                if (it.isTeam) {
                    binding.tvId.text = it.getCurrentTeamName
                } else {
                    binding.tvId.text = "ID:" + UserInfoManager.getInstance().getUser()?.unique_id
                }
            }
        } else{
            binding.ivAvatar.setImageResource(R.color.line)
            binding.tvName.text = "请登录"
            binding.tvId.text = ""
            binding.tvCloudStorage.text = ""
            binding.tvTeam.isVisible = false
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.userInfoEvent.observe(this){
            updateUserInfo()
        }

        // Only a success with non-null data opens the dialog, and other results are ignored.
        // Choosing a team in the dialog redraws the header.
        viewModel.userTeamListEvent.observe(this){ result ->
            if (result is HttpResult.Success){
                UserTeamDialog.show(childFragmentManager, result.data?:return@observe){
                    updateUserInfo()
                }
            }
        }
    }

    /**
     * Shows the cached user at once, then requests fresh info, whose result redraws the header
     * again through userInfoEvent.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
        viewModel.getUserInfo()
    }
}
