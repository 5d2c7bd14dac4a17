/*
 * Reads SIM and network operator details from TelephonyManager and logs each one under the tag
 * getIMSI. It then returns the SIM's country code; the other values are only logged.
 */
package com.prilerex.yunlive.utils

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log

fun Context.getIMSI(): String {
    val telManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    //获取SIM卡的国家码
    val simCountryIso = telManager.simCountryIso
    Log.d("getIMSI", "simCountryIso:${simCountryIso}")
    //获取SIM卡的运营商代码
    val simOperator = telManager.simOperator
    Log.d("getIMSI", "simOperator:${simOperator}")
    //获取SIM卡当前状态
    val simState = telManager.simState
    Log.d("getIMSI", "simState:$simState")
    //获取手机当前连接网络的国家码
    val networkCountryIso = telManager.networkCountryIso
    Log.d("getIMSI", "networkCountryIso:$networkCountryIso")
    //获取手机当前连接运营商的代码
    val networkOperator = telManager.networkOperator
    Log.d("getIMSI", "networkOperator:$networkOperator")
    //获取手机当前连接的运营商名称
    val networkOperatorName = telManager.networkOperatorName
    Log.d("getIMSI", "networkOperatorName:$networkOperatorName")

    // The result is the SIM country code logged above, a lowercase ISO 3166-1 two-letter code such
    // as "us".
    return telManager.simCountryIso
}
