/*
 * Shows the first page of the four-page transfer guide: a two-column grid of the CAM constants,
 * with the tapped entry outlined, and an action button that moves the hosting FtpGuideActivity to
 * its next page. The current choice is kept only in the adapter's selectIndex. Each click stores
 * the position and rebinds every row, so convert recolors the old choice and the new one in the
 * same pass.
 */
package com.prilerex.yunlive.ui.album.ftp

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.databinding.PhotoTransferCameraItemViewBinding
import com.prilerex.yunlive.databinding.PhotoTransferGuide1ViewBinding
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp

class FtpGuide1Fragment : BaseVBFragment<PhotoTransferGuide1ViewBinding>() {
    companion object {
        fun instance() = FtpGuide1Fragment()
    }

    /**
     * Each constant pairs a mipmap image with the label shown under it. Declaration order is grid
     * order, so the first constant is the one highlighted before any tap.
     */
    enum class CAM(val res: Int, val camName: String) {
        CANON(R.mipmap.ic_cam_canon, "佳能"),
        NIKON(R.mipmap.ic_cam_nikon, "尼康"),
        SONY(R.mipmap.ic_cam_sony, "索尼"),
        PANA(R.mipmap.ic_cam_fuji, "富士");

    }
    override fun initViewBinding(): PhotoTransferGuide1ViewBinding
            = PhotoTransferGuide1ViewBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.rvList.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(AppRvSpaceDecorator(getDp(16), 2))
            adapter = Adapter().apply {
                setList(CAM.values().toMutableList())
                // notifyDataSetChanged rebinds all rows, not only the tapped one, because the
                // previously selected row must also lose its outline.
                setOnItemClickListener { _, _, position ->
                    selectIndex = position
                    notifyDataSetChanged()
                }
            }
        }

        binding.tvAction.setOnClickListener {
            // The type check comes before the cast, so in any other host activity the button does
            // nothing instead of throwing ClassCastException.
            if (requireActivity() is FtpGuideActivity)
                (requireActivity() as FtpGuideActivity).nextStep()
        }
    }

    inner class Adapter : BaseQuickAdapter<CAM, BaseViewHolder>
        (R.layout.photo_transfer_camera_item_view) {

        /**
         * Holds the adapter position of the outlined row. It starts at 0, so the first camera is
         * outlined on first display.
         */
        var selectIndex = 0
        override fun convert(holder: BaseViewHolder, item: CAM) {
            PhotoTransferCameraItemViewBinding.bind(holder.itemView).run {
                // Example: tapping position 2 sets selectIndex to 2. After the rebind, only the
                // row bound at layout position 2 gets the primary stroke, and every other row gets
                // the background color.
                if (holder.layoutPosition == selectIndex) {
                    ivContent.delegate.setStrokeColor(color(context, R.color.primary_color))
                } else {
                    ivContent.delegate.setStrokeColor(color(context, R.color.background_color))
                }

                ivContent.setImageResource(item.res)
                tvContent.text = item.camName
            }
        }

    }
}
