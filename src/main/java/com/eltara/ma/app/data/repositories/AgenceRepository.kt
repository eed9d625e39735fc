/*
 * Fetches the Agence list by running one service call inside the shared runner and returns its
 * outcome as a DataResult.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.agence.AgenceResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class AgenceRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
) {

    suspend fun getAgenceList(): DataResult<AgenceResponse> {
        return retrofitRunner.execute {
            // The full address is fixed here rather than passed in, so every call requests the
            // same one.
            eltaRaService.getAgences("https://mocki.io/v1/93a45797-3b36-4cbd-83e2-fac2c150730f")
        }
    }
}
