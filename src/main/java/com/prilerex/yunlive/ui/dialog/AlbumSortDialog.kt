/*
 * Bottom sheet offering four fixed album sort orders; it highlights the caller's current choice
 * and hands the chosen AlbumSort to a callback on confirm. initView builds the options, finds the
 * preselected one by type, and stores its index in the inner Adapter. Taps move that index and
 * redraw the list, and the confirm button reads the item at the index back out.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumSort
import com.prilerex.yunlive.databinding.AlbumCategoryListItemView2Binding
import com.prilerex.yunlive.databinding.AlbumSortDialogBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp

/**
 * The preselection and the callback are held only in fields, not in arguments, so show is the
 * entry point that supplies them.
 */
class AlbumSortDialog private constructor(val selectSort: AlbumSort?, val callback: (AlbumSort) -> Unit
) : BaseBottomDialogFragment<AlbumSortDialogBinding>() {

    /** Used when the system recreates the dialog; nothing is preselected and confirm reports to no one. */
    constructor() : this(null, {})

    companion object {
        fun show(fragmentManager: FragmentManager, selectSort: AlbumSort?, callback: (AlbumSort) -> Unit) {
            AlbumSortDialog(selectSort, callback).show(fragmentManager, "sort")
        }
    }

    override fun initViewBinding(): AlbumSortDialogBinding {
        return AlbumSortDialogBinding.inflate(layoutInflater)
    }

    private val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }

    private val adapter: Adapter by lazy {
        Adapter()
    }

    override fun initView() {
        super.initView()
        // Each option pairs a sort_by field with an order_by direction; type is the key matched
        // against the preselected sort.
        val list = mutableListOf(
            AlbumSort(
                name = "按拍摄时间升序",
                type = 1,
                sort_by = "capture_time",
                order_by = "asc"
            ),
            AlbumSort(
                name = "按拍摄时间降序",
                type = 2,
                sort_by = "capture_time",
                order_by = "desc"
            ),
            AlbumSort(
                name = "按上传时间升序",
                type = 3,
                sort_by = "create_time",
                order_by = "asc"
            ),
            AlbumSort(
                name = "按上传时间降序",
                type = 4,
                sort_by = "create_time",
                order_by = "desc"
            )
        )
        // Matches by type, not by equality. With a null preselection or an unknown type the result
        // is -1, so no row is highlighted and confirm does nothing until a row is tapped. Example:
        // a preselected type 3 gives index 2.
        val selectedIndex = list.indexOfFirst { it.type == selectSort?.type }

        binding.rvList.addItemDecoration(AppRvSpaceDecorator(9.getDp()))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter.apply {
            this.selectedIndex = selectedIndex
            setOnItemClickListener { _, _, position ->
                this.selectedIndex = position
                // A full rebind is needed because both the previously highlighted row and the new
                // one must redraw.
                notifyDataSetChanged()
            }
            setList(list)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // getItemOrNull turns an out-of-range index such as -1 into null, and the dialog then
            // stays open.
            val selectItem = adapter.getItemOrNull(adapter.selectedIndex) ?: return@setOnClickListener
            callback.invoke(selectItem)
            dismiss()
        }
    }

    inner class Adapter : BaseQuickAdapter<AlbumSort, BaseViewHolder>(
        R.layout.album_category_list_item_view2
    ) {

        var selectedIndex = 0

        /**
         * Both branches set the background and text colour because row views are reused; otherwise
         * a stale highlight would carry over.
         */
        override fun convert(holder: BaseViewHolder, item: AlbumSort) {
            val itemView = AlbumCategoryListItemView2Binding.bind(holder.itemView)
            itemView.tvContent.text = item.name

            if (holder.layoutPosition == selectedIndex) {
                itemView.tvContent.delegate.backgroundColor = context.color(R.color.select_color)
                itemView.tvContent.setTextColor(context.color(R.color.font_primary))
            } else {
                itemView.tvContent.delegate.backgroundColor = context.color(R.color.background_color)
                itemView.tvContent.setTextColor(context.color(R.color.font_common))
            }
        }
    }
}
