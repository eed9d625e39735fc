/*
 * Runs the three assistance requests through the repository and exposes each one as its own
 * LiveData, publishing Loading first and then the mapped result. Screens observe the public
 * streams. Once a result has been handled, the screen calls the matching clear method, which
 * resets the value to null.
 */
package com.eltara.ma.app.ui.assistance.sav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordResponse
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.repositories.SAVRepository
import retrofit2.Response
import session.Base64Encoder

class SAVViewModel(
    private val repository: SAVRepository
) : BaseViewModel() {

    /**
     * Null means there is no pending result. The private mutable holder is exposed read-only
     * below, and the two streams that follow use the same pattern.
     */
    private val _checkPassword = MutableLiveData<UiResult<CheckPasswordResponse>?>()
    val checkPasswordLiveData: LiveData<UiResult<CheckPasswordResponse>?> = _checkPassword

    private val _getCgu = MutableLiveData<UiResult<CGU>?>()
    val getCguLiveData: LiveData<UiResult<CGU>?> = _getCgu

    private val _updateLineState = MutableLiveData<UiResult<Response<Unit>>?>()
    val updateLineStateLiveData: LiveData<UiResult<Response<Unit>>?> = _updateLineState

    fun callCheckPassword(token: String, mdnSegmentation: String, request: CheckPasswordRequest) = launchOnUi {
        _checkPassword.value = UiResult.Loading
        // Loading is set before the suspend call, so observers see it until the result replaces
        // it. Whitespace is removed from the encoded info, and both token and mdnSegmentation are
        // sent with a Bearer prefix.
        _checkPassword.value = repository.checkPassword(
            sData = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
            token = "Bearer $token",
            mdnSegmentation = "Bearer $mdnSegmentation",
            request = request
        ).toUiResult()
    }

    fun callGetCGU() = launchOnUi {
        _getCgu.value = UiResult.Loading
        _getCgu.value = repository.getCgu(
           sData = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        ).toUiResult()
    }

    fun callUpdateLineState(token: String, mdnSegmentation: String, request: UpdateLineStateRequest) = launchOnUi {
        _updateLineState.value = UiResult.Loading
        _updateLineState.value = repository.updateLineState(
            sData = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
            token = "Bearer $token",
            mdnSegmentation = "Bearer $mdnSegmentation",
            request = request
        ).toUiResult()
    }

    /**
     * LiveData hands its latest value to every new observer, so clearing it to null keeps an
     * already handled result from being processed again.
     */
    fun clearCheckPassword() {
        _checkPassword.value = null
    }
    fun clearCgu() {
        _getCgu.value = null
    }
    fun clearUpdateLineState() {
        _updateLineState.value = null
    }
}
