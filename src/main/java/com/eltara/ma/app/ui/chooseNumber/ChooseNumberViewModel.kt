/*
 * Builds OTP requests for the phone number held at construction and publishes their progress and
 * result as LiveData. Each send method sets Loading, builds a RequestOtp with its own action and a
 * receivedChannel chosen by isMdn, and calls the repository with a whitespace-free Base64 value.
 * It then publishes the mapped result. setIsMdn must run before a send for the channel choice to
 * apply.
 */
package com.eltara.ma.app.ui.chooseNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.repositories.OtpRepository
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.Job
import session.Base64Encoder

class ChooseNumberViewModel(private val otpRepository: OtpRepository) : BaseViewModel() {

    private var sendJob: Job? = null

    /**
     * A null value means nothing is pending; resetState and a missing phone number both produce
     * it.
     */
    private val stateSource = MutableLiveData<UiResult<*>?>()
    private val state: LiveData<UiResult<*>?> = stateSource

    fun getState(): LiveData<UiResult<*>?> = state

    /**
     * Read once when the view model is created; later changes in AppState are not picked up.
     */
    private var phoneNumber: String? = AppState.getCurrentPhoneNumber()
    /**
     * Defaults to true, so requests use channel "mdn" until setIsMdn(false) is called.
     */
    private var isMdn: Boolean = true

    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    fun getIsMdn(): Boolean {
        return isMdn
    }

    fun resetState() {
        // postValue applies the null later on the main thread.
        stateSource.postValue(null)
    }

    fun sendOtp(): Job = launchOnUi {
        // When several posts arrive before the main thread runs, observers receive only the last
        // value.
        stateSource.postValue(UiResult.Loading)
        // With no phone number, otpResult is null and the state becomes null, which also clears
        // Loading.
        val otpResult = getPhoneNumber()?.let {
            // A user already connected adds a line, otherwise signs up
            val connectedUser = PreferencesHolder.getPreferences().getString("connectedUser", null)
            // "add-line" applies when the stored connectedUser parses to a ClientResponse; a
            // missing or null entry gives "signup".
            val action =
                if (GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java) != null) "add-line" else "signup"
            val requestOtp = if (getIsMdn()) {
                RequestOtp(action = action, mdn = it, receivedChannel = "mdn")
            } else {
                RequestOtp(action = action, mdn = it, receivedChannel = "contact")
            }
            // All whitespace is stripped from the encoder's output; for example, "ab c\n" becomes
            // "abc".
            otpRepository.sendOtp(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                requestOtp
            )
        }
        stateSource.postValue(otpResult?.let { ResultMappers.toUiResult(it) })
    }

    fun sendChangeOfferOtp(): Job = launchOnUi {
        // Unlike sendOtp, this assigns value directly, which LiveData allows only on the main
        // thread.
        stateSource.value = UiResult.Loading
        val otpResult = getPhoneNumber()?.let {
            val requestOtp = if (getIsMdn()) {
                RequestOtp(action = "change-offer", mdn = it, receivedChannel = "mdn")
            } else {
                RequestOtp(action = "change-offer", mdn = it, receivedChannel = "contact")
            }
            otpRepository.sendOtp(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                requestOtp
            )
        }
        stateSource.value = otpResult?.let { ResultMappers.toUiResult(it) }
    }

    /**
     * Same flow as sendChangeOfferOtp, using the action "delete-account".
     */
    fun sendDeleteAccountOtp(): Job = launchOnUi {
        stateSource.value = UiResult.Loading
        val otpResult = getPhoneNumber()?.let {
            val requestOtp = if (getIsMdn()) {
                RequestOtp(action = "delete-account", mdn = it, receivedChannel = "mdn")
            } else {
                RequestOtp(action = "delete-account", mdn = it, receivedChannel = "contact")
            }
            otpRepository.sendOtp(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                requestOtp
            )
        }
        stateSource.value = otpResult?.let { ResultMappers.toUiResult(it) }
    }

    fun setIsMdn(isMdn: Boolean) {
        this.isMdn = isMdn
    }

    override fun onCleared() {
        super.onCleared()
        sendJob?.cancel()
    }
}
