/*
 * Keeps the UI state for value-added services. fetchVasConfig and activateVas each run through
 * launchOnUi, post Loading, call the repository and then post the mapped result to their own
 * LiveData. resetActivateResult clears the activation state. filterServices works without the
 * repository and without any coroutine: it reads the cached app configuration from preferences and
 * replaces filteredServices with the services that fit the active line.
 */
package com.eltara.ma.app.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.image.TextUtils
import app.session.OfferManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.services.ActivateVasRequest
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.repositories.VasRepository
import session.Base64Encoder
import java.util.Locale

class VasViewModel(private val repository: VasRepository, val sharedViewModel: SharedViewModel) : BaseViewModel() {

    private val _vasConfig = MutableLiveData<UiResult<ArrayList<VasItem>>>()
    val vasConfig: LiveData<UiResult<ArrayList<VasItem>>> = _vasConfig

    private val _activateResult = MutableLiveData<UiResult<*>>()
    val activateResult: LiveData<UiResult<*>> = _activateResult

    var filteredServices: ArrayList<Service> = ArrayList()

    fun fetchVasConfig() = launchOnUi {
        _vasConfig.value = UiResult.Loading
        // Every whitespace character is stripped from the encoded value so that it goes into the
        // request as one unbroken string.
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val bearerToken = TextUtils.toBearerToken(PreferencesHolder.accessToken)
        // The current line tag gets the same bearer formatting as the access token.
        val msisdnTag = TextUtils.toBearerToken(sharedViewModel.currentTag)
        val result = repository.getVasConfig(sdata, bearerToken, msisdnTag)
        _vasConfig.value = ResultMappers.toUiResult(result)
    }

    /**
     * Unlike fetchVasConfig, the bearer token comes from the caller and not from
     * PreferencesHolder.
     */
    fun activateVas(request: ActivateVasRequest, token: String) = launchOnUi {
        _activateResult.value = UiResult.Loading
        val headers = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        )
        val result = repository.getActivateVas(headers, request)
        _activateResult.value = ResultMappers.toUiResult(result)
    }

    /**
     * Setting null clears a result that has been handled, so observers must accept a null value.
     */
    fun resetActivateResult() { _activateResult.value = null }

    // Keeps only the configured services whose plan profile matches the active line
    fun filterServices() {
        val activeLine = OfferManager.getActiveLine()
        val appConfigString = PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null)
        val gson = GsonBuilder().create()
        // If the key is missing, getString returns null, Gson returns null for it, and the
        // services list below ends up empty.
        val appConfig = gson.fromJson(appConfigString, AppConfiguration::class.java)
        val rawServices = appConfig?.services
        // If the services value is not an ArrayList, the safe cast fails and an empty list is
        // used.
        val services: ArrayList<Service> = (rawServices as? ArrayList<Service>) ?: ArrayList<Service>()
        val offerTypeDesc = activeLine?.offerType?.uppercase(Locale.ROOT)
        val subscriptionType = activeLine?.subscriptionType?.uppercase(Locale.ROOT)
        val segment = activeLine?.segment?.uppercase(Locale.ROOT)
        // The branches are checked in order, so a B2B2C line is matched on offer type even when
        // its subscription is HOME or MOBILE. For example, a MOBILE line with segment "consumer"
        // keeps the services whose planProfile is "CONSUMER". If the compared line field is null,
        // only services with a null planProfile match. No active line, or any other subscription
        // type, gives an empty list.
        filteredServices = when {
            offerTypeDesc == "B2B2C" ->
                ArrayList(services.filter { it.planProfile?.uppercase(Locale.ROOT) == offerTypeDesc })
            subscriptionType == "HOME" ->
                ArrayList(services.filter { it.planProfile?.uppercase(Locale.ROOT) == offerTypeDesc })
            subscriptionType == "MOBILE" ->
                ArrayList(services.filter { it.planProfile?.uppercase(Locale.ROOT) == segment })
            else -> ArrayList()
        }
    }
}
