/*
 * Pairs a Photo with an Int type that is meant to be one of the three TYPE_ constants.
 */
package com.prilerex.yunlive.data

data class DownloadEvent(
    val type : Int,
    val photo : Photo
){
   companion object{
       const val TYPE_TO_DOWNLOAD = 1
       const val TYPE_DOWNLOADED = 2
       const val TYPE_DOWNLOAD_FAILED = 3
   }
}
