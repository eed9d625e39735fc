/*
 * Treats each emitted Int as a destination id and navigates the activity's main nav host to it.
 * Any exception from finding the controller or navigating is logged at debug level and swallowed,
 * so collection keeps going.
 */
package com.eltara.ma.app

import androidx.navigation.findNavController
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class NavigationCollector(private val activity: MainActivity): FlowCollector<Int> {
    private suspend fun navigateTo(id: Int) {
        try {
            val navController = activity.findNavController(
                R.id.nav_host_fragment_content_main
            )
            navController.navigate(id)
        } catch (e: Exception) {
            Logger.debug(e,"Navigation failed")
        }
    }

    override suspend fun emit(value: Int) {
        navigateTo(value)
    }
}
