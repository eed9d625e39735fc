/*
 * Draws a Drawable divider between neighbouring RecyclerView children: below each child when
 * orientation equals VERTICAL, and to the right of each child for any other value.
 */
package com.eltara.ma.app.common.design

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    var divider: Drawable?,
    var orientation: Int = VERTICAL
) : RecyclerView.ItemDecoration() {


    // Draws the divider after every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        val childCount = parent.childCount
        // The range stops at childCount - 2, so with zero or one child it is empty and nothing is
        // drawn.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt( i )
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            if (orientation == VERTICAL) {
                // The divider starts just past the child's bottom margin and is as tall as the
                // drawable. For example, bottom 200, margin 4 and height 2 give bounds 204 to 206
                // across the parent's padded width.
                top = child.bottom + params.bottomMargin
                bottom = top + (divider?.intrinsicHeight ?: 0)
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
            } else {
                left = child.right + params.rightMargin
                right = left + (divider?.intrinsicWidth ?: 0)
                top = parent.top
                bottom = parent.bottom
            }
            // When two or more children exist, divider must be non-null, because !! throws
            // otherwise.
            divider!!.setBounds( left, top, right, bottom )
            divider!!.draw( canvas )
        }
    }

    companion object {
        const val VERTICAL = 1
        const val DEFAULT_SIZE = 8
    }
}
