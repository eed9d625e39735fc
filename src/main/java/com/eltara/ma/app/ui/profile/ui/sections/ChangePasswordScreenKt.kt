/*
 * Passes the current old and new password texts from their Compose state holders to the view
 * model's updatePassword call.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import androidx.compose.runtime.MutableState
import com.eltara.ma.app.ui.dashboard.DashboardViewModel

private fun submitPasswordChange(
    profileViewModel: DashboardViewModel,
    oldPassword: MutableState<String>,
    newPassword: MutableState<String>
) {
    profileViewModel.updatePassword(
        oldPassword = oldPassword.value,
        newPassword = newPassword.value
    )
}
