/*
 * Filter id with an alpha amount; filter_is_black defaults to 0.
 */
package com.prilerex.yunlive.data

data class RequestFilterData(
    val filter_id :String,
    val filters_lut_alpha :Int,
    val filter_is_black : Int = 0
)
