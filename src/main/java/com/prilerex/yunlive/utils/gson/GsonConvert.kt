package com.prilerex.yunlive.utils.gson

import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

/**
 * JSON to and from objects, with the app's one Gson.
 */
object GsonConvert {

    fun toJson(obj: Any?): String = GsonFactory.getSingletonGson().toJson(obj)

    /** Null for null or empty json. */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else GsonFactory.getSingletonGson().fromJson(json, clazz)

    /** For generic types, e.g. `object : TypeToken<List<X>>() {}.type`. */
    fun <T> fromJson(json: String?, type: Type): T = GsonFactory.getSingletonGson().fromJson(json, type)
}
