/*
 * Runs the password-reset request for the new-password screen and publishes its progress through
 * state. resetPassword first emits Loading, then builds an authorization token, calls the
 * repository, and emits the result mapped by ResultMappers. clearState sets the value back to
 * null.
 */
package com.eltara.ma.app.ui.forgetPassword.newPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordRequest
import com.eltara.ma.app.data.repositories.ResetPasswordRepository
import kotlinx.coroutines.Job
import session.Base64Encoder

class ForgetPasswordNewPasswordViewModel(
    private val repository: ResetPasswordRepository
) : BaseViewModel() {

    private val mutableState = MutableLiveData<UiResult<*>?>()
    val state: LiveData<UiResult<*>?> = mutableState

    fun resetPassword(request: ResetPasswordRequest): Job {
        return launchOnUi {
            mutableState.setValue(UiResult.Loading)

            val mdpReseterClientAuthorizationToken = Base64Encoder.encodeInfoBase64().toString()
            // Every whitespace character, including any line breaks in the encoder's output, is
            // removed before the token is passed to the repository.
            val cleanToken = mdpReseterClientAuthorizationToken.replace("\\s".toRegex(), "")

            val result = repository.resetPassword(cleanToken, request)
            mutableState.setValue(ResultMappers.toUiResult(result))
        }
    }

    fun clearState() {
        mutableState.setValue(null)
    }
}
