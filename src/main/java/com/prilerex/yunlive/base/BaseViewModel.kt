/*
 * ViewModel base whose dialogLiveData BaseFragment observes to show or hide its loading dialog,
 * plus a database DAO and API repository created lazily on first use.
 */
package com.prilerex.yunlive.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.net.ApiRepository
import com.prilerex.yunlive.net.ApiRepositoryImpl

open class BaseViewModel : ViewModel() {

    val dialogLiveData = MutableLiveData<Boolean>()

    val dao: DataDao by lazy { AppDatabase.getDb().dataDao() }
    val api: ApiRepository by lazy { ApiRepositoryImpl() }

}
