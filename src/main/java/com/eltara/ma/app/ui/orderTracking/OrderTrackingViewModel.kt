/*
 * Runs an order status check and exposes its progress as LiveData. It emits Loading first and then
 * the repository response converted by toUiResult. resetState sets the value to null, which
 * observers see as no current result.
 */
package com.eltara.ma.app.ui.orderTracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingResponse
import com.eltara.ma.app.data.repositories.OrderTrackingRepository
import session.Base64Encoder

class OrderTrackingViewModel(private val repository: OrderTrackingRepository) : BaseViewModel() {

    private val mutableState = MutableLiveData<UiResult<OrderTrackingResponse>?>()
    val state: LiveData<UiResult<OrderTrackingResponse>?> = mutableState

    fun callCheckOrderStatus(
        orderId: String,
        identityNumber: String
    ) = launchOnUi {
        mutableState.value = UiResult.Loading
        // Every whitespace character, including line breaks, is removed from the encoder's output
        // before it is sent as the token.
        val token = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val response = repository.callCheckOrderStatus(token, orderId, identityNumber)
        mutableState.value = toUiResult(response)
    }

    fun resetState() {
        mutableState.value = null
    }
}
