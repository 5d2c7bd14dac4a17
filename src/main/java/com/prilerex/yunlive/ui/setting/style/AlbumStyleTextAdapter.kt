/*
 * A RecyclerView adapter shows style text options as checkable rows and tracks which one is
 * selected. setData appends batches of beans, and on the first batch it preselects the bean whose
 * styleAttributeId equals attrId, or else the first bean. Row clicks go to setSelect, which flips
 * the beans' selected flags and redraws only the old and new rows. getSelected reads the flags
 * back, so the flags and lastSelect must be changed together.
 */
package com.prilerex.yunlive.ui.setting.style

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilerex.yunlive.data.AlbumStyleTextBean
import com.prilerex.yunlive.databinding.ItemAlbumStyleTextBinding

@SuppressLint("NotifyDataSetChanged")
class AlbumStyleTextAdapter(private val attrId: Long) :
    RecyclerView.Adapter<AlbumStyleTextAdapter.AlbumStyleBottomHolder>() {

    private var dataList: MutableList<AlbumStyleTextBean?> = mutableListOf()

    // 为了高效的去渲染需要记录上次选择的item，只更新上次选择和本次选择的item
    private var lastSelect = 0
    public fun setData(list: List<AlbumStyleTextBean?>?) {
        if (list.isNullOrEmpty()) return
        val startPos = dataList.size
        val itemSize = list.size
        dataList.addAll(list)
        // Only the first batch chooses an initial selection; later batches keep the current one.
        if (startPos == 0) {
            val style = dataList.find { it?.styleAttributeId == attrId }
            if (style == null) {
                dataList.firstOrNull()?.selected = true
            } else {
                style.selected = true
                lastSelect = dataList.indexOf(style)
            }
            notifyDataSetChanged()
        } else {
            // Existing rows are redrawn as well as the new ones inserted: with 10 rows and 5
            // added, rows 0–9 change and rows 10–14 are inserted.
            notifyItemRangeChanged(0, startPos)
            notifyItemRangeInserted(startPos, itemSize)
        }
    }

    inner class AlbumStyleBottomHolder(val binding: ItemAlbumStyleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindViewData(configItemBean: AlbumStyleTextBean?) {
            // A null entry binds nothing, so the row keeps the views it last showed.
            configItemBean ?: return
            binding.cbDeep.isChecked = configItemBean.selected
            binding.tvDeepTitle.text = configItemBean.attrName
            binding.tvDeepDes.text = configItemBean.attrDescription
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumStyleBottomHolder {
        val binding =
            ItemAlbumStyleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumStyleBottomHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: AlbumStyleBottomHolder, position: Int) {
        viewHolder.run {
            val view = binding.root
            val configItemBean = dataList.getOrNull(position)
            bindViewData(configItemBean)
            view.setOnClickListener {
                // The position is the one captured when this row was bound.
                setSelect(position)
            }

        }
    }


    private fun setSelect(position: Int) {
        dataList.getOrNull(lastSelect)?.selected = false
        dataList.getOrNull(position)?.selected = true
        // The payload of 0 asks for a partial rebind of just these two rows.
        notifyItemChanged(lastSelect, 0)
        notifyItemChanged(position, 0)
        lastSelect = position
    }

    public fun getSelected(): AlbumStyleTextBean? {
        // first throws NoSuchElementException when no bean is selected, for example before any
        // data has been set.
        return dataList.first { it?.selected == true }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
