/*
 * Result of an upload, holding a url string that may be null.
 */
package com.prilerex.yunlive.data

data class UploadResult(val url: String?)
