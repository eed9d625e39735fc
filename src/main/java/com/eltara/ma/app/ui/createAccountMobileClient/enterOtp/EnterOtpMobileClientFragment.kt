package com.eltara.ma.app.ui.createAccountMobileClient.enterOtp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.login.LoginViewModel
import app.di.obtainAppComponent

class EnterOtpMobileClientFragment {
    /**
     * Each factory ignores modelClass and returns whatever view model its component supplies. The
     * cast is unchecked, so asking for any other type fails with ClassCastException only where the
     * result is used.
     */
    class EnterOtpViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.enterOtpMobileClientViewModel() as T
        }
    }

    class LoginViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.loginViewModel() as T
        }
    }

    class EnterMobileNumberViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.enterMobileNumberClientViewModel() as T
        }
    }
}
