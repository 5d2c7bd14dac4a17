/*
 * Bottom sheet that lets the user pick one album tag from a list and hands the list back on
 * submit. show puts the tags in the arguments bundle, and the lazy albumTypeList reads them back.
 * The adapter displays them, item clicks move the selected flag, and the submit button passes the
 * list to actionCallback.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.databinding.AlbumTypeDialogBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel

/**
 * When the system recreates the dialog through the no-argument path, actionCallback stays the
 * default empty lambda, while the tag list still comes back from arguments.
 */
class AlbumTypeDialog(var actionCallback: ((ArrayList<AlbumTag>) -> Unit)? = {}) :
    BaseBottomDialogFragment<AlbumTypeDialogBinding>() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            albumTypeList: ArrayList<AlbumTag>,
            actionCallback: ((ArrayList<AlbumTag>) -> Unit)
        ) {
            val dialog = AlbumTypeDialog(actionCallback)
            dialog.arguments = bundleOf("album_type" to albumTypeList)
            dialog.show(fragmentManager, "album_type")
        }
    }

    val albumTypeList by lazy {
        (arguments?.getSerializable("album_type") as? ArrayList<AlbumTag>)
    }

    val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }

    val adapter by lazy {
        AlbumTypeAdapter()
    }


    override fun initViewBinding(): AlbumTypeDialogBinding {
        return AlbumTypeDialogBinding.inflate(layoutInflater)
    }

    override fun getDefaultHeightPercent(): Float =0.8f
    override fun getMaxHeightPercent(): Float =0.8f


    override fun initView() {
        super.initView()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter.apply {
            setList(albumTypeList)
            setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Single choice: a tag's flag becomes true only if it equals the clicked one, so
                // clicking the second of three tags leaves the flags false, true, false.
                adapter.data.forEach {
                    it.selected = it == item
                }
                adapter.notifyDataSetChanged()

            }
        }

        binding.tvSubmit.setOnClickListener {
            actionCallback?.invoke((albumTypeList ?: arrayListOf()))
            dismiss()
        }
    }

}
