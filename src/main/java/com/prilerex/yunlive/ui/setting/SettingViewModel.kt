/*
 * Loads an album's watermark list, keeps a deep-copied snapshot of it as the baseline, and saves
 * edits back one item at a time. loadWaterMarkList fills originWaterMarkListData. checkNeedSave
 * and batchUpload both compare the current beans against that snapshot. batchUpload walks the list
 * by index through continueUpload: each item uploads a file and is then created, is updated when
 * changed, or is skipped. dialogLiveData is set true on the main thread before work starts, and
 * posted false when the last item finishes or any request fails.
 */
package com.prilerex.yunlive.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.CreateWaterMarkResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel : BaseViewModel() {
    var currentWaterMarkBean: WaterMarkBean?=null
    /**
     * Baseline from the last successful load. While it is null, no bean matches it, so nothing
     * counts as changed unless it has a file to upload.
     */
    var originWaterMarkListData: MutableList<WaterMarkBean>? = null

    val waterMarkListLiveData = MutableLiveData<HttpResult<ListData<WaterMarkBean>>>()
    val updateMarkLiveData = MutableLiveData<WaterMarkBean?>()
    val deleteMarkLiveData = MutableLiveData<CreateWaterMarkResult?>()

    fun loadWaterMarkList(albumDetail: AlbumDetailData?) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.loadWaterMark(albumDetail?.photo_gallery_id.toString())
            waterMarkListLiveData.postValue(result)
            if (result is HttpResult.Success) {
                if (originWaterMarkListData == null) {
                    originWaterMarkListData = arrayListOf()
                }
                originWaterMarkListData?.let {
                    result.data?.list?.let { data ->
                        it.clear()   //先清空数据
                        // Stores copies made with each bean's own deepCopy, so edits to the beans
                        // shown from the result do not alter the baseline. If the response has no
                        // list, the previous snapshot is kept.
                        originWaterMarkListData = data.deepCopy { item ->
                            item.deepCopy()
                        }
                    }
                }
            } else if (result is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    AppToast.showShort(result.exception.message)
                }
            }
            // Runs after both success and error, so the dialog is hidden either way.
            dialogLiveData.postValue(false)
        }
    }

    fun saveWaterMark(photoGalleryId: String?,  data: List<WaterMarkBean>) {
       // Returns before the dialog is shown, so a missing id leaves no spinner behind.
       if (photoGalleryId.isNullOrEmpty()) {
           return
       }
        dialogLiveData.value = true
        batchUpload(data, 0)
    }

    /**
     * position is the index being processed, and each finished step moves it on by one. With an
     * empty list, position 0 has no bean, and continueUpload sees 0 >= -1, so it hides the dialog
     * and posts null.
     */
    private fun batchUpload(data: List<WaterMarkBean>, position: Int) {
        val waterMarkBean = data.getOrNull(position)
        if (waterMarkBean == null) {
            continueUpload(position, data)
            return
        }
        val uploadFilePath = waterMarkBean.filePath  //先检查本地文件是否存在，如果有就是需要上传文件
        viewModelScope.launch {
            // Beans of itemType 1 never upload a file, even if filePath is set.
            if (uploadFilePath.isNullOrEmpty()|| waterMarkBean.itemType==1) {
                //没有本地文件，就说明没有上传，那看下有没有url，如果有的话说明是已经上传过的图片,只需要调用更新接口,否则就是文本水印
                val url = waterMarkBean.url
                val originList = originWaterMarkListData
                var matched = false
                // Only beans with a url that are not itemType 1 are compared with the snapshot,
                // matched by watermarkId.
                if (!url.isNullOrEmpty() && waterMarkBean.itemType != 1 && originList != null) {
                    originList.forEach { originBean ->
                        if (originBean.watermarkId == waterMarkBean.watermarkId) {
                            matched = true
                           	//检查哪一项属性有改变
                            if (checkWaterMarkChange(originBean, waterMarkBean)) {
                                updateWaterMark(waterMarkBean, position, data)
                            } else {
                                continueUpload(position, data)
                            }
                        }
                    }
                }
                // Beans with no snapshot entry advance without any request.
                if (!matched) {
                    continueUpload(position, data)
                }
            } else {
                // viewModelScope launches on the main dispatcher by default, so this suspend call
                // starts from the main thread.
                val result =
                    api.upload(File(uploadFilePath)) //先上传，得到返回的url，然后再创建水印
                if (result is HttpResult.Success) {
                    // The inner let returns null when url is missing, so both a null body and a
                    // null url fall through to the elvis branch and skip the item.
                    result.data?.let {
                        it.url?.let { newUrl ->
                            waterMarkBean.url = newUrl
                            createWaterMark(waterMarkBean, data, position)
                        }
                    } ?: let {
                        continueUpload(position, data)
                    }
                } else if (result is HttpResult.Error) {
                    // An upload error ends the chain: later items are not processed and
                    // updateMarkLiveData is not posted.
                    dialogLiveData.postValue(false)
                    AppExecutor.getInstance().runUI {
                        AppToast.showShort(result.exception.message)
                    }
                }

            }

        }
    }

    /**
     * With size 3, positions 0 and 1 move on to 1 and 2. At position 2, 2 >= 2, so the dialog is
     * hidden and data[2] is posted as the finished signal.
     */
    private fun continueUpload(position: Int, data: List<WaterMarkBean>) {
        if (position >= data.size - 1) { //说明是最后一个了，中断递归
            dialogLiveData.postValue(false)
            updateMarkLiveData.postValue(data.getOrNull(position))
        } else {//继续递归
            batchUpload(data, (position + 1))
        }
    }

    private fun createWaterMark(
        waterMarkBean: WaterMarkBean,
        data: List<WaterMarkBean>,
        position: Int
    ) {
        // Runs on IO, so the next batchUpload is launched from here and all LiveData writes use
        // postValue.
        viewModelScope.launch (Dispatchers.IO){
            val result = api.createWaterMark(waterMarkBean)
            if (result is HttpResult.Success) {
                // Created, so a retry after a later failure does not upload and create it again.
                waterMarkBean.filePath = null
                continueUpload(position, data)
            } else if (result is HttpResult.Error) {
                dialogLiveData.postValue(false)
                withContext(Dispatchers.Main) {
                    AppToast.showShort(result.exception.message)
                }
            }
            // Only hides the dialog at the last index. On success at that index continueUpload has
            // already posted false, so false is posted twice.
            closeLoadingDialog(position, data.size)
        }


    }

    private fun updateWaterMark(
        waterMarkBean: WaterMarkBean,
        position: Int,
        data: List<WaterMarkBean>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val asyncResult = async {
                api.updateWaterMark(waterMarkBean)
            }
            val result = asyncResult.await()
            if (result is HttpResult.Success) {
                continueUpload(position, data)
            } else if (result is HttpResult.Error) {
                dialogLiveData.postValue(false)
                withContext(Dispatchers.Main) {
                    AppToast.showShort(result.exception.message)
                }
            }
            closeLoadingDialog(position, data.size)
        }

    }

    /**
     * from defaults to 0 and, with url, is copied onto the result so the observer can tell which
     * item was removed. A success with a null body posts null.
     */
    fun deleteWaterMark(photoGalleryWatermarkId: Long,from:Int=0,url:String?) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = async {
                api.deleteWaterMark(photoGalleryWatermarkId)
            }.await()
            if (result is HttpResult.Success) {
                val data = result.data
                data?.let {
                    it.watermarkId=photoGalleryWatermarkId
                    it.from=from
                   it.url=url
                }
                // Posted only on success. On error only a toast is shown, and the dialog is hidden
                // after both.
                deleteMarkLiveData.postValue(data)
            } else if (result is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    AppToast.showShort(result.exception.message)
                }
            }
            dialogLiveData.postValue(false)
        }
    }

    private fun closeLoadingDialog(
        position: Int,
        size: Int
    ) {
        if (position == size - 1) { //说明是最后一个了
            dialogLiveData.postValue(false)
        }
    }

    /**
     * Builds a new list of the same size in the same order. How deep the copy goes depends on
     * copyFun, since items are only passed through it.
     */
    private fun <T> List<T>.deepCopy(copyFun: (item: T) -> T): MutableList<T> {
        val newList = ArrayList<T>(this.size)
        for (item in this) {
            val newItem = copyFun(item)
            newList.add(newItem)
        }
        return newList
    }


    /**
     * Mirrors the decisions in batchUpload. It returns true as soon as a bean has a local file to
     * upload and is not itemType 1, or matches a snapshot entry whose alpha, horizontal, vertical
     * or zoom differ. An empty list, or beans that are unchanged or absent from the snapshot, give
     * false.
     */
    fun checkNeedSave(allData: List<WaterMarkBean>): Boolean {
        var result = false
        for (bean in allData) {
            val uploadFilePath = bean.filePath  //先检查本地文件是否存在，如果有就是需要上传文件
            if (uploadFilePath.isNullOrEmpty() || bean.itemType==1) {
                //没有本地文件，就说明没有上传，那看下有没有url，如果有的话说明是已经上传过的图片,需要比较属性是否改变
                val url = bean.url
                val originList = originWaterMarkListData
                if (!url.isNullOrEmpty() && bean.itemType != 1 && originList != null) {
                    for (originBean in originList) {
                        if (originBean.watermarkId == bean.watermarkId && checkWaterMarkChange(originBean, bean)) {
                            result = true
                            break
                        }
                    }
                }
            } else { //有需要上传的文件，后面的就不检查了
                    result = true
                    break
            }
        }

       return result
    }

    fun compareAdapterData(
        currentBean: WaterMarkBean,
        adapterData: WaterMarkBean
    ): Boolean {
        // Two beans count as the same adapter item only when both fileUrl and watermarkId agree.
        return currentBean.fileUrl.equals(adapterData.fileUrl) && currentBean.watermarkId == adapterData.watermarkId
    }

    private fun checkWaterMarkChange(
        originBean: WaterMarkBean,
        bean: WaterMarkBean
    ): Boolean {
        val sameId = originBean.watermarkId == bean.watermarkId //如果相同的id才需要比较
        val isAlphaSame = originBean.alpha == bean.alpha
        val isHorizontalSame = originBean.horizontal == bean.horizontal
        val isVerticalSame = originBean.vertical == bean.vertical
        val isZoomSame = originBean.zoom == bean.zoom
       // With the same id and only zoom changed from 1 to 2, this is true. With the same id and
       // all four values equal, or with different ids, it is false.
       return sameId && !(isAlphaSame && isHorizontalSame && isVerticalSame && isZoomSame)
    }

    companion object{
        const val TAG="SettingViewModel"
    }
}
