package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditBody

/**
 * 肌肤优化
 */
class AIEditActivitySkinLayoutType : TypeToken<MutableList<AIEditBody>>() {}
