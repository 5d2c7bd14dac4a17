/*
 * Describes one attribute of a theme style, with its sign, name, description and value, and
 * carries it across an Android Parcel. Gson maps the JSON key photo_gallery_theme_style_id onto
 * themeStyleId. The parcel holds two longs followed by four strings, written and read in the same
 * order.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThemeStyleAttribute(
    var id: Long = 0,
    @SerializedName("photo_gallery_theme_style_id")
    var themeStyleId: Long = 0,
    val attr_sign: String? = "",//属性标识
    var attr_name: String? = "",//属性名称
    val attr_description: String? = "",//属性描述
    val attr_value: String? = ""//属性值
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeStyleAttribute> {
            // Reads by position: the two longs become id and themeStyleId, then the four strings
            // fill the attributes in declaration order.
            override fun createFromParcel(source: Parcel): ThemeStyleAttribute {
                return ThemeStyleAttribute(
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ThemeStyleAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(id)
        parcel.writeLong(themeStyleId)
        parcel.writeString(attr_sign)
        parcel.writeString(attr_name)
        parcel.writeString(attr_description)
        parcel.writeString(attr_value)
    }

}
