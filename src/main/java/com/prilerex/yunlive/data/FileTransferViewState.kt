/*
 * A sealed set of transfer states: Idle, Connecting and Receiving are singletons, while Success
 * holds a File and Failed a Throwable.
 */
package com.prilerex.yunlive.data

import java.io.File

sealed class FileTransferViewState{
    //空闲
    object Idle :FileTransferViewState()
    //连接中
    object Connecting:FileTransferViewState()
    //传输中
    object Receiving :FileTransferViewState()
    //接收成功
    class Success(val file: File):FileTransferViewState()
    //接收失败
    class Failed(val throwable: Throwable):FileTransferViewState()

}
