/*
 * Fetches app-level settings: the version check, the app configuration and the recharge
 * configuration. Each call runs through RetrofitRunner.execute, so callers receive a DataResult,
 * and no state is kept between calls.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.configuration.CheckVersion
import com.eltara.ma.app.data.models.configuration.CheckVersionRequest
import com.eltara.ma.app.data.models.configuration.ConfigueResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class ConfigurationAppRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * The caller's hash is placed in the dataHash field of a CheckVersionRequest that this method
     * builds. Callers never construct the request themselves.
     */
    suspend fun checkVersion(sData: String, hash: String): DataResult<CheckVersion> {
        return retrofitRunner.execute {
            // Only hash comes from the caller. tutorialHash is fixed here, so every version check
            // sends the same value.
            eltaRaService.checkVersion(sData,
                CheckVersionRequest(dataHash = hash,tutorialHash = "" ))
        }
    }

    suspend fun getAppConfig(sData: String): DataResult<AppConfiguration> {
        return retrofitRunner.execute { eltaRaService.getAppConfig(sData) }
    }

    /**
     * This method calls getCartConfig on the service, so its own name and the endpoint name
     * differ. Trace it by the service method name.
     */
    suspend fun getConfigRecharge(sData: String): DataResult<ConfigueResponse> {
        return retrofitRunner.execute { eltaRaService.getCartConfig(sData) }
    }
}
