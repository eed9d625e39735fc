/*
 * Calls the add and create cart endpoints of the payment service, each through
 * retrofitRunner.execute with a fixed absolute URL and the sData string. Neither method keeps
 * state between calls.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.card.AddCardRequest
import com.eltara.ma.app.data.models.card.AddCardResponse
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class CardRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    /**
     * URL, sData and the AddCardRequest are passed positionally, so their order must match the
     * parameter list of addCard.
     */
    suspend fun addToCard(sData: String, request: AddCardRequest): DataResult<AddCardResponse> {
        return retrofitRunner.execute {
            eltaRaService.addCard(
                "https://api.operator.example/api/v1/ms-payment/cart/add",
                sData,
                request
            )
        }
    }

    /**
     * No body is sent; only the create URL and sData reach createCardUrl.
     */
    suspend fun createCard(sData: String): DataResult<CreateCardResponse> {
        return retrofitRunner.execute {
            eltaRaService.createCardUrl(
                "https://api.operator.example/api/v1/ms-payment/cart/create",
                sData
            )
        }
    }
}
