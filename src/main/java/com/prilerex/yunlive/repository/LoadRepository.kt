/*
 * Ties paged list loading to a BaseQuickAdapter, an optional SmartRefreshLayout and an optional
 * MultiplePageView. The init block connects load-more, pull-to-refresh and taps on the error or
 * empty view to the caller's loadMore and refreshLoad callbacks. The caller runs the request and
 * passes the result to onData. onDataSuccess uses page_num to decide between appending and
 * replacing the list, then sets the load-more state and the page view. dataList mirrors the
 * adapter's data after each success.
 */
package com.prilerex.yunlive.repository

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.ui.widget.MultiplePageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LoadRepository<T, VH: BaseViewHolder>(
    val enableLoadMore: Boolean = true,
    val enableRefresh: Boolean = true,
    val refreshLayout: SmartRefreshLayout? = null,
    val multiPageView: MultiplePageView? = null,
    val adapter: BaseQuickAdapter<T, VH>,
    val pageSize: Int = 20, //每页数量
    val loadMoreGoneWhenNoMore: Boolean = false, //没有更多时隐藏加载更多
    val loadMore: (()->Unit)? = null,
    val refreshLoad: (()->Unit)? = null,
    val onDataPre: ((List<T>?)-> Unit)? = null,
    val onDataLoaded: ((Boolean,Boolean)-> Unit)? = null
) {

    /**
     * Empty until the first success; refreshWithLoading uses its emptiness to pick a full-page
     * loading view or the header animation.
     */
    var dataList:List<T> = arrayListOf()

    //构造函数
    init {
        if (enableLoadMore) {
            // Load-more is not triggered automatically when the first page does not fill the
            // screen.
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.setOnLoadMoreListener {
                loadMore?.invoke()
            }
        }
        if(enableRefresh){
            //下拉刷新
            refreshLayout?.setOnRefreshListener {
                refreshLoad?.invoke()
            }
        }
        // Tapping the error or empty view retries through refreshWithLoading.
        multiPageView?.mErrorView?.setOnClickListener {
            refreshWithLoading()
        }
        multiPageView?.emptyView?.setOnClickListener {
            refreshWithLoading()
        }
    }

    fun refreshWithLoading(){
        refreshLoad?.invoke()
        if(dataList.isEmpty()){
            multiPageView?.showLoading()
        }else{
            // Plays only the refresh header animation, so refreshLoad is not fired a second time.
            refreshLayout?.autoRefreshAnimationOnly()
        }
    }

    fun refresh(){
        refreshLoad?.invoke()
    }

    fun loadMore(){
        loadMore?.invoke()
    }

    /**
     * isMore is used only on Error; on Success, whether this is a later page comes from page_num,
     * and other HttpResult cases are ignored.
     */
    fun onData(
        httpResult: HttpResult<ListData<T>>, isMore:Boolean){
        when(httpResult){
            is HttpResult.Success -> {
                onDataSuccess(httpResult.data)
            }
            is HttpResult.Error -> {
                onDataFailed(isMore)
            }
            else -> {}
        }
    }

    fun onDataSuccess(listData: ListData<T>?){
        // A null listData or page_num counts as page 1, meaning a refresh that replaces the list.
        val page = listData?.page_num ?: 1
        val isMore = page > 1 //是否是加载更多

        val list = listData?.list


        onDataPre?.invoke(list)

        if(isMore){
            if(list != null && list.isNotEmpty()){
                adapter.addData(list)
            }
            if(enableLoadMore){
                // A full page means more may follow. For example, with pageSize 20, a page of 20
                // items calls loadMoreComplete, while 12 items end loading. onDataLoaded receives
                // (isMore, noMore).
                if(list != null && list.size >= pageSize){
                    onDataLoaded?.invoke(true,false)
                    adapter.loadMoreModule.loadMoreComplete()
                }else{
                    onDataLoaded?.invoke(true,true)
                    adapter.loadMoreModule.loadMoreEnd(loadMoreGoneWhenNoMore)
                }
            }
        }else{
            refreshLayout?.finishRefresh()
            // An empty first page clears the adapter and shows the empty view, which can be tapped
            // to retry.
            if(list == null || list.isEmpty()){
                adapter.setList(arrayListOf())
                onDataLoaded?.invoke(false,true)

                multiPageView?.showEmpty()
            }else{
                adapter.setList(list)
                multiPageView?.showContent()

                // A short first page ends load-more right away, so no further request is made.
                if(list.size < pageSize){
                    if(enableLoadMore){
                        adapter.loadMoreModule.loadMoreEnd(loadMoreGoneWhenNoMore)
                    }
                    onDataLoaded?.invoke(false,true)
                }else{
                    onDataLoaded?.invoke(false,false)
                }
            }
        }
        dataList = adapter.data
    }

    /**
     * A failed later page only marks load-more as failed and keeps the shown items, while a failed
     * refresh stops the header and shows the error view.
     */
    fun onDataFailed(isMore:Boolean){
        if(isMore){
            if(enableLoadMore){
                adapter.loadMoreModule.loadMoreFail()
            }
        }else{
            refreshLayout?.finishRefresh()
            multiPageView?.showError()
        }
    }
}
