/*
 * Gives the loss-declaration flow one argument-free navigation action to the final delete screen.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eltara.ma.app.ViewIds

/**
 * The private constructor leaves the companion as the only entry point.
 */
class DeclarationPerteDirections private constructor(
) {

    companion object {
        fun navigateToFinalDelete(
        ): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_final_deleteFragment)
    }
}
