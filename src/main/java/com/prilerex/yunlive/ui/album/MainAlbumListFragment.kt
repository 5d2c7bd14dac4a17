/*
 * Shows a paged grid of albums for one show type, in either a full-width single-column layout or a
 * two-column layout. A LoadRepository drives refresh and load-more; both call the view model with
 * the current filter fields, and the view model's LiveData result comes back through the observer,
 * which tags each item with listType before handing it to the repository. The list type is stored
 * through Configs and read lazily on first use. EventBus join and login events reload the list
 * with a loading indicator, and onResume2 refreshes it without one.
 */
package com.prilerex.yunlive.ui.album

import android.os.Bundle
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.data.AlbumFilterData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.JoinAlbumEvent
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.AlbumListFooterViewBinding
import com.prilerex.yunlive.databinding.RefreshListFragmentBinding
import com.prilerex.yunlive.repository.LoadRepository
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.album.adapter.AlbumListAdapter
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import com.prilerex.yunlive.utils.getDp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainAlbumListFragment : BaseVBFragment<RefreshListFragmentBinding>() {

    override fun initViewBinding(): RefreshListFragmentBinding {
        return RefreshListFragmentBinding.inflate(layoutInflater)
    }

    override val enableEventbus: Boolean = true

    var createTimeStart: Long? = null
    var createTimeEnd: Long? = null
    var eventCity: String? = null
    var tags: String? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    private val adapter by lazy {
        AlbumListAdapter()
    }

    private val showType by lazy {
        // Falls back to 0 when there are no arguments, and getInt also gives 0 when the key is
        // absent.
        arguments?.getInt("show_type") ?: 0
    }

    companion object {
        fun instance(type: Int): MainAlbumListFragment {
            return MainAlbumListFragment().apply {
                arguments = Bundle().apply {
                    putInt("show_type", type)
                }
            }
        }

        /**
         * Backed by the Configs key "album_list_type" with default 0, so the value is shared by
         * every instance and survives restarts.
         */
        var cacheListType: Int
            get() {
                return Configs.getInt("album_list_type", 0)
            }
            set(value) {
                Configs.setInt("album_list_type", value)
            }
    }

    // -1 means the value has not been read from the cache yet
    var listType: Int = -1
        get() {
            // The first read loads the stored value; later reads return the field unchanged.
            if (field == -1) {
                field = cacheListType
            }
            return field
        }
        set(value) {
            field = value
            // Existing items are retagged so they render with the new type; items loaded later are
            // tagged in the albumListLiveData observer.
            adapter.data.forEach {
                it.itemType = value
            }
            // Padding is only touched once the fragment has reached CREATED; initView applies the
            // same rule for the starting value.
            if (this@MainAlbumListFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                if (value == 0) {
                    binding.rvList.updatePadding(left = 0, right = 0)
                } else {
                    binding.rvList.updatePadding(left = getDp(12), right = getDp(12))
                }
            }
            // A full rebind is needed because both the item types and the span sizes from
            // spanSizeLookup depend on listType.
            adapter.notifyDataSetChanged()
        }

    override fun initView() {
        super.initView()
        binding.multiPageView.setEmptyViewLayout(R.layout.empty_album_list_view)
        binding.rvList.layoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With 2 spans per row, type 0 gives each item both spans (one per row) and
                    // any other type gives 1, so two items share a row.
                    override fun getSpanSize(position: Int): Int {
                        return if (listType == 0) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        binding.rvList.adapter = adapter.apply {
            setOnItemClickListener { adapter, view, position ->
                AlbumDetailActivity.show(requireContext(), getItem(position).photo_gallery_id)
            }
        }
        // Repeats the setter's padding rule, because the setter may have run before the view
        // existed.
        if (listType == 0) {
            binding.rvList.updatePadding(left = 0, right = 0)
        } else {
            binding.rvList.updatePadding(left = getDp(12), right = getDp(12))
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.let {
            it.albumListLiveData.observe(this@MainAlbumListFragment) { it ->
                if (it is HttpResult.Success) {
                    // Items are tagged before onData so newly added rows use the current layout.
                    it.data?.list?.forEach {
                        it.itemType = listType
                    }
                } else if (it is HttpResult.Error) {
                    Timber.d(it.exception.toString())
                    AppToast.showShort(it.exception.message)
                }
                // The result counts as a later page when albumListIndex is above 1, for example 2
                // after one load-more; otherwise it is a first page.
                loadRepository.onData(
                    it,
                    isMore = viewModel.albumListIndex > 1
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinAlbum(joinEvent: JoinAlbumEvent) {
        loadRepository.refreshWithLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEVent: LoginEVent) {
        if(UserInfoManager.getInstance().isLogin()) {
            loadRepository.refreshWithLoading()
        } else {
            // After logout the list is emptied locally and no request is made.
            adapter.setList(mutableListOf())
        }
    }

    val loadRepository by lazy {
        // The trailing callback first removes every footer and then adds the end-of-list footer
        // only when noMoreData is true, so at most one footer is shown.
        LoadRepository(
            enableLoadMore = true,
            enableRefresh = true,
            refreshLayout = binding.refreshLayout,
            multiPageView = binding.multiPageView,
            adapter = adapter,
            refreshLoad = {
                viewModel.refreshAlbumList(
                    showType, false,
                    createTimeStart,
                    createTimeEnd,
                    eventCity,
                    tags
                )
            },
            loadMore = {
                viewModel.refreshAlbumList(
                    showType,
                    true,
                    createTimeStart,
                    createTimeEnd,
                    eventCity,
                    tags
                )
            }
        ) { _, noMoreData ->
            adapter.removeAllFooterView()
            if (noMoreData) {
                adapter.addFooterView(
                    AlbumListFooterViewBinding.inflate(layoutInflater).root
                )
            }
        }
    }

    /**
     * The filter values are kept in fields because both refreshLoad and loadMore read them, so
     * later pages use the same filter.
     */
    fun refreshWithFilter(albumFilterData: AlbumFilterData) {
        // The city is stored by its full_name, and a null city clears that filter.
        createTimeStart = albumFilterData.createTimeStart
        createTimeEnd = albumFilterData.createTimeEnd
        eventCity = albumFilterData.eventCity?.full_name
        tags = albumFilterData.tags
        loadRepository.refreshWithLoading()
    }

    override fun initData() {
        super.initData()
        loadRepository.refreshWithLoading()
    }

    override fun onResume2() {
        super.onResume2()
        // Unlike initData, this refresh does not ask for the loading indicator.
        loadRepository.refresh()
    }
}
