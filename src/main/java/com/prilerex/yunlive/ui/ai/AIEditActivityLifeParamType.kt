/*
 * Gson type token for a HashMap of String keys to nullable values.
 */
package com.prilerex.yunlive.ui.ai

import com.google.gson.reflect.TypeToken

class AIEditActivityLifeParamType : TypeToken<HashMap<String, Any?>>() {}
