package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditMenu

/**
 * 菜单
 */
class AIEditActivityViewMenuType : TypeToken<MutableList<AIEditMenu>>() {}
