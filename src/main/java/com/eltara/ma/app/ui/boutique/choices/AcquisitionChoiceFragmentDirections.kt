/*
 * Provides the navigation action from the acquisition choice screen to the MDN list screen. The
 * action carries no arguments.
 */
package com.eltara.ma.app.ui.boutique.choices

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eltara.ma.app.ViewIds

abstract class AcquisitionChoiceFragmentDirections private constructor() {
    companion object {
        fun toAcquisitionMdnsFragment(
        ): NavDirections = ActionOnlyNavDirections(ViewIds.action_acquisitionChoiceFragment_to_acquisitionMdnsFragment)
    }
}
