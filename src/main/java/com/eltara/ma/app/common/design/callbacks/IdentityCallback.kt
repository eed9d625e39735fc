/*
 * Serializable set of identity-flow hooks; most of them pass a status string and a result message.
 * onIdentityFailure carries only the message, and only onIdentitySuccess also carries an error
 * type and a LifecycleOwner scope.
 */
package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

interface IdentityCallback : Serializable {
    fun onIdentityFailure(resultMessage: String)
    fun onIdentitySuccess(
        status: String,
        resultMessage: String,
        errorType: String,
        scope: LifecycleOwner
    )

    fun onIdentityNotVerified(
        status: String,
        resultMessage: String
    )

    /**
     * Empty default bodies mean implementers need not override the recto and verso scan handlers;
     * the other eight members are abstract and must be implemented.
     */
    fun onIdentityScanRectoClick(
        status: String,
        resultMessage: String
    ) {
    }

    fun onIdentityScanVersoClick(
        status: String,
        resultMessage: String
    ) {
    }

    fun onIdentityRescanClick(
        status: String,
        resultMessage: String
    )

    fun onIdentityChoiceConfirmClick(
        status: String,
        resultMessage: String
    )

    fun onIdentityRecapConfirmClick(
        status: String,
        resultMessage: String
    )

    fun onIdentityScanConfirmClick(
        status: String,
        resultMessage: String
    )

    fun onIdentityBackToDashboardClick(
        status: String,
        resultMessage: String
    )
}
