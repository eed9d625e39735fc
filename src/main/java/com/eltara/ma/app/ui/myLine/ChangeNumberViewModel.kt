/*
 * A view model that runs three repository calls: fetch number categories, list available numbers
 * and reserve a number. Each call first publishes Loading to its own LiveData, then the mapped
 * result. Headers are rebuilt on every call from the caller's bearer token and a
 * whitespace-stripped sdata value. The availability and reserve calls also send the active line's
 * segmentation token. The clear methods set a stream back to null, so a new observer gets null
 * rather than a stale result.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.CategoryListNumberRequest
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.myLine.ReserveNumberRequest
import com.eltara.ma.app.data.repositories.ChangeNumberRepository
import session.Base64Encoder
import app.session.OfferManager

class ChangeNumberViewModel(
    private val repository: ChangeNumberRepository
) : BaseViewModel() {

    private val categoryLiveData = MutableLiveData<UiResult<ArrayList<CategoryListNumberItem>>>()
    /**
     * This is the same object as categoryLiveData, exposed with its mutable type.
     */
    val categoryResult: MutableLiveData<UiResult<ArrayList<CategoryListNumberItem>>> = categoryLiveData
    private val availabilityLiveData = MutableLiveData<UiResult<ArrayList<NumberItemResponse>>>()
    val availabilityResult: MutableLiveData<UiResult<ArrayList<NumberItemResponse>>> = availabilityLiveData
    private val reserveLiveData = MutableLiveData<UiResult<Any>>()
    /**
     * A read-only view, so only this class can publish reservation results.
     */
    val reserveResult: LiveData<UiResult<Any>> = reserveLiveData

    fun callGetListNumberAvailable(request: CategoryListNumberRequest, token: String) = launchOnUi {
        // Loading is set before the repository call, so observers see it before the mapped result.
        availabilityLiveData.value = UiResult.Loading
        // The regex removes all whitespace, including line breaks, from the encoded value; for
        // example, "ab\ncd" becomes "abcd".
        val authHeaders = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "mdn-segmentation-token" to "Bearer ${OfferManager.getActiveLine()?.mdnSegmentationToken}"

        )

        val result = repository.getListNumberAvailable(authHeaders, request)
        // ResultMappers turns the repository result into a UiResult, which replaces Loading.
        availabilityLiveData.value = ResultMappers.toUiResult(result)
    }

    fun callGetListNumberCategory(token: String) = launchOnUi {
        categoryLiveData.value = UiResult.Loading

        // Unlike the other two calls, the category request sends no segmentation-token header.
        val authHeaders = hashMapOf(
            "Authorization"  to "Bearer $token",
            "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
        )

        val result = repository.getListNumberCategory(authHeaders)
        categoryLiveData.value = ResultMappers.toUiResult(result)
    }

    fun callReserveNumber(request: ReserveNumberRequest, token: String) = launchOnUi {
        reserveLiveData.value = UiResult.Loading
        val authHeaders = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "mdn-segmentation-token" to "Bearer ${OfferManager.getActiveLine()?.mdnSegmentationToken}"
        )
        val result = repository.reserveNumber(authHeaders, request)
        reserveLiveData.value = ResultMappers.toUiResult(result)
    }


    /**
     * This clears the value without cancelling a call in flight, whose result still overwrites the
     * null when it arrives.
     */
    fun clearAvailability() {
        availabilityLiveData.value = null
    }

    fun clearCategories() {
        categoryLiveData.value = null
    }

    fun clearReserve() {
        reserveLiveData.value = null
    }

}
