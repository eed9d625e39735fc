/*
 * Hosts a Compose address screen inside a fragment and navigates back when that screen reports it
 * is done. onAttach injects the fragment's fields from the app component before any view exists,
 * and the view model is built lazily from the same component through a custom factory.
 * onCreateView returns a ComposeView whose content passes the view model and a back callback to
 * AddressScreen.
 */
package com.eltara.ma.app.ui.profile.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di.getAppComponent
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.ui.profile.address.AddressViewModel
import javax.inject.Inject

class AddressFragment : Fragment() {

    // The view model comes from the fragment's component, not from the default factory
    private val viewModel by viewModels<AddressViewModel> {
        // This factory ignores modelClass and hands back the component's address view model for
        // any request; the unchecked cast fits only the AddressViewModel lookup made here.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@AddressFragment.getAppComponent().addressViewModel() as T
            }
        }
    }


    /**
     * This field is set by the inject call in onAttach, so it must not be read before the fragment
     * is attached.
     */
    @Inject
    lateinit var sharedViewModel: SharedViewModel

    @Composable
    private fun renderContent() {

        AddressScreen(viewModel) {
            navigateBack()
        }
    }


    private fun navigateBack() {
        // The deeplink marker is reset before navigateUp, so it is already empty when the previous
        // destination comes back.
        MainActivity.deeplinkView = ""
        // Leave this screen
        findNavController().navigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, which is before onCreateView, so injected
        // fields are ready once the screen is built.
        getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose tree runs renderContent, and AddressScreen's callback leads to navigateBack.
        val view = ComposeView(requireContext())
        view.setContent { renderContent() }
        return view
    }
}
