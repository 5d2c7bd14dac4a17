/*
 * Lets the user name a preset and save it for an album. show() puts the album id and parameter
 * JSON into the fragment arguments. The confirm button sends them, with the typed name, through
 * AIViewModel.confirmSetting. The observer registered in initLifeCycles reacts to the result on
 * aiEditSettingLiveData. The callback gets true after a success, when the dialog also closes, and
 * false after an error, when the dialog stays open so the user can try again.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AiSaveMyPresetDialogBinding
import com.prilerex.yunlive.ui.ai.AIViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.showSoftInput

class AISaveMyPresetDialog(val callback: ((Boolean) -> Unit)? = null) :
    BaseDialogFragment<AiSaveMyPresetDialogBinding>() {

    /**
     * Created on first access, which is either the observer setup in initLifeCycles or a confirm
     * tap. initDialogAction runs once on the new instance.
     */
    val viewModel by lazy { ViewModelProvider(this)[AIViewModel::class.java].also { initDialogAction(it) } }

    /**
     * If the arguments are missing, albumId falls back to 0 and paramJson to an empty string.
     */
    val albumId by lazy {  arguments?.getLong("album_id") ?: 0L }
    val paramJson by lazy { arguments?.getString("param_json") ?: "" }

    companion object {

        fun show(fragmentManager: FragmentManager, albumId: Long, paramJson: String, callback: (Boolean) -> Unit) {
            val dialog = AISaveMyPresetDialog(callback)
            val bundle = Bundle().apply {
                putLong("album_id", albumId)
                putString("param_json", paramJson)
            }
            dialog.arguments = bundle
            dialog.show(fragmentManager, "save_preset")
        }
    }
    override fun initViewBinding(): AiSaveMyPresetDialogBinding {
        return AiSaveMyPresetDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the current length against 20; for example, seven typed characters display
            // "7/20".
            override fun afterTextChanged(s: Editable?) {
                binding.tvInputLimit.text = "${s?.length}/20"
            }
        })

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val name = binding.etInput.text.toString()
            // An empty name stops here with a toast and no request is sent. A name made only of
            // spaces still passes this check.
            if (name.isEmpty()){
                AppToast.showShort(R.string.plz_input_preset_name)
                return@setOnClickListener
            }
            // Only the name comes from the user. The album id and parameter JSON come from the
            // arguments, and the other values are fixed.
            viewModel.confirmSetting(albumId, 1, null, paramJson, false, name)
        }

        // The keyboard is requested 200 ms after setup through the input view's own queue, not
        // directly inside initView.
        binding.etInput.postDelayed({ binding.etInput.showSoftInput() }, 200)
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // Observed with the fragment as owner. HttpResult states other than Success and Error are
        // ignored.
        viewModel.aiEditSettingLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort("预设保存成功")
                callback?.invoke(true)
                dismiss()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
                callback?.invoke(false)
            }
        }
    }

    /**
     * Only delegates to the base class; no data loading happens here.
     */
    override fun initData() {
        super.initData()
    }
}
