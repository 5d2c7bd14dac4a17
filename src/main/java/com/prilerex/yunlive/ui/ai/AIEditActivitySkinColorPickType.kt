package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.BodyChild

/**
 * 肤色校正
 */
class AIEditActivitySkinColorPickType : TypeToken<MutableList<BodyChild>>()
