/*
 * Builds a card for the active line held by OfferManager: its mdn split into pairs, its offer name
 * when one exists, and an icon chosen by subscription type. All three constructors do the same
 * steps: inflate CurrentOfferBinding without a parent, fill it by calling
 * OfferManager.getActiveLine() at construction time, and add the root as a full-width, wrap-height
 * child. Nothing in this class reads the active line again, so later changes to it do not show
 * until a new instance is made.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltara.ma.app.DrawableIds
import app.databinding.CurrentOfferBinding
import app.image.hide
import app.session.OfferManager
import java.util.Locale

class DisabledOfferInfoLayout : ConstraintLayout {
    lateinit var binding: CurrentOfferBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)

        // Inflated without a parent, so the root gets no layout params here; addView supplies them
        // at the end of the constructor.
        binding = CurrentOfferBinding.inflate(inflater)

        // The regex puts a space after every two characters: "0612345678" becomes "06 12 34 56 78
        // " with a trailing space, and an odd-length "12345" becomes "12 34 5". A null line or mdn
        // leaves the text null.
        binding.titleText.text = OfferManager.getActiveLine()?.mdn?.replace("..".toRegex(), "$0 ")
        val offerName = OfferManager.getActiveLine()?.offerName
        if (offerName != null) {

            binding.offerName.text = offerName
        } else {
            // Reached when there is no active line or its offerName is null.
            binding.offerName.hide()
        }

        // Uppercasing with Locale.ROOT makes the match ignore case ("home", "Home") whatever the
        // device locale is; a null line or null subscriptionType falls to the prepaid icon.
        val iconId =
            if ("HOME" == OfferManager.getActiveLine()?.subscriptionType?.uppercase(Locale.ROOT)) DrawableIds.ic_subscription_home else DrawableIds.ic_subscription_prepaid

        binding.subscriptionIcon.setImageResource(iconId)

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(binding.root, params)
    }

    /**
     * Repeats the first constructor step for step, so a change made to one constructor must be
     * made to all three.
     */
    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        val inflater = LayoutInflater.from(context)

        binding = CurrentOfferBinding.inflate(inflater)

        binding.titleText.text = OfferManager.getActiveLine()?.mdn?.replace("..".toRegex(), "$0 ")
        val offerName = OfferManager.getActiveLine()?.offerName
        if (offerName != null) {
            binding.offerName.text = offerName
        } else {
            binding.offerName.hide()
        }
        val iconId =
            if ("HOME" == OfferManager.getActiveLine()?.subscriptionType?.uppercase(Locale.ROOT)) DrawableIds.ic_subscription_home else DrawableIds.ic_subscription_prepaid

        binding.subscriptionIcon.setImageResource(iconId)

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(binding.root, params)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrSet,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)

        binding = CurrentOfferBinding.inflate(inflater)

        binding.titleText.text = OfferManager.getActiveLine()?.mdn?.replace("..".toRegex(), "$0 ")
        val offerName = OfferManager.getActiveLine()?.offerName
        if (offerName != null) {
            binding.offerName.text = offerName
        } else {
            binding.offerName.hide()
        }
        val iconId =
            if ("HOME" == OfferManager.getActiveLine()?.subscriptionType?.uppercase(Locale.ROOT)) DrawableIds.ic_subscription_home else DrawableIds.ic_subscription_prepaid

        binding.subscriptionIcon.setImageResource(iconId)

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(binding.root, params)
    }
}
