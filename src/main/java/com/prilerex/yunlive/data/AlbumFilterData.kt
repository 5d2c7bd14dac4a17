/*
 * Holds optional album filter values; every field defaults to null, so an empty instance can be
 * built.
 */
package com.prilerex.yunlive.data

import java.io.Serializable

data class AlbumFilterData(
    var createTimeStart: Long? = null,
    var createTimeEnd: Long? = null,
    var eventCity: Area? = null,
    var tags: String? = null
) : Serializable
