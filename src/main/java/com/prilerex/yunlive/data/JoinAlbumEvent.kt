/*
 * Carries only an album id; as a data class, two events with the same id are equal.
 */
package com.prilerex.yunlive.data

data class JoinAlbumEvent(val albumId: Long)
