/*
 * Grid layout manager that sizes the RecyclerView from its items instead of from the parent.
 * onMeasure measures every adapter item through measureChild, which writes into the shared
 * mMeasuredChildSize array. It adds widths per column or heights per row and takes the other
 * dimension from the first item. setMeasuredDimensionFor then keeps the spec size in EXACTLY mode
 * and uses the content size otherwise.
 */
package com.eltara.ma.app.ui.esim

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrappableGridLayoutManager protected constructor() : GridLayoutManager(null, 0, RecyclerView.HORIZONTAL, false) {
    /**
     * Scratch pair overwritten for each child: index 0 holds width plus horizontal margins, index
     * 1 holds height plus vertical margins.
     */
    private val mMeasuredChildSize: IntArray = IntArray(2)

    private fun measureChild(
        recycler: RecyclerView.Recycler, position: Int,
        widthSpec: Int, heightSpec: Int, dimensions: IntArray
    ) {
        // Gets the view for the position from the recycler and hands it back right after
        // measuring, so measuring leaves no view in use.
        val view: View = recycler.getViewForPosition(position)
        val p = view.getLayoutParams() as RecyclerView.LayoutParams
        // Padding is taken off the available space, and the child's layout-param width or height
        // decides the final spec.
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
            widthSpec,
            getPaddingLeft() + getPaddingRight(), p.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
            heightSpec,
            getPaddingTop() + getPaddingBottom(),
            p.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin
        dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin
        recycler.recycleView(view)
    }

    private fun setMeasuredDimensionFor(
        widthMode: Int, measuredWidth: Int, widthSize: Int,
        heightMode: Int, measuredHeight: Int, heightSize: Int
    ) {
        val width: Int
        val height: Int

        // Any mode other than EXACTLY takes the content size as it is.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize
        } else {
            width = measuredWidth
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize
        } else {
            height = measuredHeight
        }

        setMeasuredDimension(width, height)
    }


    override fun onMeasure(
        recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        var width: Int = 0
        var height: Int = 0
        // With zero items the loop is skipped and the content size is 0 by 0.
        val count: Int = getItemCount()

        for (childPos in 0..<count) {
            // Measure child at the current adapter index
            measureChild(
                recycler, childPos, View.MeasureSpec.makeMeasureSpec(
                    childPos, View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    childPos, View.MeasureSpec.UNSPECIFIED
                ), mMeasuredChildSize
            )

            // Only indices that are multiples of the span count add to the size; for example, span
            // count 2 and five horizontal items 100 wide add indices 0, 2 and 4, giving a width of
            // 300.
            if (getOrientation() == HORIZONTAL && childPos % getSpanCount() == 0) {
                // Increase width with each new column for horizontally-scrolling grids
                width += mMeasuredChildSize[0]
            } else if (childPos % getSpanCount() == 0) {
                // Increase height with each new row for vertically-scrolling grids
                height += mMeasuredChildSize[1]
            }

            // For horizontally-scrolling grids, the height will be set to
            // the row height by the end of the loop
            if (getOrientation() == HORIZONTAL && childPos == 0) {
                height = mMeasuredChildSize[1]
            } else if (childPos == 0) { // For vertically-scrolling grids, same for width
                width = mMeasuredChildSize[0]
            }
        }

        setMeasuredDimensionFor(
            widthMode,
            width, widthSize, heightMode, height, heightSize
        )
    }

}
