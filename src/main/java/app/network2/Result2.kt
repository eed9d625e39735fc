package app.network2

/**
 * Success may carry null data, and Failure may carry no exception.
 */
sealed class Result2 {
    data class Success(val data: Any?) : Result2()
    data class Failure(val e: Exception?) : Result2()
}
