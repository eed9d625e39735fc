/*
 * Runs the sign-up call through RetrofitRunner.execute, passing sData and the ClientRequest
 * unchanged to ApiService; the class keeps no state of its own.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class PassWordRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun signUp(sData : String, request: ClientRequest) = retrofitRunner.execute {
        eltaRaService.signUp(sData,request)
    }
}
