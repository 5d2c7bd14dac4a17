/*
 * Lets the user mark an album as open or hidden and save that choice. initArgument reads the
 * starting status given to show. The two options write 1 or -1 into status, and updateStatus
 * highlights the matching one. Save sends status with the album id through AlbumViewModel, and
 * updateAlbumLiveData then shows a toast and closes the screen on success.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.PhotoOpenStatusActivityBinding
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.selected

class AlbumOpenStatusActivity : BaseVBActivity<PhotoOpenStatusActivityBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }
    private val albumId: Long by lazy {
        // Falls back to 0 when the extra is absent, and save still sends that id.
        intent.getLongExtra("album_id", 0L)
    }

    private var status: Int = 1

    override fun initViewBinding(): PhotoOpenStatusActivityBinding {
        return PhotoOpenStatusActivityBinding.inflate(layoutInflater)
    }

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // A missing or null extra gives 0, which updateStatus shows as open, yet save sends 0
        // unless an option is tapped first.
        status = intent?.getIntExtra("status", 0) ?: 0
    }

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }

        updateStatus()

        binding.tvOpen.setOnClickListener {
            status = 1
            updateStatus()
        }
        binding.tvHide.setOnClickListener {
            status = -1
            updateStatus()
        }

        binding.tvSave.setOnClickListener {
            viewModel.updateAlbum(
                albumId = albumId,
                openStatue = status
            )
        }

    }

    private fun updateStatus() {
        // Any value other than -1 counts as open, so exactly one of the two options is selected.
        binding.tvOpen.selected(status != -1)
        binding.tvHide.selected(status == -1)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.updateAlbumLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(R.string.modify_success)
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        fun show(context: Context, albumId: Long, status: Int?) {
            val intent = Intent(context, AlbumOpenStatusActivity::class.java)
            intent.putExtra("album_id", albumId)
            // A null status is stored as a null extra, so initArgument falls back to 0.
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }
}
