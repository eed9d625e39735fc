/*
 * Inflates GoToLayoutBinding and fills it from the EltaRaGoToLayout XML attributes. Message keys
 * are resolved through getMessage(), and the icon, the tint and the visibility of titleText each
 * fall back to a default. The title_key attribute and setTitle/setTitleKey write bodyText, while
 * description_key and setDescription/setDescriptionKey write titleText. The only constructor is
 * the XML one, so the view is meant to be declared in layouts.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StyleableIds
import app.databinding.GoToLayoutBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import androidx.core.content.ContextCompat
import logging.Logger

class EltaRaGoToLayout : LinearLayout {
    lateinit var binding: GoToLayoutBinding

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        val inflater = LayoutInflater.from(context)
        binding = GoToLayoutBinding.inflate(inflater)

        // The typed array is recycled in the finally block whether reading succeeds or fails. An
        // exception only gets logged, and the view is still added with whatever was set before it.
        context.theme.obtainStyledAttributes(
            attrSet, StyleableIds.EltaRaGoToLayout, 0, 0
        ).let {
            try {
                with(binding) {
                    // A missing key leaves the text null, and a present key is shown as its
                    // resolved message, not as the raw key.
                    bodyText.text = it.getString(StyleableIds.EltaRaGoToLayout_title_key)
                        ?.let { messageKey ->
                            messageKey.getMessage()
                        }
                    titleText.text = it.getString(StyleableIds.EltaRaGoToLayout_description_key)
                        ?.let { messageKey ->
                            messageKey.getMessage()
                        }
                    with(titleText) {
                        // Defaults to true, so titleText stays visible unless the attribute is
                        // false. GONE also removes the space the view takes up.
                        visibility =
                            if (it.getBoolean(StyleableIds.EltaRaGoToLayout_description_visibility, true)) View.VISIBLE else View.GONE
                    }

                    rightIcon.setImageResource(
                        it.getResourceId(
                            StyleableIds.EltaRaGoToLayout_icon_src,
                            DrawableIds.ic_world
                        )
                    )

                    // The attribute is read as a color resource id with imperial as the default,
                    // then resolved to a color value through ContextCompat.getColor.
                    leftIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            it.getResourceId(StyleableIds.EltaRaGoToLayout_goto_icon_tint, ColorRes.imperial)
                        )
                    )


                }
            } catch (throwable: Exception) {
                Logger.tag("EltaRaGoToLayout").error(throwable)
            } finally {
                it.recycle()
            }
        }

        // The binding was inflated without a parent, so full-width, wrap-height params are given
        // here.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }

    fun setIcon(icon: Int) {
        binding.rightIcon.setImageResource(icon)
    }

    fun setTitle(title: String) {
        binding.bodyText.text = title
    }

    /**
     * Takes a message key and resolves it, whereas setTitle shows its argument as it is.
     */
    fun setTitleKey(title: String) {
        binding.bodyText.text = title.getMessage()
    }

    fun setDescription(description: String) {
        binding.titleText.text = description
    }

    fun setDescriptionKey(description: String) {
        binding.titleText.text = description.getMessage()
    }
}
