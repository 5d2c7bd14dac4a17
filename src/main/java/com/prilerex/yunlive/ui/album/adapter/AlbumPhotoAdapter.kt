/*
 * Shows an album's photos with a public-status badge and a retouch-state badge on each, and
 * supports a multi-select mode whose picks are kept in selectList. Entering or leaving the mode,
 * select-all and single taps all report through selectCallback, passing the mode and whether every
 * loaded photo is selected. Mode and select-all changes refresh rows with PAYLOAD, so only the
 * partial convert runs and just the check icon is redrawn. A full bind rebuilds the badges, the
 * listeners and the image.
 */
package com.prilerex.yunlive.ui.album.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.databinding.AlbumPhotoListItemViewBinding
import com.prilerex.yunlive.utils.load

class AlbumPhotoAdapter(
    val onItemClick: (Photo) -> Unit,
    val selectCallback: (isSelectMode: Boolean, selectAll: Boolean) -> Unit,
    val onItemExpandClick: ((Photo) -> Unit)? = null,
    val selectSingleMode: Boolean = false,  //是否是收起的选图模式
) : BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.album_photo_list_item_view), LoadMoreModule {

    companion object {
        /**
         * A unique object compared by identity, marking refreshes that should only touch the
         * selection icon.
         */
        val PAYLOAD = Any()
    }

    /**
     * Leaving select mode clears the selection first, so the reported selectAll is then true only
     * for an empty list, where 0 equals data.size 0; entering with nothing selected on 0 photos
     * likewise reports true.
     */
    var isSelectMode = false
        set(value) {
            field = value
            if (!value) {
                selectList.clear()
            }
            notifyItemRangeChanged(0, data.size, PAYLOAD)
            val selectAll = selectList.size == data.size
            selectCallback.invoke(isSelectMode, selectAll)
        }

    var selectList = mutableListOf<Photo>()

    /**
     * Flips between all and none: with 5 of 5 selected it clears and reports false, otherwise, say
     * with 2 of 5, it replaces the selection with all 5 and reports true; the mode is always
     * reported as true.
     */
    fun toggleSelectAll() {
        if (selectList.size == data.size) {
            selectList.clear()
            selectCallback(true, false)
        } else {
            selectList.clear()
            selectList.addAll(data)

            selectCallback.invoke(true, true)
        }

        notifyItemRangeChanged(0, data.size, PAYLOAD)
    }

    override fun convert(holder: BaseViewHolder, item: Photo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only PAYLOAD refreshes are handled here; any other payload list leaves the row untouched
        // in this override.
        val payload = payloads.any { it == PAYLOAD }
        if (payload) {
            val binding = AlbumPhotoListItemViewBinding.bind(holder.itemView)
            binding.ivSelect.visibility = if (isSelectMode) View.VISIBLE else View.GONE
            binding.ivSelect.setImageResource(if (selectList.contains(item)) R.mipmap.ic_checked else R.mipmap.ic_check)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Photo) {
        val binding = AlbumPhotoListItemViewBinding.bind(holder.itemView)
        // Listeners are set on every bind so they capture the item now shown in this recycled row;
        // with no onItemExpandClick a tap does nothing.
        binding.ivExpand.setOnClickListener {
            onItemExpandClick?.invoke(item)
        }
        binding.ivExpand.visibility = if (selectSingleMode) View.VISIBLE else View.GONE
        binding.ivSelect.visibility = if (isSelectMode) View.VISIBLE else View.GONE

        if (item.photo_status == 1) {
            binding.tvOpen.text = "已公开"
            binding.tvOpen.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color))
        } else {
            binding.tvOpen.text = "未公开"
            binding.tvOpen.delegate.setBackgroundColor(Color.parseColor("#80101010"))
        }
        binding.tvName.text = item.photo_name

        // The first match wins: an edit URL beats any extension state, and an in-progress
        // extension (msg_status 1) beats a failed one (-1), so statuses [-1, 1] show the
        // in-progress badge.
        when {
            item.displayEditUrl?.isNotEmpty() == true -> {
                binding.tvAIEdit.delegate.setBackgroundColor(Color.parseColor("#0EC1E8"))
                binding.tvAIEdit.text = "已修图"
            }
            item.photo_extend?.any { it.msg_status == 1 } == true -> {
                binding.tvAIEdit.delegate.setBackgroundColor(Color.parseColor("#0DD693"))
                binding.tvAIEdit.text = "修图中"
            }
            item.photo_extend?.any { it.msg_status == -1 } == true -> {
                binding.tvAIEdit.delegate.setBackgroundColor(Color.parseColor("#FF6C89"))
                binding.tvAIEdit.text = "修图失败"
            }
            else -> {
                binding.tvAIEdit.delegate.setBackgroundColor(Color.parseColor("#80000000"))
                binding.tvAIEdit.text = "未修图"
            }
        }

        binding.ivSelect.setImageResource(if (selectList.contains(item)) R.mipmap.ic_checked else R.mipmap.ic_check)
        // In select mode a tap toggles membership, which relies on Photo's equals, and updates the
        // icon directly without a notify; adding the 4th of 4 photos, for example, reports
        // selectAll true. Outside the mode the tap goes to onItemClick.
        binding.ivContent.setOnClickListener {
            if (isSelectMode) {
                if (selectList.contains(item)) {
                    selectList.remove(item)
                    binding.ivSelect.setImageResource(R.mipmap.ic_check)
                } else {
                    selectList.add(item)
                    binding.ivSelect.setImageResource(R.mipmap.ic_checked)
                }

                val selectAll = selectList.size == data.size
                selectCallback.invoke(true, selectAll)

            } else {
                onItemClick.invoke(item)
            }
        }

        binding.ivContent.load(item.displayThumbUrl)
    }

}
