/*
 * Holds four LiveData streams, for notifications, their count, transactions and the last-seen
 * update, each exposed read-only over a private mutable one. Every call method publishes
 * UiResult.Loading first and builds the same three header values from the token, the segmentation
 * value and the encoded info. It then calls the matching NotificationRepository method and
 * publishes the mapped result. Observers therefore see Loading followed by one success or error
 * per call, and clearStates resets all four streams to null.
 */
package com.eltara.ma.app.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.repositories.NotificationRepository
import com.eltara.ma.app.data.models.notification.response.ResponseNotification
import com.eltara.ma.app.data.models.transaction.TransactionItem
import session.Base64Encoder

class NotificationViewModel(
    private val repository: NotificationRepository
) : BaseViewModel() {

    private val _transactionsState = MutableLiveData<UiResult<List<TransactionItem>>>()
    val transactions: LiveData<UiResult<List<TransactionItem>>> = _transactionsState

    private val _notificationsState = MutableLiveData<UiResult<List<ResponseNotification>>>()
    val notifications: LiveData<UiResult<List<ResponseNotification>>> = _notificationsState

    private val _lastSeenState = MutableLiveData<UiResult<Any>>()
    val lastSeen: LiveData<UiResult<Any>> = _lastSeenState


    private val _countState = MutableLiveData<UiResult<Any>>()
    val count: LiveData<UiResult<Any>> = _countState

    /**
     * Writes with setValue, which LiveData allows only on the main thread; page, elements and
     * order are passed to the repository as given.
     */
    fun callGetNotifications(
        token: String,
        mdnSegmentation: String,
        page: Int,
        elements: Int,
        order: String
    ) = launchOnUi {
        _notificationsState.value = UiResult.Loading

        // Removes every whitespace character, line breaks included, so the value fits on one
        // header line.
        val encodedInfo = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val authorization = "Bearer $token"
        // The segmentation value gets the same Bearer prefix as the token.
        val idClient = "Bearer $mdnSegmentation"

        val result = repository.getNotifications(
            encodedInfo,
            authorization,
            idClient,
            page,
            elements,
            order
        )

        _notificationsState.value = ResultMappers.toUiResult(result)
    }


    /**
     * Uses postValue, which LiveData accepts from any thread; when both posts arrive before the
     * main thread runs, only the last value is delivered, so observers may never see Loading.
     */
    fun callGetNotificationsCount(
        token: String,
        mdnSegmentation: String,
        mdns: NotificationCountRequest
    ) = backgroundCoroutine {

        _countState.postValue(UiResult.Loading)

        val encodedInfo = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val authorization = "Bearer $token"
        val idClient = "Bearer $mdnSegmentation"

        val result = repository.getNotificationsCount(
            encodedInfo,
            authorization,
            idClient,
            mdns
        )

        // Typed as UiResult<Any> to match _countState.
        val uiResult: UiResult<Any> = ResultMappers.toUiResult(result)

        _countState.postValue(uiResult)
    }

    fun callGetTransactions(token: String, mdnSegmentation: String) = launchOnUi {
        _transactionsState.value = UiResult.Loading

        val encodedInfo = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val authorization = "Bearer $token"
        val idClient = "Bearer $mdnSegmentation"

        val result = repository.getTransactions(encodedInfo, authorization, idClient)

        _transactionsState.value = ResultMappers.toUiResult(result)
    }

    /**
     * lastSeen is passed to the repository unchanged.
     */
    fun callSetNotificationsLastSeen(token: String, mdnSegmentation: String, lastSeen: Long) =
        launchOnUi {
            _lastSeenState.value = UiResult.Loading

            val encodedInfo = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val authorization = "Bearer $token"
            val idClient = "Bearer $mdnSegmentation"

            val result = repository.setNotificationsLastSeen(
                encodedInfo, authorization, idClient, lastSeen
            )

            _lastSeenState.value = ResultMappers.toUiResult(result)
        }
    /**
     * Uses setValue, so call it from the main thread; observers receive null and must treat it as
     * no state rather than as a UiResult.
     */
    fun clearStates() {
        _transactionsState.value = null
        _notificationsState.value = null
        _countState.value = null
        _lastSeenState.value =null
    }



}
