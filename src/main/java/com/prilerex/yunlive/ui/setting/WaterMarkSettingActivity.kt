/*
 * Lets the user edit an album's image watermarks. Each watermark is shown both as a draggable
 * overlay in ivWater and as a tile in a four-column grid, and the user can add, delete and tune
 * size, alpha, horizontal and vertical values. Loaded lists come from viewModel LiveData and go
 * into loadRepository, the adapter and ivWater. Seek-bar edits go to ivWater and are copied into
 * the matching adapter item, while drags on ivWater come back through SlideListener to move the
 * seek bars. Saving sends ivWater.allData, and a tag on the save button blocks repeat taps until
 * dialogLiveData reports false.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.databinding.WaterMarkSettingActivityBinding
import com.prilerex.yunlive.repository.LoadRepository
import com.prilerex.yunlive.ui.setting.adapter.WaterMarkImageAdapter
import com.prilerex.yunlive.ui.widget.DragScaleImageView
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.utils.AppToast
import kotlin.math.max

class WaterMarkSettingActivity : BaseVBActivity<WaterMarkSettingActivityBinding>() {

    companion object {

        const val TAG = "WaterMarkSettingActivity"

        /**
         * Stores the album under "album_detail" as a Serializable extra, which is the key and type
         * that albumDetail reads back.
         */
        fun show(context: Context, albumDetail: AlbumDetailData) {
            val intent = Intent(context, WaterMarkSettingActivity::class.java)
            intent.putExtra("album_detail", albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * initViewModel(this) runs inside the lazy block, so it happens once, on first access to
     * viewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
            .apply {
                initViewModel(this)
            }
    }

    /**
     * Yields null when the extra is absent, because the cast is to the nullable type.
     */
    private val albumDetail by lazy { intent?.getSerializableExtra("album_detail") as AlbumDetailData? }

    val adapter by lazy {
        WaterMarkImageAdapter()
    }

    //4、初始化数据仓库
    private val loadRepository by lazy {
        // refreshLoad only starts the request. The result comes back through
        // waterMarkListLiveData, whose observer passes it to onData.
        LoadRepository<WaterMarkBean, BaseViewHolder>(
            false,
            false,
            null,
            adapter = adapter,
            refreshLoad = {
                //发起加载数据的请求
                viewModel.loadWaterMarkList(albumDetail)
            }
        )
    }

    override fun initViewBinding(): WaterMarkSettingActivityBinding {
        return WaterMarkSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Runs for every load result, success or not. It always appends one itemType 1 tile after
        // onData, but overlays are drawn only on Success.
        viewModel.waterMarkListLiveData.observe(this) {
            loadRepository.onData(it, false)
            // This tile is added after onData so it sits last. onInitLocalViewData inserts new
            // items just before the last index to keep it there.
            adapter.addData(WaterMarkBean().apply {
                this.itemType = 1
            })
            if (it is HttpResult.Success) {
                binding.ivWater.addMarkViews(
                    markList = it.data?.list
                )

            }
        }
        // A successful server update hides the progress dialog and closes the screen.
        viewModel.updateMarkLiveData.observe(this) {
            AppToast.showShort("水印更新成功")
            viewModel.dialogLiveData.postValue(false)
            finish()
        }
        // When the progress dialog is hidden, the request has ended, so the save button accepts
        // taps again.
        viewModel.dialogLiveData.observe(this) {
            if (it == false) {
                binding.loWaterMarkImgParams.btSave.tag = null
            }
        }
        //删除水印
        viewModel.deleteMarkLiveData.observe(this) {
            // from == 1 marks a delete started from an overlay, since removeItem passes 1. Any
            // other value is handled as a delete from a grid tile.
            it?.run {
                if (from == 1) {
                    deleteFromTop(watermarkId)
                } else {
                    deleteFromBottom(watermarkId)
                }
            }
        }
    }

    /**
     * first throws if no adapter item has this id. The overlay is removed only when the item has a
     * fileUrl, but the tile is always removed.
     */
    private fun deleteFromBottom(watermarkId: Long) {
        val waterBean = adapter.data.first { it.watermarkId == watermarkId }
        waterBean.fileUrl?.let { url ->
            binding.ivWater.removeItem(watermarkId)
        }
        adapter.remove(waterBean)
    }

    /**
     * Removes the overlay first. If no overlay is still selected, the grid panel comes back. The
     * tile is then dropped by id, and a null or unknown id leaves the adapter unchanged.
     */
    private fun deleteFromTop(watermarkId: Long?) {
        binding.ivWater.removeItem(watermarkId)
        binding.ivWater.hasSelected().apply {
            if (!this) {
                showImageListView()
            }
        }
        removeAdapterDataWithUrl(watermarkId)
    }

    //1、初始化视图
    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        val rvList = binding.loWaterMarkImgList.rvList
        //使用setOnItemClickListener时，自动为每一项添加 监听器（也就是每一项点击都会响应）
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].run {
                if (this.itemType == 1) {
                    PictureSelector.create(this@WaterMarkSettingActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia>{
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                result?.firstOrNull()?.apply {
                                    //1、添加图片 放到 ivWater中
                                    binding.ivWater.addMarkView(realPath)
                                }
                            }
                            override fun onCancel() {}

                        });
                    // Returns from the click lambda only, so the placeholder tile never opens the
                    // parameter panel.
                    return@setOnItemClickListener
                }
                showImageParamsEditView()
                binding.ivWater.onItemTouch(this)
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivWaterMarkDelete) {
                adapter.data[position].run {
                    // Local items exist only on this screen and are removed directly. Other items
                    // need a server delete, whose result arrives through deleteMarkLiveData.
                    if (isLocalData) {
                        deleteFromBottom(watermarkId)
                    } else {
                        //请求 服务端进行删除
                        viewModel.deleteWaterMark(watermarkId, url = fileUrl)
                    }
                }


            }
        }
        rvList.adapter = adapter
        val layoutManager = GridLayoutManager(this, 4)//每行4列
        binding.loWaterMarkImgList.rvList.layoutManager = layoutManager

        // A tap on ivWater itself clears the selected overlay and shows the grid again.
        binding.ivWater.setOnClickListener {
            showImageListView()
            binding.ivWater.changeTouchView(null)
        }
        binding.ivWater.setSelectedChangeListener(object :
            DragScaleImageView.SelectedChangeListener {
            // When a different overlay is selected, its values fill the parameter panel and it
            // becomes viewModel.currentWaterMarkBean.
            override fun onTouchViewChange(view: DragScaleImageView, waterMarkBean: WaterMarkBean?) {
                binding.ivWater.changeTouchView(view)
                setCurrentWaterMarkImageParams(waterMarkBean)
                showImageParamsEditView()
            }
        })
        binding.ivWater.setListener(object : DragScaleImageView.SlideListener {
            // Progress set here counts as not fromUser, so the seek-bar listeners only refresh
            // their labels and do not push the value back into ivWater.
            override fun onSizeChange(progress: Int, dataBean: WaterMarkBean?) {
                binding.loWaterMarkImgParams.sbSize.progress = progress
            }

            override fun onAlphaChange(progress: Int, dataBean: WaterMarkBean?) {
                binding.loWaterMarkImgParams.sbAlpha.progress = progress
            }

            override fun onHorizontalChange(progress: Int, dataBean: WaterMarkBean?) {
                binding.loWaterMarkImgParams.sbHorizontal.progress = progress
            }

            override fun onVerticalChange(progress: Int, dataBean: WaterMarkBean?) {
                binding.loWaterMarkImgParams.sbVertical.progress = progress
            }

            // Same split as the grid delete. Here the server delete passes from = 1, so the reply
            // is routed to deleteFromTop.
            override fun removeItem(dataBean: WaterMarkBean?) {
                dataBean?.run {
                    if (isLocalData) {
                        deleteFromTop(watermarkId)
                    } else {
                        //请求 服务端进行删除
                        viewModel.deleteWaterMark(watermarkId, 1, fileUrl)
                    }
                }
            }

            override fun onInitLocalViewData(waterMarkBean: WaterMarkBean?) {
                waterMarkBean?.run {
                    //将当前图片 数据 放入到 adapter中
                    val dataList = adapter.data
                    // Inserts before the last item so the add tile stays at the end. For example,
                    // with 3 beans plus the add tile (size 4), the bean goes to index 3 and the
                    // tile moves to index 4. max keeps the index at 0 when the list is empty.
                    adapter.addData(max(dataList.size - 1, 0), waterMarkBean)
                    // dataList is the adapter's live list, so size is read after the insert. At 6
                    // items the last one, the add tile, is redrawn so it can show its changed
                    // state.
                    if (dataList.size == 6) {
                        //更新添加图片项的状态
                        adapter.notifyItemChanged(dataList.size - 1)
                    }
                }
                // This runs even when waterMarkBean is null. setCurrentWaterMarkImageParams then
                // does nothing, and only the panel switch takes effect.
                setCurrentWaterMarkImageParams(waterMarkBean)
                showImageParamsEditView()
            }
        })
        initImageParamsEditViewListener()
    }

    /**
     * Finds the first item whose watermarkId equals the given one. A null id never matches. The
     * early return@forEachIndexed skips later bodies but does not stop the loop.
     */
    private fun removeAdapterDataWithUrl(watermarkId: Long?) {
        var foundIndex = -1
        adapter.data.forEachIndexed { index, waterMarkBean ->
            if (foundIndex != -1) {
                return@forEachIndexed
            }
            if (watermarkId != null && watermarkId == waterMarkBean.watermarkId) {
                foundIndex = index
            }
        }
        if (foundIndex != -1) {
            adapter.removeAt(foundIndex)
        }
    }

    /**
     * Each seek bar follows the same pattern. A user drag updates the selected overlay in ivWater
     * and the matching adapter bean, using type 0 for size, 1 for alpha, 2 for horizontal and 3
     * for vertical. The value label is refreshed for every change, including changes set by code.
     */
    private fun initImageParamsEditViewListener() {
        binding.loWaterMarkImgParams.sbSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.ivWater.setSize(progress)
                    refreshAdapterDataFromSeek(0, progress, viewModel.currentWaterMarkBean)
                }
                binding.loWaterMarkImgParams.tvSizeValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.loWaterMarkImgParams.sbAlpha.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.ivWater.setItemAlpha(progress)
                    refreshAdapterDataFromSeek(1, progress, viewModel.currentWaterMarkBean)
                }
                binding.loWaterMarkImgParams.tvAlphaValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.loWaterMarkImgParams.sbHorizontal.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.ivWater.setHorizontal(progress)
                    refreshAdapterDataFromSeek(2, progress, viewModel.currentWaterMarkBean)
                }
                binding.loWaterMarkImgParams.tvHorizontalValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.loWaterMarkImgParams.sbVertical.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.ivWater.setVertical(progress)
                    refreshAdapterDataFromSeek(3, progress, viewModel.currentWaterMarkBean)
                }
                binding.loWaterMarkImgParams.tvVerticalValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.loWaterMarkImgParams.btSave.setOnClickListener {
            // checkNeedSave decides from ivWater.allData whether anything differs. If nothing
            // differs, no request is sent and the tag is left unchanged.
            if (viewModel.checkNeedSave(binding.ivWater.allData)) {
                // Tag 1 marks a save already sent. Further taps only show a toast until the request
                // ends and the progress dialog is hidden.
                if (binding.loWaterMarkImgParams.btSave.tag == 1) {
                    AppToast.showShort("正在更新水印...")
                    return@setOnClickListener
                }
                // The tag is set before the request, so a second tap during the request sees 1. It
                // is cleared only when dialogLiveData posts false.
                binding.loWaterMarkImgParams.btSave.tag = 1
                viewModel.saveWaterMark(albumDetail?.photo_gallery_id.toString(), binding.ivWater.allData)
            } else {
                AppToast.showShort("数据无需更新...")
            }

        }
    }

    /**
     * type picks the field to write, using the same 0 to 3 codes as the seek bars. Any other type
     * writes nothing but still redraws the matched item. With no current bean, nothing happens.
     */
    private fun refreshAdapterDataFromSeek(
        type: Int,
        newValue: Int,
        currentWaterMarkBean: WaterMarkBean?
    ) {
        currentWaterMarkBean?.run {
            adapter.data.forEachIndexed { index, waterMarkBean ->
                if (viewModel.compareAdapterData(currentWaterMarkBean, waterMarkBean)) {
                    when (type) {
                        0 -> {
                            waterMarkBean.size = newValue
                        }

                        1 -> {
                            waterMarkBean.alpha = newValue
                        }

                        2 -> {
                            waterMarkBean.horizontal = newValue
                        }

                        3 -> {
                            waterMarkBean.vertical = newValue
                        }

                        else -> {}
                    }

                    adapter.notifyItemChanged(index)
                    // This is a non-local return out of refreshAdapterDataFromSeek, because
                    // forEachIndexed is inline. Only the first matching item is changed.
                    return
                }
            }
        }
    }

    /**
     * Copies the bean's four values into the labels and seek bars. Since this progress is set by
     * code, it does not feed back into ivWater. The bean becomes the target for later seek-bar
     * edits and is stamped with the album's photo_gallery_id when an album is present.
     */
    private fun setCurrentWaterMarkImageParams(waterMarkBean: WaterMarkBean?) {
        waterMarkBean?.run {
            val size = size
            val alpha = alpha
            val horizontal = horizontal
            val vertical = vertical
            binding.loWaterMarkImgParams.tvSizeValue.text = size.toString()
            binding.loWaterMarkImgParams.tvAlphaValue.text = alpha.toString()
            binding.loWaterMarkImgParams.tvHorizontalValue.text = horizontal.toString()
            binding.loWaterMarkImgParams.tvVerticalValue.text = vertical.toString()

            binding.loWaterMarkImgParams.sbSize.progress = size
            binding.loWaterMarkImgParams.sbAlpha.progress = alpha
            binding.loWaterMarkImgParams.sbHorizontal.progress = horizontal
            binding.loWaterMarkImgParams.sbVertical.progress = vertical

            viewModel.currentWaterMarkBean = waterMarkBean
            if (albumDetail != null) {
                photoGalleryId = albumDetail!!.photo_gallery_id
            }
        }
    }


    /**
     * The grid panel and the parameter panel are toggled as a pair, so only one of them is visible
     * after each call.
     */
    private fun showImageListView() {
        binding.loWaterMarkImgList.llWaterImg.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        binding.loWaterMarkImgParams.cvWaterImgParams.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    /**
     * This is the mirror of showImageListView. It hides the grid and shows the parameter panel.
     */
    private fun showImageParamsEditView() {
        binding.loWaterMarkImgList.llWaterImg.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        binding.loWaterMarkImgParams.cvWaterImgParams.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first load goes through loadRepository, which calls viewModel.loadWaterMarkList
        // through refreshLoad.
        loadRepository.refreshWithLoading()
    }

}
