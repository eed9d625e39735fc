/*
 * Loads the connected user's addresses into a state flow. It loads once at construction and again
 * on each loadAddresses call. Each load publishes Loading, then builds two headers: a bearer
 * Authorization from the access token in the connectedUser JSON preference, and an sdata value
 * with its whitespace removed. It then calls the repository and publishes the result mapped
 * through toUiResult.
 */
package com.eltara.ma.app.ui.profile.address

import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.repositories.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import session.Base64Encoder

class AddressViewModel(
    private val homeRepository: HomeRepository
) : BaseViewModel() {

    /**
     * Starts as Loading, so collectors show a loading state before the first request finishes.
     */
    private val _uiState = MutableStateFlow<UiResult<*>>(UiResult.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        loadAddresses()
    }

    fun loadAddresses() {
        viewModelScope.launch {
            _uiState.value = UiResult.Loading

            // Get connected user
            val connectedUserJson =
                PreferencesHolder.getPreferences().getString("connectedUser", null)

            val connectedUser = GsonBuilder().create().fromJson(
                connectedUserJson,
                ClientResponse::class.java
            )

            // With no stored user or a null token, the request still goes out, with "Bearer "
            // followed by nothing.
            val rawToken = connectedUser?.accessToken ?: ""
            val bearerToken = "Bearer $rawToken"

            // The \s regex strips every whitespace character, including line breaks, from the
            // encoded sdata value.
            val headers = hashMapOf(
                "Authorization" to bearerToken,
                "sdata" to Base64Encoder.encodeInfoBase64()
                    .replace("\\s".toRegex(), "")
            )

            // Call repository
            val result = homeRepository.getAddress(headers)

            _uiState.value = result.toUiResult()
        }
    }

}
