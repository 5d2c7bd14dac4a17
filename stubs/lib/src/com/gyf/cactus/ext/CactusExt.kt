/* Stand-in for gyf Cactus's Kotlin entry point (com.gyf.cactus.ext): configure, then register. */
package com.gyf.cactus.ext

import android.content.Context
import com.gyf.cactus.Cactus

fun Context.cactus(block: Cactus.() -> Unit) = Cactus().apply(block).register(this)
