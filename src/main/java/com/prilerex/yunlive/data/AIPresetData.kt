/*
 * Preset entry that Gson reads from snake_case keys; the name may arrive as media_preset_name or
 * name, and isActive is an integer.
 */
package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName

data class AIPresetData(
    val id: Long,
    @SerializedName("media_preset_category_id")
    val mediaPresetCategoryID: Long,
    @SerializedName("media_preset_code")
    val mediaPresetCode: String?,
    @SerializedName("params")
    val params: String?,
    @SerializedName("media_preset_id")
    var mediaPresetID: Long?,
    @SerializedName(value = "media_preset_name", alternate = ["name"])
    val mediaPresetName: String?,
    val thumb: String?,
    @SerializedName("is_active")
    val isActive: Int,
) {
    /**
     * Starts at INIT; as a body property it is excluded from equals, hashCode and copy.
     */
    var state = INIT

    /**
     * The integer codes that state can take.
     */
    companion object {
        const val INIT = 0
        const val LOADING = 1
        const val SUCCESS = 2
    }
}
