package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditBody

/**
 * 美形调整
 */
class AIEditActivityFaceLayoutType :TypeToken<MutableList<AIEditBody>>() {}
