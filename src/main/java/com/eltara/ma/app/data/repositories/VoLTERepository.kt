/*
 * Wraps VoLTE-related ApiService calls in retrofit.execute, so each suspend function returns
 * whatever the runner makes of the call's outcome. Callers supply sData and, for most calls,
 * authorization and segmentation-token headers, which are forwarded unchanged.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class VoLTERepository(
    private val retrofit: RetrofitRunner,
    private val eltaRaService: ApiService
    ) {

    suspend fun callGetVoLTEStatus(sData: String,authorization:String,mdnSegmentationToken:String) = retrofit.execute{
         eltaRaService.getVolteStatus(sData,authorization,mdnSegmentationToken)
    }


    suspend fun getCountriesList(sData: String,authorization:String,mdnSegmentationToken:String,type: CountriesRequestType) = retrofit.execute{

        // The enum is reduced to its screen value because getCountries takes that value rather
        // than the enum.
        val screenType = type.screen

        eltaRaService.getCountries(sData,authorization,mdnSegmentationToken,screenType)
    }
        /**
         * Unlike the other calls, this sends no authorization or segmentation token, only sData
         * and the raw type string.
         */
        suspend fun getDevices(sData: String,type:String) = retrofit.execute{

       eltaRaService.getDevices(sData,type)
    }

    suspend fun getVoLTETutorial(sData: String,authorization:String,mdnSegmentationToken:String)= retrofit.execute {
        eltaRaService.getVolteTutorial(sData,authorization,mdnSegmentationToken)

    }
}
