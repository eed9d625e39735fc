/*
 * Groups the notification and transaction calls of ApiService, each forwarded through
 * RetrofitRunner.execute and returned as a typed DataResult. Every method passes the same sData,
 * token and mdnsegmentation trio first. It then adds paging values, a timestamp or a request body
 * where the endpoint needs one.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.notification.response.ResponseNotification
import com.eltara.ma.app.data.models.transaction.TransactionItem
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class NotificationRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getNotifications(sData: String, token: String, mdnsegmentation: String, page: Int, elements: Int, order: String) : DataResult<List<ResponseNotification>> =
        retrofitRunner.execute {
            // The arguments are passed by position, so they must follow the order of the service
            // signature. page and elements are both Int, so swapping them would still compile.
            eltaRaService.getNotificationHistory(sData,token, mdnsegmentation, page, elements, order)
        }

    suspend fun setNotificationsLastSeen(sData: String, token: String, mdnsegmentation: String, lastSeen: Long) : DataResult<Boolean> =
        retrofitRunner.execute {
            eltaRaService.setLastNotification(sData, token, mdnsegmentation, lastSeen)
        }

    /**
     * Despite the get name, this posts mdns as the request body and returns the count as
     * DataResult<Int>.
     */
    suspend fun getNotificationsCount(sData: String, token: String, mdnsegmentation: String, mdns: NotificationCountRequest) : DataResult<Int> =
         retrofitRunner.execute {
            eltaRaService.postNotificationCount(sData, token, mdnsegmentation, mdns)
        }

    /**
     * The result is declared as ArrayList rather than List, so callers get a mutable list.
     */
    suspend fun getTransactions(sData: String, token: String, mdnsegmentation: String) : DataResult<ArrayList<TransactionItem>> =
         retrofitRunner.execute {
            eltaRaService.getTransactionsList( sData, token, mdnsegmentation)
        }

}
