/*
 * Drives the roaming screens by running repository calls inside launchOnUi and exposing each
 * outcome through a read-only LiveData backed by a private MutableLiveData. Every fetch first
 * posts UiResult.Loading and then replaces it with the repository result converted by toUiResult,
 * so observers see a loading state before each answer. Each request carries an sData value built
 * from Base64Encoder.encodeInfoBase64 with all whitespace removed. The recharge, published-roaming
 * and country streams have clear methods that set them back to null, which observers must treat as
 * a no-data state.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.RomingPublished
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.myLine.UpdateDisplayRoamingStatusRequest
import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.data.repositories.MyLineRepository
import app.image.toBearerToken
import session.Base64Encoder

class RoamingViewModel(private val repository: MyLineRepository) :
    BaseViewModel() {

    /**
     * Only this class writes each private mutable holder, and the paired public property exposes
     * it to observers as read-only LiveData.
     */
    private val mutableRoaming = MutableLiveData<UiResult<*>>()
    val roamingStatus: LiveData<UiResult<*>> = mutableRoaming
    private val mutableUpdate = MutableLiveData<UiResult<*>>()
    val updateStatus: LiveData<UiResult<*>> = mutableUpdate
    private val mutableRecharge = MutableLiveData<UiResult<*>>()
    val rechargeList: LiveData<UiResult<*>> = mutableRecharge
    private val mutablePublished = MutableLiveData<UiResult<ArrayList<RomingPublished>>>()
    val publishedRoaming: LiveData<UiResult<ArrayList<RomingPublished>>> = mutablePublished
    private val mutableCountry = MutableLiveData<UiResult<Map<String, List<CountryItem>>>>()
    val countries: LiveData<UiResult<Map<String, List<CountryItem>>>> = mutableCountry


    /**
     * Passes token and mdnSegmentationToken to the repository exactly as given, unlike
     * fetchCountriesList, which converts both with toBearerToken first.
     */
    fun fetchRoamingStatus(mdn: String, token: String, mdnSegmentationToken :String) =
        launchOnUi {
            mutableRoaming.value = UiResult.Loading
            // The regex strips every whitespace character, so any spaces or line breaks in the
            // encoded text are dropped before it is sent.
            val result = repository.getDisplayRoaming(
                sData = Base64Encoder.encodeInfoBase64().toString().replace(Regex("\\s"), ""),
                bearer = token,
                mdnSegmentationToken = mdnSegmentationToken,
                request = mdn

            )
            mutableRoaming.value = result.toUiResult()
        }

    fun updateRoamingStatus(
        mdn: String,
        servicetype: String,
        status: Boolean,
        token: String,
        mdnSegmentationToken :String
    ) = launchOnUi {
        mutableUpdate.value = UiResult.Loading
        // A status of true sends the action "enable" and false sends "disable"; mdn and
        // servicetype go into the request unchanged.
        val result = repository.updateRoamingStatus(
            sData = Base64Encoder.encodeInfoBase64().toString().replace(Regex("\\s"), ""),
            bearer = token,
            mdnSegmentationToken = mdnSegmentationToken,
            request = UpdateDisplayRoamingStatusRequest(
                mdn = mdn,
                serviceType = servicetype,
                action = if (status) "enable" else "disable"
            )
        )
        mutableUpdate.value = result.toUiResult()

    }


    fun fetchRechargeList(mdn: String) = launchOnUi {
        mutableRecharge.value = UiResult.Loading
        val result = repository.getRecharge(
            sData = Base64Encoder.encodeInfoBase64().toString().replace(Regex("\\s"), ""),
            mdn = mdn
        )
        mutableRecharge.value = result.toUiResult()
    }

    /**
     * Setting null rather than Loading clears the previous list, so observers receive null instead
     * of a UiResult.
     */
    fun clearRechargeList() { mutableRecharge.value = null }

    /**
     * With the default empty array, an empty set of country values is passed to
     * getPublishedRoaming.
     */
    fun fetchPublishedRoaming(type: String, values: IntArray = intArrayOf()) = launchOnUi {
        mutablePublished.value = UiResult.Loading
        val result = repository.getPublishedRoaming(
            sData = Base64Encoder.encodeInfoBase64().toString().replace(Regex("\\s"), ""),
            type = type,
            countries = values
        )
        mutablePublished.value = result.toUiResult()
    }

    fun clearPublishedRoaming() { mutablePublished.value = null }

    fun fetchCountriesList(authorization: String, mdnSegmentationToken : String , type: CountriesRequestType) = launchOnUi {
        mutableCountry.value = UiResult.Loading
        // Unlike the other calls, this one uses the encoder output without toString and wraps both
        // tokens with toBearerToken.
        val result = repository.getCountriesList(
            sData = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
            authorization = authorization.toBearerToken(),
            mdnSegmentationToken = mdnSegmentationToken.toBearerToken(),
            type = type
        )
        mutableCountry.value = result.toUiResult()
    }

    fun clearCountries() { mutableCountry.value = null }

}
