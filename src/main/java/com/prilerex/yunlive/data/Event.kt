package com.prilerex.yunlive.data

/**
 * socket event定义
 */

/**
 * 连接socket的事件
 */
const val EVENT_CONNECT = "connect"

/**
 * 断开连接socket的事件
 */
const val EVENT_DISCONNECT = "disconnect"

/**
 * 接收文件
 */
const val EVENT_UPLOAD_FILE = "upload_file"
