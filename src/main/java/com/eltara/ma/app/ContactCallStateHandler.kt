/*
 * Routes the outcome of a contact lookup by the action that asked for it. On success, ChangeNumber
 * opens the change-line screen prefilled from the contact, and CallHistory saves the contact and
 * opens number choice. On failure, ChangeNumber still opens the change-line screen as inactive,
 * and CallHistory shows the error. Both outcomes clear the contact state.
 */
package com.eltara.ma.app

import com.eltara.ma.app.common.ActionResult
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.contact.UserContact
import logging.Logger
import androidx.core.os.bundleOf

/**
 * The receiver is the inner result, so a null state acts like a missing result and turns the
 * loading indicator off.
 */
internal fun MainActivity.handleContactCall(state: ActionResult?) = with(state?.result) {
    handleLoadingState(this is UiResult.Loading)
    when (this) {
        is UiResult.Success -> {
            when (state?.action) {
                UiAction.ChangeNumber -> {
                    val contact = data as UserContact

                    // contactLineActive is true only for a non-empty name; for example, null or ""
                    // gives false.
                    navController.navigate(
                        ViewIds.changeContactLineFragment,
                        bundleOf(
                            "contactHint" to contact.usernameContact,
                            "contactLineActive" to !contact.usernameContact.isNullOrEmpty()
                        )
                    )
                }

                UiAction.CallHistory -> {
                    PreferencesHolder.saveObject(data, "contact")
                    Logger.tag("mdn").debug("getContact: %s", data)
                    navController.navigate(
                        ViewIds.chooseNumberLineFragment,
                        bundleOf("fromCallHistory" to true)
                    )
                }

                else -> Unit
            }
            // The state is cleared for every action, including actions that no branch handles.
            deepLinkViewModel.clearContactState()
        }

        is UiResult.Failure -> {
            when (state?.action) {
                UiAction.ChangeNumber -> {
                    navController.navigate(
                        ViewIds.changeContactLineFragment,
                        bundleOf(
                            "contactLineActive" to false
                        )
                    )
                }

                UiAction.CallHistory -> {
                    showErrorPopupConfig(detail.messageServer)
                }

                else -> Unit
            }
            deepLinkViewModel.clearContactState()
        }

        else -> Unit
    }
}
