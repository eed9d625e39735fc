/*
 * Acts on the identification eligibility check for the active line. An eligible line starts
 * observing OTP results and requests an identification OTP. An ineligible line gets the
 * unavailable bottom sheet, and a failure shows the server message. Each finished outcome clears
 * the identification state.
 */
package com.eltara.ma.app

import app.session.OfferManager
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleBottomSheetFragment

internal fun MainActivity.handleIdentificationEligibility(state: UiResult<*>?) =
    with(state) {
        handleLoadingState(this is UiResult.Loading)

        when (this) {
            is UiResult.Success -> {
                val isEligible =
                    (data as IdentificationEligibilityResponse).isEligible

                if (isEligible) {
                    // MDN IS ELIGIBLE
                    this@handleIdentificationEligibility.observeSendOtp()
                    deepLinkViewModel.sendOtp(
                        OfferManager.getActiveLine()?.mdn.orEmpty(),
                        ActionCode.IDENTIFICATION,
                        UiAction.Identification
                    )
                } else {
                    // MDN IS NOT ELIGIBLE
                    IndisponibleBottomSheetFragment().show(
                        supportFragmentManager, "ModalBottomSheet"
                    )
                }
                deepLinkViewModel.clearIdentificationState()
            }

            is UiResult.Failure -> {
                // In this branch the state is cleared before the popup is shown.
                deepLinkViewModel.clearIdentificationState()
                showErrorPopupConfig(detail.messageServer)
            }

            else -> Unit
        }

    }
