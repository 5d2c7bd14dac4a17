/*
 * Hosts the four guide fragments in a ViewPager2 that cannot be swiped. Pages change only when a
 * fragment calls nextStep, and the last fragment closes the activity with finish. The fragment
 * list is created together with the activity and passed both to the adapter's factory lambda and
 * to setDatas. The back icon closes the whole guide from any page.
 */
package com.prilerex.yunlive.ui.album.ftp

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.PhotoTransferGuideActivityBinding
import com.prilerex.yunlive.ui.widget.BaseFragmentAdapter2
import com.prilerex.yunlive.utils.getStatusHeight

class FtpGuideActivity : BaseVBActivity<PhotoTransferGuideActivityBinding>() {
    companion object {
        fun show(context: Context) {
            context.startActivity(
                Intent(context, FtpGuideActivity::class.java)
            )
        }
    }

    /**
     * List order defines the step order that nextStep walks through.
     */
    private val fragmentList = mutableListOf<Fragment>(
        FtpGuide1Fragment.instance(),
        FtpGuide2Fragment.instance(),
        FtpGuide3Fragment.instance(),
        FtpGuide4Fragment.instance()
    )

    /**
     * The factory ignores item and returns the list entry at position, so the adapter always
     * serves these exact instances.
     */
    private val pagerAdapter by lazy {
        BaseFragmentAdapter2<Fragment>(
            supportFragmentManager, lifecycle
        ) { position, item ->
            fragmentList[position]
        }
    }

    override fun initViewBinding(): PhotoTransferGuideActivityBinding
        = PhotoTransferGuideActivityBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    override fun initView() {
        super.initView()

        binding.titleLayout.run {
            // Pushes the title bar down by the status bar height, because initStatusBar makes the
            // status bar transparent. This cast requires the title layout's parent to be a
            // ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = this@FtpGuideActivity.getStatusHeight()
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.viewPager.run {
            // Swiping is disabled, so the steps advance only through the buttons.
            isUserInputEnabled = false
            adapter = pagerAdapter
            // A limit of 4 covers every page, so all four fragments stay created once loaded.
            offscreenPageLimit = 4
        }

        pagerAdapter.setDatas(fragmentList)
    }

    fun nextStep() {
        // Moves forward one page with a smooth scroll. ViewPager2 clamps the index to the last
        // item, so calling this on the final page leaves the pager where it is.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

}
