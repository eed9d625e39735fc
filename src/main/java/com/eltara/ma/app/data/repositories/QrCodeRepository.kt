/*
 * Fetches quick-action data for QR codes and the recharge product list, each call run through
 * RetrofitRunner.execute to yield a DataResult.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeQuickActionResponse
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class QrCodeRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun callQrCodeQuickResponse(sData: String,authorization: String,mdnSegmentation:String,type:String,product:String?): DataResult<QrCodeQuickActionResponse> = retrofitRunner.execute {
        eltaRaService.getQuickResponse(sData,authorization,mdnSegmentation,type,product)
    }

    suspend fun getRecharge(sData:String, mdn: String): DataResult<ArrayList<Product>> = retrofitRunner.execute {
        // Drops the leading digit and all whitespace, then prefixes the country code
        val modifiedMdn = mdn.substring(1).replace("\\s".toRegex(), "")
        // For example, mdn "0 612 34" becomes " 612 34" after substring(1) and "61234" once
        // whitespace is removed, so the path ends in 21261234; an empty mdn makes substring(1)
        // throw.
        eltaRaService.getProducts("https://api.operator.example/api/v1/ms-catalog/recharge/212$modifiedMdn",sData)
    }
}
