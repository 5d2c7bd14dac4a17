/*
 * Reads values from an Intent whether they come as query parameters of its data URI or as extras,
 * with URI parameters checked first. Typed getters fall back from the URI text to a string extra,
 * then to a typed extra. putBigData and getBigData pass objects through a file-level map instead
 * of the Intent, and each stored value can be read once.
 */
package com.prilerex.yunlive.utils

import android.content.Intent

//获取Intent中是否包含参数，区分intentScheme和bundle两种存取方式
fun Intent.hasExtras(): Boolean {
    return if (extras != null) {
        true
    } else {
        !data?.query.isNullOrEmpty()
    }
}

//获取Intent中是否包含key参数，区分intentScheme和bundle两种存取方式
fun Intent.hasKey(key: String): Boolean {
    return if (extras?.containsKey(key) == true) {
        true
    } else {
        !data?.getQueryParameter(key).isNullOrEmpty()
    }
}

//获取String参数，区分intentScheme和bundle两种存取方式
fun Intent.getString(key: String, defaultValue: String): String {
    // A present query parameter wins even when an extra with the same key exists.
    return data?.getQueryParameter(key) ?: getStringExtra(key) ?: defaultValue
}

fun Intent.getString(key: String): String? {
    return data?.getQueryParameter(key) ?: getStringExtra(key)
}

//获取Int参数，区分intentScheme和bundle两种存取方式
fun Intent.getInt(key: String, defaultValue: Int = 0): Int {
    // A non-numeric value falls through: "id=abc" in the URI with an Int extra of 5 returns 5.
    return data?.getQueryParameter(key)?.toIntOrNull() ?: getStringExtra(key)?.toIntOrNull() ?: getIntExtra(
        key,
        defaultValue
    )
}

//获取Long参数，区分intentScheme和bundle两种存取方式
fun Intent.getLong(key: String, defaultValue: Long = 0): Long {
    return data?.getQueryParameter(key)?.toLongOrNull()
        ?: getStringExtra(key)?.toLongOrNull()
        ?: getLongExtra(key, defaultValue)
}

//获取Boolean参数，区分intentScheme和bundle两种存取方式
fun Intent.getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return data?.getQueryParameter(key)?.toBooleanStrictOrNull()
        ?: getStringExtra(key)?.toBooleanStrictOrNull()
        ?: getBooleanExtra(key, defaultValue)
}

private val intentBigDataMap = mutableMapOf<String, Any>()
fun Intent.putBigData(key: String, data: Any) {
    intentBigDataMap[key] = data
}

fun <T> Intent.getBigData(key: String): T? {
    // The entry is removed whether or not it was found, so a second read of the same key returns
    // null.
    val temp = (intentBigDataMap[key] as? T)
    intentBigDataMap.remove(key)
    return temp
}
