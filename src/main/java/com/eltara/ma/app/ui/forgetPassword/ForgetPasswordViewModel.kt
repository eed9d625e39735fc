/*
 * Fetches contact information through the repository and publishes it on result for the screen to
 * observe. Loading is published first, then the converted response.
 */
package com.eltara.ma.app.ui.forgetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.repositories.GetContactRepository
import session.Base64Encoder

class ForgetPasswordViewModel(private val contactRepository: GetContactRepository) : BaseViewModel() {

  private val mutableResult = MutableLiveData<UiResult<*>?>()
  val result: LiveData<UiResult<*>?> get() = mutableResult

  fun requestContact(request: GetContactRequestModel) = launchOnUi {
    mutableResult.setValue(UiResult.Loading)
    // Whitespace in the encoded string, such as line breaks, is removed before the string is sent
    // with the request.
    val info =
      Base64Encoder.encodeInfoBase64().toString().replace(
        "\\s".toRegex(), ""
      )
    val response = contactRepository.getContact(info, request)
    mutableResult.setValue(response.toUiResult())
  }

  /**
   * Resets result to null, so an observer attached later does not receive the previous response.
   */
  fun clearResult() {
    mutableResult.setValue(null)
  }
}
