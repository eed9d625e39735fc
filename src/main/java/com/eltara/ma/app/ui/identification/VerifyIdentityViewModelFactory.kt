/*
 * Ignores modelClass and always returns the fragment appComponent's identity-verification view
 * model. The unchecked cast means a mismatched request fails only where the result is used.
 */
package com.eltara.ma.app.ui.identification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel
import app.di.appComponent

class VerifyIdentityViewModelFactory (
    private val fragment: EnterOtpIdentificationFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {

        val appComponent = fragment.appComponent

        return appComponent.verifyIdentityViewModel() as T
    }

}
