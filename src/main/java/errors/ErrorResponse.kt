package errors

/**
 * The JSON body of a failed call, as the screens parse it from the error detail with Gson.
 */
data class ErrorResponse(
    val error: String? = null,
    val detail: String? = null,
    val message: String? = null,
    val title: String? = null,
    val code: String? = null,
)
