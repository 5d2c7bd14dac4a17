/*
 * Manages tab fragments in one container, switching the visible one by hiding the rest and then
 * showing or adding the chosen fragment by tag. Tabs are registered with addTab, and init must run
 * next, since it stores the FragmentManager every other method uses and shows the default tab. All
 * switches go through showFragment, which lets an OnTabClickListener veto the change and records
 * currentTag. It also caps the previously visible fragments at STARTED, so only the shown one
 * reaches RESUMED. currentTag can be saved to and restored from a Bundle.
 */
package com.prilerex.yunlive.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.prilerex.yunlive.R

/**
 * Lookups match on the tag string, and most of them stop at the first match, so duplicate tags
 * resolve to the earliest registered tab.
 */
class MainNavigateTabBar(  // 这个是与TabBar相关联的Activity或Fragment内的容器控件，使用FrameLayout
    private val mContext: Context, private var mMainNavigateTabContainerId: Int,//注意新版本的FragmentTransaction动画设置
    private val useAnimate: Boolean = true
) {
    private var mOnTabClickListener: OnTabClickListener? = null

    // 用于存放TabBar配置数组 List
    private val mViewHolderList: MutableList<ViewHolder> =
        ArrayList()
    /**
     * Assigned only in init; methods that reach the FragmentManager before init throw because the
     * lateinit is unset.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Null until the first show, and left unchanged when the listener vetoes a switch.
     */
    var currentTag: String? = null
        private set
    private var mRestoreTag: String? = null
    /**
     * Replaces the fragment class for this tag. An already attached fragment is removed and a new
     * instance is added at once with commitNow; otherwise, showing the tab builds one from the new
     * class. The tab is then shown.
     */
    fun setTabFragment(frameLayoutClass: Class<*>?, tagTitle: String) {
        val size = mViewHolderList.size
        for (i in 0 until size) {
            val holder =
                mViewHolderList[i]
            if (tagTitle == holder.tag) {
                holder.mFragmentClass = frameLayoutClass
                mViewHolderList[i] = holder
                val fragmentTransaction =
                    mFragmentManager.beginTransaction()
                var fragment = mFragmentManager.findFragmentByTag(tagTitle)
                // 已存在的fragment用新的fragment替换
                if (fragment != null) {
                    val newFragment = initFragmentByTag(tagTitle)
                    fragmentTransaction.remove(fragment)
                        .add(mMainNavigateTabContainerId, newFragment!!, tagTitle)
                        .commitNowAllowingStateLoss()
                }
                setCurrentSelectedTab(tagTitle)
            }
        }
    }

    /**
     * 增加bar配置
     *
     * @param frameLayoutClass fragment class that you want to show
     */
    fun addTab(frameLayoutClass: Class<*>?, tag: String) {
        val holder = ViewHolder()
        // The index equals the list position at the time of adding, e.g. the third call gets 2.
        holder.mTabIndex = mViewHolderList.size
        holder.mFragmentClass = frameLayoutClass
        holder.tag = tag
        mViewHolderList.add(holder)
    }

    /**
     * 初始化配置
     *
     * @param fragmentManager       create in Activity or Fragment use getSupportFragmentManager or getSupportChildFragmentManager
     * @param defaultSelectedTab 默认显示标签
     */
    fun init(fragmentManager: FragmentManager, defaultSelectedTab: Int = 0) {

        // Fails fast with a RuntimeException on a zero container id, on no tabs, or on a context
        // that is not a FragmentActivity.
        if (mMainNavigateTabContainerId == 0) {
            throw RuntimeException("mFrameLayoutId Cannot be 0")
        }

        if (mViewHolderList.size == 0) {
            throw RuntimeException("mViewHolderList.size Cannot be 0, Please call addTab()")
        }

        if (mContext !is FragmentActivity) {
            throw RuntimeException("parent activity must is extends FragmentActivity")
        }

        mFragmentManager = fragmentManager

        var defaultHolder: ViewHolder? = null
        Log.d("MainNavigateTabBar", "init mRestoreTag:$mRestoreTag")
        // A pending restore tag beats defaultSelectedTab and is cleared once matched; if it
        // matches no tab, defaultHolder stays null and the !! below throws.
        if (!TextUtils.isEmpty(mRestoreTag)) {
            for (holder in mViewHolderList) {
                if (TextUtils.equals(
                        mRestoreTag,
                        holder.tag
                    )
                ) {
                    defaultHolder = holder
                    mRestoreTag = null
                    break
                }
            }
        } else {
            // defaultSelectedTab is a list index, so it must be below the number of tabs.
            defaultHolder = mViewHolderList.get(defaultSelectedTab)
        }
        showFragment(defaultHolder!!.tag)
    }

    /**
     * 更新所有的所有fragment 已经走过生命周期的fragment 将执行OnRefreshListener接口的onTabRefresh
     */
    fun updateAllFragment() {
        // Only fragments that were already added and that implement OnRefreshListener are
        // refreshed.
        for (holder in mViewHolderList) {
            val fragment =
                mFragmentManager.findFragmentByTag(holder.tag)
            if (fragment != null && fragment is OnRefreshListener) {
                (fragment as OnRefreshListener).onTabRefresh()
            }
        }
    }

    /**
     * 更新指定tab下的fragment 如果该tab已经实例化fragment
     * 并实现了OnRefreshListener接口的onTabRefresh 将被调用
     *
     * @param tag
     */
    fun updateFragment(tag: String) {
        val fragment = mFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment is OnRefreshListener) {
            (fragment as OnRefreshListener).onTabRefresh()
        }
    }

    /**
     * 显示相应标签
     *
     * @param tag 设置的tag
     */
    private fun showFragment(tag: String) {
        Log.d("MainNavigateTabBar", "showFragment tag:$tag")
        if (mOnTabClickListener != null) {
            // Returning true cancels the switch before currentTag or any fragment changes.
            if ((mOnTabClickListener as OnTabClickListener).onTabShow(tag, this.currentTag)) return
        }
        Log.d("MainNavigateTabBar", "showFragment1")
        currentTag = tag
        // Hiding is committed in its own transaction before the target is shown, and it holds
        // every visible fragment at STARTED.
        hideAllFragment()
        val fragmentTransaction = mFragmentManager.beginTransaction()
        if (useAnimate) fragmentTransaction.setCustomAnimations(
            R.anim.anim_alpha_in,
            R.anim.anim_alpha_out,
            R.anim.anim_alpha_in,
            R.anim.anim_alpha_out
        )
        var fragment = mFragmentManager.findFragmentByTag(tag)
        // The first show of a tag creates and adds its fragment, while later shows only unhide it.
        // Either way, it may then reach RESUMED.
        if (fragment == null) {
            fragment = initFragmentByTag(tag)
            fragmentTransaction.add(mMainNavigateTabContainerId, fragment!!, tag)
        } else {
            fragmentTransaction.show(fragment)
        }
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Unchecked cast of whatever is stored under the tag; the result is null if that tab's
     * fragment was never added.
     */
    fun <T : Fragment?> getFragmentByTag(tag: String): T {
        val fragment = mFragmentManager.findFragmentByTag(tag)
        return fragment as T
    }

    /**
     * 根据tag实例化fragment
     *
     * @param tag fragment的tag
     * @return 实例化好的fragment
     */
    private fun initFragmentByTag(tag: String): Fragment? {
        var fragment: Fragment? = null
        for (holder in mViewHolderList) {
            if (TextUtils.equals(
                    tag,
                    holder.tag
                )
            ) {
                try {
                    // A prebuilt mFragment is returned as is, without mBundle applied.
                    fragment = holder.mFragment
                    if (fragment != null) {
                        return fragment
                    }
                    // Reflective creation needs a public no-argument constructor. On failure, the
                    // error is printed and null is returned, and the callers' !! then throws.
                    fragment =
                        Class.forName(holder.mFragmentClass!!.name).newInstance() as Fragment
                    if (holder.mBundle != null) {
                        fragment!!.arguments = holder.mBundle
                    }
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                break
            }
        }
        return fragment
    }

    /**
     * 隐藏所有标签
     */
    private fun hideAllFragment() {
        if (mViewHolderList.size == 0) {
            return
        }
        val fragmentTransaction = mFragmentManager.beginTransaction()
        for (holder in mViewHolderList) {
            val fragment = mFragmentManager.findFragmentByTag(holder.tag)
            if (fragment != null) {
                if (!fragment.isHidden) {
                    fragmentTransaction.hide(fragment)
                    fragmentTransaction.setMaxLifecycle(fragment,Lifecycle.State.STARTED)
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }




    fun setFrameLayoutId(frameLayoutId: Int) {
        mMainNavigateTabContainerId = frameLayoutId
    }

    /**
     * Must run after init, since showing a tab uses the FragmentManager. A saved tag that matches
     * a registered tab is shown, and the tag is cleared either way.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mRestoreTag = savedInstanceState.getString(KEY_CURRENT_TAG)
            if (!TextUtils.isEmpty(mRestoreTag)) {
                for (holder in mViewHolderList) {
                    if (TextUtils.equals(
                            mRestoreTag,
                            holder.tag
                        )
                    ) {
                        showFragment(mRestoreTag!!)
                        break
                    }
                }
                mRestoreTag = null
                return
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        Log.d("MainNavigateTabBar", "onSaveInstanceState currentTag:$currentTag")
        outState.putString(KEY_CURRENT_TAG, currentTag)
    }

    /**
     * Returns true whenever the tag names a registered tab, even if the listener then vetoes the
     * switch; null or unknown tags give false.
     */
    fun setCurrentSelectedTab(tag: String?): Boolean {
        if (tag != null) {
            for (holder in mViewHolderList) {
                if (holder.tag == tag) {
                    showFragment(holder.tag)
                    return true
                }
            }
        }
        return false
    }

    fun setTabClickListener(onTabClickListener: OnTabClickListener) {
        mOnTabClickListener = onTabClickListener
    }

    class ViewHolder {
        var mTabIndex = 0
        var tag: String = ""
        var mFragmentClass: Class<*>? = null
        var mFragment: Fragment? = null
        var mBundle: Bundle? = null
    }

    /**
     * TabBar点击事件的监听接口
     */
    interface OnTabClickListener {
        /**
         * Return true to block showing tag; oldTag is currentTag, which is null before the first
         * show.
         */
        fun onTabShow(tag: String, oldTag: String?): Boolean
    }

    /**
     * 相应点击事件并已经显示该标签后 如果该tag已经走过生命周期 将调用此接口以便更新界面
     */
    interface OnRefreshListener {
        fun onTabRefresh()
    }

    interface OnTabReselectListener {
        fun onTabReselect()
    }

    interface onRepeatClickListener {
        fun onRepeatClick()
    }

    companion object {
        /**
         * Bundle key for currentTag, built from this class's fully qualified name.
         */
        private val KEY_CURRENT_TAG = MainNavigateTabBar::class.java.name + "KEY"
    }
}
