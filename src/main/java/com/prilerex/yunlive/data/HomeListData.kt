/*
 * One home list row: type picks which of the three nullable fields below should be set.
 */
package com.prilerex.yunlive.data

data class HomeListData(val type: Int) {
    companion object {
        const val TYPE_INVITE = 1
        const val TYPE_EXAMPLE = 2
        const val TYPE_TITLE = 3
    }

    var myInvite: MyInvite? = null
    var example: BestPractice? = null
    var title: String? = null
}
