/*
 * Shows an album's photos in a paged, three-column grid inside a bottom dialog and passes a chosen
 * photo URL back through actionCallback. The arguments bundle carries the album detail and an
 * optional category id. initData starts a refresh, LoadRepository asks the view model for pages of
 * 50, and photoListLiveData feeds each result back into the repository. A photo is chosen either
 * by tapping it or by returning from the preview screen with a "url" extra; both paths call
 * actionCallback and then dismiss the dialog.
 */
package com.prilerex.yunlive.ui.dialog

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.databinding.AlbumListFooterViewBinding
import com.prilerex.yunlive.databinding.AlbumPhotoListDialogBinding
import com.prilerex.yunlive.repository.LoadRepository
import com.prilerex.yunlive.ui.album.AlbumPreviewActivity
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.adapter.AlbumPhotoAdapter
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.getDp

class AlbumPhotoListDialog(
    var actionCallback: (String) -> Unit = {}
) : BaseBottomDialogFragment<AlbumPhotoListDialogBinding>() {

    var albumData: AlbumDetailData? = null

    companion object {
        private const val KEY_CLASS_ALBUM_DETAIL = "album_Detail"

        /**
         * The category id is stored only when it is non-null, so categoryId can tell "no category"
         * apart from a real value.
         */
        fun instance(albumDetail: AlbumDetailData, categoryId: Long?, selectCallback: (url: String) -> Unit) =
            AlbumPhotoListDialog(selectCallback).apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CLASS_ALBUM_DETAIL, albumDetail)
                    categoryId?.let {
                        putLong("category_id", it)
                    }
                }
            }
    }

    // This is assigned in onCreate, and the preview launch uses ?. so nothing opens while it is
    // null.
    private var selectPhotoLaunchResult: ActivityResultLauncher<Intent>? = null

    val viewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].apply {
            initViewModel(this)
        }
    }

    val categoryId by lazy {
        // The containsKey check is needed because getLong returns 0 for a missing key, and without
        // it an absent category would be sent as "0".
        arguments?.takeIf { it.containsKey("category_id") }?.getLong("category_id")
    }

    val adapter: AlbumPhotoAdapter by lazy {
        // The first lambda handles a direct tap: it sends amp_url, or an empty string if that is
        // null, then closes. The second lambda ignores selection changes. The third opens the
        // preview with every photo loaded so far and the tapped item.
        AlbumPhotoAdapter({
            actionCallback(it.amp_url.orEmpty())
            dismiss()
        }, { mode, allSelect ->
        }, {
            selectPhotoLaunchResult?.launch(
                AlbumPreviewActivity.intent(
                    requireContext(),
                    loadRepository.dataList,
                    it,
                    albumData,
                    true
                )
            )
        }, true)
    }

    // Refresh and load-more send the same album, page size and category, and differ only in the
    // final flag.
    val loadRepository: LoadRepository<Photo, BaseViewHolder> by lazy {
        LoadRepository<Photo, BaseViewHolder>(
            enableRefresh = true,
            enableLoadMore = true,
            multiPageView = binding.multiPageView,
            adapter = adapter,
            pageSize = 50,
            refreshLoad = {
                viewModel.loadAlbumPhoto(albumData?.photo_gallery_id.toString(), loadRepository.pageSize, categoryId?.toString(), false)
            },
            loadMore = {
                viewModel.loadAlbumPhoto(albumData?.photo_gallery_id.toString(), loadRepository.pageSize, categoryId?.toString(), true)
            },
            onDataLoaded = { noData, isLast ->
                adapter.removeAllFooterView()
                // Show the "no more" footer once the last page is loaded
                if (isLast) {
                    // This local binding shadows the dialog's binding and inflates a new footer on
                    // each call.
                    val binding = AlbumListFooterViewBinding.inflate(layoutInflater)

                    adapter.addFooterView(binding.root)
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered in onCreate because activity result registration has to
        // happen before the fragment starts.
        selectPhotoLaunchResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(it)
        }
    }

    override fun initViewBinding(): AlbumPhotoListDialogBinding {
        return AlbumPhotoListDialogBinding.inflate(layoutInflater)
    }

    override fun initArguments(arguments: Bundle?) {
        super.initArguments(arguments)
        albumData = arguments?.getParcelable(KEY_CLASS_ALBUM_DETAIL)
    }

    override fun initView() {
        super.initView()
        binding.textView.text = albumData?.photo_gallery_name
        binding.rvList.addItemDecoration(AppRvSpaceDecorator(getDp(8), 3))
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvList.adapter = adapter


    }

    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A missing "url" extra still reaches the callback as an empty string.
            val url = result.data?.getStringExtra("url") ?: ""
            actionCallback(url)
            dismiss()
        }

    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        viewModel.photoListLiveData.observe(this) {
            if (it is HttpResult.Success) {
                // A Success that carries null data is ignored.
                it.data?.let {
                    loadRepository.onDataSuccess(it)
                }
            } else if (it is HttpResult.Error) {
                // For example, a photoListIndex of 1 passes false and 3 passes true.
                loadRepository.onDataFailed(viewModel.photoListIndex > 1)
            }
        }
    }

    override fun initData() {
        super.initData()
        // This triggers the first page load.
        loadRepository.refreshWithLoading()
    }
}
