package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.BodyChild

/**
 * 色彩调整
 */
class AIEditActivityColorLayoutType : TypeToken<MutableList<BodyChild>>() {}
