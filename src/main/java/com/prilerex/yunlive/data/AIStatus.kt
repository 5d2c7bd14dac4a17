/*
 * Carries one integer flag, is_need_ai_editor, with no behaviour attached.
 */
package com.prilerex.yunlive.data

data class AIStatus(
    val is_need_ai_editor: Int
)
