package com.prilerex.yunlive.ui

/**
 * 调试界面
 */
class DebugActivity {
}
