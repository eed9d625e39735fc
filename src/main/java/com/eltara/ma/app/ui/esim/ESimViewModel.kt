/*
 * Holds the state for the eSIM screens, with one LiveData pair per backend request: device list,
 * installation tutorial, eligibility, eSIM details, fees, order, new order, service eligibility,
 * swap and swap payment. Every call method runs the same steps: post Loading, build a
 * whitespace-free sign from Base64Encoder, call the matching ESimRepository method, then post the
 * result mapped by ResultMappers.toUiResult. The states are independent, so calls can run side by
 * side without overwriting each other. Each clear method sets its state back to null.
 */
package com.eltara.ma.app.ui.esim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.esim.ESIMOrderResponse
import com.eltara.ma.app.data.models.esim.ESIMResponse
import com.eltara.ma.app.data.models.esim.ESIMSwapRequest
import com.eltara.ma.app.data.models.esim.ESIMSwapResponse
import com.eltara.ma.app.data.repositories.ESimRepository
import com.eltara.ma.app.util.AppState
import app.image.toBearerToken
import kotlinx.coroutines.launch
import session.Base64Encoder

class ESimViewModel(private val repository: ESimRepository): BaseViewModel() {
    /**
     * The tutorial state is typed UiResult<*>, so observers must cast the payload themselves; the
     * same holds for eligibility, orderNew, swap, fees and serviceEligibility.
     */
    private val _tutorialState = MutableLiveData<UiResult<*>>()
    val tutorial: LiveData<UiResult<*>> = _tutorialState

    /**
     * LiveData gives its last value to each new observer, so setting null keeps a handled result
     * from being delivered again. Observers of every state must therefore accept null.
     */
    fun clearTutorial() {
        _tutorialState.value = null
    }

    /**
     * This writes _deviceState, which is declared further down. That works because the body only
     * runs after construction has set up every property.
     */
    fun calGetESimDevice() = launchOnUi {
        viewModelScope.launch {
            // Loading is posted before the suspending repository call, so the observer sees the
            // pending state first. A second call overwrites whatever result was there before.
            _deviceState.value = UiResult.Loading
            // The regex removes all whitespace, including line breaks, from the encoded text; for
            // example "ab\ncd" becomes "abcd". Every call method rebuilds the sign this way rather
            // than reusing one.
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val result = repository.getESimDevice(sign)
            _deviceState.value = ResultMappers.toUiResult(result)
        }
    }

    fun calGetESimInstallationTutorial(code: String) = launchOnUi {
        viewModelScope.launch {
            _tutorialState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // The tutorial code is passed to the repository unchanged, together with the sign.
            val result = repository.getESimInstallationTutorial(sign, code)
            _tutorialState.value = ResultMappers.toUiResult(result)
        }
    }

    private val _deviceState = MutableLiveData<UiResult<List<com.eltara.ma.app.data.models.esim.device.Device>>?>()
    val device: LiveData<UiResult<List<com.eltara.ma.app.data.models.esim.device.Device>>?> = _deviceState

    fun clearDevice() {
        _deviceState.value = null
    }

    /**
     * ESIMResponse holds the eSIM details and is filled only by callGetESIM.
     */
    private val _esimState = MutableLiveData<UiResult<ESIMResponse>>()
    val esim: LiveData<UiResult<ESIMResponse>> = _esimState

    fun clearEsim() {
        _esimState.value = null
    }

    private val _eligibilityState = MutableLiveData<UiResult<*>>()
    val eligibility: LiveData<UiResult<*>> = _eligibilityState

    fun clearEligibility() {
        _eligibilityState.value = null
    }

    private val _orderState = MutableLiveData<UiResult<ESIMOrderResponse>>()
    val order: LiveData<UiResult<ESIMOrderResponse>> = _orderState

    var enabled = false

    fun clearOrder() {
        _orderState.value = null
    }

    private val _orderNewState = MutableLiveData<UiResult<*>>()
    val orderNew: LiveData<UiResult<*>> = _orderNewState

    fun clearOrderNew() {
        _orderNewState.value = null
    }

    private val _swapState = MutableLiveData<UiResult<*>>()
    val swap: LiveData<UiResult<*>> = _swapState

    fun clearSwap() {
        _swapState.value = null
    }

    private val _feesState = MutableLiveData<UiResult<*>>()
    val fees: LiveData<UiResult<*>> = _feesState

    fun clearFees() {
        _feesState.value = null
    }

    private val _swapFeesState = MutableLiveData<UiResult<ESIMSwapResponse>?>()
    val swapFees: LiveData<UiResult<ESIMSwapResponse>?> = _swapFeesState

    fun clearSwapFees() {
        _swapFeesState.value = null
    }

    private val _serviceEligibilityState = MutableLiveData<UiResult<*>>()
    val serviceEligibility: LiveData<UiResult<*>> = _serviceEligibilityState

    fun clearServiceEligibility() {
        _serviceEligibilityState.value = null
    }

    fun callGetESIMEligibility(authorization: String, segmentationToken: String) = launchOnUi {
        viewModelScope.launch {
            _eligibilityState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // Only the authorization and segmentation tokens go through toBearerToken before
            // reaching the repository.
            val result = repository.getESIMEligibility(sign, authorization.toBearerToken(), segmentationToken.toBearerToken())
            _eligibilityState.value = ResultMappers.toUiResult(result)
        }
    }

    fun callGetESIM(authorization: String, segmentationToken: String, eligibilityToken: String, verificationToken: String) = launchOnUi {
        viewModelScope.launch {
            _esimState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // eligibilityToken and verificationToken are passed exactly as given, unlike the two
            // tokens before them.
            val result = repository.getESIM(sign, authorization.toBearerToken(), segmentationToken.toBearerToken(), eligibilityToken, verificationToken)
            _esimState.value = ResultMappers.toUiResult(result)
        }
    }

    /**
     * The email is read once, when the view model is created. Later profile changes are not picked
     * up unless this field is assigned again, and the fixed address is used when the profile or
     * its email is null.
     */
    var email = AppState.profileData?.email ?: "test@sample.example"

    fun callGetESIMFees(authorization: String, segmentationToken: String, eligibilityToken: String, token: String, type: String) = launchOnUi {
        viewModelScope.launch {
            _feesState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // eligibilityToken, token and type are passed through unchanged; only the first two
            // tokens become bearer tokens.
            val result = repository.getEsimFees(sign, authorization.toBearerToken(), segmentationToken.toBearerToken(), eligibilityToken, token, type)
            _feesState.value = ResultMappers.toUiResult(result)
        }
    }

    fun callGetESIMOrder(refNumber: String) = launchOnUi {
        viewModelScope.launch {
            _orderState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // Uses the same refNumber input as callGetESIMOrderNew, but goes to a different
            // repository method and feeds the typed order state.
            val result = repository.getESIMOrder(sign, refNumber)
            _orderState.value = ResultMappers.toUiResult(result)
        }
    }

    fun callGetESIMOrderNew(refNumber: String) = launchOnUi {
        viewModelScope.launch {
            _orderNewState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // The result goes into the untyped orderNew state, so it never touches the order
            // state.
            val result = repository.getESIMOrderNew(sign, refNumber)
            _orderNewState.value = ResultMappers.toUiResult(result)
        }
    }

    fun callServiceESIMEligibility(authorization: String, segmentationToken: String, type: String) = launchOnUi {
        viewModelScope.launch {
            _serviceEligibilityState.value = UiResult.Loading
            val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // type is forwarded unchanged; the result lands in serviceEligibility, not in
            // eligibility.
            val result = repository.serviceESIMEligibility(sign, authorization.toBearerToken(), segmentationToken.toBearerToken(), type)
            _serviceEligibilityState.value = ResultMappers.toUiResult(result)
        }
    }

    // Without fees the swap is requested directly; with fees a payment URL is requested instead.
    fun callESIMSwap(authorization: String, segmentationToken: String, request: ESIMSwapRequest, withFees: Boolean=false) = launchOnUi {
        viewModelScope.launch {
            // Each call updates only one of the two states. With withFees set to true, observers
            // of swap receive nothing, and with it false, swapFees stays untouched.
            if(!withFees) {
                _swapState.value = UiResult.Loading
                val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                val result = repository.swapEsim(sign, authorization.toBearerToken(), segmentationToken.toBearerToken(), request)
                _swapState.value = ResultMappers.toUiResult(result)
            } else {
                _swapFeesState.value = UiResult.Loading
                val sign = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                // The same request object goes to getEsimSwapPaymentUrl instead of swapEsim. Its
                // typed ESIMSwapResponse result is posted to swapFees.
                val result = repository.getEsimSwapPaymentUrl(sign, authorization.toBearerToken(), segmentationToken.toBearerToken(), request)
                _swapFeesState.value = ResultMappers.toUiResult(result)
            }
        }
    }
}
