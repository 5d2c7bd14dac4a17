/*
 * One page of results with its paging numbers; list may be null, so readers must handle it
 * missing.
 */
package com.prilerex.yunlive.data

data class ListData<T>(val total: Int, val list: List<T>?, val page_num: Int, val page_size: Int)
