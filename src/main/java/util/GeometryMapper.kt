package util

import android.graphics.Rect

object GeometryMapper {
    /**
     * A copy of the rectangle for the recorded entries, so later changes to the view's rectangle leave it as it was.
     */
    @JvmStatic
    fun toModel(rect: Rect): Rect = Rect(rect)
}
