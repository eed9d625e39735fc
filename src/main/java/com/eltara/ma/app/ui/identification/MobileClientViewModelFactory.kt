/*
 * Ignores the requested class and always returns the mobile client view model from the fragment's
 * appComponent. Because the cast is unchecked, a request for another class fails only where the
 * result is used.
 */
package com.eltara.ma.app.ui.identification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import app.di.appComponent

class MobileClientViewModelFactory(

    private val fragment: EnterOtpIdentificationFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val appComponent  = fragment.appComponent

        return appComponent.mobileClientViewModel() as T
    }
}
