/*
 * Returns the OTP entry view model from the ChatBotFragment's appComponent for any requested
 * ViewModel class.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class EnterOtpViewModelFactory(
    private val fragment: ChatBotFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; the cast to T is unchecked.
        return fragment.appComponent.enterOtpMobileClientViewModel() as T
    }
}
