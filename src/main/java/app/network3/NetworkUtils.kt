/*
 * Reports whether the device has an active Wi-Fi or cellular network. On API 23 and later it
 * checks the active network's capabilities; before that it checks the deprecated NetworkInfo type.
 * isConnected picks the path and passes its ConnectivityManager to one helper.
 */
package app.network3

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi and cellular count, so any other active transport yields false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) (hasActiveTransport(connectivityManager))
        else isConnectedLegacy(connectivityManager)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun hasActiveTransport(connectivityManager: ConnectivityManager): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Missing capabilities mean no usable active network, giving false.
        return null != networkCapabilities &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    @Suppress("DEPRECATION")
    fun isConnectedLegacy(connectivityManager: ConnectivityManager): Boolean {
        // This re-checks the API level itself, so a direct call on API 23+ still uses capabilities
        // rather than NetworkInfo.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
        }
    }
}
