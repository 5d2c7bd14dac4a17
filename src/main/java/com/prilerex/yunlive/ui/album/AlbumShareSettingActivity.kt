/*
 * Lets the user edit an album's share title, description and cover, and mirrors each edit into a
 * live preview. The album comes serialized in the launching intent and is read lazily. initData
 * fills the editors and preview from it. A picked cover's local path is kept in filePath and sent
 * to the album view model along with the text on save. A successful update result closes the
 * screen, and an error shows its message.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumShareSettingActivityBinding
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.load

/**
 * 相册分享设置Activity
 */
class AlbumShareSettingActivity : BaseVBActivity<AlbumShareSettingActivityBinding>() {

    companion object {
        fun show(context:Context,albumDetail: AlbumDetailData){
            val intent=Intent(context, AlbumShareSettingActivity::class.java)
            // The extra key must match the one read back by albumDetail below.
            intent.putExtra("album_detail",albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }
    /**
     * Null until a cover is picked in the gallery; passed as the last argument of updateAlbum on
     * save.
     */
    var filePath:String?=null

    /**
     * Built on first access, and initViewModel runs once on that same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    private val albumDetail by lazy {
        // Null if the extra is missing; then the editors start empty, the preview shows
        // placeholder strings and save does nothing.
        intent?.getSerializableExtra("album_detail") as AlbumDetailData?
    }

    override fun initViewBinding(): AlbumShareSettingActivityBinding {
        return AlbumShareSettingActivityBinding.inflate(layoutInflater)
    }



    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }

        //分享标题
        binding.etShareTitle.doOnTextChanged { text, start, before, count ->
            binding.tvTitleLimit.text = "${text?.length}/200"
            // The counter above only displays the length, e.g. 12 characters gives "12/200"; it
            // does not cap the input.
            binding.tvShareTitle.text = text
        }
        //分享简介
        binding.etShareDesc.doOnTextChanged { text, start, before, count ->
            binding.tvDescLimit.text = "${text?.length}/200"
            // Same as the title: the counter and the preview follow each edit.
            binding.tvShareDesc.text = text
        }
        binding.ivCover.setOnClickListener {
            // A single-image picker; onResult uses only the first item, and cancelling keeps the
            // earlier cover and filePath.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        result?.firstOrNull()?.let {
                            // The local path feeds both the editor cover and the preview cover,
                            // then the add icon is swapped for the edit frame.
                            filePath=it.realPath
                            Glide.with(this@AlbumShareSettingActivity)
                                .load(filePath)
                                .into(binding.ivCover)
                            Glide.with(this@AlbumShareSettingActivity)
                                .load(filePath)
                                .into(binding.ivShareCover)
                            binding.ivCoverAdd.visibility= View.GONE
                            binding.flCoverEdit.visibility= View.VISIBLE
                        }
                    }
                    override fun onCancel() {

                    }
                })
        }

        binding.tvSave.setOnClickListener {
            val title=binding.etShareTitle.text.toString()
            // Only an empty title is rejected; a whitespace-only title passes and the description
            // may be empty.
            if(title.isEmpty()){
                AppToast.showShort(getString(R.string.share_title_empty_tip))
                return@setOnClickListener
            }
            val desc=binding.etShareDesc.text.toString()
            // The seven null arguments fill updateAlbum's other positional parameters, which this
            // screen does not set.
            albumDetail?.let { detail ->
                viewModel.updateAlbum(detail.id,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    title,
                    desc,
                    filePath
                )
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Success toasts and closes the screen, Error toasts the exception message, and any other
        // result state is ignored.
        viewModel.updateAlbumLiveData.observe(this, Observer {
            when(it){
                is HttpResult.Success->{
                    AppToast.showShort(R.string.modify_success)
                    finish()
                }
                is HttpResult.Error->{
                    AppToast.showShort(it.exception.message)
                }
                else->{}
            }
        })
    }
    override fun initData() {
        super.initData()
        updateDataView()
    }

    private fun updateDataView(){
        binding.etShareTitle.setText(albumDetail?.share_title)
        // The editor gets the raw value, while the preview falls back to a placeholder string when
        // the value is null or empty.
        binding.tvShareTitle.text = if (albumDetail?.share_title.isNullOrEmpty()) getString(R.string.share_titiel) else albumDetail?.share_title
        binding.etShareDesc.setText(albumDetail?.share_description)
        binding.tvShareDesc.text = if (albumDetail?.share_description.isNullOrEmpty()) getString(R.string.share_desc) else albumDetail?.share_description

        // With no stored thumb the add icon shows; otherwise both images load it, and the !! is
        // guarded by this check.
        if (albumDetail?.share_thumb.isNullOrEmpty()) {
            binding.ivCoverAdd.visibility = View.VISIBLE
            binding.flCoverEdit.visibility = View.GONE
        } else{
            binding.ivCoverAdd.visibility = View.GONE
            binding.flCoverEdit.visibility = View.VISIBLE
            binding.ivCover.load(albumDetail?.share_thumb!!)
            binding.ivShareCover.load(albumDetail?.share_thumb!!)
        }
    }
}
