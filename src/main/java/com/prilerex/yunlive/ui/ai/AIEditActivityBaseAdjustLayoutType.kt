package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.BodyChild

/**
 * 基本调整
 */
class AIEditActivityBaseAdjustLayoutType : TypeToken<MutableList<BodyChild>>() {}
