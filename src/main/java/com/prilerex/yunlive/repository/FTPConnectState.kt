/*
 * Callback that receives connection state changes as plain strings.
 */
package com.prilerex.yunlive.repository

interface FTPConnectState {
    fun onState(state:String)
}
