/*
 * Runs the login screens' network calls and keeps each call's outcome in LiveData for fragments to
 * observe. Each call method posts Loading to its own state and builds a captcha string by removing
 * all whitespace from Base64Encoder's output. It passes that string and the request to
 * ClientsRepository, then posts the result mapped to a UiResult. TrustedDeviceFragment resets
 * deviceState with clearDeviceState once it has handled a final result, so the same outcome is not
 * acted on again. The save methods write straight to PreferencesHolder under fixed keys and touch
 * no LiveData.
 */
package com.eltara.ma.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.ClientWithoutAccountRequest
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.client.LoginRequestV2
import com.eltara.ma.app.data.repositories.ClientsRepository
import app.image.toBearerToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.Base64Encoder

class LoginViewModel(private val repository: ClientsRepository) : BaseViewModel() {

    /**
     * Plain sign-in, V2 sign-in and device registration each have their own state, so one result
     * never overwrites another. The mutable holders stay private, so only this class posts to
     * them.
     */
    private val signInState = MutableLiveData<UiResult<ClientResponse>>()
    val signInStateLive: LiveData<UiResult<ClientResponse>> = signInState
    private val signInV2State = MutableLiveData<UiResult<ClientResponse>>()
    val signInV2StateLive: LiveData<UiResult<ClientResponse>> = signInV2State
    private val deviceState = MutableLiveData<UiResult<Any>>()
    val deviceStateLive: LiveData<UiResult<Any>> = deviceState

    private var lastRequest: LoginRequest? = null

    /**
     * This writes to the same signInState as signInCall, so an observer of signInStateLive cannot
     * tell which of the two calls produced a result.
     */
    fun signInWithoutAccount(request: ClientWithoutAccountRequest) = launchOnUi {
        signInState.value = UiResult.Loading
        val captcha = Base64Encoder.encodeInfoBase64().toString().replace(Regex("\\s"), "")
        val result = repository.signInWithoutAccount(captcha, request)
        signInState.value = result.toUiResult()
    }

    fun callRegisterDevice(token: String, authorization: String) = launchOnUi {
        deviceState.value = UiResult.Loading
        val captcha = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        // toBearerToken turns the raw access token into a bearer value before it reaches the
        // repository.
        val result = repository.registerDevice(captcha, token, authorization.toBearerToken())
        deviceState.value = result.toUiResult()
    }

    fun callSignInV2(request: LoginRequestV2) = launchOnUi {
        signInV2State.value = UiResult.Loading
        val captcha = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        val result = repository.signInV2(captcha, request)
        signInV2State.value = result.toUiResult()
    }

    fun clearSignInState() {
        // Setting null instead of Loading leaves observers with no state. A when block like
        // observeState's then falls into its else branch and does nothing.
        signInState.value = null
    }

    fun clearSignInV2State() {
        signInV2State.value = null
    }

    fun clearDeviceState() {
        deviceState.value = null
    }

    /**
     * The keys are fixed strings, so code that reads these values back must use exactly the same
     * keys.
     */
    fun saveConnectionInfo(isConnect: Boolean, username: String) {
        PreferencesHolder.saveObject(isConnect, "isConnected")
        PreferencesHolder.saveObject(username, "username")
    }

    fun saveLastUser(request: LoginRequest) {
        PreferencesHolder.saveObject(request, "LAST_USER_LOGGED_IN")
    }

    fun saveConnectedUser(response: ClientResponse?) {
        PreferencesHolder.saveObject(response, "connectedUser")
    }

    fun signInCall(request: LoginRequest) {
        lastRequest = request
        // Loading is set synchronously before the coroutine starts, so this method has to be
        // called on the main thread.
        signInState.value = UiResult.Loading
        // The request itself runs on the IO dispatcher inside launchOnUi. The result is set back
        // on Main, because LiveData.value may only be set on the main thread.
        launchOnUi {
            val result = withContext(Dispatchers.IO) {
                val captcha = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
                repository.signIn(captcha, request)
            }
            signInState.value = result.toUiResult()
        }
    }
}
