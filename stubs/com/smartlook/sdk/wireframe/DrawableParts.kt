// Stand-in for Smartlook's drawable extension `e` (com.smartlook.sdk.wireframe), which no registry serves: a drawable as one part of a wireframe view.
package com.smartlook.sdk.wireframe

import android.graphics.Rect
import android.graphics.drawable.Drawable

class DrawablePart(val drawable: Drawable) {
    private val rect = Rect(drawable.bounds)

    /** The part's rectangle in the view. */
    fun f(): Rect = rect
}

fun Drawable.e(): DrawablePart = DrawablePart(this)
