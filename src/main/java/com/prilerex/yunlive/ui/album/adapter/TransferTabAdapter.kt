/*
 * Draws status tabs, each with a count, and marks the selected tab with bold text and an
 * underline. Callers push the whole photo list through updateStatusCount, which emits it into a
 * shared flow. The collector started in init throttles that flow, rewrites the first four counts
 * and redraws all tabs. Both run in the activity's lifecycle scope and stop when it is destroyed.
 */
package com.prilerex.yunlive.ui.album.adapter

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.PhotoTab
import com.prilerex.yunlive.databinding.PtpTabItemViewBinding
import com.prilerex.yunlive.utils.color

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
class TransferTabAdapter(val activity: FragmentActivity) :
	BaseQuickAdapter<PhotoTab, BaseViewHolder>(R.layout.ptp_tab_item_view) {

	var selectIndex = 0
		set(value) {
			field = value
			notifyItemRangeChanged(0, itemCount)
		}

	private val dataFlow = MutableSharedFlow<List<Photo>>()

	private val coroutineScope = activity.lifecycleScope

	init {
		// Recount the tab totals at most once every 500 ms
		coroutineScope.launch {
			// sample(500) passes on only the newest list seen in each 500 ms window, so a burst of
			// updates costs one recount.
			dataFlow.sample(500).collect {

				(data[0]).count = it.size
				(data[1]).count = it.filter { item -> !item.isUploaded() }.size
				(data[2]).count = it.filter { item -> item.isUploaded() }.size
				(data[3]).count = it.filter { item -> item.isUploadFailed() }.size
				notifyItemRangeChanged(0, itemCount)
			}
		}
	}

	fun updateStatusCount(list: List<Photo>) {
		coroutineScope.launch {
			dataFlow.emit(list)
		}
	}

	override fun convert(holder: BaseViewHolder, item: PhotoTab) {
		val binding = PtpTabItemViewBinding.bind(holder.itemView)
		if (selectIndex == holder.layoutPosition) {
			binding.tvCount.setTextColor(context.color(R.color.font_primary))
			binding.tvState.setTextColor(context.color(R.color.font_primary))
			binding.tvState.paint.isFakeBoldText = true
			binding.viewLine.visibility = View.VISIBLE
		} else {
			binding.tvCount.setTextColor(context.color(R.color.font_common))
			binding.tvState.setTextColor(context.color(R.color.font_common))
			binding.tvState.paint.isFakeBoldText = false
			binding.viewLine.visibility = View.INVISIBLE
		}

		// The last tab's count always gets the unread color, which replaces the selected or common
		// color set above.
		if (holder.layoutPosition == itemCount - 1) {
			binding.tvCount.setTextColor(context.color(R.color.unread_color))
		}
		binding.tvCount.text = item.count.toString()
		binding.tvState.text = item.name
	}
}
