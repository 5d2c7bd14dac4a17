/*
 * Centered dialog for renaming an album category. The edit box starts with the current name.
 * Confirm writes the typed text into the same AlbumCategory object and passes that object to the
 * confirm lambda, which the caller sets after construction.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.databinding.AlbumUpdateCategoryDialogBinding
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.showSoftInput

class AlbumUpdateCategoryDialog(val albumCategory: AlbumCategory) :
    BaseDialogFragment<AlbumUpdateCategoryDialogBinding>() {

    /** Used when the system recreates the dialog; the category is gone then. */
    constructor() : this(AlbumCategory(0, null, 0))

    var confirm: ((AlbumCategory) -> Unit) = {}

    override fun initViewBinding(): AlbumUpdateCategoryDialogBinding =
        AlbumUpdateCategoryDialogBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.CENTER


    override fun initView() {
        super.initView()

        binding.etContent.setText(albumCategory.photo_gallery_category_name)
        // Places the cursor after the last character; a null name gives position 0.
        binding.etContent.setSelection(albumCategory.photo_gallery_category_name?.length ?: 0)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tVConfirm.setOnClickListener {
            val content = binding.etContent.text.toString()
            // Only an empty string is refused; the text is not trimmed, so text made only of
            // spaces goes through.
            if (content.isEmpty()) {
                AppToast.showShort(getString(R.string.input_category_tip))
                return@setOnClickListener
            }
            albumCategory.photo_gallery_category_name = content
            confirm(albumCategory)
            dismiss()
        }

        // Focus and the soft keyboard are requested 100 ms later rather than during initView, so
        // the field has had time to be laid out in the dialog.
        binding.etContent.postDelayed({
            binding.etContent.apply {
                isFocusableInTouchMode = true
                requestFocus()
            }
            binding.etContent.showSoftInput()
        }, 100L)
    }
}
