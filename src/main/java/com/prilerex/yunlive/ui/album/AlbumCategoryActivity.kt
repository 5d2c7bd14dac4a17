/*
 * Manages one album's categories on a single screen. The album arrives as a Serializable extra and
 * supplies the gallery ID. The ViewModel loads and changes categories, and a list adapter shows
 * their names. Add, rename and delete go through dialogs that call the ViewModel. The three change
 * results each trigger a fresh load, whose result replaces the whole adapter list.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumCategoryListItemView2Binding
import com.prilerex.yunlive.databinding.AlbumCategorySettingActivityBinding
import com.prilerex.yunlive.ui.dialog.AlbumCreateCategoryDialog
import com.prilerex.yunlive.ui.dialog.AlbumUpdateCategoryDialog
import com.prilerex.yunlive.ui.dialog.CommonDialog
import com.prilerex.yunlive.utils.AppToast

/**
 * 相册分类管理：列出相册的分类，点击改名，长按删除，右上角添加。每次改动后重新拉取列表。
 */
class AlbumCategoryActivity : BaseVBActivity<AlbumCategorySettingActivityBinding>() {

    private val viewModel by lazy {
        // The also block hands the ViewModel to initViewModel exactly once, at the first access,
        // before that caller uses it.
        ViewModelProvider(this).get(AlbumViewModel::class.java).also { initViewModel(it) }
    }

    private val albumDetail by lazy {
        // Null when the extra is missing. Adding and loading then do nothing, because both return
        // early when there is no photo_gallery_id.
        intent?.getSerializableExtra("album_detail") as AlbumDetailData?
    }

    private val adapter by lazy { Adapter() }

    override fun initViewBinding(): AlbumCategorySettingActivityBinding {
        return AlbumCategorySettingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener {
            val albumId = albumDetail?.photo_gallery_id ?: return@setOnClickListener
            AlbumCreateCategoryDialog().apply {
                confirm = { viewModel.addCategory(albumId.toInt(), it) }
            }.show(supportFragmentManager, "create_category")
        }
        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        binding.rvCategory.adapter = adapter.apply {
            setOnItemClickListener { _, _, position ->
                AlbumUpdateCategoryDialog(getItem(position)).apply {
                    // The dialog gives back the edited category. Its ID and name are sent, and a
                    // null name becomes an empty string.
                    confirm = { viewModel.updateCategory(it.category_id.toInt(), it.photo_gallery_category_name ?: "") }
                }.show(supportFragmentManager, "update_category")
            }
            setOnItemLongClickListener { _, _, position ->
                val categoryId = getItem(position).category_id
                CommonDialog.show(getString(R.string.confirm_delete_category), {
                    viewModel.deleteCategory(categoryId.toInt())
                }, supportFragmentManager)
                // Marks the long press as handled, so it is not also treated as a click that opens
                // the rename dialog.
                true
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.albumCategoryListLiveData.observe(this) {
            // Each load replaces the whole list instead of merging with what is shown.
            when (it) {
                is HttpResult.Success -> adapter.setList(it.data?.list)
                is HttpResult.Error -> AppToast.showShort(it.exception.message)
            }
        }
        // A failed change is reported; either way the list is fetched again, so it shows what the
        // server keeps (the rename dialog edits the listed item in place).
        listOf(
            viewModel.createAlbumCategoryLiveData,
            viewModel.updateAlbumCategoryLiveData,
            viewModel.deleteAlbumCategoryLiveData
        ).forEach { liveData ->
            liveData.observe(this) {
                if (it is HttpResult.Error) AppToast.showShort(it.exception.message)
                loadCategoryList()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The only load not caused by a change; every later load comes from the change observers.
        loadCategoryList()
    }

    private fun loadCategoryList() {
        // The return inside the argument leaves before the ViewModel is called when there is no
        // album or ID.
        viewModel.loadAlbumCategoryList(albumDetail?.photo_gallery_id?.toInt() ?: return)
    }

    inner class Adapter : BaseQuickAdapter<AlbumCategory, BaseViewHolder>(R.layout.album_category_list_item_view2) {
        override fun convert(holder: BaseViewHolder, item: AlbumCategory) {
            // Runs for every bound row, recycled ones included; a null name shows as empty text.
            AlbumCategoryListItemView2Binding.bind(holder.itemView).tvContent.text = item.photo_gallery_category_name
        }
    }

    companion object {
        fun show(context: Context, albumDetail: AlbumDetailData) {
            val intent = Intent(context, AlbumCategoryActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which matches
            // getSerializableExtra in albumDetail.
            intent.putExtra("album_detail", albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }
}
