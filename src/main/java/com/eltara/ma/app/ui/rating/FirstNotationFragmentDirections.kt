/*
 * Builds navigation directions that carry only an action id and no arguments, leading from the
 * first notation screen to ThridNotationFragment or the forth one.
 */
package com.eltara.ma.app.ui.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class FirstNotationFragmentDirections private constructor() {
    companion object {
        fun toThridNotationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_firstNotationFragment_to_thridNotationFragment)

        fun toForthNotationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_firstNotationFragment_to_forthNotationFragment)

    }
}
