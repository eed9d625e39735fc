/*
 * Builds a Retrofit-backed ApiService on demand and forwards token-refresh and profile requests to
 * it. The base URL comes from a system property with "/api/" appended, or a fixed production URL
 * when that property is absent.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.client.RefreshTokenRequest
import com.eltara.ma.app.data.net.ApiService
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class EltaRaServiceFactory(

) {


    // A new Retrofit instance and service are built on every access.
    private val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("standin.url")?.let { "$it/api/" } ?: "https://ms-prod.operator.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Each read rebuilds Retrofit through the getter above, so every call below uses a freshly
     * built service.
     */
    private val eltaRaService: ApiService
        get() = retrofit.create(ApiService::class.java)

    fun refreshToken(sData:String,refreshToken: RefreshTokenRequest)=eltaRaService.refreshToken(sData,refreshToken)

/**
 * Despite its name, this only returns getProfileCall's result for the given headers.
 */
fun createServiceWithHeaders(headers: Map<String, String>) =
    eltaRaService.getProfileCall(headers)

}
