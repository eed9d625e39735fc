/*
 * Runs the campus swap request and publishes its progress and outcome through result.
 * callCampusSwap sets Loading, builds the headers, awaits the repository inside launchOnUi, then
 * sets the converted outcome. clearResult later posts null, which observers must handle.
 */
package com.eltara.ma.app.ui.myLine.campus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.myLine.CampusSwapRequest
import com.eltara.ma.app.data.repositories.CampusRepository
import session.Base64Encoder

internal class CampusViewModel(
    private val repository: CampusRepository
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<UiResult<*>>()
    val result: LiveData<UiResult<*>> = mutableResult

    fun callCampusSwap(authorization: String, mdnSegmentationToken: String, request: CampusSwapRequest) =
        launchOnUi {
            mutableResult.value = UiResult.Loading

            // Every whitespace character, including line breaks, is stripped from the encoded info
            // before it is sent.
            val encodedTokenInfo = Base64Encoder.encodeInfoBase64()
                .replace("\\s".toRegex(), "")
            val authorizationHeader = "Bearer $authorization"
            val mdnSegmentationTokenHeader = "Bearer $mdnSegmentationToken"
            val data = repository.campusSwap(encodedTokenInfo, authorizationHeader, mdnSegmentationTokenHeader, request)
            mutableResult.value = data.toUiResult()
        }

    fun clearResult() {
        // postValue delivers the null later on the main thread, not during this call.
        mutableResult.postValue(null)
    }

}
