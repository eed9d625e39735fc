/*
 * Adapts a lambda into a LiveData Observer that forwards each value.
 */
package com.eltara.ma.app.ui.esim

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
