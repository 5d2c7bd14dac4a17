/*
 * Loads the main screen's data on the IO dispatcher and publishes it through LiveData. Banner
 * results are passed through as the raw HttpResult, while invites and cases are merged into one
 * flat list of header rows and item rows. Invite replies go out the same way, with the inherited
 * dialog flag raised before the call and lowered after it so the screen can show progress. Each
 * public method launches its own coroutine in viewModelScope, so calls can overlap, and the last
 * postValue to run is the value observers keep.
 */
package com.prilerex.yunlive.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.BannerData
import com.prilerex.yunlive.data.HomeListData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    private val _bannerListLiveData = MutableLiveData<HttpResult<ListData<BannerData>>>()
    val bannerListLiveData: MutableLiveData<HttpResult<ListData<BannerData>>> = _bannerListLiveData


    private val _homeListLiveData = MutableLiveData<List<HomeListData>>()
    val homeListLiveData: MutableLiveData<List<HomeListData>> = _homeListLiveData

    /**
     * The observer receives success and failure cases alike and must handle both itself.
     */
    fun getBannerData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = api.getBanner()
            // postValue is needed because this runs on an IO thread, where setValue is not
            // allowed.
            _bannerListLiveData.postValue(response)
        }
    }

    /**
     * The two requests run one after the other. A section whose request fails or returns nothing
     * is left out, and an empty list is still posted when both are absent.
     */
    fun loadHomeData() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<HomeListData>()

            api.getMyInvite().let {
                // For example, two invites give one header row built with 3, followed by two rows
                // built with 1.
                if (it is HttpResult.Success && it.data.isNotEmpty()){
                    list.add(HomeListData(3).apply {
                        title = "邀请加入相册"
                    })
                    list.addAll(it.data.map {  inviteData ->
                        HomeListData(1).apply {
                            myInvite = inviteData
                        }
                    })
                }
            }
            api.getCaseList().let {
                // This check proves the list is non-null, so the !! below cannot fail.
                if (it is HttpResult.Success && !it.data?.list.isNullOrEmpty()){
                    list.add(HomeListData(3).apply {
                        title = "优秀案例"
                    })
                    list.addAll(it.data?.list!!.map { bestPractice ->
                        HomeListData(2).apply {
                            example = bestPractice
                        }
                    })
                }
            }

            // Posting once after both requests means observers never see a half-built list.
            _homeListLiveData.postValue(list)

        }
    }

    private val _myInviteResultLiveData = MutableLiveData<HttpResult<JoinAlbumResponse>>()
    val myInviteResultLiveData : MutableLiveData<HttpResult<JoinAlbumResponse>> = _myInviteResultLiveData

    fun agreeInvite(id:Long,agree:Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            dialogLiveData.postValue(true)
            // Acceptance is sent as 1 and refusal as 2.
            _myInviteResultLiveData.postValue(api.agreeInvite(id,if(agree)1 else 2))
            dialogLiveData.postValue(false)
        }
    }
}
