/*
 * Feeds ViewPager2 pages, creating each page's fragment through `func` from its position and data
 * item. Every item gets a Long key, taken from `keyRule` or else from `hashCode`. `getItemId` and
 * `containsItem` answer from those keys, which lets `FragmentStateAdapter` keep, drop or restore
 * fragments. `setDatas` refreshes the pager only when the key list changes.
 */
package com.prilerex.yunlive.ui.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentAdapter2<Data>(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val func: (Int, Data) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Keys match `datas` index for index, so both lists always have the same size.
     */
    private var keyList: List<Long> = mutableListOf()
    private val datas: MutableList<Data> = mutableListOf()


    /**
     * Returns every fragment in the manager, including ones that are not pages of this adapter.
     */
    fun findFragmentList(): List<Fragment> {
        return fragmentManager.fragments
    }

    // FragmentStateAdapter tags its fragments as "f" + item id
    fun getFragment(index: Int): Fragment? {
        return fragmentManager.findFragmentByTag("f${getItemId(index)}")
    }

    fun setDatas(
        datas: List<Data>,
        keyRule: (Data.() -> Long)? = null
    ) {
        val oldKeys = keyList
        this.datas.clear()
        this.datas.addAll(datas)
        keyList = if (keyRule != null) {
            this.datas.map(keyRule).toMutableList()
        } else {
            // Without `keyRule`, equal items get equal keys.
            this.datas.map { it.hashCode().toLong() }.toMutableList()
        }

        // Compares element by element. Keys [1,2] becoming [2,1] triggers a refresh, while keys
        // that stay identical skip it even if the items' contents changed.
        if (keyList != oldKeys) notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun createFragment(position: Int): Fragment {
        return func.invoke(position, datas[position])
    }

    override fun getItemId(position: Int): Long {
        return keyList[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return keyList.contains(itemId)
    }
}
