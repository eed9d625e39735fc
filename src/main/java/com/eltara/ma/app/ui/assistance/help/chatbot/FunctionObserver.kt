/*
 * Wraps a lambda as an Observer of Any? that passes every value straight to it. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function instance are equal
 * and hash alike.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(result: Any?) {
        function(result)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter is compared by its delegate function,
        // not by identity.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
