/*
 * Sets a medium-weight font when the view is built: basier_circle_medium when
 * TextBindings.isFrench is true, somar_medium when it is false. Every constructor ends with
 * applyTypeface, which is public so it can be called again if the language flag changes later.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.eltara.ma.app.FontIds
import com.eltara.ma.app.common.design.TextBindings
import androidx.core.content.res.ResourcesCompat

class MediumTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        applyTypeface(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        applyTypeface(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        applyTypeface(context)
    }

    fun applyTypeface(context: Context) {
        // In layout preview (edit mode) the font is not loaded, so the preview shows the default
        // typeface.
        if (!isInEditMode) {
            val typeface = ResourcesCompat.getFont(
                context,
                if (TextBindings.isFrench) FontIds.basier_circle_medium else FontIds.somar_medium
            )
            setTypeface(typeface)
        }
    }
}
