/*
 * Returns the bills view model from the ChatBotFragment's appComponent, whatever class is
 * requested.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class BillsViewModelFactory(
    private val fragment: ChatBotFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; the result is cast to T without a check.
        return fragment.appComponent.billsViewModel() as T
    }
}
