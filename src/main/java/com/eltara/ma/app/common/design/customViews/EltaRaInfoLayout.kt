/*
 * Inflates EltaraInfoBinding and sets it up from the EltaRaInfoLayout attributes: two title parts,
 * a label, the icon's size and image, the colors, and the background of contentLayout. Any
 * exception while reading is logged and the typed array is still recycled. The public setters
 * change the same views afterwards, and setFlipped switches viewFlipper between the content and a
 * shimmer placeholder.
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
import com.eltara.ma.app.common.design.TextBindings
import app.databinding.EltaraInfoBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import androidx.core.content.ContextCompat
import logging.Logger

class EltaRaInfoLayout : LinearLayout {
    lateinit var binding: EltaraInfoBinding

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        val inflater = LayoutInflater.from(context)

        binding = EltaraInfoBinding.inflate(inflater)

        context.theme.obtainStyledAttributes(
            attrSet, StyleableIds.EltaRaInfoLayout, 0, 0
        ).let {
            try {
                with(binding.titleP) {
                    text =
                        it.getString(StyleableIds.EltaRaInfoLayout_title_part_one_key)?.let { key ->
                            key.getMessage()
                        }
                    // Defaults to true, so the first title part is visible unless the XML sets the
                    // attribute to false.
                    visibility =
                        if (it.getBoolean(StyleableIds.EltaRaInfoLayout_title_part_one_visibility, true)) View.VISIBLE else View.GONE

                }
                with(binding.description) {
                    text =
                        it.getString(StyleableIds.EltaRaInfoLayout_title_part_two_key)?.let { key ->
                            key.getMessage()
                        }
                    // Visibility of the second part depends only on TextBindings.isFrench when the
                    // view is built, and no XML attribute controls it. Afterwards only
                    // setSecondTitlePartVisibility can change it.
                    visibility = if (TextBindings.isFrench) View.VISIBLE else View.GONE
                }

                binding.labelText.text =
                    it.getString(StyleableIds.EltaRaInfoLayout_description_key)?.let { key ->
                        key.getMessage()
                    }
                // The default is WRAP_CONTENT (-2) as a float, and toInt() turns it back into -2,
                // so a missing attribute keeps wrap behavior. A given dimension arrives in pixels
                // and toInt() cuts off the fraction, so 36.75 becomes 36.
                binding.icon.layoutParams.height = it.getDimension(
                    StyleableIds.EltaRaInfoLayout_icon_height,
                    LayoutParams.WRAP_CONTENT.toFloat()
                ).toInt()
                // Same conversion as the height above. These params are changed in place before
                // the view is attached, so no extra requestLayout() is needed here.
                binding.icon.layoutParams.width = it.getDimension(
                    StyleableIds.EltaRaInfoLayout_icon_width,
                    LayoutParams.WRAP_CONTENT.toFloat()
                ).toInt()
                // The background attribute expects a drawable resource; the default is
                // eltara_info_layout_background.
                binding.contentLayout.background = ContextCompat.getDrawable(
                    context,
                    it.getResourceId(
                        StyleableIds.EltaRaInfoLayout_background,
                        DrawableIds.eltara_info_layout_background
                    )
                )

                // Both title parts default to fandango but read separate color attributes.
                binding.titleP.setTextColor(
                    ContextCompat.getColor(
                        context,
                        it.getResourceId(
                            StyleableIds.EltaRaInfoLayout_title_part_one_color, ColorRes.fandango
                        )
                    )
                )
                binding.description.setTextColor(
                    ContextCompat.getColor(
                        context,
                        it.getResourceId(
                            StyleableIds.EltaRaInfoLayout_title_part_two_color, ColorRes.fandango
                        )
                    )
                )
                // The label defaults to my_line_button_color, not fandango.
                binding.labelText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        it.getResourceId(
                            StyleableIds.EltaRaInfoLayout_description_color,
                            ColorRes.my_line_button_color
                        )
                    )
                )
                // Falls back to ic_myline when icon_src is not given.
                binding.icon.setImageResource(
                    it.getResourceId(
                        StyleableIds.EltaRaInfoLayout_icon_src, DrawableIds.ic_myline
                    )
                )

            } catch (throwable: Exception) {
                Logger.tag("EltaRaInfoLayout").error(throwable)
            } finally {
                it.recycle()
            }
        }

        // The binding was inflated without a parent, so full-width, wrap-height params are given
        // here.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }

    fun setDescriptionText(description: String) {
        binding.labelText.text = description
    }

    /**
     * GONE, not INVISIBLE, so a hidden part gives up its space.
     */
    fun setFirstTitlePartVisibility(value: Boolean) {
        binding.titleP.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setSecondTitlePartVisibility(value: Boolean) {
        // Overrides the language-based visibility set in the constructor.
        binding.description.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setFirstTitlePartText(titleP1: String) {
        binding.titleP.text = titleP1
    }

    fun setSecondTitlePartText(titleP2: String) {
        binding.description.text = titleP2
    }

    fun setIcon(iconId: Int) {
        binding.icon.setImageResource(iconId)
    }

    /**
     * Switches by child index looked up each time, so reordering viewFlipper's children does not
     * break it; true also calls startShimmer() on shimmer, false calls stopShimmer().
     */
    fun setFlipped(value: Boolean) {
        if (value) {
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.shimmer)
            binding.shimmer.startShimmer()
        } else {
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.contentLayout)
            binding.shimmer.stopShimmer()

        }
    }
}
