/*
 * Nullable key string paired with its version, kept as a plain value.
 */
package com.prilerex.yunlive.data

data class RsaKey(
    val key: String?,
    val version: String?
)
