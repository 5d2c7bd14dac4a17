/*
 * Shows the photos of one local media folder in a full-screen pager, where the user can select or
 * clear each photo and confirm with an upload button. Folder, starting photo and selection set are
 * read from static fields on LocalAlbumActivity in initArgument, and the selection set is then
 * changed in place rather than copied here. The check icon follows the current page. Every page's
 * upload button is coloured from the shared set. Upload returns RESULT_OK only when at least one
 * path is selected.
 */
package com.prilerex.yunlive.ui.album.local

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.LocalAlbumPreviewActivityBinding
import com.prilerex.yunlive.databinding.LocalPhotoPreviewItemViewBinding
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.load

class LocalAlbumPreviewActivity : BaseVBActivity<LocalAlbumPreviewActivityBinding>() {
    companion object {
        /**
         * The intent carries no extras, so LocalAlbumActivity's static fields must be filled
         * before this activity is started.
         */
        fun intent(context: Context): Intent {
            return Intent(context, LocalAlbumPreviewActivity::class.java)
        }
    }

    private var currentPhoto: LocalMedia? = null
    private var currentPhotoFold: LocalMediaFolder? = null
    /**
     * Selection is keyed by realPath, so adding a photo that is already selected changes nothing.
     */
    private var selectedPathList = HashSet<String>()

    override fun initViewBinding(): LocalAlbumPreviewActivityBinding {
        return LocalAlbumPreviewActivityBinding.inflate(layoutInflater)
    }

    fun getSelectedPathList(): HashSet<String> {
        return selectedPathList
    }

    /**
     * This replaces the set reference only; pages already bound keep the colour they were given
     * until they are rebound.
     */
    fun setSelectedPathList(selectedPathList: HashSet<String>) {
        this.selectedPathList = selectedPathList
    }

    fun getCurrentPhotoFold(): LocalMediaFolder? {
        return currentPhotoFold
    }

    fun setCurrentPhotoFold(currentPhotoFold: LocalMediaFolder?) {
        this.currentPhotoFold = currentPhotoFold
    }

    fun getCurrentPhoto(): LocalMedia? {
        return currentPhoto
    }

    fun setCurrentPhoto(currentPhoto: LocalMedia?) {
        this.currentPhoto = currentPhoto
    }

    override fun getStatusBarColor(): Int {
        return R.color.black
    }

    override fun getStatusBarDarkFont(): Boolean {
        return false
    }

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        currentPhotoFold = LocalAlbumActivity.currentPhotoFold
        currentPhoto = LocalAlbumActivity.currentPhoto
        // initView builds the list from currentPhotoFold, so these fields must be set before it
        // runs.
        selectedPathList = LocalAlbumActivity.selectedPathList
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivCheck.setOnClickListener {
            val currentIndex = binding.viewPager.currentItem
            // The pager index also indexes the folder data, because that same list was given to
            // the adapter; current item 2 selects data[2].
            currentPhotoFold?.data?.getOrNull(currentIndex)?.let { currentPhoto ->
                if (selectedPathList.contains(currentPhoto.realPath)) {
                    selectedPathList.remove(currentPhoto.realPath)
                } else {
                    selectedPathList.add(currentPhoto.realPath)
                }
                binding.ivCheck.setImageResource(if (selectedPathList.contains(currentPhoto.realPath)) R.mipmap.ic_checked else R.mipmap.ic_check)
                // The upload button's colour depends on whether anything is selected, so every
                // page is rebound, including pages held in the pager's view cache.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
        val viewPager = binding.viewPager
        adapter.setList(currentPhotoFold?.data)
        adapter.setOnItemChildClickListener { _, view, position ->
            currentPhotoFold?.data?.getOrNull(position)?.let { localMedia ->
                when (view.id) {
                    R.id.tvUpload -> {
                        // With an empty set the click is ignored and the activity stays open.
                        if (selectedPathList.size > 0) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
        viewPager.adapter = adapter
        // The callback is registered before the setCurrentItem calls below, so the jump to the
        // starting photo updates the title, counter and check icon.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onViewPageSelected(position)
            }
        })
        currentPhoto?.let { localMedia ->
            val index = currentPhotoFold?.data?.indexOf(localMedia) ?: -1
            if (index >= 0) {
                binding.viewPager.setCurrentItem(index, false)
            }
        } ?: run {
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    private fun onViewPageSelected(index: Int) {
        val localMedia = adapter.getItem(index)
        binding.tvTitle.text = localMedia.fileName
        // Counter is one-based: index 0 in a folder of 12 shows "1/12".
        binding.tvIndex.text = "${index + 1}/${currentPhotoFold?.data?.size}"
        val currentIndex = binding.viewPager.currentItem
        currentPhotoFold?.data?.getOrNull(currentIndex)?.let { currentPhoto ->
            binding.ivCheck.setImageResource(if (selectedPathList.contains(currentPhoto.realPath)) R.mipmap.ic_checked else R.mipmap.ic_check)
        }
    }

    /**
     * Lazy because the inner Adapter needs the activity instance, and it is first used in
     * initView.
     */
    val adapter by lazy {
        Adapter()
    }

    inner class Adapter :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.local_photo_preview_item_view) {
        init {
            addChildClickViewIds(R.id.tvUpload)
        }

        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            val itemBinding = LocalPhotoPreviewItemViewBinding.bind(holder.itemView)
            itemBinding.photoview.load(item.realPath, R.color.black)
            // The colour depends only on whether the set is empty, not on this item, so all pages
            // show the same colour and must be rebound together after a toggle.
            itemBinding.tvUpload.delegate.setBackgroundColor(
                if (getSelectedPathList().size > 0) {
                    context.color(R.color.primary_color)
                } else {
                    context.color(R.color.primary_light_color)
                }
            )
        }
    }
}
