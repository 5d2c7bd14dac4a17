/*
 * Describes one adjustable item with a min–max range, a default and current value, a modified
 * flag, and nested options or children of the same type.
 */
package com.prilerex.yunlive.data

/**
 * state is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class BodyChild(
    var key: String,
    var title: String,
    var icon: Int,   //描述图标
    var rangeMin: Float,  //范围
    var rangeMax: Float,
    var default: Float,  //默认值
    var currentValue: Float = 0f, //当前值
    var modify: Boolean = false, //是否修改过
    var options: List<BodyChild>? = null,
    var childs: List<BodyChild>? = null,
    var thumb :String? = null,
) : AIBase() {

    /**
     * 服务端状态
     */
    var state: Int = 0
}
