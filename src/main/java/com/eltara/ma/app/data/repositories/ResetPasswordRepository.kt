/*
 * Sends a password-reset request through the API service and runs the call inside the shared
 * RetrofitRunner, so the caller receives a DataResult<ResetPasswordResponse>.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordRequest
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class ResetPasswordRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun resetPassword(
        token: String,
        request: ResetPasswordRequest
    ): DataResult<ResetPasswordResponse> {
        // The token and request are handed on unchanged; this method adds no checks or formatting
        // of its own.
        return retrofitRunner.execute {
            eltaRaService.resetPassword(token, request)
        }
    }

}
