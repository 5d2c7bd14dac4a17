/*
 * Gson type token for deserializing a mutable list of AIEditBody.
 */
package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.data.AIEditBody

class AIEditActivityBodyType : TypeToken<MutableList<AIEditBody>>() {}
