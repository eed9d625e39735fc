/*
 * Gives the action-only navigation direction that leads from the forth notation screen back to the
 * second one.
 */
package com.eltara.ma.app.ui.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

class ForthNotationFragmentDirections private constructor() {
    companion object {
        fun toSecondNotationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_forthNotationFragment_to_secondNotationFragment)

    }
}
