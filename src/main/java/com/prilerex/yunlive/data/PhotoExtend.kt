/*
 * Photo record that can be passed between Android components via Parcelable or Serializable; its
 * URL and message status fields stay mutable after construction.
 */
package com.prilerex.yunlive.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class PhotoExtend(
    val id: Long,
    val photo_extend_type: Int,
    var url: String?,
    var thumb_url: String? = "",
    var amp_url: String? = "",
    val msg_id: String? = null,
    var msg_status: Int? = null,
    
    val username:String?=null,
    val phone:String?=null
) : Parcelable, Serializable
