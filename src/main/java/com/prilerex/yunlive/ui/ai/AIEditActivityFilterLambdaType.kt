package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditBody

/**
 * 滤镜
 */
class AIEditActivityFilterLambdaType : TypeToken<MutableList<AIEditBody>>()  {}
