/*
 * Checks an order's status by forwarding sData, an order id and an identity number to
 * getOrderStatus through RetrofitRunner.execute. The result is a DataResult of
 * OrderTrackingResponse. Unlike the other repositories, this call sends no authorization or
 * segmentation value.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class OrderTrackingRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun callCheckOrderStatus(sData: String, orderId: String, identityNumber: String) : DataResult<OrderTrackingResponse> =
        retrofitRunner.execute {
            eltaRaService.getOrderStatus(
                sdata = sData,
                orderId = orderId,
                identityNumber = identityNumber
            )
        }
}
