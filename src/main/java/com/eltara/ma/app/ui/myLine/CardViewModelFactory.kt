/*
 * Supplies a fragment's viewModels delegate with a CardViewModel from that fragment's app
 * component, casting it to whatever class was requested.
 */
package com.eltara.ma.app.ui.myLine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.dashboard.CardViewModel

class CardViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = fragment.getAppComponent()
        @Suppress("UNCHECKED_CAST")
        return component.provideCardViewModel() as T
    }
}
