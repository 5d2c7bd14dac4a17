/*
 * A bottom-sheet dialog where the user picks album tags, a creation-time range and a city, then
 * gets the edited filter back through actionCallback. The caller's filter travels to the dialog as
 * a serialized argument set by show. initData starts loading the tag list. The initLife observer
 * marks tags already named in the filter's comma-joined string before filling the grid. Confirm
 * writes the chosen tag names back and dismisses.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumFilterData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumFilterDialogBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.adapter.AlbumTagAdapter
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.getDp
import java.text.SimpleDateFormat

class AlbumFilterDialog(
    var actionCallback: (AlbumFilterData) -> Unit = {}
) : BaseBottomDialogFragment<AlbumFilterDialogBinding>() {
    // Falls back to a new AlbumFilterData when no argument was stored or it has another type;
    // every picker edits this one instance in place.
    val filterData: AlbumFilterData by lazy {
        arguments?.getSerializable("filter_data") as? AlbumFilterData
            ?: AlbumFilterData()
    }
    val adapter by lazy { AlbumTagAdapter() }
    val viewModel by lazy {
        // initViewModel runs once, on the first access to viewModel.
        ViewModelProvider(this)[AlbumViewModel::class.java].also { initViewModel(it) }
    }

    override fun initViewBinding(): AlbumFilterDialogBinding {
        return AlbumFilterDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setOnClickListener { dismiss() }

        binding.rvTag.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvTag.addItemDecoration(AppRvSpaceDecorator(14.getDp(), 3))
        binding.rvTag.adapter = adapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                item.selected = !item.selected
                // Only the tapped item toggles, so several tags can be selected at once; the whole
                // grid is redrawn rather than the one cell.
                notifyItemRangeChanged(0, itemCount)
            }
        }


        binding.layerTime.setOnClickListener {
            // earliest selectable time: 188 days back
            SelectTimeDialog.show(
                System.currentTimeMillis() - 188 * 24 * 60 * 60 * 1000L,
                filterData.createTimeStart ?: 0L,
                filterData.createTimeEnd ?: 0L,
                false,
                childFragmentManager
            ) { min, max ->
                filterData.createTimeStart = min.dateData.time
                filterData.createTimeEnd = max.dateData.time
                updateTime()
            }
        }

        binding.llLocation.setOnClickListener {
            // The picked city replaces eventCity, and the label is refreshed from its full_name.
            SelectCityDialog.show(filterData.eventCity, childFragmentManager) {
                filterData.eventCity = it
                updateCity()
            }
        }

        binding.tvReset.setOnClickListener {
            adapter.data.forEach { it.selected = false }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // Null, not 0, makes updateTime show empty text; the time picker still receives 0L for
            // a null bound.
            filterData.createTimeStart = null
            filterData.createTimeEnd = null
            updateTime()
            filterData.eventCity = null
            updateCity()
        }

        binding.tvConfirm.setOnClickListener {
            // For example, selected tags "a" and "c" give "a,c"; with none selected this is an
            // empty string, which the observer skips when the filter comes back.
            val select = adapter.data.filter { it.selected }.joinToString(",") { it.photo_gallery_tag_name }
            filterData.tags = select
            actionCallback(filterData)
            dismiss()
        }

        updateTime()
        updateCity()
    }

    private fun updateCity() {
        binding.tvLocation.text = filterData.eventCity?.full_name
    }

    private fun updateTime() {
        // Formats in the device's default time zone; a null bound shows empty text.
        val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        binding.tvTimeMin.text = if (filterData.createTimeStart == null) "" else filterData.createTimeStart?.let {
            timeFormat.format(it)
        }
        binding.tvTimeMax.text = if (filterData.createTimeEnd == null) "" else filterData.createTimeEnd?.let {
            timeFormat.format(it)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.albumTagListLiveData.observe(this) {
            if (it is HttpResult.Success) {
                val tags = it.data?.list

                // Splits the stored string back into names, for example "a,c" into a and c, and
                // flags each loaded tag whose name matches exactly before the list reaches the
                // adapter.
                filterData.tags?.takeIf { it.isNotEmpty() }?.split(",")?.let { select ->
                    tags?.forEach { t -> if (select.contains(t.photo_gallery_tag_name)) t.selected = true }
                }

                adapter.setList(it.data?.list)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loadAlbumTagList()
    }


    companion object {
        fun show(
            fragmentManager: FragmentManager,
            filterData: AlbumFilterData?,
            actionCallback: (AlbumFilterData) -> Unit,
        ) {
            val dialog = AlbumFilterDialog(actionCallback)
            val bundle = Bundle()
            // A null filterData is stored as null, so filterData falls back to a fresh
            // AlbumFilterData.
            bundle.putSerializable("filter_data", filterData)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "album_filter")
        }
    }
}
