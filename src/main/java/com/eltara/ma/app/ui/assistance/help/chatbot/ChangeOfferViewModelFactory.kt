/*
 * Returns the change-offer view model from the ChatBotFragment's appComponent, whatever ViewModel
 * class is requested.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class ChangeOfferViewModelFactory(
    private val fragment: ChatBotFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is ignored and the cast to T is unchecked.
        return fragment.appComponent.changeOfferViewModel() as T
    }
}
