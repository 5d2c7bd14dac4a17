/*
 * Shows a bottom sheet for picking one album category from a list handed in by the caller. The
 * first highlighted row is the one whose id matches the category passed in. Tapping a row only
 * moves the highlight. Confirm sends the highlighted category to the callback and closes the
 * sheet, and cancel closes it without calling back.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.databinding.AlbumCategoryDialogBinding
import com.prilerex.yunlive.databinding.AlbumCategoryListItemView2Binding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp

/**
 * The list, current category and callback live only in constructor fields. After the system
 * recreates the dialog they come back empty, so no rows are shown.
 */
class AlbumCategoryDialog private constructor(val list: List<AlbumCategory>, val selectCategory: AlbumCategory, val callback: (AlbumCategory) -> Unit) : BaseBottomDialogFragment<AlbumCategoryDialogBinding>() {

    /** Used when the system recreates the dialog; the list and the callback are gone then. */
    constructor() : this(emptyList(), AlbumCategory(0, null, 0), {})

    private val viewModel: AlbumViewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].apply { initViewModel(this) }
    }

    private val adapter: Adapter by lazy {
        Adapter()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, list: List<AlbumCategory>, selectCategory: AlbumCategory, callback: (AlbumCategory) -> Unit) {
            AlbumCategoryDialog(list, selectCategory, callback).show(fragmentManager, "category")
        }
    }

    override fun initViewBinding(): AlbumCategoryDialogBinding {
        return AlbumCategoryDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // The initial category is matched by category_id, not by object equality. For example, ids
        // [3, 7, 9] with a selected id of 7 give index 1. If nothing matches, the index is -1, no
        // row is highlighted and confirm does nothing until a row is tapped.
        val selectedIndex = list.indexOfFirst { it.category_id == selectCategory.category_id }
        binding.rvList.addItemDecoration(AppRvSpaceDecorator(9.dp))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter.apply {
            // The index must be set before setList, because setList binds the rows and convert
            // reads selectedIndex to colour each one.
            this.selectedIndex = selectedIndex
            setOnItemClickListener { adapter, view, position ->
                this.selectedIndex = position
                // Every row is rebound so the row that was highlighted before is repainted with
                // the plain colours.
                this.notifyDataSetChanged()
            }
            this.setList(list)
        }

        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // getItemOrNull gives null for an index outside the list, such as -1. The click then
            // returns without calling back or closing the sheet.
            val selectItem = adapter.getItemOrNull(adapter.selectedIndex) ?: return@setOnClickListener
            callback.invoke(selectItem)
            this.dismiss()
        }
    }

    inner class Adapter : BaseQuickAdapter<AlbumCategory, BaseViewHolder>(R.layout.album_category_list_item_view2, null) {

        /**
         * This holds the adapter position of the highlighted row. It is compared with
         * layoutPosition in convert, so it must stay in step with the list order.
         */
        var selectedIndex = 0

        override fun convert(holder: BaseViewHolder, item: AlbumCategory) {
            val itemBinding = AlbumCategoryListItemView2Binding.bind(holder.itemView)
            itemBinding.tvContent.text = item.photo_gallery_category_name
            // Both branches set the background and the text colour, because recycled holders keep
            // whatever colours they had from an earlier row.
            if (holder.layoutPosition == selectedIndex) {
                itemBinding.tvContent.delegate.setBackgroundColor(context.color(R.color.select_color))
                itemBinding.tvContent.setTextColor(context.color(R.color.font_primary))
            } else {
                itemBinding.tvContent.delegate.setBackgroundColor(context.color(R.color.background_color))
                itemBinding.tvContent.setTextColor(context.color(R.color.font_common))
            }
        }
    }
}
