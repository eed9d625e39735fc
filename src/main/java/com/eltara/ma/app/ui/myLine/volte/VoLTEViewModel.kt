/*
 * Fetches VoLTE countries, devices, a tutorial and the VoLTE status from the repository, and
 * exposes each one as a nullable UiResult LiveData. Each call publishes Loading and sends a
 * whitespace-stripped encoded device-info string with its request. It then publishes the result
 * mapped by ResultMappers.toUiResult. Null marks that there is no result, as after a clear call.
 */
package com.eltara.ma.app.ui.myLine.volte

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.VoLTEStatusResponse
import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.data.repositories.VoLTERepository
import app.image.TextUtils
import kotlinx.coroutines.launch
import session.Base64Encoder

class VoLTEViewModel(
    private val repository: VoLTERepository
) : BaseViewModel() {

    private val _devices = MutableLiveData<UiResult<List<com.eltara.ma.app.data.models.esim.device.Device>>?>()
    val devices: LiveData<UiResult<List<com.eltara.ma.app.data.models.esim.device.Device>>?> = _devices

    private val _tutorial = MutableLiveData<UiResult<TutorialData>?>()
    val tutorial: LiveData<UiResult<TutorialData>?> = _tutorial

    private val _voLTEStatus = MutableLiveData<UiResult<VoLTEStatusResponse>?>()
    val voLTEStatus: LiveData<UiResult<VoLTEStatusResponse>?> = _voLTEStatus

    private val _countries = MutableLiveData<UiResult<HashMap<String, List<CountryItem>>>?>()
    val countries: LiveData<UiResult<HashMap<String, List<CountryItem>>>?> = _countries

    fun callGetCountriesList(
        authorization: String,
        mdnSegmentationToken: String,
        type: CountriesRequestType
    ) = launchOnUi {
        // This is assigned through value, not postValue, so this body must run on the main thread,
        // as setValue requires.
        _countries.value = UiResult.Loading

        // Encoded device info with all whitespace stripped
        val enc = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

        // Here the token prefix comes from TextUtils.toBearerToken, while the other calls build
        // their Bearer strings inline.
        val auth =
            TextUtils.toBearerToken(authorization)
        val pat =
            TextUtils.toBearerToken(mdnSegmentationToken)

        val r = repository.getCountriesList(
            sData = enc,
            authorization = auth,
            mdnSegmentationToken = pat,
            type = type
        )

        // The mapped result replaces Loading, so observers see Loading first and then the result.
        _countries.value = ResultMappers.toUiResult(r)
    }

    fun callGetDevices(type: String) = launchOnUi {
        // postValue hands each update to the main thread, so these writes are valid from the
        // launched coroutine whatever its dispatcher.
        viewModelScope.launch {
            _devices.postValue(UiResult.Loading)
            // This uses the same whitespace stripping as the countries call, but this request
            // carries no tokens.
            val enc = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val r = repository.getDevices(enc, type)
            _devices.postValue(ResultMappers.toUiResult(r))
        }
    }

    fun callGetTutorial(authorization: String, mdnSegmentationToken: String) = launchOnUi {
        viewModelScope.launch {
            _tutorial.postValue(UiResult.Loading)
            val enc = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // For example, a token abc becomes Bearer abc.
            val auth = "Bearer $authorization"
            val pat = "Bearer $mdnSegmentationToken"
            val r = repository.getVoLTETutorial(enc, auth, pat)
            _tutorial.postValue(ResultMappers.toUiResult(r))
        }
    }


    fun callGetVoLTEStatus(authorization: String, mdnSegmentationToken: String) = launchOnUi {
        viewModelScope.launch {
            _voLTEStatus.postValue(UiResult.Loading)
            val enc = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val auth = "Bearer $authorization"
            val pat = "Bearer $mdnSegmentationToken"
            val r = repository.callGetVoLTEStatus(enc, auth, pat)
            _voLTEStatus.postValue(ResultMappers.toUiResult(r))
        }
    }

    /**
     * This resets to null with setValue, so it must be called on the main thread. Because LiveData
     * redelivers its last value, clearing stops a newly attached observer from receiving a stale
     * result.
     */
    fun clearDevices() = _devices.setValue(null)
    fun clearTutorial() = _tutorial.setValue(null)
    fun clearVoLTEStatus() = _voLTEStatus.setValue(null)
}
