/*
 * Wraps the SIM-swap identity check. postCheckIdentitySimSwap passes its two header strings and
 * the request body unchanged to ApiService.checkIdentitySimSwap inside retrofitRunner.execute, and
 * returns the DataResult that execute produces.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapRequest
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class IdentityOcrRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
) {

    suspend fun postCheckIdentitySimSwap(
        sData: String?,
        authorization: String?,
        request: CheckIdentitySimSwapRequest?
    ): DataResult<CheckIdentitySimSwapResponse> {
        return retrofitRunner.execute {
            eltaRaService.checkIdentitySimSwap(sData, authorization, request)
        }
    }

}
