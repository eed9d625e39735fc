/*
 * Runs card creation and adding to a card through CardRepository and exposes each call's progress
 * and outcome as LiveData. Each call first publishes Loading, then builds an encoded auth string,
 * awaits the repository call and publishes the result converted by toUiResult.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.card.AddCardRequest
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.repositories.CardRepository

import kotlinx.coroutines.Job

import session.Base64Encoder

class CardViewModel(private val repository: CardRepository) : BaseViewModel() {

    /**
     * Nullable so that clearCreateCardResult can set it back to null.
     */
    private val createCardResult = MutableLiveData<UiResult<CreateCardResponse>?>()
    private val addCardResult = MutableLiveData<UiResult<*>>()
    private val cardsResult = MutableLiveData<UiResult<*>>()

    val createCardResultLiveData: LiveData<UiResult<CreateCardResponse>?> = createCardResult


    var job: Job? = null

    fun getAddCardResult() = addCardResult


    fun addToCard(request: AddCardRequest)=  launchOnUi {
        addCardResult.value = UiResult.Loading
        // Every whitespace character, including line breaks, is removed from the encoded text
        // before it is passed to the repository.
        val authEncoded = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
        val result = repository.addToCard(authEncoded, request)
        addCardResult.value = toUiResult(result)
    }



    fun createCard()= launchOnUi {
        // Unlike addToCard, this path uses postValue, so observers receive each update once it is
        // delivered on the main thread.
        createCardResult.postValue(UiResult.Loading)
        val authEncoded = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
        val result = repository.createCard(authEncoded)
        createCardResult.postValue(toUiResult(result))
    }

    fun clearCreateCardResult() {
        createCardResult.value = null
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
