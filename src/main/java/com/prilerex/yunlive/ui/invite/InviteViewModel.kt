/*
 * Backs the invite screens with six request methods, each pairing one api call with one LiveData
 * that carries its HttpResult to observers. Every method follows the same sequence: raise
 * dialogLiveData on the calling thread, launch a coroutine in viewModelScope, suspend on the api
 * call, post the result, then lower the flag. All six methods share the flag, so with two requests
 * in flight the first to finish clears it while the other is still waiting. Each LiveData keeps
 * only its latest result, which a new observer receives on subscribing.
 */
package com.prilerex.yunlive.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import kotlinx.coroutines.launch

class InviteViewModel : BaseViewModel() {
    /**
     * Private backing field whose instance the public property below also exposes, so writes
     * through either reach the same observers.
     */
    private val _joinAlbumLiveData = MutableLiveData<HttpResult<JoinAlbumResponse>>()
    val joinAlbumLiveData: MutableLiveData<HttpResult<JoinAlbumResponse>> = _joinAlbumLiveData

    private val _searchUserLiveData = MutableLiveData<HttpResult<FindUser>>()
    val searchUserLiveData: MutableLiveData<HttpResult<FindUser>> = _searchUserLiveData

    private val _inviteUserLiveData = MutableLiveData<HttpResult<JoinAlbumResponse>>()
    val inviteUserLiveData: MutableLiveData<HttpResult<JoinAlbumResponse>> = _inviteUserLiveData

    private val _deleteUserLiveData = MutableLiveData<HttpResult<JoinAlbumResponse>>()
    val deleteUserLiveData: MutableLiveData<HttpResult<JoinAlbumResponse>> = _deleteUserLiveData

    private val _invitedListLiveData = MutableLiveData<HttpResult<ListData<InvitedUser>>>()
    val invitedListLiveData: MutableLiveData<HttpResult<ListData<InvitedUser>>> =
        _invitedListLiveData

    private val _invitedHistoryListLiveData = MutableLiveData<HttpResult<ListData<FindUser>>>()
    val invitedHistoryListLiveData: MutableLiveData<HttpResult<ListData<FindUser>>> =
        _invitedHistoryListLiveData

    fun joinAlbum(type: Int, inviteCode: String) {
        // Setting value rather than posting it requires the main thread, so joinAlbum and the
        // other request methods must be called from it.
        dialogLiveData.value = true
        // viewModelScope is cancelled when the ViewModel is cleared, so a response arriving after
        // that is never posted.
        viewModelScope.launch {
            val joinAlbumResponse: HttpResult<JoinAlbumResponse> = api.joinAlbum(type, inviteCode)
            // postValue queues delivery to the main thread while the next line sets the flag at
            // once, so observers can see the dialog close before this result arrives.
            _joinAlbumLiveData.postValue(joinAlbumResponse)
            dialogLiveData.value = false
        }
    }

    fun searchUser(phone: String) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val findUser = api.searchUser(phone)
            _searchUserLiveData.postValue(findUser)
            dialogLiveData.value = false
        }
    }

    fun inviteUser(invite_type: Int, photo_gallery_id: Long, invitee_user_id: Long) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val inviteUser = api.inviteUser(invite_type, photo_gallery_id, invitee_user_id)
            _inviteUserLiveData.postValue(inviteUser)
            dialogLiveData.value = false
        }
    }

    fun deleteInvitedUser(photo_gallery_invite_id: Long) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val deleteInvitedUser = api.deleteInvitedUser(photo_gallery_invite_id)
            _deleteUserLiveData.postValue(deleteInvitedUser)
            dialogLiveData.value = false
        }
    }

    /**
     * The new result replaces any earlier list held in invitedListLiveData rather than being
     * appended to it.
     */
    fun getInvitedList(invite_type: Int, photo_gallery_id: Long, status: Int) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val invitedUser = api.getInvitedUser(invite_type, photo_gallery_id, status)
            _invitedListLiveData.postValue(invitedUser)
            dialogLiveData.value = false
        }
    }

    fun getInvitedHistoryList(invite_type: Int) {
        dialogLiveData.value = true
        viewModelScope.launch {
            val invitedUserHistory = api.getInvitedUserHistory(invite_type)
            _invitedHistoryListLiveData.postValue(invitedUserHistory)
            dialogLiveData.value = false
        }
    }
}
