package app.network2

/**
 * Success may carry null data, and Error may carry no exception.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Exception?) : Result<Nothing>()
}
