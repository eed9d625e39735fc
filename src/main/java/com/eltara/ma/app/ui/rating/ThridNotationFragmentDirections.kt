/*
 * Gives the action-only navigation direction that leads from ThridNotationFragment to the forth
 * notation screen.
 */
package com.eltara.ma.app.ui.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

class ThridNotationFragmentDirections private constructor() {
    companion object {
        fun toForthNotationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_thridNotationFragment_to_forthNotationFragment)

    }
}
