/*
 * Loads AI photo-editing presets and saves editing settings through `api` on the IO dispatcher.
 * Each result is published with `postValue` into its own LiveData for the screen to observe, and
 * `dialogLiveData` is set to true before a request and false after it. Preset lists per category
 * and the user's own preset list are cached in memory, so repeat loads can answer without a
 * request. `aiEditParams` collects the chosen edit values between calls.
 */
package com.prilerex.yunlive.ui.ai

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.AIEditCheckResult
import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.data.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIViewModel : BaseViewModel() {

    // 预设分类列表
    private val _presetCategoryListLiveData = MutableLiveData<HttpResult<List<AIPresetCategory>>>()
    val presetCategoryListLiveData: MutableLiveData<HttpResult<List<AIPresetCategory>>>
        get() = _presetCategoryListLiveData

    // 上次使用的预设
    private val _lastParamLiveData = MutableLiveData<HttpResult<AIPresetData?>>()
    val lastParamLiveData: MutableLiveData<HttpResult<AIPresetData?>>
        get() = _lastParamLiveData

    // 预设分类对应的预设列表
    private val _presetListLiveData = MutableLiveData<HttpResult<List<AIPresetData>>>()
    val presetListLiveData: MutableLiveData<HttpResult<List<AIPresetData>>>
        get() = _presetListLiveData

    // 我的预设列表
    private val _myPresetListLiveData = MutableLiveData<HttpResult<List<AIPresetData>>>()
    val myPresetListLiveData: MutableLiveData<HttpResult<List<AIPresetData>>>
        get() = _myPresetListLiveData

    // 预览结果回调
    private val _previewResultLiveData = MutableLiveData<HttpResult<AIEditCheckResult>>()
    val previewResultLiveData: MutableLiveData<HttpResult<AIEditCheckResult>>
        get() = _previewResultLiveData

    // 提交回调
    private val _aiEditSettingLiveData = MutableLiveData<HttpResult<Any?>>()
    val aiEditSettingLiveData: MutableLiveData<HttpResult<Any?>>
        get() = _aiEditSettingLiveData

    // 记录AI修图参数
    val aiEditParams = HashMap<String, Any>()

    // 我的预设列表数据
    private var myPresetList: List<AIPresetData>? = null

    // 记录预设分类对应的预设列表
    private val presetListData = HashMap<Long, List<AIPresetData>>()

    /**
     * An existing key is overwritten, so the last value set for a parameter wins.
     */
    fun updateEditParams(key: String, value: Any) {
        aiEditParams[key] = value
    }

    // 加载预设分类列表
    fun loadPresetCategoryList(galleryId: Long) {
        // Both requests run one after the other in the same coroutine, so observers get the
        // last-used preset before the category list.
        viewModelScope.launch(Dispatchers.IO) {
            // 查询上次使用的预设
            val lastParam = api.getLastAIParam(galleryId)
            _lastParamLiveData.postValue(lastParam)
            // 查询预设分类列表
            val result = api.loadAIPresetCategory()
            _presetCategoryListLiveData.postValue(result)
        }
    }

    // 加载预设分类对应的预设列表
    fun loadPresetList(presetCategoryId: Long) {
        // On a cache hit the list is posted at once and the method returns, with no loading dialog
        // and no request. The lock guards the map because the IO coroutine writes to it.
        synchronized(presetListData) { presetListData[presetCategoryId] }?.let {
            _presetListLiveData.postValue(HttpResult.Success(it))
            return
        }

        dialogLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadAIPreset(presetCategoryId)
            // Only successful, non-null lists are cached, so a failed category is requested again
            // on the next call.
            if (result is HttpResult.Success && result.data != null)
                synchronized(presetListData) { presetListData[presetCategoryId] = result.data }

            _presetListLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    // 加载我的预设列表
    fun loadMyPreset() {
        // A cached list is posted immediately but the refresh still runs, so observers may receive
        // two values per call.
        myPresetList?.let {
            _myPresetListLiveData.postValue(HttpResult.Success(it))
        }
        dialogLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadAIMyPreset()
            if (result is HttpResult.Success && result.data != null)
                myPresetList = result.data.list

            // Always posts Success: a failed request yields the previously cached list, or an
            // empty list if nothing was loaded yet.
            _myPresetListLiveData.postValue(HttpResult.Success(myPresetList ?: listOf()))
            dialogLiveData.postValue(false)
        }
    }

    // 保存AI修图设置
    fun confirmSetting(
        albumId: Long,
        isSaveMyPreset: Int,
        presetCode: String? = null,
        params: String? = null,
        isConfirm: Boolean = false,
        name: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            dialogLiveData.postValue(true)
            val result = api.saveAISetting(albumId, presetCode, params, isSaveMyPreset, name)
            // On success observers receive the `isConfirm` flag rather than the response data.
            // Failures are forwarded unchanged.
            if (result is HttpResult.Success)
                _aiEditSettingLiveData.postValue(HttpResult.Success(isConfirm))
            else
                _aiEditSettingLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

}
