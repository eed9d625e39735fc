/*
 * Keeps two LiveData streams, one for reading the Etoile33 state and one for updating it. Each is
 * fed by its own repository call. Each call method posts Loading, then the repository result
 * converted by toUiResult. Each call also sends sData from Base64Encoder.encodeInfoBase64 and both
 * tokens as Bearer values. The reset methods set a stream back to null, so a later observer
 * receives null instead of the last result.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateRequest
import com.eltara.ma.app.data.repositories.Etoile33Repository
import session.Base64Encoder
import kotlinx.coroutines.launch

class Etoile33ViewModel(
    private var repository: Etoile33Repository
) : BaseViewModel() {

    private val _etoile33State = MutableLiveData<UiResult<Any>>()
    val etoile33State: LiveData<UiResult<Any>> = _etoile33State

    private val _updateState = MutableLiveData<UiResult<Any>>()
    val updateState: LiveData<UiResult<Any>> = _updateState

    /**
     * Both tokens get the "Bearer " prefix here, so callers pass the raw token values.
     */
    fun callGetEtoile33State(authorization: String, segmentationToken: String) = launchOnUi {
        viewModelScope.launch {
            // postValue works from any thread, but if the result is posted before the main thread
            // delivers Loading, observers may only see the result.
            _etoile33State.postValue(UiResult.Loading)
            val result = repository.callGetRecharge33State(
                sData = Base64Encoder.encodeInfoBase64(),
                authorization = "Bearer $authorization",
                segmentationToken = "Bearer $segmentationToken"
            )
            _etoile33State.postValue(result.toUiResult())
        }
    }

    fun callUpdateRecharge33State(
        authorization: String,
        segmentationToken: String,
        request: UpdateEtoile33StateRequest
    ) = launchOnUi {
        viewModelScope.launch {
            _updateState.postValue(UiResult.Loading)
            // Same sequence as the read call, with the caller's request passed on to the
            // repository.
            val result = repository.callUpdateRecharge33State(
                sData = Base64Encoder.encodeInfoBase64(),
                authorization = "Bearer $authorization",
                segmentationToken = "Bearer $segmentationToken",
                request = request
            )
            _updateState.postValue(result.toUiResult())
        }
    }

    fun resetEtoile33State() {
        // Sets value directly, so this has to run on the main thread; observers then receive null.
        _etoile33State.value = null
    }

    fun resetUpdateState() {
        _updateState.value = null
    }
}
