/*
 * Shows a pageable list of albums in one of two layouts, choosing a list-row or grid-cell provider
 * for each item from that item's own itemType. Both providers fill the same badges, photo count,
 * name, event time and a creator-or-joined label, which compares the album owner with the
 * signed-in user. Only the list row also loads a cover thumbnail.
 */
package com.prilerex.yunlive.ui.album.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumListGridItemViewBinding
import com.prilerex.yunlive.databinding.AlbumListItemViewBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.utils.load

class AlbumListAdapter : BaseProviderMultiAdapter<AlbumDetailData>(), LoadMoreModule {
    init {
        addItemProvider(ListProvider())
        addItemProvider(GridProvider())
    }

    /**
     * The returned value must match one of the registered itemViewType values, 0 for ListProvider
     * or 1 for GridProvider, for a row to get a layout.
     */
    override fun getItemType(data: List<AlbumDetailData>, position: Int): Int {
        return data[position].itemType
    }

    inner class ListProvider : BaseItemProvider<AlbumDetailData>() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.album_list_item_view

        override fun convert(helper: BaseViewHolder, item: AlbumDetailData) {
            val binding = AlbumListItemViewBinding.bind(helper.itemView)
            // A null thumbnail becomes an empty string so load always gets a non-null url; the
            // album cover mipmap is passed as both trailing arguments.
            binding.ivContent.load(url = item.photo_gallery_thumb ?: "", R.mipmap.ic_album_cover, R.mipmap.ic_album_cover)
            binding.tvInviteCam.visibility = if (item.isInviteCam) View.VISIBLE else View.GONE
            binding.tvInviteEditor.visibility = if (item.isInviteEditor) View.VISIBLE else View.GONE
            // The count is shown with a 张 suffix, for example 12张 for photo_count 12.
            binding.tvCount.text = "${item.photo_count}张"
            binding.tvName.text = item.photo_gallery_name
            binding.tvDesc.text = context.getString(R.string.event_time) + "：${item.eventTime}"
            binding.tvAlbumStatus
            // With no signed-in user the safe call yields null, so the label falls to the joined
            // text unless user_id is also null.
            if (item.user_id == UserInfoManager.instance.getUser()?.id) {
                binding.tvType.text = context.getString(R.string.creator)
            } else {
                binding.tvType.text = context.getString(R.string.join_album)
            }
        }
    }

    inner class GridProvider : BaseItemProvider<AlbumDetailData>() {
        /**
         * Must differ from ListProvider's 0; items with itemType 1 are drawn with the grid layout.
         */
        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.album_list_grid_item_view

        override fun convert(helper: BaseViewHolder, item: AlbumDetailData) {
            val binding = AlbumListGridItemViewBinding.bind(helper.itemView)
            binding.tvInviteCam.visibility = if (item.isInviteCam) View.VISIBLE else View.GONE
            binding.tvInviteEditor.visibility = if (item.isInviteEditor) View.VISIBLE else View.GONE
            binding.tvCount.text = "${item.photo_count}张"
            binding.tvName.text = item.photo_gallery_name
            binding.tvDesc.text = context.getString(R.string.event_time) + "：${item.eventTime}"
            if (item.user_id == UserInfoManager.instance.getUser()?.id) {
                binding.tvType.text = context.getString(R.string.creator)
            } else {
                binding.tvType.text = context.getString(R.string.join_album)
            }
        }
    }
}
