/*
 * Runs a screen for inviting users to an album, with type fixed at 1 for every request. It shows
 * and copies the album's invite code, searches a user by phone, and lists current invitees and
 * invite history in two five-column grids. initView wires the clicks, initLife subscribes to four
 * InviteViewModel LiveData streams, and initData starts loadInviteList. A search hit or a tap on a
 * history cell opens InviteUserDialog, whose callback reloads both lists, while a successful
 * delete removes one row locally by invite id. Any step that needs the album's photo_gallery_id
 * stops silently when the album or its id is missing.
 */
package com.prilerex.yunlive.ui.invite

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.databinding.InvitePhotographerActivityBinding
import com.prilerex.yunlive.databinding.InviteUserItemViewBinding
import com.prilerex.yunlive.ui.dialog.InviteUserDialog
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.load
import com.prilerex.yunlive.utils.setClipboard

class AlbumInvitePhotoerActivity :
    BaseVBActivity<InvitePhotographerActivityBinding>() {

    companion object {
        fun show(context: Context, albumDetail: AlbumDetailData) {
            val intent = Intent(context, AlbumInvitePhotoerActivity::class.java)
            // The cast selects the Serializable overload of putExtra, and the key must match the
            // one read by albumDetail.
            intent.putExtra("album_detail", albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }

    private val invitedAdapter: Adapter by lazy { Adapter() }

    private val invitedHistoryAdapter: HistoryAdapter by lazy { HistoryAdapter() }

    private val viewModel: InviteViewModel by lazy {
        // The view model is built on first access, and initViewModel runs once on that new
        // instance before it is returned.
        ViewModelProvider(this)[InviteViewModel::class.java].also { initViewModel(it) }
    }
    private val albumDetail: AlbumDetailData? by lazy {
        // Read once and cached, and it stays null if the activity was started without the
        // album_detail extra.
        intent?.getSerializableExtra("album_detail") as AlbumDetailData?
    }
    /**
     * The same value goes to the list requests and to every InviteUserDialog opened here.
     */
    private val type = 1

    override fun initViewBinding(): InvitePhotographerActivityBinding {
        return InvitePhotographerActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCode.text = albumDetail?.invite_code_camer
        binding.tvCopyCode.setOnClickListener {
            // When the album or its code is null the click does nothing, with no copy and no
            // toast.
            albumDetail?.invite_code_camer?.let { text ->
                setClipboard(this, text)
                AppToast.showShort(R.string.copied)
            }
        }
        binding.tvSearch.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // Only empty text is rejected, so whitespace or any other text is passed to searchUser
            // unchanged.
            if (phone.isEmpty()) {
                AppToast.showShort(R.string.input_mobile_tip)
                return@setOnClickListener
            }
            viewModel.searchUser(phone)
        }
        binding.rvInvited.layoutManager = GridLayoutManager(this, 5)
        binding.rvInvited.adapter = invitedAdapter.apply {
            // Tapping ivClose only asks the view model to delete, and the row is removed once
            // deleteUserLiveData reports success.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                if (view.id == R.id.ivClose) {
                    viewModel.deleteInvitedUser(item.photoGalleryInviteID)
                }
            }
        }
        binding.rvInvitedHistory.layoutManager = GridLayoutManager(this, 5)
        binding.rvInvitedHistory.adapter = invitedHistoryAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                InviteUserDialog.show(
                    supportFragmentManager,
                    type,
                    albumDetail?.photo_gallery_id ?: return@setOnItemClickListener,
                    item
                ) {
                    // Reloads both the invited list and the history after the dialog's callback
                    // fires.
                    loadInviteList()
                }
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.searchUserLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // A dialog opens only when both the album id and the found user are non-null;
                    // otherwise the observer returns without any message.
                    InviteUserDialog.show(
                        supportFragmentManager,
                        type,
                        albumDetail?.photo_gallery_id ?: return@observe,
                        it.data ?: return@observe
                    ) {
                        loadInviteList()
                    }
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }

        }
        viewModel.deleteUserLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    AppToast.showShort(R.string.delete_success)
                    // The row is removed by the id the server echoes back, so a null id leaves the
                    // grid unchanged even though the success toast was already shown.
                    val id = it.data?.photo_gallery_invite_id
                    invitedAdapter.deleteId(id ?: return@observe)
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }
        }
        viewModel.invitedListLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // A null or empty list swaps the grid for the empty placeholder, and errors
                    // leave the previous state on screen.
                    if (it.data?.list.isNullOrEmpty()) {
                        binding.llInvitedEmpty.visibility = View.VISIBLE
                        binding.rvInvited.visibility = View.GONE
                    } else {
                        binding.llInvitedEmpty.visibility = View.GONE
                        binding.rvInvited.visibility = View.VISIBLE
                        invitedAdapter.setList(it.data?.list)
                    }
                }

                is HttpResult.Error -> {}
            }
        }
        viewModel.invitedHistoryListLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    if (it.data?.list.isNullOrEmpty()) {
                        binding.llInvitedHistoryEmpty.visibility = View.VISIBLE
                        binding.rvInvitedHistory.visibility = View.GONE
                    } else {
                        binding.llInvitedHistoryEmpty.visibility = View.GONE
                        binding.rvInvitedHistory.visibility = View.VISIBLE
                        invitedHistoryAdapter.setList(it.data?.list)
                    }
                }

                is HttpResult.Error -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        loadInviteList()
    }

    private fun loadInviteList() {
        viewModel.getInvitedList(
            type, albumDetail?.photo_gallery_id ?: return, 1
        )
        viewModel.getInvitedHistoryList(type)
    }

    inner class Adapter :
        BaseQuickAdapter<InvitedUser, BaseViewHolder>(R.layout.invite_user_item_view) {

        init {
            addChildClickViewIds(R.id.ivClose)
        }

        fun deleteId(inviteId: Long) {
            // Removes only the first matching row and is a no-op when no row matches, and
            // notifyItemRemoved updates just that position instead of rebinding the whole grid.
            val index = data.indexOfFirst { it.photoGalleryInviteID == inviteId }
            if (index < 0) return
            data.removeAt(index)
            notifyItemRemoved(index)
        }

        override fun convert(holder: BaseViewHolder, item: InvitedUser) {
            // Binding is redone for every convert call because holders are recycled between items.
            val binding = InviteUserItemViewBinding.bind(holder.itemView)
            binding.ivHead.load(item.inviteeUserAvatar)
        }
    }

    inner class HistoryAdapter :
        BaseQuickAdapter<FindUser, BaseViewHolder>(R.layout.invite_user_item_view) {

        init {
            addChildClickViewIds(R.id.ivClose)
        }

        override fun convert(holder: BaseViewHolder, item: FindUser) {
            val binding = InviteUserItemViewBinding.bind(holder.itemView)
            // Both adapters share one item layout, so the close icon is hidden here and history
            // cells only react to the whole-item click set in initView.
            binding.ivClose.visibility = View.GONE
            binding.ivHead.load(item.avatar)
        }
    }
}
