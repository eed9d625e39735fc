/*
 * Holds the call-history request state as LiveData: getCalls posts Loading, calls the repository,
 * then posts the mapped result, and clearCalls posts null so observers can tell "no request" apart
 * from a pending one.
 */
package com.eltara.ma.app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.calls.Call
import com.eltara.ma.app.data.repositories.CallRepository
import session.Base64Encoder

class CallViewModels(
    private val repository: CallRepository
) : BaseViewModel() {

    private val _calls = MutableLiveData<UiResult<List<Call>>?>()
    val calls: LiveData<UiResult<List<Call>>?> = _calls

    fun getCalls(
        username: String,
        token: String,
        otpToken: String
    ) = launchOnUi {
        _calls.setValue(UiResult.Loading)

        // Whitespace, including any line breaks in the Base64 output, is stripped so the value
        // fits on one header line.
        val extra = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        )

        val response = repository.getCallList(
            extra,
            "Bearer $username",
            otpToken
        )

        _calls.setValue(ResultMappers.toUiResult(response))
    }

    fun clearCalls() {
        _calls.setValue(null)
    }


}
