/*
 * Exposes the sign-in variants and device registration from ApiService as DataResult values. The
 * sign-in methods use RetrofitRunner.execute and yield a ClientResponse. registerDevice uses
 * executeResponse, so the caller receives the Retrofit Response itself with a Unit body.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.ClientWithoutAccountRequest
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.client.LoginRequestV2
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import retrofit2.Response

class ClientsRepository constructor(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    suspend fun signIn(sData: String, request: LoginRequest): DataResult<ClientResponse> {
        return retrofitRunner.execute { eltaRaService.signIn(sData, request) }
    }

    suspend fun signInV2(sData: String,request  : LoginRequestV2): DataResult<ClientResponse> {
        return retrofitRunner.execute { eltaRaService.signInV2(sData, request) }
    }


    /**
     * The service receives these values in the order sData, authorization, token, which is not
     * this method's parameter order. Keep both orders in step when changing either one.
     */
    suspend fun registerDevice(
        sData: String,
        token: String,
        authorization: String
    ) : DataResult<Response<Unit>> = with(retrofitRunner){
        executeResponse { eltaRaService.registerDevice(sData, authorization,token) }
    }

    suspend fun signInWithoutAccount(sData: String, request: ClientWithoutAccountRequest): DataResult<ClientResponse> {
        return retrofitRunner.execute { eltaRaService.signInLight(sData, request) }
    }
}
