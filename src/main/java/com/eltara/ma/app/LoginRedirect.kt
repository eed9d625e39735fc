/*
 * Sends the main nav host to the login destination, finding it through the static
 * MainActivity.activityInstance rather than a passed-in activity.
 */
package com.eltara.ma.app

import androidx.navigation.Navigation

internal fun navigateToLoginFromPopup() {
    val navController = Navigation.findNavController(
        MainActivity.activityInstance,
        R.id.nav_host_fragment_content_main
    )
    navController.navigate(R.id.loginFragment)
}
