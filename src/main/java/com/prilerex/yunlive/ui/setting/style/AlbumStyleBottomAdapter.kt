/*
 * Shows style thumbnails in a horizontal list and marks the chosen one through each bean's select
 * flag. setData appends loaded styles. On the first load only, it flags the current style, stores
 * its index in lastSelect and reports it through onClickItem. A row tap reports its item and calls
 * setSelect, which moves the flag and rebinds both rows. getSelected reads the flag back for the
 * activity.
 */
package com.prilerex.yunlive.ui.setting.style

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumStyleBottomBean
import com.prilerex.yunlive.databinding.ItemAlbumStyleBinding
import com.prilerex.yunlive.utils.dp

class AlbumStyleBottomAdapter(private val onClickItem: (data: AlbumStyleBottomBean?) -> Unit) :
    RecyclerView.Adapter<AlbumStyleBottomAdapter.AlbumStyleBottomHolder>() {
    private var dataList: MutableList<AlbumStyleBottomBean?> = ArrayList()
    /**
     * Index of the flagged row. It is replaced on the first load and on every tap.
     */
    private var lastSelect: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AlbumStyleBottomBean>?, themeStyleId: Long) {
        // A null or empty list leaves the data and the selection untouched.
        if (list.isNullOrEmpty()) {
            return
        }
        val oldSize = dataList.size
        val addSize = list.size
        dataList.addAll(list)
        if (oldSize == 0) {
            // With themeStyleId 7 and styles 3, 7, 9, the second entry is flagged and lastSelect
            // becomes 1. An id of 0, or one not in the list, flags the first entry.
            val albumStyleBottomBean = if (themeStyleId > 0) {
                dataList.firstOrNull {
                    it?.photoStyleId == themeStyleId
                } ?: dataList.first()
            } else {
                dataList.first()
            }
            albumStyleBottomBean?.select = true
            lastSelect = dataList.indexOf(albumStyleBottomBean)
            onClickItem(albumStyleBottomBean)
            notifyDataSetChanged()
        } else {
            // Later lists are appended: rows before oldSize are rebound, the new ones are
            // inserted, and the existing selection is kept.
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, addSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumStyleBottomHolder {
        val mViewBinding: ItemAlbumStyleBinding =
            ItemAlbumStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumStyleBottomHolder(mViewBinding)
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: AlbumStyleBottomHolder, position: Int) {
        val homeConfigList = dataList

        viewHolder.binding.root.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first row gets no start margin and every later row gets 12dp, so spacing
                // appears only between thumbnails.
                if (position == 0) {
                    marginStart = 0
                    marginEnd = 0
                } else {
                    marginStart = 12.dp
                    marginEnd = 0
                }
            }
        }

        val configItemBean = homeConfigList.getOrNull(position)
        viewHolder.bindViewData(
            configItemBean
        )
        viewHolder.binding.root.setOnClickListener {
            onClickItem(configItemBean)
            setSelect(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelect(position: Int) {
        // The old flag is cleared before the new one is set, so tapping the already selected row
        // leaves it selected; both notifications then target the same row.
        val lastSelectData = dataList.getOrNull(lastSelect)
        lastSelectData?.select = false
        val selectData = dataList.getOrNull(position)
        selectData?.select = true
        notifyItemChanged(lastSelect, 0)
        notifyItemChanged(position, 0)
        // Updated only after the notifications, so the previous row is the one redrawn as
        // unselected.
        lastSelect = position
    }

    fun getSelected(): AlbumStyleBottomBean? {
        // Requires a flagged row, which setData provides after the first non-empty load. Otherwise
        // first throws NoSuchElementException.
        return dataList.first {
            it?.select == true
        }
    }

    class AlbumStyleBottomHolder(val binding: ItemAlbumStyleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val multiTransformation =
            MultiTransformation<Bitmap>(FitCenter(), CenterCrop(), RoundedCorners(8.dp))

        fun bindViewData(configItemBean: AlbumStyleBottomBean?) {
            if (configItemBean == null) {
                return
            }
            binding.tvDes.text = configItemBean.des

            binding.ivPicture.apply {
                // The same background-colour drawable is shown while the image loads and when the
                // load fails.
                val resource =
                    ColorDrawable(context.getColor(R.color.background_color))
                Glide.with(this).load(configItemBean.url).placeholder(resource).error(resource)
                    .transform(multiTransformation).into(this)
                // Both branches set the background because holders are reused, so an unselected
                // row must clear a highlight left by an earlier bind.
                if (configItemBean.select) {
                    val value = AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_album_style_item_selected
                    )
                    background = value
                } else {
                    background = null
                }
            }
        }
    }
}
