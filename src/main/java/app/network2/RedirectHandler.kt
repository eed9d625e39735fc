/*
 * Relays redirect codes to a single registered callback; codes sent before one is set are dropped.
 */
package app.network2

/**
 * Listener callback for chatbot redirect commands.
 */
object RedirectHandler {

    private var callback: ((String) -> Unit)? = null

    fun onRedirect(redirectCode: String) {
        callback?.invoke(redirectCode)
    }

    fun setCallback(newCallback: (String) -> Unit) {
        callback = newCallback
    }
}
