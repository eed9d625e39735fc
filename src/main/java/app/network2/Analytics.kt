/*
 * Forwards analytics events to one registered callback. Parameter keys are converted to their
 * string values and null values to empty strings. Events tracked before setCallback is called are
 * dropped, and each later setCallback replaces the previous callback.
 */
package app.network2

import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.FirebaseParam

/**
 * Listener callback for analytics events.
 */
object Analytics {

    private var callback: ((FirebaseEvent, Map<String, String>?) -> Unit)? = null

    private fun mapParams(params: Map<FirebaseParam, String?>): Map<String, String> {
        return params.entries.associate { (param, value) ->
            param.value to (value ?: "")
        }
    }

    fun track(event: FirebaseEvent, params: Map<FirebaseParam, String?>? = null) {
        callback?.invoke(event, params?.let { mapParams(it) })
    }

    fun setCallback(newCallback: (FirebaseEvent, Map<String, String>?) -> Unit) {
         callback = newCallback
    }
}
