/*
 * An event whose type should be one of three codes: login, logout or expired.
 */
package com.prilerex.yunlive.data

data class LoginEVent(val type: Int) {
    companion object {
        const val TYPE_LOGIN = 1
        const val TYPE_LOGOUT = 2
        const val TYPE_EXPIRED = 3
    }
}
