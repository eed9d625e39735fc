/*
 * Fetches a user's contact through ApiService, wrapped in retrofitRunner.execute to yield a
 * DataResult<UserContact>.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class GetContactRepository constructor(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    suspend fun getContact(
        sData:String,
        requestModel :GetContactRequestModel
    ):DataResult<UserContact>{
        return retrofitRunner.execute {
            // Only the username is taken from requestModel, and a null username becomes an empty
            // string, so the call is still made.
            eltaRaService.getContact(sData,requestModel.username?:"")
        }
    }
}
