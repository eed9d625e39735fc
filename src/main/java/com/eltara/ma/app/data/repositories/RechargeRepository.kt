package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.recharge.FavouriteRecharge
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

import java.util.ArrayList

import kotlin.text.Regex

class RechargeRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    /**
     * Example: mdn "0612 34 56 78" gives the path suffix "212612345678". mdn must not be empty,
     * since removeRange(0, 1) throws on an empty string. The first character is removed before
     * spaces are stripped, so a leading space is what gets dropped.
     */
    suspend fun getRecharge(sData: String, mdn : String): DataResult<ArrayList<Product>> {
        return retrofitRunner.execute {
            // The first character of the number is replaced by "212" and all whitespace is stripped
            eltaRaService.getProducts("https://api.operator.example/api/v1/ms-catalog/recharge/212" + mdn.removeRange(0, 1).replace(Regex("\\s"), ""), sData)
        }
    }

    /**
     * Builds the number the same way as getRecharge, so the same non-empty precondition on mdn
     * applies.
     */
    suspend fun getFavouriteRecharge(sData: String, mdn : String, authorization : String): DataResult<ArrayList<FavouriteRecharge>> {
        return retrofitRunner.execute {
            // The first character of the number is replaced by "212" and all whitespace is stripped
            eltaRaService.getFavouriteRecharges("https://api.operator.example/api/v1/ms-payment/recharge/favorite/212" + mdn.removeRange(0, 1).replace(Regex("\\s"), ""), sData, authorization)
        }
    }
}
