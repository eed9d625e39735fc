package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.faq.Faq
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class FaqRepository constructor(
    private val retrofitRunner : RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * Only sData is sent. The result comes back through retrofitRunner.execute as a
     * DataResult<Faq>.
     */
    suspend fun getFaq(
        sData:String
    ):DataResult<Faq> {
        return retrofitRunner.execute {
            eltaRaService.getFaq(sData)
        }
    }
}
