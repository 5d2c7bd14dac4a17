/*
 * Supplies a fixed list of fragments to a ViewPager2 by position. Each page gets a stable id taken
 * from its fragment's hash code. getItemId and containsItem both read that id list, which lets the
 * state adapter match saved pages back to fragments.
 */
package com.prilerex.yunlive.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter2(fragmentManager: FragmentManager, lifecycle: Lifecycle, val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Filled once in init, in fragmentList order, so index i holds the id of fragmentList[i].
     * Fragments with equal hash codes get equal ids.
     */
    private var keyList: MutableList<Long> = mutableListOf()

    init {
        for (i in fragmentList) {
            keyList.add(i.hashCode().toLong())
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return keyList.get(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        return keyList.contains(itemId)
    }
}
