/*
 * Inflates HeaderLayoutBinding and sets it up from the EltaRaHeader attributes: a title taken from
 * a message key or from plain text, one color shared by the title and the back arrow, and a back
 * icon. The root then gets insets padding and is added full-width. The setters and the text getter
 * act on the same title and back button after construction.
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
import app.databinding.HeaderLayoutBinding
import app.image.applyInsetsPadding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import androidx.core.content.ContextCompat
import logging.Logger

class EltaRaHeader : LinearLayout {
    lateinit var binding: HeaderLayoutBinding

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        val inflater = LayoutInflater.from(context)

        binding = HeaderLayoutBinding.inflate(inflater)

        context.theme.obtainStyledAttributes(
            attrSet, StyleableIds.EltaRaHeader, 0, 0
        ).let {
            try {
                val wording = it.getString(StyleableIds.EltaRaHeader_wording)
                // A non-empty wording is resolved as a message key and wins over text. If both are
                // missing, the title text is null.
                binding.headerTitle.text = if (!wording.isNullOrEmpty()) wording.getMessage() else it.getString(StyleableIds.EltaRaHeader_text)
                binding.headerTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        it.getResourceId(
                            StyleableIds.EltaRaHeader_android_textColor,
                            ColorRes.my_line_button_color
                        )
                    )
                )
                // Reuses the textColor attribute, so the back arrow is always tinted the same
                // color as the title.
                binding.backButton.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        it.getResourceId(
                            StyleableIds.EltaRaHeader_android_textColor,
                            ColorRes.my_line_button_color
                        )
                    )
                )
                // Falls back to ic_left_arrow_dark when src is not given.
                binding.backButton.setImageResource(
                    it.getResourceId(
                        StyleableIds.EltaRaHeader_src, DrawableIds.ic_left_arrow_dark
                    )
                )

            } catch (throwable: Exception) {
                Logger.tag("EltaRaHeader").error(throwable)
            } finally {
                it.recycle()
            }
        }

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // applyInsetsPadding() is called on the inflated root, not on this LinearLayout, before
        // the root is added.
        binding.root.applyInsetsPadding()
        addView(binding.root, params)
    }

    /**
     * Reads the title as it is now, which reflects the last setText, setWording or XML value.
     */
    val text: String
        get() = binding.headerTitle.text.toString()

    fun setText(text: String) {
        binding.headerTitle.text = text
    }

    /**
     * Takes a message key and resolves it, whereas setText shows its argument as it is.
     */
    fun setWording(wording: String) {
        binding.headerTitle.text = wording.getMessage()
    }

    fun setBackIcon(newValue: Int) {
        binding.backButton.setImageResource(newValue)
    }

    fun setOnBackClickListener(clickListener: View.OnClickListener) {
        binding.backButton.setOnClickListener(clickListener)
    }
}
