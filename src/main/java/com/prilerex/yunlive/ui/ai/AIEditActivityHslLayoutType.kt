package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditBody

/**
 * HSL调色
 */
class AIEditActivityHslLayoutType :  TypeToken<MutableList<AIEditBody>>() {}
