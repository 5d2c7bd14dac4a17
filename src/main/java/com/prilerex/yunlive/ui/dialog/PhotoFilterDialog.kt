/*
 * Shows a bottom sheet for choosing photo filters: visibility, edit state and a time range. The
 * sheet works on a private copy of the PhotoFilterData passed into show. Each button writes one
 * field of that copy, then the matching update method restyles the views from it. Confirm hands
 * the copy to actionCallback and closes the sheet. Close and reset never call the callback.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.PhotoFilterData
import com.prilerex.yunlive.databinding.PhotoFilterDialogBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.utils.selected
import java.text.SimpleDateFormat

/**
 * The callback is held in the constructor, not in the arguments, so a recreated sheet keeps its
 * filter but reports to a no-op.
 */
class PhotoFilterDialog private constructor(
    var actionCallback: (PhotoFilterData) -> Unit
) : BaseBottomDialogFragment<PhotoFilterDialogBinding>() {

    constructor() : this({})

    override fun initViewBinding(): PhotoFilterDialogBinding {
        return PhotoFilterDialogBinding.inflate(layoutInflater)
    }


    /**
     * Falls back to a default PhotoFilterData when the argument is missing, null or of another
     * type. The buttons mutate this dialog's own copy in place, so cancelling leaves the caller's
     * filter untouched.
     */
    val filterData: PhotoFilterData by lazy {
        (arguments?.getSerializable("filter_data") as? PhotoFilterData)?.copy() ?: PhotoFilterData()
    }

    val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].also {
            initViewModel(it)
        }
    }

    override fun initView() {
        super.initView()
        // Within each group, null stands for "all", 1 for visible or edited, and -1 for hidden or
        // not edited.
        binding.tvStateAll.setOnClickListener {
            filterData.openStatus = null
            updateOpenStatus()
        }
        binding.tvStateVisible.setOnClickListener {
            filterData.openStatus = 1
            updateOpenStatus()
        }
        binding.tvStateHide.setOnClickListener {
            filterData.openStatus = -1
            updateOpenStatus()
        }
        binding.tvEditAll.setOnClickListener {
            filterData.editStatus = null
            updateEditStatus()
        }
        binding.tvEdited.setOnClickListener {
            filterData.editStatus = 1
            updateEditStatus()
        }
        binding.tvEditNot.setOnClickListener {
            filterData.editStatus = -1
            updateEditStatus()
        }
        binding.layerTime.setOnClickListener {
            // earliest selectable time: 188 days ago
            SelectTimeDialog.show(
                System.currentTimeMillis() - 188 * 86400000L,
                filterData.startTime ?: 0,
                filterData.endTime ?: 0,
                false,
                childFragmentManager
            ) { min, max ->
                filterData.startTime = min.dateData.time
                filterData.endTime = max.dateData.time
                updateTime()
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Reset only clears this copy and redraws the views. The caller sees the cleared filter
        // only if confirm is pressed afterwards.
        binding.tvReset.setOnClickListener {
            filterData.openStatus = null
            updateOpenStatus()
            filterData.editStatus = null
            updateEditStatus()
            filterData.startTime = null
            filterData.endTime = null
            updateTime()
        }
        binding.tvConfirm.setOnClickListener {
            // Hands over this dialog's own copy of the filter that was read from the arguments and
            // edited here.
            actionCallback.invoke(filterData)
            dismiss()
        }
        updateOpenStatus()
        updateEditStatus()
        updateTime()
    }
    /**
     * The end time is shown only when a start time exists. With no start time, both labels show
     * fixed placeholder texts, even if an end time is set. Times use the pattern year/month/day
     * hour:minute in the device's default time zone.
     */
    private fun updateTime() {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        if (filterData.startTime != null) {
            binding.tvTimeMin.text = sdf.format(filterData.startTime!!)
            filterData.endTime?.let { binding.tvTimeMax.text = sdf.format(it) }
        } else {
            binding.tvTimeMin.text = "开始时间"
            binding.tvTimeMax.text = "结束时间"
        }
    }

    /**
     * At most one option is marked selected. A value other than null, 1 or -1, for example 5,
     * leaves all three unselected.
     */
    private fun updateOpenStatus() {
        binding.tvStateAll.selected(filterData.openStatus == null)
        binding.tvStateVisible.selected(filterData.openStatus != null && filterData.openStatus == 1)
        binding.tvStateHide.selected(filterData.openStatus != null && filterData.openStatus == -1)
    }

    private fun updateEditStatus() {
        binding.tvEditAll.selected(filterData.editStatus == null)
        binding.tvEdited.selected(filterData.editStatus != null && filterData.editStatus == 1)
        binding.tvEditNot.selected(filterData.editStatus != null && filterData.editStatus == -1)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()

    }


    companion object {
        /**
         * A null filterData is stored as-is, which makes the sheet start from a default filter.
         */
        fun show(fragmentManager: FragmentManager, filterData: PhotoFilterData?, actionCallback: (PhotoFilterData) -> Unit) {
            val dialog = PhotoFilterDialog(actionCallback)
            dialog.arguments = Bundle().also {
                it.putSerializable("filter_data", filterData)
            }
            dialog.show(fragmentManager, "photo_filter")
        }
    }
}
