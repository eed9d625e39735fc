/*
 * Provides the single navigation action from the VoLTE screen to its countries list, as a
 * NavDirections object that carries no arguments.
 */
package com.eltara.ma.app.ui.myLine.volte

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

abstract class VoLTEFragmentDirections private constructor() {
    companion object {
        fun toVoLTECountriesListFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_voLTEFragment_to_voLTECountriesListFragment)
    }
}
