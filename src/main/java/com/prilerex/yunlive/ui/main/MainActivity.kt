/*
 * Hosts the app's main screen: a bottom navigation bar whose items switch fragments through
 * `navHelper`, with every tab except home gated behind login. The `Tab` enum ties each menu item
 * id to a fragment class and tag string, and the companion maps between ids, tags and tabs.
 * External callers reach a tab by passing a tag to `show(context, tab)`, which arrives via
 * `onNewIntent`, or to `setTab`. Both routes trigger the matching menu item, so tab switching goes
 * through the same selection listener. `navHelper` state is saved and restored together with the
 * activity's state.
 */
package com.prilerex.yunlive.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.MainActivityBinding
import com.prilerex.yunlive.repository.ShareRepository
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.repository.VersionRepository
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.utils.MainNavigateTabBar
import com.prilerex.yunlive.utils.exitToHome
import com.prilerex.yunlive.utils.getString
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : BaseVBActivity<MainActivityBinding>() {

    /**
     * Built on first access; `initViewModel` runs once on that instance.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java].also { initViewModel(it) }
    }

    /**
     * Order matters: `clearToast` assumes the menu's item views appear in this same order.
     */
    enum class Tab(var tabId: Int, var clazz: Class<*>, var tag: String) {
        TAB_HOME(R.id.tab_main_home, MainHomeFragment::class.java, TAB_TAG_HOME),
        TAB_MINE(R.id.tab_main_mine, MainMineFragment::class.java, TAB_TAG_MINE);
    }

    companion object {
        const val KEY_STRING_TAG = "key_tag"
        const val TAB_TAG_HOME = "home"
        const val TAB_TAG_ALBUM = "album"
        const val TAB_TAG_MINE = "mine"
        /**
         * NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses an existing
         * instance, which then receives the intent in `onNewIntent`.
         */
        fun show(context: Context){
            val i = Intent(context, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }

        const val clearCacheWhenLaunchApp: Boolean = false

        fun show(context: Context, tab: String){
            val i = Intent(context, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra(KEY_STRING_TAG, tab)
            context.startActivity(i)
        }

        /**
         * Companion-level flag, so it is shared by every instance and is set in `initView`.
         */
        var isAppOn = false

        /**
         * Unknown ids fall back to the home tag, e.g. an id matching no `Tab` returns "home".
         */
        fun getTag(tagId: Int): String{
            Tab.values().forEach {
                if(it.tabId == tagId)
                    return it.tag
            }
            return Tab.TAB_HOME.tag
        }

        /**
         * Returns null when no tab has the tag; e.g. "album" (`TAB_TAG_ALBUM`) has no `Tab` entry,
         * so callers do nothing for it.
         */
        fun getTab(tag: String): Tab? = Tab.values().filter {
            it.tag == tag
        }.getOrNull(0)
    }

    override fun getEnableEventbus() = true

    override fun initViewBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarColor(getStatusBarColor())
            init()
        }
    }

    val navHelper: MainNavigateTabBar by lazy {
        MainNavigateTabBar(this, R.id.flContainer, false)
    }

    val navMenu: Menu by lazy { binding.mainBottomNavigationView.menu }

    override fun initView() {
        super.initView()
        isAppOn = true
        ShareRepository.getInstance().regToWx(this)
        // Every tab is registered before `init`, which receives the fragment manager.
        Tab.values().forEach {
            navHelper.addTab(it.clazz, it.tag)
        }
        navHelper.setTabClickListener(object : MainNavigateTabBar.OnTabClickListener {
            // Returns true only when the tapped tag equals the previously shown one.
            override fun onTabShow(tag: String, oldTag: String?): Boolean {
                return tag == oldTag
            }
        })
        navHelper.init(supportFragmentManager)
        binding.mainBottomNavigationView.setOnItemSelectedListener { item ->
            var tabSelect = {
                item.isChecked = true
                navHelper.setCurrentSelectedTab(getTag(item.itemId))
            }
            // Returning false leaves the tapped item unselected while the login screen opens; home
            // is always reachable.
            if (UserInfoManager.getInstance().isLogin() || item.itemId == Tab.TAB_HOME.tabId) {
                tabSelect()
                true
            } else {
                LoginActivity.show(this)
                false
            }
        }
        // A null tint list makes the bar draw the icons' own colors.
        binding.mainBottomNavigationView.itemIconTintList = null
        binding.mainBottomNavigationView.setOnLongClickListener { true }
        clearToast()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEVent: LoginEVent) {
    }

    private fun clearToast() {
        // The bar's first child is taken as the menu view holding one child per item; each item's
        // long press is consumed so it triggers nothing else.
        var bottomNavigationMenuView = binding.mainBottomNavigationView.getChildAt(0) as ViewGroup
        Tab.values().forEachIndexed { index, tab ->
            bottomNavigationMenuView.getChildAt(index).findViewById<View>(tab.tabId)
                ?.setOnLongClickListener { true }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.tag("MainActivity").d("onNewIntent")
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Empty or unknown tags are ignored.
        intent?.getString(KEY_STRING_TAG)?.let {
            if (it.isNotEmpty()) {
                getTab(it) ?.run {
                    // Performs the menu item action, so the login check in the selection listener
                    // still applies.
                    navMenu.performIdentifierAction(this.tabId, 0)
                }
            }
        }
    }

    fun setTab(tag: String){
        tag.let {
            if (it.isNotEmpty()) {
                getTab(it) ?.run {
                    navMenu.performIdentifierAction(this.tabId, 0)
                }
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just at launch.
        VersionRepository.checkUpdate()
    }

    override fun onBackPressed() {
        // `super` is not called, so default back handling never finishes this activity.
        exitToHome(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Must stay paired with `onRestoreInstanceState` so `navHelper` gets back what it wrote.
        navHelper.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        navHelper.onRestoreInstanceState(savedInstanceState)
    }
}
