/*
 * Lets the logged-in user pick between a personal entry and the teams passed in, then asks the
 * server to switch to that choice. The list is built in initView from the stored user plus the
 * given teams, and the adapter keeps the chosen row in selectedIndex. Confirm sends the chosen
 * team id through UserViewModel. The result comes back on switchResultEvent, which initLife
 * observes. On success the new user is stored, the callback runs and the dialog closes.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.UserTeamData
import com.prilerex.yunlive.databinding.UserTeamDialogBinding
import com.prilerex.yunlive.databinding.UserTeamItemViewBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp

class UserTeamDialog(
    val list: List<UserTeamData>,
    val callback: () -> Unit
) : BaseBottomDialogFragment<UserTeamDialogBinding>() {

    /** Used when the system recreates the dialog; the team list and the callback are gone then. */
    constructor() : this(emptyList(), {})

    /**
     * Created on first access, from either the observer in initLife or a confirm click, and handed
     * to initViewModel once at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java).also {
            initViewModel(it)
        }
    }

    private val adapter by lazy {
        Adapter()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            list: List<UserTeamData>,
            callback: () -> Unit
        ) {
            UserTeamDialog(list, callback).show(fragmentManager, "userTeam")
        }
    }

    override fun initViewBinding(): UserTeamDialogBinding {
        return UserTeamDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // With no stored user the method returns before the list or either button is set up.
        val user = UserInfoManager.getInstance().getUser() ?: return
        val teamId = user.teamDetail?.id
        val newList = ArrayList<UserTeamData>()
        newList.addAll(list)
        // Personal account entry goes first and has no team id
        newList.add(0, UserTeamData(null, user.nickname, null))
        // The personal entry (team_id null) matches when the user has no teamDetail. For example,
        // with teams A and B where B is the user's team, newList is [personal, A, B] and
        // selectIndex is 2. If nothing matches, the result is -1 and no row shows as checked.
        val selectIndex = newList.indexOfFirst { it.team_id == teamId }
        binding.rvList.addItemDecoration(AppRvSpaceDecorator(11.getDp()))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter.also {
            it.selectedIndex = selectIndex
            // The whole list is redrawn so that both the old and the new checked rows update.
            it.setOnItemClickListener { _, _, position ->
                it.selectedIndex = position
                it.notifyDataSetChanged()
            }
        }.apply {
            setList(newList)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // If no row is selected (index -1), getItemOrNull returns null and the click does
            // nothing.
            val currentChangeItem = adapter.getItemOrNull(adapter.selectedIndex) ?: return@setOnClickListener
            // A null team_id requests the personal account.
            viewModel.switchTeam(currentChangeItem.team_id)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.switchResultEvent.observe(this) {
            if (it != null && it.isSuccess) {
                UserInfoManager.getInstance().logined(it.data)
                callback.invoke()
                dismiss()
            } else {
                // A null event, or a failure without a message, shows nothing and leaves the
                // dialog open.
                val message = it?.message ?: return@observe
                AppToast.showShort(message)
            }
        }
    }

    inner class Adapter : BaseQuickAdapter<UserTeamData, BaseViewHolder>(R.layout.user_team_item_view) {

        var selectedIndex = 0

        override fun convert(holder: BaseViewHolder, item: UserTeamData) {
            val itemViewBinding = UserTeamItemViewBinding.bind(holder.itemView)
            // A null team_id marks the personal entry that initView inserts at position 0.
            if (item.team_id == null) {
                itemViewBinding.tvContent.text = "个人：${item.team_name}"
            } else {
                itemViewBinding.tvContent.text = "团队：${item.team_name}"
            }
            // Roles 1 and 3 show a tag. Any other value hides it explicitly, because a recycled
            // view may still show the tag from a previous row.
            when (item.team_role) {
                1 -> {
                    itemViewBinding.tvType.isVisible = true
                    itemViewBinding.tvType.text = "创建"
                }
                3 -> {
                    itemViewBinding.tvType.isVisible = true
                    itemViewBinding.tvType.text = "加入"
                }
                else -> {
                    itemViewBinding.tvType.isVisible = false
                }
            }
            // layoutPosition equals the index in the data list only while the adapter has no
            // header views.
            if (holder.layoutPosition == selectedIndex) {
                itemViewBinding.ivCheck.setImageResource(R.mipmap.ic_checked)
                itemViewBinding.tvContent.setTextColor(context.color(R.color.font_primary))
            } else {
                itemViewBinding.ivCheck.setImageResource(R.mipmap.ic_check)
                itemViewBinding.tvContent.setTextColor(context.color(R.color.font_common))
            }
        }

    }
}
