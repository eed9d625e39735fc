package app.network2

/**
 * Success may carry null data, and Error may carry no exception.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T?) : Result2<T>()
    data class Error(val exception: Exception?) : Result2<Nothing>()
}
