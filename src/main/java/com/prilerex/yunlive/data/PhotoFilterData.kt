package com.prilerex.yunlive.data

import java.io.Serializable

//搜索条件
data class PhotoFilterData(
    var openStatus: Int? = null,
    var editStatus: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var photoer : Long? = null //摄影师ID
) : Serializable
