/*
 * Loads the FAQ through FaqRepository and exposes the outcome as LiveData: getFaq posts Loading
 * first, then the repository result mapped to a UiResult. clearResult sets the value to null, so a
 * newly attached observer does not receive the old result again.
 */
package com.eltara.ma.app.ui.assistance.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.repositories.FaqRepository
import session.Base64Encoder

class FaqViewModel(private val repository: FaqRepository) : BaseViewModel() {

    private val mutableResult = MutableLiveData<UiResult<*>?>()
    val result: LiveData<UiResult<*>?> = mutableResult

    fun getFaq() = launchOnUi {
        mutableResult.value = UiResult.Loading

        // Every whitespace character in the encoded text, line breaks included, is removed before
        // it is sent to the repository.
        val input = Base64Encoder.encodeInfoBase64().toString()
        var newString = input.replace("\\s".toRegex(), "")

        val result = repository.getFaq(newString)

        mutableResult.value = ResultMappers.toUiResult(result)
    }

    fun clearResult() {
        mutableResult.value = null
    }
}
