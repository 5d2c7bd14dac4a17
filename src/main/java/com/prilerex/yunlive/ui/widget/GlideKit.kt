/*
 * Loads an image file into an ImageView as a bitmap sized to 200 by 200. Once the bitmap is shown,
 * a worker thread writes it as a JPEG thumbnail into the thumbnail cache directory. The shared
 * photoState map, keyed by source path, marks saves in progress so that one source file is written
 * by at most one worker at a time. An existing thumbnail file stops any further write.
 */
package com.prilerex.yunlive.ui.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilerex.yunlive.R
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.utils.AppExecutor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object GlideKit {

    /**
     * Maps a source file path to true while its thumbnail is being written and to false once the
     * worker finishes; entries are never removed.
     */
    var photoState = ConcurrentHashMap<String, Boolean>()

    fun ImageView.loadAndCache(
        file: File,
        @DrawableRes placeholder: Int = R.color.background_color,
        fallback: Drawable? = null,
        saveCallback: ((String) -> Unit)? = null
    ) {

        // Sets the placeholder at once so the view does not keep showing a previous image while
        // Glide loads.
        setImageResource(placeholder)
        Glide.with(context)
            .asBitmap()
            .load(file)
            .placeholder(placeholder)
            .override(200, 200)
            .fallback(fallback)
            .error(fallback)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The view is only updated here, so a failed load leaves whatever the view
                    // already shows.
                    this@loadAndCache.setImageBitmap(resource)
                    saveToCache(resource, file, saveCallback)
                }
            })
    }

    private fun saveToCache(
        resource: Bitmap,
        originFile: File,
        saveCallback: ((String) -> Unit)? = null
    ) {
        val isSaving = photoState[originFile.path]
        if (isSaving == true) return

        val downloadDir = PTPRepository1.thumbCacheDir()
        // For example, source /x/IMG_1.png gives thumb_IMG_1.png in the cache directory; the name
        // keeps the source extension although the content is JPEG.
        val outputFile = File(File(downloadDir), "thumb_" + originFile.name)
        if (outputFile.isFile && outputFile.exists()) {
            return
        }
        // put returns the previous value, so a caller that lost a race to another caller setting
        // true since the check above stops here.
        if (photoState.put(originFile.path, true) == true) return
        AppExecutor.getInstance().runWorker {
            try {
                photoState[originFile.path] = true
                try {
                    FileOutputStream(outputFile).use { out ->
                        // 将小图压缩成jpg格式
                        resource.compress(Bitmap.CompressFormat.JPEG, 95, out)
                    }
                    // Runs on the worker thread, not the main thread, and only after the write did
                    // not throw an IOException.
                    saveCallback?.invoke(outputFile.path)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } finally {
                // Reset in finally so a failed write does not leave the path marked as saving for
                // good.
                photoState[originFile.path] = false
            }
        }

    }
}
