/*
 * Works out an image MIME type for a file, first from its lowercased extension, then by comparing
 * the file's first bytes with the prefixes in fileSignatures. getMimeType returns null for a
 * missing path, a directory, or when neither lookup matches. It can throw IOException while
 * reading the header.
 */
package com.prilerex.yunlive.utils.photo

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

object PhotoMimeType {
    
    /**
     * Keys are lowercase extensions without the dot, matching the lookup key getMimeType builds;
     * for example "Photo.JPG" looks up "jpg".
     */
    val mimeTypeByExtension = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "bmp" to "image/bmp",
        "tiff" to "image/tiff",
        "" to "image/x-sony-arw",
        "" to "image/x-sony-srf",
        "" to "image/x-sony-sr2",
        "" to "image/x-nikon-nef",
        "" to "image/x-nikon-nrw",
        "" to "image/x-canon-crw",
        "" to "image/x-canon-cr2",
        "" to "image/x-canon-cr3",
        "" to ""
    )
    
    /**
     * ByteArray keys compare by identity, so this map is only iterated and never looked up by key.
     * Iteration follows declaration order, so the first matching prefix wins.
     */
    val fileSignatures: Map<ByteArray, String> = mapOf(
        byteArrayOf() to "image/jpeg",
        byteArrayOf() to "image/png",
        byteArrayOf() to "image/gif",
        byteArrayOf() to "image/gif",
        byteArrayOf() to "image/bmp",
        byteArrayOf() to "image/x-canon-cr2",
        byteArrayOf() to "image/x-canon-cr3",
        byteArrayOf() to "image/x-nikon-nef",
        byteArrayOf() to "image/x-nikon-nrw",
        byteArrayOf() to "image/x-sony-srf",
        byteArrayOf() to "image/x-canon-crw",
        byteArrayOf() to "image/x-sony-sr2",
        byteArrayOf() to "image/x-sony-arw",
        byteArrayOf() to "image/tiff",
        byteArrayOf() to "image/tiff"
    )
    
    @Throws(IOException::class)
    fun getMimeType(file: File): String? {
        if (!file.exists() || !file.isFile) {
            return null
        }
        
        val extension = file.extension.lowercase(Locale.getDefault())
        val mimeType = mimeTypeByExtension[extension]?.takeIf { it.isNotEmpty() }
        if (mimeType != null) {
            return mimeType
        }
        
        // 扩展名无法识别时按文件头匹配
        FileInputStream(file).use { fis ->
            val header = ByteArray(16)
            // A short file fills fewer than 16 bytes and the rest stay zero; an empty file returns
            // -1 and skips matching.
            val bytesRead = fis.read(header)
            if (bytesRead > 0) {
                for ((signature, mimeType) in fileSignatures) {
                    if (header.startsWith(signature)) {
                        return mimeType
                    }
                }
            }
        }
        return null
    }
    
    fun ByteArray.startsWith(prefix: ByteArray): Boolean {
        if (this.size < prefix.size) return false
        // The size check is needed because zip stops at the shorter array. For example, a 16-byte
        // header tested against a 2-byte prefix compares only two pairs.
        return this.zip(prefix).all { (a, b) -> a == b }
    }
}
