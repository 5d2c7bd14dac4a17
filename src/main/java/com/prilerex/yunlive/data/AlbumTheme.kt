package com.prilerex.yunlive.data

/**
 * Equality covers only the constructor properties.
 */
data class AlbumTheme(
    val id: Int,
    val photo_gallery_id: String,
    val use_poster: Boolean,
    val use_publicity: Boolean,
    val use_loading: Boolean,
    val poster_url: String,
    val publicity_url: String,
    val loading_url: String
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode and toString. Two themes that
     * differ only in selection compare equal.
     */
    var selected = false

    /**
     * Returns true if this object is the same as the given [other]
     * object.
     */


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumTheme) return false

        if (id != other.id) return false
        if (photo_gallery_id != other.photo_gallery_id) return false
        if (use_poster != other.use_poster) return false
        if (use_publicity != other.use_publicity) return false
        if (use_loading != other.use_loading) return false
        if (poster_url != other.poster_url) return false
        if (publicity_url != other.publicity_url) return false
        if (loading_url != other.loading_url) return false

        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // The Int id seeds the hash directly.
        var result = id
        result = 31 * result + photo_gallery_id.hashCode()
        result = 31 * result + use_poster.hashCode()
        result = 31 * result + use_publicity.hashCode()
        result = 31 * result + use_loading.hashCode()
        result = 31 * result + poster_url.hashCode()
        result = 31 * result + publicity_url.hashCode()
        result = 31 * result + loading_url.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object. Can be called with:
     * * construction of [String] with '+' sign
     * * [String] templates
     * * manually when using [Any.toString] method
     *
     * See also [kotlin.text.String].
     */
    override fun toString(): String {
        // selected is not printed.
        return "AlbumTheme(id=$id, photo_gallery_id=$photo_gallery_id, use_poster=$use_poster, use_publicity=$use_publicity, use_loading=$use_loading, poster_url=$poster_url, publicity_url=$publicity_url, loading_url=$loading_url)"
    }

}
