/*
 * Preset category record; Gson maps its snake_case JSON keys onto camelCase properties, and id
 * uses its own name.
 */
package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName

data class AIPresetCategory(
    val id: Long,
    @SerializedName("media_preset_category_id")
    val mediaPresetCategoryID: Long,
    @SerializedName("media_preset_category_name")
    val mediaPresetCategoryName: String
)
