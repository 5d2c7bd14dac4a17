/*
 * Loads and saves a gallery's bottom theme style and its watermark text style through the
 * inherited api, and hands the results to observers as LiveData. Each public method launches one
 * coroutine in viewModelScope, so a pending request is cancelled when the ViewModel is cleared.
 * The two fetches post the returned list. The two updates raise the inherited dialogLiveData
 * before the call and lower it on success or error. On error, the exception message is shown as a
 * short toast and no data LiveData is posted, so observers keep their last value.
 */
package com.prilerex.yunlive.ui.setting.style

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.AlbumStyleBottomBean
import com.prilerex.yunlive.data.AlbumStyleTextBean
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.utils.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumStyleViewModel : BaseViewModel() {

    /**
     * 获取相册底部样式LiveData
     */
    val albumStyleLiveData: MutableLiveData<List<AlbumStyleBottomBean>> = MutableLiveData()

    /**
     * 更新相册底部样式LiveData
     */
    val updateAlbumStyleLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * 获取相册上下水印文字样式LiveData
     */
    val albumTextStyleLiveData:MutableLiveData<List<AlbumStyleTextBean>> = MutableLiveData()

    /**
     * 更新相册上下水印文字样式LiveData
     */
    val updateTextAlbumStyleLiveData:MutableLiveData<Any> = MutableLiveData()


    /**
     * 获取相册底部样式
     */
    fun getAlbumStyle(){
        viewModelScope.launch {
            val result = api.getAlbumStyle()
            if (result is HttpResult.Success){
                // postValue hands the list to the main thread; if several posts arrive before it
                // runs, observers see only the last one.
                albumStyleLiveData.postValue(result.data)
            }else if (result is HttpResult.Error){
                // The toast is shown inside a Main context.
                withContext(Dispatchers.Main){
                    AppToast.showShort(result.exception.message)
                }
            }
        }
    }

    /**
     * 更新相册底部样式
     * @param photoGalleryId 相册ID
     * @param photoGalleryThemeStyleId 样式ID
     */
    fun updateAlbumStyle(photoGalleryId:Long,photoGalleryThemeStyleId:Long){
        // Assigning value uses setValue, so this method must be called on the main thread; the
        // flag is set before launch so it is already true when the request starts.
        dialogLiveData.value = true
        viewModelScope.launch {
            val result = api.updateAlbumStyle(photoGalleryId,photoGalleryThemeStyleId)
            if (result is HttpResult.Success){
                // The whole Success wrapper is posted here, not result.data.
                updateAlbumStyleLiveData.postValue(result)
                dialogLiveData.postValue(false)
            }else if (result is HttpResult.Error){
                dialogLiveData.postValue(false)
                withContext(Dispatchers.Main){
                    AppToast.showShort(result.exception.message)
                }
            }
        }
    }

    /**
     *  获取相册上下水印文字样式
     */
    fun getAlbumTextStyle(photoGalleryThemeStyleId:Long,attrSign:String){
        viewModelScope.launch {
            // Both arguments are passed to the api unchanged; the list posted below replaces the
            // previous list in albumTextStyleLiveData.
            val result = api.getAlbumTextStyle(photoGalleryThemeStyleId,attrSign)
            if (result is HttpResult.Success){
                albumTextStyleLiveData.postValue(result.data)
            }else if (result is HttpResult.Error){
                withContext(Dispatchers.Main){
                    AppToast.showShort(result.exception.message)
                }
            }

        }
    }

    /**
     * 更新相册水印文字样式
     */
    fun updateAlbumTextStyle(photoGalleryId:Long,photoGalleryThemeStyleId:Long,photoAttributeId:Long){
        // Same rule as updateAlbumStyle: call it on the main thread, because value is assigned
        // synchronously.
        dialogLiveData.value = true
        viewModelScope.launch {
            val result = api.updateAlbumStyleText(photoGalleryId,photoGalleryThemeStyleId,photoAttributeId)
            if (result is HttpResult.Success){
                updateTextAlbumStyleLiveData.postValue(result)
                dialogLiveData.postValue(false)
            }else if (result is HttpResult.Error){
                dialogLiveData.postValue(false)
                withContext(Dispatchers.Main){
                    AppToast.showShort(result.exception.message)
                }
            }
        }
    }
}
