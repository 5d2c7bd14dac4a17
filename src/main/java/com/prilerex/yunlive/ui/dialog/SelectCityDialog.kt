/*
 * A bottom-sheet dialog for choosing a city with two linked wheels, one for provinces and one for
 * that province's cities. `show` passes an optional preselected `Area` in the arguments, and
 * `initArguments` reads it back into `selectCity`. `initData` parses the bundled `cityJson` on the
 * IO dispatcher and then calls `updateData` on the main thread to fill the wheels. Wheel listeners
 * keep `provinceCityList` and `selectCity` in step with what is shown, and submit hands
 * `selectCity` to `confirmCallback`.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.cityJson
import com.prilerex.yunlive.data.Area
import com.prilerex.yunlive.data.Province
import com.prilerex.yunlive.databinding.AlbumSelectCityDialogBinding
import com.prilerex.yunlive.ui.widget.picker.TextProvider
import com.prilerex.yunlive.ui.widget.picker.WheelView
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.gson.GsonConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCityDialog : BaseBottomDialogFragment<AlbumSelectCityDialogBinding>() {

    /**
     * Empty until the background parse in `initData` finishes.
     */
    var provinceList: List<Province> = ArrayList()
    /**
     * Cities of the province shown in the city wheel; city wheel positions index into this list.
     */
    var provinceCityList: List<Area> = ArrayList()

    /**
     * The current choice: it starts from the argument and is replaced whenever a wheel settles.
     */
    var selectCity: Area? = null
    var confirmCallback: (Area) -> Unit = {}

    companion object {
        fun show(
            selectCity: Area? = null,
            fragmentManager: FragmentManager,
            submitCallback: (Area) -> Unit
        ) {
            val dialog = SelectCityDialog()
            // The callback is kept as a plain field on this instance and is not put in the
            // arguments.
            dialog.confirmCallback = submitCallback
            val arguments = Bundle()
            // The key must match the one read in `initArguments`.
            arguments.putParcelable("select_city", selectCity)
            dialog.arguments = arguments
            dialog.show(fragmentManager, "select_city")
        }
    }

    override fun initViewBinding(): AlbumSelectCityDialogBinding {
        return AlbumSelectCityDialogBinding.inflate(layoutInflater)
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        selectCity = bundle?.getParcelable("select_city")
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.wheelProvince.setOnWheelChangedListener(object :
            SelectTimeDialog.WheelListener {
            override fun onWheelSelected(view: WheelView, item: Int) {
                super.onWheelSelected(view, item)
                // Changing the province reloads the city wheel and resets the choice to that
                // province's first city.
                onProvinceChange()
            }
        })
        binding.wheelCity.setOnWheelChangedListener(object :
            SelectTimeDialog.WheelListener {
            override fun onWheelSelected(view: WheelView, item: Int) {
                super.onWheelSelected(view, item)
                // `item` is an index into `provinceCityList`, the same list last passed to the
                // city wheel's `setData`.
                selectCity = provinceCityList[item]
            }
        })
        binding.tvSubmit.setOnClickListener {
            // Submit is refused with a short toast while nothing is chosen.
            if (selectCity == null) {
                AppToast.showShort("请选择城市")
                return@setOnClickListener
            } else {
                confirmCallback.invoke(selectCity!!)
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch(Dispatchers.IO) {
            provinceList = ArrayList()
            provinceList = GsonConvert.fromJson(cityJson,object :TypeToken<List<Province>>(){}.type)
            // The views are only touched if the coroutine has not been cancelled while parsing.
            if (isActive) {
                withContext(Dispatchers.Main) {
                    updateData()
                }
            }
        }
    }

    // Fills the wheels and, if a city was passed in, moves both wheels to it
    private fun updateData() {
        binding.wheelProvince.setData(provinceList.map { TextProvider { it.province.name } })
        if (selectCity != null) {
            // The province is found through the city's `parent_code`; for example, a city whose
            // `parent_code` is P selects the province whose code is P.
            val index = provinceList.indexOfFirst { it.province.code == selectCity!!.parent_code }
            if (index >= 0) {
                binding.wheelProvince.setDefaultPosition(index)
                val province = provinceList[index]
                provinceCityList = province.cityList
                binding.wheelCity.setData(provinceCityList.map { TextProvider { it.name } })
                val index1 = provinceCityList.indexOfFirst { it.code == selectCity!!.code }
                if (index1 >= 0) {
                    // The passed city is swapped for the matching instance from the parsed list.
                    selectCity = provinceCityList[index1]
                    binding.wheelCity.setDefaultPosition(index1)
                }
            }
        } else {
            // With no preselection, the city wheel is filled from whichever province the wheel
            // currently shows.
            onProvinceChange()
        }
    }

    private fun onProvinceChange() {
        // Returns early when the province list is empty or the wheel position is out of range.
        val province = provinceList.getOrNull(binding.wheelProvince.currentPosition) ?: return
        provinceCityList = province.cityList
        selectCity = provinceCityList[0]
        binding.wheelCity.setData(province.cityList.map { TextProvider { it.name } })
    }
}
