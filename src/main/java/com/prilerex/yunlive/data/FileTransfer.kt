/*
 * Wraps a file name in a data class that Java serialization can write.
 */
package com.prilerex.yunlive.data

import java.io.Serializable

data class FileTransfer(
    val fileName:String
):Serializable
