/*
 * Exposes two LiveData streams, one for the recharge product list and one for favourite recharges.
 * Each is filled by a fetch that first posts Loading and then the repository result mapped by
 * ResultMappers. Both requests send the encoded user info with whitespace stripped, and the
 * favourites request also sends a Bearer token.
 */
package com.eltara.ma.app.ui.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.repositories.RechargeRepository
import session.Base64Encoder

class RechargeViewModel(private val repository: RechargeRepository) : BaseViewModel() {

    private val _rechargeState = MutableLiveData<UiResult<Any?>?>()
    val rechargeState: LiveData<UiResult<Any?>?> = _rechargeState

    private val _favouriteState = MutableLiveData<UiResult<Any?>?>()
    val favouriteState: LiveData<UiResult<Any?>?> = _favouriteState


    fun getFavouriteRechargeList(mdn: String, token: String) = launchOnUi {
        _favouriteState.value = UiResult.Loading
        val userEncoded = Base64Encoder.encodeInfoBase64().toString()
        // Removes every whitespace character, line breaks included, from the encoded value.
        val keyCleaned = userEncoded.replace("\\s".toRegex(), "")

        val result = repository.getFavouriteRecharge(
            sData = keyCleaned,
            mdn = mdn,
            authorization = "Bearer $token"
        )
        _favouriteState.value = ResultMappers.toUiResult(result)
    }

    fun getRechargeList(mdn : String) = launchOnUi {
        _rechargeState.value = UiResult.Loading
        val userEncoded = Base64Encoder.encodeInfoBase64().toString()
        val keyCleaned = userEncoded.replace("\\s".toRegex(), "")

        val result = repository.getRecharge(sData = keyCleaned,mdn = mdn)
        _rechargeState.value = ResultMappers.toUiResult(result)
    }

    fun clearRechargeState() {
        // RechargeFragment's observer treats null as no result and only hides its shimmer.
        _rechargeState.value = null
    }
}
