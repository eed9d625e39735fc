/*
 * Fetches delivery data for the shop, namely a city list and the delivery modes of one cart. Each
 * call goes through RetrofitRunner.execute, so callers receive a DataResult.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.boutique.livraison.ModeLivraison
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class LivraisonRepository(
    private val retrofitRunner: RetrofitRunner, private val eltaRaService: ApiService) {

    suspend fun getCities(sdata: String): DataResult<List<String>> =
        retrofitRunner.execute {
            eltaRaService.getCities(
                sdata = sdata
            )
        }

    /**
     * cardId is inserted unchanged into a full URL that is passed to getDeliveryModes, so the
     * endpoint differs for each cart.
     */
    suspend fun getLivraisonMode(cardId: String, sdata: String): DataResult<List<ModeLivraison>> =
        retrofitRunner.execute {
            eltaRaService.getDeliveryModes(
                url = "https://api.example/api/v1/ms-ecom/cart/$cardId/shipping-methods",
                sdata = sdata
            )
        }

}
