/*
 * Holds the outcome of a recharge request: getsolde publishes Loading, builds the uuid and bearer
 * headers, calls the repository and publishes the reply converted to UiResult, which the fragment
 * observes through state.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.requestRechage.RechargeRequest
import com.eltara.ma.app.data.repositories.GetRechargeResponse
import com.eltara.ma.app.util.AppState
import session.Base64Encoder
import kotlinx.coroutines.Job

class ThirdPanierViewModel(
    private val repository: GetRechargeResponse,
) : BaseViewModel() {

    /**
     * Only this class writes the state; state exposes it read-only.
     */
    private val mutableState = MutableLiveData<UiResult<*>>()
    val state: LiveData<UiResult<*>> = mutableState

    fun getsolde(request: RechargeRequest, token: String, mdnSegmentation: String): Job {
        // Setting value directly requires the main thread.
        return launchOnUi {
            mutableState.value = UiResult.Loading

            // All whitespace, such as line breaks, is removed from the encoded value before it is
            // sent as the uuid.
            val uuid = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")

            val authHeader = "Bearer $token"
            // The segmentation token gets a Bearer prefix only when onboarding is not done.
            val mdnTokenHeader = if (!AppState.onboardingDone) "Bearer $mdnSegmentation" else mdnSegmentation
            mutableState.value = repository
                .getSoldeRechage(request, uuid, authHeader, mdnTokenHeader)
                .toUiResult()
        }
    }
}
