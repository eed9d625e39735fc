/*
 * Gets a CompoundButton's button drawable. From API 23 it uses the public getter; below that, or
 * when the getter gives null, it falls back to the mButtonDrawable field read through
 * getFieldValue.
 */
package sdk.viewtypes

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.CompoundButton
import util.getFieldValue

fun CompoundButton.getButtonDrawableCompat(): Drawable? {
    var drawable: Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) buttonDrawable else null

    if (drawable == null) {
        drawable = getFieldValue(this, "mButtonDrawable") as Drawable?
    }

    return drawable
}
