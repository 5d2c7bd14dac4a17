/*
 * Binds transfer photos to list rows, each showing a thumbnail, name, size, resolution, an upload
 * status and an action button. The host reports a changed photo through updatePhoto, which finds
 * its position so that convert redraws only that row from the photo's current fields. convert
 * picks an image source, then maps uploadState to the status text, the status color, and the
 * button's label and opacity.
 */
package com.prilerex.yunlive.ui.album.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.databinding.TransferPhotoListItemViewBinding
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.load

import timber.log.Timber

class TransferPhotoAdapter :
	BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.transfer_photo_list_item_view) {

	init {
		// Registers the action button so that taps on it go to the child-click listener the host
		// sets on this adapter.
		addChildClickViewIds(R.id.tvAction)
	}

	private val dao by lazy { AppDatabase.db.dataDao() }

	fun updatePhoto(photo: Photo) {
		// Finding the row relies on Photo's equality. A photo not in data gives -1, and nothing is
		// refreshed.
		val index = data.indexOf(photo)
		if (index >= 0) {
			notifyItemChanged(index)
		}
	}

	private fun savePhoto(photo: Photo) {
		AppExecutor.getInstance().runWorker {
			try {
				if (photo.localId == 0L) {
					return@runWorker
				}
				val id = dao.saveNewPtpDownloadPhoto(photo)
				Timber.d("onUploadSuccess fileName:${photo.photo_name} save id: $id")
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	override fun convert(holder: BaseViewHolder, item: Photo) {
		val binding = TransferPhotoListItemViewBinding.bind(holder.itemView)
		// The image source is chosen in this order: the in-memory thumbnail bitmap, then the local
		// file, then thumb_url. An empty string is passed when thumb_url is null too.
		if (item.thumb != null) {
			binding.ivContent.setImageBitmap(item.thumb)
		} else if (item.validFile != null) {
			binding.ivContent.load(item.validFile!!)
		} else {
			binding.ivContent.load(item.thumb_url ?: "")
		}
		binding.tvName.text = item.photo_name
		binding.tvSize.text = item.getSizeFormat()
		binding.tvWidth.text = item.resolution

		// The button background is the same in every state, so only its text and alpha show
		// whether it is active.
		binding.tvAction.delegate.backgroundColor =
			ContextCompat.getColor(context, R.color.primary_color)
        // States 1 to 4 dim the action button to half opacity. State 5, -1 and any other value
        // leave it fully opaque.
        when {
            item.uploadState == 1 -> {
                binding.tvStatus.text = context.getString(R.string.get_data_ing)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_999))
                binding.tvAction.text = context.getString(R.string.upload)
                binding.tvAction.alpha = 0.5f
            }
            item.uploadState == 2 -> {
                binding.tvStatus.text = context.getString(R.string.pending_upload)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_999))
                binding.tvAction.text = context.getString(R.string.upload)
                binding.tvAction.alpha = 0.5f
            }
            item.uploadState == 3 -> {
                binding.tvStatus.text = context.getString(R.string.compressing)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_999))
                binding.tvAction.text = context.getString(R.string.upload)
                binding.tvAction.alpha = 0.5f
            }
			item.uploadState == 4 -> {
				// toInt truncates, so an uploadProgress of 42.7 shows as 42% in both the status
				// and the button.
				val progress = item.uploadProgress.toInt()
				binding.tvStatus.text = "正在上传 ${progress}%"
				binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_999))
				binding.tvAction.text = "${progress}%"
				binding.tvAction.alpha = 0.5f
			}
			item.uploadState == 5 -> {
				binding.tvStatus.text = context.getString(R.string.uploaded)
				binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.success))
				binding.tvAction.text = context.getString(R.string.re_upload)
				binding.tvAction.alpha = 1f
			}
			else -> {
                // -1 shows the failure tip in the unread color. Any other value outside 1 to 5,
                // such as 0, shows as not uploaded.
                if (item.uploadState == -1) {
                    binding.tvStatus.text = context.getString(R.string.upload_failed_tip)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.unread_color
                        )
                    )

                } else {
                    binding.tvStatus.text = context.getString(R.string.not_upload)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_999))
                }
				binding.tvAction.text = context.getString(R.string.upload)
				binding.tvAction.alpha = 1f
			}
		}
	}
}
