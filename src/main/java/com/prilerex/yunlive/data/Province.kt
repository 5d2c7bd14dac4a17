/*
 * Pairs a province Area with the list of its city Areas.
 */
package com.prilerex.yunlive.data

data class Province(
    val province: Area,
    val cityList: List<Area>
)
