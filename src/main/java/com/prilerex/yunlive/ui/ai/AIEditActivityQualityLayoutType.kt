package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.BodyChild

/**
 * 画质
 */
class AIEditActivityQualityLayoutType : TypeToken<MutableList<BodyChild>>() {}
