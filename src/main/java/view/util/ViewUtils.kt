/*
 * Extension properties on View for drawing and debugging: foreground drawable, layout direction as
 * a code, a readable name, z value and a tag flag.
 */
package view.util

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import sdk.viewtypes.IdResources

object ViewUtils {
    /**
     * Below API 23 the foreground is read only from FrameLayout, which has its own.
     */
    @JvmStatic
    val View.foregroundDrawable: Drawable?
    get() = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) foreground
        else null
    ) ?: (
        if (this is FrameLayout) foreground
        else null
    )

    @JvmStatic
    val View.directionCode: Int
        get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // RTL maps to 2 and every other direction to 1.
            2
        } else {
            1
        }

    @JvmStatic
    val View.viewDebugName: String get() {
                // 0 and View.NO_ID mean the view has no id.
                if (id == 0 || id == View.NO_ID) return "hash_${hashCode()}"
                // Ids with a package byte are resource ids and may have an entry name
                if (id and 16777215.inv() != 0) {
                    // getResourceEntryName throws for ids it cannot resolve, so the hex form is
                    // the fallback.
                    return try {
                        "name_${context.resources.getResourceEntryName(id)}"
                    } catch (e: Throwable) {
                        "id_0x${Integer.toHexString(id)}"
                    }
                }
                return "id_0x${Integer.toHexString(id)}"
            }

    /**
     * z includes translationZ as well as the elevation.
     */
    @JvmStatic
    val View.elevation: Float
        get() = z

    /**
     * True only when the tag holds Boolean true, so a missing tag counts as false.
     */
    @JvmStatic
    val View.isInvisibleWireframe: Boolean
        get() = getTag(IdResources.sl_tag_invisible_wireframe) == true
}
