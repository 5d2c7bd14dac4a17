/*
 * Shows one album's photos in a three-column grid, with paging, a selection mode, sorting,
 * filtering and live AI-edit status on each cell. The album detail and an optional category id
 * arrive in the arguments. LoadRepository starts each page request through the view model's
 * loadAlbumPhoto, and the results come back through photoListLiveData, which initLife observes and
 * hands back to the repository. Sort and filter only store values that the load lambdas read, then
 * refresh. The first load waits for the first onResume, and AI-edit callbacks add a status entry
 * to the matching photo and redraw its cell.
 */
package com.prilerex.yunlive.ui.album

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.PhotoExtend
import com.prilerex.yunlive.data.PhotoFilterData
import com.prilerex.yunlive.databinding.AlbumListFooterViewBinding
import com.prilerex.yunlive.databinding.PhotoListFragmentBinding
import com.prilerex.yunlive.repository.AIEditRepository
import com.prilerex.yunlive.repository.LoadRepository
import com.prilerex.yunlive.ui.album.adapter.AlbumPhotoAdapter
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.getDp

class PhotoListFragment : BaseVBFragment<PhotoListFragmentBinding>() {
    override fun initViewBinding(): PhotoListFragmentBinding {
        return PhotoListFragmentBinding.inflate(layoutInflater)
    }

    companion object {

        private const val KEY_CLASS_ALBUM_DETAIL = "album_Detail"

        /**
         * Lives in the companion, so every instance shares it; whichever instance's onResume2 runs
         * first while it is true refreshes and clears it.
         */
        var enteredTransfer = false
        fun instance(
            albumDetail: AlbumDetailData,
            categoryId: Long?,
            selectCallback: (Boolean, Boolean) -> Unit
        ): PhotoListFragment {
            val fragment = PhotoListFragment()
            // The callback is held on the instance and not in the bundle, so a fragment rebuilt
            // from its arguments alone keeps the no-op default of selectCallback.
            fragment.selectCallback = selectCallback
            val bundle = Bundle()
            bundle.putParcelable(KEY_CLASS_ALBUM_DETAIL, albumDetail)
            // The key is written only for a non-null id, so categoryId can tell an absent id apart
            // from a stored 0.
            categoryId?.let {
                bundle.putLong("category_id", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var albumData: AlbumDetailData? = null

    /**
     * Null when the key is absent, otherwise the stored value; the loaders pass
     * categoryId.toString(), which for null is the text "null".
     */
    val categoryId: Long? by lazy {
        if (arguments?.containsKey("category_id") == true) {
            this@PhotoListFragment.arguments?.getLong("category_id", 0L)
        } else null
    }

    /**
     * Sort and filter state, read afresh each time a load lambda runs; sort and filter overwrite
     * these fields.
     */
    var sortBy: String? = null
    var orderBy: String? = null
    var captureTimeStart: Long? = null
    var captureTimeEnd: Long? = null
    var openStatus: Int? = null
    var editStatus: Int? = null
    var photoer: Long? = null

    /**
     * Makes sure only the first onResume starts the initial load.
     */
    var isDataLoad = false

    /**
     * initViewModel runs once, on first access of viewModel.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }

    var selectCallback: (Boolean, Boolean) -> Unit = { _, _ -> }

    val adapter by lazy {
        // A tap opens the preview with the repository's whole loaded list and the tapped photo.
        AlbumPhotoAdapter(onItemClick = { item ->
            AlbumPreviewActivity.show(requireContext(), loadRepository.dataList, item, albumData)
        }, selectCallback = { selectMode, selectAll ->
            selectCallback(selectMode, selectAll)
        })
    }

    val aiEditRepository by lazy {
        AIEditRepository.previewInstance
    }

    /**
     * Touches binding when it is created, so first use must come after the view exists; the two
     * loader lambdas differ only in the fourth argument, true then false.
     */
    val loadRepository: LoadRepository<Photo, BaseViewHolder> by lazy {
        LoadRepository(
            true,
            true,
            null,
            binding.multiPageView,
            adapter,
            50,
            true,
            {
                viewModel.loadAlbumPhoto(
                    albumData?.photo_gallery_id.toString(),
                    loadRepository.pageSize,
                    categoryId.toString(),
                    true,
                    null,
                    null,
                    captureTimeStart,
                    captureTimeEnd,
                    openStatus,
                    editStatus,
                    sortBy,
                    orderBy
                )
            },
            {
                viewModel.loadAlbumPhoto(
                    albumData?.photo_gallery_id.toString(),
                    loadRepository.pageSize,
                    categoryId.toString(),
                    false,
                    null,
                    null,
                    captureTimeStart,
                    captureTimeEnd,
                    openStatus,
                    editStatus,
                    sortBy,
                    orderBy
                )
            },
            onDataLoaded = { _, isNoMore ->
                adapter.removeAllFooterView()
                if (isNoMore) {
                    // The footer is removed on every load and added back only when there is no
                    // more data, so the list never shows more than one footer.
                    adapter.addFooterView(AlbumListFooterViewBinding.inflate(layoutInflater).root)
                }
            }
        )
    }

    fun getSelectPhotoList(): MutableList<Long> {
        // Maps the adapter's selected photos to their ids in a new mutable list; empty when
        // nothing is selected.
        return adapter.selectList.map { it.photo_id }.toMutableList()
    }

    override fun initArgument(intent: Bundle?) {
        super.initArgument(intent)
        albumData = intent?.getParcelable(KEY_CLASS_ALBUM_DETAIL)
    }

    override fun initView() {
        super.initView()
        // The 3 passed here matches the grid's span count of 3 on the next line.
        binding.rvList.addItemDecoration(AppRvSpaceDecorator(8.getDp(), 3))
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvList.adapter = adapter.also {
            it.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
            }
        }
        // Registered with this fragment as owner, so it is active only while the fragment's
        // lifecycle allows. Disabling itself before re-dispatching keeps this callback from
        // catching its own back press, and it is enabled again afterwards. In select mode the
        // press only leaves select mode.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            this.isEnabled = false
            if (adapter.isSelectMode) {
                openSelectMode(false)
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            this.isEnabled = true
        }
        // Each callback finds the photo by photo_id among the loaded items; if the photo is not
        // loaded, indexOfFirst gives -1, getOrNull gives null and nothing changes.
        aiEditRepository.addCallback(this, object : AIEditRepository.Callback {
            override fun onStart(editQueue: AIEditQueue) {
                super.onStart(editQueue)
                val dataIndex =
                    adapter.data.indexOfFirst { it.photo_id == editQueue.photoID }
                val indexData = adapter.data.getOrNull(dataIndex)
                if (indexData != null) {
                    // When the photo has no extend list yet, a new one is made and assigned back
                    // below; entries are appended, so start then success leaves two entries of
                    // type 2, with status 1 and then 2.
                    val photoExtend = indexData.photo_extend ?: mutableListOf()
                    photoExtend.add(
                        PhotoExtend(0L, photo_extend_type = 2, url = "", msg_status = 1)
                    )
                    indexData.photo_extend = photoExtend
                    adapter.notifyItemChanged(dataIndex)
                }
            }

            override fun onSuccess(editQueue: AIEditQueue, resultUrl: String) {
                val dataIndex =
                    adapter.data.indexOfFirst { it.photo_id == editQueue.photoID }
                val indexData = adapter.data.getOrNull(dataIndex)
                if (indexData != null) {
                    val photoExtend = indexData.photo_extend ?: mutableListOf()
                    photoExtend.add(
                        PhotoExtend(0L, photo_extend_type = 2, url = resultUrl, thumb_url = resultUrl, amp_url = resultUrl, msg_status = 2)
                    )
                    indexData.photo_extend = photoExtend
                    adapter.notifyItemChanged(dataIndex)
                }
            }

            override fun onFail(editQueue: AIEditQueue, msg: String) {
                val dataIndex =
                    adapter.data.indexOfFirst { it.photo_id == editQueue.photoID }
                val indexData = adapter.data.getOrNull(dataIndex)
                if (indexData != null) {
                    val photoExtend = indexData.photo_extend ?: mutableListOf()
                    photoExtend.add(
                        PhotoExtend(0L, photo_extend_type = 2, url = "", msg_status = -1)
                    )
                    indexData.photo_extend = photoExtend
                    adapter.notifyItemChanged(dataIndex)
                }
            }

        })
    }

    fun toggleSelectAll() {
        adapter.toggleSelectAll()
    }

    fun openSelectMode(selectMode: Boolean) {
        adapter.isSelectMode = selectMode
    }

    fun sort(sort_by: String, order_by: String) {
        sortBy = sort_by
        orderBy = order_by
        // Before CREATED only the fields change, and the new order is used when the first onResume
        // load runs.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            loadRepository.refreshWithLoading()
        }
    }

    fun filter(filterData: PhotoFilterData) {
        captureTimeStart = filterData.startTime
        captureTimeEnd = filterData.endTime
        openStatus = filterData.openStatus
        editStatus = filterData.editStatus
        photoer = filterData.photoer
        // Same rule as sort: values are stored at once, and the refresh happens only once the
        // lifecycle is at least CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            loadRepository.refreshWithLoading()
        }
    }


    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        viewModel.photoListLiveData.observe(this) { httpResult ->
            when (httpResult) {
                is HttpResult.Success -> {
                    // A Success carrying null data is ignored.
                    httpResult.data?.let { response ->
                        loadRepository.onDataSuccess(response)
                    }
                }

                is HttpResult.Error -> {
                    // Tells the repository whether the failed request was past the first page, for
                    // example photoListIndex 2 gives true and 1 gives false.
                    loadRepository.onDataFailed(viewModel.photoListIndex > 1)
                }

                else -> {

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoad) {
            isDataLoad = true
            // The flag is set before loading, so later resumes never repeat this first load.
            loadRepository.refreshWithLoading()
        }
    }

    override fun onResume2() {
        super.onResume2()
        if (enteredTransfer) {
            // Refreshes when another screen has set the shared flag, then clears it so the next
            // resume does not reload.
            loadRepository.refresh()
            enteredTransfer = false
        }
    }

}
