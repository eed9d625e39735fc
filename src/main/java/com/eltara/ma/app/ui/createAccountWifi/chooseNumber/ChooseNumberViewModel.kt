/*
 * Requests one-time codes for a phone number and reports the outcome through a LiveData of
 * UiResult. Each send method posts Loading and builds a RequestOtp from an action, the held
 * phoneNumber and a channel picked by isMdn. It passes that request to OtpRepository with a
 * whitespace-free encoded identifier and publishes the mapped result. The screen sets phoneNumber
 * and isMdn before calling a send method, and calls clearState once it has handled a result.
 */
package com.eltara.ma.app.ui.createAccountWifi.chooseNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.repositories.OtpRepository
import com.eltara.ma.app.util.AppState

import session.Base64Encoder

import kotlinx.coroutines.Job

class ChooseNumberViewModel (private val otpRepository: OtpRepository) : BaseViewModel() {

    /**
     * Null means there is nothing to show; clearState resets the state to null after a result has
     * been handled.
     */
    private val _state = MutableLiveData<UiResult<*>?>()
    val state: LiveData<UiResult<*>?> = _state
    var job: Job? = null
    /**
     * This starts from the app-wide current number. If it is null, each send method posts Loading,
     * then posts null, and makes no request.
     */
    var phoneNumber: String? = AppState.getCurrentPhoneNumber()
    /**
     * True sends the code over the "mdn" channel; false sends it over "contact".
     */
    var isMdn: Boolean = true

    fun clearState() {
        _state.postValue(null)
    }

    fun sendOtp() = launchOnUi {

        _state.postValue(UiResult.Loading)

        val result = phoneNumber?.let { phoneNumber ->
            // A connected client is adding a line; otherwise this is a new signup
            val requestOtp = if (isMdn) {
                val sharedPreferences = PreferencesHolder.sharedPreferences()
                // Gson returns null for a null string, so with no stored connected user the action
                // becomes signup. A stored client makes it add-line.
                val clientJson = sharedPreferences.getString("connectedUser", null)
                val clientModel = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)

                RequestOtp(
                    if (clientModel != null) "add-line" else "signup",
                    phoneNumber,
                    "mdn"
                )
            }else{

                val sharedPreferences = PreferencesHolder.sharedPreferences()
                val clientJson = sharedPreferences.getString("connectedUser", null)
                val clientModel = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)

                RequestOtp(
                    if (clientModel != null) "add-line" else "signup",
                    phoneNumber,
                    "contact"
                )

            }

           // All whitespace, including any line breaks in the encoded output, is removed so the
           // identifier reaches the repository as one unbroken string.
           val Iduid = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            otpRepository.sendOtp(Iduid, requestOtp)
        }

        _state.postValue(result?.let { ResultMappers.toUiResult(it) })
    }

    fun sendOtpForfaitAccount() = launchOnUi {

        // Unlike sendOtp, this method and sendOtpRemoveAccount use setValue, which must run on the
        // main thread.
        _state.setValue(UiResult.Loading)

        val result = phoneNumber?.let { phoneNumber ->
            val requestOtp = if (isMdn) {
                RequestOtp("change-offer", phoneNumber, "mdn")
            } else {
                RequestOtp("change-offer", phoneNumber, "contact")
            }

            val Iduid =  Base64Encoder.encodeInfoBase64().toString() .replace("\\s".toRegex(), "")
            otpRepository.sendOtp(Iduid, requestOtp)
        }

        _state.setValue(result?.let { ResultMappers.toUiResult(it) })
    }
    fun sendOtpRemoveAccount() = launchOnUi {

        _state.setValue(UiResult.Loading)

        val result = phoneNumber?.let { phoneNumber ->
            val requestOtp = if (isMdn) {
                RequestOtp("delete-account", phoneNumber, "mdn")
            } else {
                RequestOtp("delete-account", phoneNumber, "contact")
            }

            val Iduid =  Base64Encoder.encodeInfoBase64().toString() .replace("\\s".toRegex(), "")
            otpRepository.sendOtp(Iduid, requestOtp)
        }

        _state.setValue(result?.let { ResultMappers.toUiResult(it) })
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels whatever job was stored in job; nothing in this class assigns it.
        job?.cancel()
    }
}
