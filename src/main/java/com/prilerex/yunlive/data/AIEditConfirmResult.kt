package com.prilerex.yunlive.data

/**
 * The reply of the AI edit confirmation; the app reads nothing of it.
 */
class AIEditConfirmResult
