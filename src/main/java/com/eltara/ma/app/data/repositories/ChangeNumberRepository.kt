/*
 * Lists number categories and available numbers, then reserves a chosen number, each by passing
 * caller-built headers to ApiService inside a RetrofitRunner wrapper.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.CategoryListNumberRequest
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.myLine.ReserveNumberRequest
import com.eltara.ma.app.data.net.RetrofitRunner
import com.eltara.ma.app.data.net.ApiService

class ChangeNumberRepository (
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
){
    /**
     * The request body is sent unchanged, and the numbers come back as an ArrayList inside the
     * DataResult.
     */
    suspend fun getListNumberAvailable(
        headers: Map<String, String>,
        request: CategoryListNumberRequest
    ): DataResult<ArrayList<NumberItemResponse>> = retrofitRunner.execute {
        eltaRaService.listAvailableNumbers(headers, request)
    }

    /**
     * Takes only the header map, with no request body.
     */
    suspend fun getListNumberCategory(
        headers: Map<String, String>
    ): DataResult<ArrayList<CategoryListNumberItem>> = retrofitRunner.execute {
        eltaRaService.getNumberCategories(headers)
    }

    /**
     * The return type is inferred from executeResponse, which is a different wrapper from the
     * execute used by the two methods above.
     */
    suspend fun reserveNumber(headers: Map<String, String>,
                              request: ReserveNumberRequest
    ) = retrofitRunner.executeResponse {
            eltaRaService.reserveNumber(headers, request)
    }
}
