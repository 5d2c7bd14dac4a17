/*
 * Lets the user manage an album's editor invitations: switch the album's editor requirement on or
 * off, copy its editor invite code, look up a user by phone number to invite, and remove invitees.
 * The screen is launched through the companion `show`, which puts the album into the intent that
 * `albumDetail` reads back. Clicks call methods on `InviteViewModel` or `AlbumViewModel`, and the
 * results come back through the LiveData observers set up in `initLife`, which refresh the views.
 * After any invite made through `InviteUserDialog`, both lists are fetched again through
 * `loadInviteList`.
 */
package com.prilerex.yunlive.ui.invite

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.databinding.InvitePhotoeditorActivityBinding
import com.prilerex.yunlive.databinding.InviteUserItemViewBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.dialog.InviteUserDialog
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.load
import com.prilerex.yunlive.utils.setClipboard
import java.io.Serializable

class AlbumInviteEditorActivity : BaseVBActivity<InvitePhotoeditorActivityBinding>() {


    /**
     * Created on first access, and `initViewModel` runs once on the new instance at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(InviteViewModel::class.java).also { initViewModel(it) }
    }

    private val albumViewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also { initViewModel(it) }
    }

    private val invitedAdapter by lazy {
        Adapter()
    }

    private val invitedHistoryAdapter by lazy {
        HistoryAdapter()
    }

    /**
     * This is null when the extra is missing, and then the copy, toggle-save, history-click and
     * list-loading steps do nothing.
     */
    private val albumDetail by lazy {
        intent?.getSerializableExtra("album_detail") as AlbumDetailData?
    }


    /**
     * Passed unchanged as the type argument to `InviteUserDialog.show` and to both list requests,
     * so the dialog and the lists use the same value.
     */
    private val type = 2




    override fun initViewBinding(): InvitePhotoeditorActivityBinding {
        return InvitePhotoeditorActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener { finish() }
        binding.tvCode.text = albumDetail?.invite_code_editor
        binding.tvCopyCode.setOnClickListener {

            albumDetail?.invite_code_editor?.apply {
                setClipboard(this@AlbumInviteEditorActivity, this)
                AppToast.showShort(R.string.copied)
            }
        }

        // The switch and both editor-only views start from the album's saved state, where 1 means
        // on.
        if (albumDetail?.is_need_editor == 1) {
            binding.toggleButton.setToggleOn()
            binding.clContent.isVisible = true
            binding.tvEditorLink.isVisible = true

        } else {
            binding.toggleButton.setToggleOff()
            binding.clContent.isVisible = false
            binding.tvEditorLink.isVisible = false
        }
        // The local value is changed before the request is sent, so the result observer can show
        // it on success or flip it back on failure.
        binding.toggleButton.setOnToggleChanged { on->
            albumDetail?.is_need_editor = if (on) 1 else -1

            albumDetail?.let {
                albumViewModel.updateAlbum(
                    albumId = it.photo_gallery_id,
                    isNeedEditor = if (on) 1 else -1
                )
            }
        }

        // A blank field stops here with a toast; any other text goes to the search unchecked.
        binding.tvSearch.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                AppToast.showShort(R.string.input_mobile_tip)
                return@setOnClickListener
            }

            viewModel.searchUser(phone)
        }


        binding.rvInvited.layoutManager = GridLayoutManager(this, 5)
        binding.rvInvited.adapter = invitedAdapter.apply {
            // Only taps on the close icon delete the invitee, and they pass that row's invite id.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                if (view.id == R.id.ivClose) {
                    viewModel.deleteInvitedUser(item.photoGalleryInviteID)
                }
            }
        }

        binding.rvInvitedHistory.layoutManager = GridLayoutManager(this, 5)
        binding.rvInvitedHistory.adapter = invitedHistoryAdapter.apply {

            // Tapping a history user opens the invite dialog directly with that user, with no new
            // search.
            setOnItemClickListener { _, _, position ->
                val item = invitedHistoryAdapter.getItem(position)
                albumDetail?.apply {
                    InviteUserDialog.show(
                        supportFragmentManager,
                        type,
                        photo_gallery_id
                    ,item){
                        loadInviteList()
                    }
                }
            }
        }


        binding.tvEditorLink.setOnClickListener {

            setClipboard(this,"")
            AppToast.showShort(R.string.copied)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // On success the panels follow the value set in the toggle listener. On failure that value
        // is inverted back and the switch is reset to match, so the screen again shows what the
        // server holds.
        albumViewModel.updateAlbumLiveData.observe(this){
            if (it.isSuccess()){

                binding.clContent.isVisible = albumDetail?.is_need_editor == 1
                binding.tvEditorLink.isVisible = albumDetail?.is_need_editor == 1
            }else if (it.isFail()){
                AppToast.showShort(it.errorMsg())
                albumDetail?.let { detail ->
                    detail.is_need_editor = if (detail.is_need_editor == 1) -1 else 1
                    if (detail.is_need_editor == 1) {
                        binding.toggleButton.setToggleOn()
                    } else {
                        binding.toggleButton.setToggleOff()
                    }
                }
            }
        }
        // The dialog opens only if the result has data and the album id is known. Otherwise the
        // observer returns and nothing is shown.
        viewModel.searchUserLiveData.observe(this) {

            if (it.isSuccess()) {
                InviteUserDialog.show(
                    supportFragmentManager,
                    type,
                    albumDetail?.photo_gallery_id ?: return@observe
                ,it.data ?: return@observe
                ){
                    loadInviteList()
                }
            } else if(it.isFail()) {
                AppToast.showShort(it.errorMsg())
            }
        }


        // A successful delete removes only the matching row on the client, without refetching the
        // list.
        viewModel.deleteUserLiveData.observe(this) {
            if (it.isSuccess()) {

                AppToast.showShort(R.string.delete_success)
                invitedAdapter.deleteId(
                    it.data?.photo_gallery_invite_id
                        ?: return@observe
                )
            } else if (it.isFail()) {
                AppToast.showShort(it.errorMsg())
            }
        }
        // On an empty or null list, the empty view is shown and the old adapter rows are kept.
        // Failed results are ignored.
        viewModel.invitedListLiveData.observe(this) {
            if (it.isSuccess()) {

                val data = it.data
                if (data?.list.isNullOrEmpty()) {
                    binding.llInvitedEmpty.isVisible = true
                    binding.rvInvited.isVisible = false
                } else {
                    binding.llInvitedEmpty.isVisible = false
                    binding.rvInvited.isVisible = true
                    invitedAdapter.setList(data?.list)
                }
            }
        }

        // Works the same way as the invited-list observer, but for the history list and its views.
        viewModel.invitedHistoryListLiveData.observe(this) {
            if (it.isSuccess()) {

                val data = it.data
                if (data?.list.isNullOrEmpty()) {
                    binding.llInvitedHistoryEmpty.isVisible = true
                    binding.rvInvitedHistory.isVisible = false
                } else {
                    binding.llInvitedHistoryEmpty.isVisible = false
                    binding.rvInvitedHistory.isVisible = true
                    invitedHistoryAdapter.setList(data?.list)
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        loadInviteList()
    }

    /**
     * If there is no album id, neither request is sent, because the early return also skips the
     * history fetch.
     */
    private fun loadInviteList(){
        viewModel.getInvitedList(type, albumDetail?.photo_gallery_id?:return, 1)
        viewModel.getInvitedHistoryList(type)
    }


    /**
     * Rows for current invitees, each with a close icon that leads to the delete handler.
     */
    inner class Adapter :
        BaseQuickAdapter<InvitedUser, BaseViewHolder>(R.layout.invite_user_item_view) {
        init {
            addChildClickViewIds(R.id.ivClose)
        }

        /**
         * Removes only the first row with a matching id. For example, ids [5, 8, 9] with inviteId
         * 8 give index 1, leaving [5, 9] and animating row 1 out. An unknown id gives -1 and
         * changes nothing.
         */
        fun deleteId(inviteId: Long){
            val index = data.indexOfFirst { it.photoGalleryInviteID == inviteId }
            if (index>=0){
                data.removeAt(index)
                notifyItemRemoved(index)
            }
        }

        override fun convert(holder: BaseViewHolder, item: InvitedUser) {
            val binding = InviteUserItemViewBinding.bind(holder.itemView)
            binding.ivHead.load(item.inviteeUserAvatar)
        }

    }

    /**
     * Uses the same item layout as the current-invitees list but hides the close icon, so a
     * history row can only be tapped as a whole.
     */
    inner class HistoryAdapter :
        BaseQuickAdapter<FindUser, BaseViewHolder>(R.layout.invite_user_item_view) {
        init {
            addChildClickViewIds(R.id.ivClose)
        }

        override fun convert(holder: BaseViewHolder, item: FindUser) {
            val binding = InviteUserItemViewBinding.bind(holder.itemView)
            binding.ivClose.isVisible = false
            binding.ivHead.load(item.avatar)
        }
    }


    companion object{
        /**
         * The extra key must be the same as the one `albumDetail` reads, or the screen opens with
         * no album.
         */
        fun show(context: Context, albumDetail: AlbumDetailData){
            val intent = Intent(context, AlbumInviteEditorActivity::class.java)
            intent.putExtra("album_detail",albumDetail as Serializable)
            context.startActivity(intent)
        }
    }

}
