/*
 * Wraps three API service calls in the shared RetrofitRunner so that each returns a DataResult.
 * The CGU lookup needs only sData. The password check and the line-state update also need a token
 * and an mdnSegmentation value, passed in that order. The line-state update goes through
 * executeForResponse, so its result is the Retrofit Response itself.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordResponse
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

import retrofit2.Response

class SAVRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getCgu(sData: String): DataResult<CGU> {
        return retrofitRunner.execute {
            // The action argument is a fixed literal, so this method can only fetch the CGU for
            // that one action.
            eltaRaService.getCguByAction(sData, "sav_cgu")
        }
    }

    suspend fun checkPassword(
        sData: String,
        token: String,
        mdnSegmentation: String,
        request: CheckPasswordRequest
    ): DataResult<CheckPasswordResponse> {
        return retrofitRunner.execute {
            eltaRaService.verifyPassword(
                sData,
                token,
                mdnSegmentation,
                request
            )
        }
    }

    suspend fun updateLineState(
        sData: String,
        token: String,
        mdnSegmentation: String,
        request: UpdateLineStateRequest
    ): DataResult<Response<Unit>> {
        // The body type is Unit, so returning the whole Response leaves its status as the only
        // thing the caller can check.
        return retrofitRunner.executeForResponse {
            eltaRaService.updateLineState(
                sData,
                token,
                mdnSegmentation,
                request
            )
        }
    }

}
