/*
 * Adapts a lambda to an Observer, passing on each value, null included.
 */
package com.eltara.ma.app.ui.identification

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (data: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        function(data)
    }
}
