/*
 * Callbacks for the soft keyboard appearing, with its height, and hiding.
 */
package com.prilerex.yunlive.utils

interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow(keyBoardHeight: Int)
    fun keyBoardHide()
}
