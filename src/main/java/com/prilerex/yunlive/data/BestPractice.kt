/*
 * Holds one case entry, all nullable, and derives its photo link.
 */
package com.prilerex.yunlive.data

data class BestPractice(
    val id: Int?,
    val case_title:String?,
    val case_image_url: String?,
    val photo_gallery_id: Long?,
    val case_city_fullname: String?,
    val case_city: String?,
    val case_date:String?

){
    /**
     * Built on each read: gallery id 42 gives id=42, and null gives id=null.
     */
    val url: String
        get() = "https://photos.example/photo/?id=$photo_gallery_id"
}
