package com.prilerex.yunlive.data

/**
 * 服务端口
 */
const val PORT = 1995
