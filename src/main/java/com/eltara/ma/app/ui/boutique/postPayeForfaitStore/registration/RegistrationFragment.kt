/*
 * Hosts a data-bound registration form and the list of city names. The static instance is set
 * before inflation so the form's fields can reach this fragment, and it is cleared when the view
 * is destroyed. The cities LiveData fills citiesModel, and each validity report from a field
 * recomputes the submit button.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FormBinding
import app.di.getAppComponent
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.util.viewModel
import fi.ConfirmAvanceDirections

/**
 * Identity form of the store's second step. Its fields report their validity here, and the submit
 * button is enabled only while every field is valid.
 */
class RegistrationFragment : Fragment(), ConfirmAvanceDirections {
    private lateinit var binding: FormBinding
    private val storeViewModel: StoreViewModel by viewModel { getAppComponent(this).storeViewModel() }
    /**
     * Holds names only; the list is filled from the cities result, and items that are not City are
     * dropped.
     */
    val citiesModel = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The form's fields read instance while they are inflated.
        instance = this
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_registration, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until onValidChanged reports a fully valid form.
        binding.submitButton.isEnabled = false
        storeViewModel.citiesAdslData.observe(viewLifecycleOwner) { result ->
            if (result is UiResult.Success) {
                // Cleared on every Success, so a reload replaces the names instead of appending
                // them.
                citiesModel.clear()
                (result.data as? List<*>)?.filterIsInstance<City>()?.forEach { citiesModel.add(it.name) }
            }
        }
        // Starts the load after the observer is in place.
        storeViewModel.loadCitiesAdsl()
    }

    override fun onValidChanged(valid: Boolean) {
        // The reporting field's flag is combined with all the others. For example, valid true with
        // an invalid email keeps the button off.
        binding.submitButton.isEnabled = valid && binding.datePicker.valide && listOf(
            binding.nameInput, binding.addressInput, binding.postalInput, binding.emailInput,
            binding.cinInput, binding.phoneInput
        ).all { it.isValide }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a newer fragment's instance, set by its own onCreateView, from
        // being cleared.
        if (instance === this) instance = null
    }

    companion object {
        var instance: RegistrationFragment? = null
    }
}
