/*
 * Runs the change-contact-number request and exposes its progress as nullable LiveData.
 * callChangeContactLine posts Loading, builds the client-info and two bearer headers, awaits the
 * repository on a UI-launched coroutine, and then posts the converted result. clearState sets the
 * value back to null once it has been handled.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.myLine.ChangeContactLineRequest
import com.eltara.ma.app.data.repositories.ChangeContactLineRepository
import session.Base64Encoder
import kotlinx.coroutines.Job
import retrofit2.Response

class ChangeContactLineViewModel(
    private val repository: ChangeContactLineRepository
) : BaseViewModel() {

    private val _state = MutableLiveData<UiResult<Response<Unit>>?>()
    val state: LiveData<UiResult<Response<Unit>>?> = _state

    fun callChangeContactLine(
        token: String,
        mdnSegmentationToken: String,
        request: ChangeContactLineRequest
    ): Job {
        return launchOnUi {
            _state.value = UiResult.Loading

            // Removes every whitespace character, such as line breaks the encoder may insert, so
            // the value fits on a single header line.
            val clientInfo = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val authHeader = "Bearer $token"
            // Both tokens get the same "Bearer " prefix. For example, "abc" is sent as "Bearer
            // abc".
            val mdnHeader = "Bearer $mdnSegmentationToken"

            val result = repository.callChangeContactNumber(
                sData = clientInfo,
                token = authHeader,
                mdnSegmentationToken = mdnHeader,
                request = request
            )

            _state.value = result.toUiResult()
        }
    }

    fun clearState() {
        // Observers receive null, which marks the state as consumed.
        _state.value = null
    }
}
