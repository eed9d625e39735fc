/*
 * Forwards each accepted message to a ValueListener that setListener can swap.
 */
package app.listener

import app.pool.ValueListener

class ForwardingListener : ValueListener {
    
    private var listener: ValueListener? = null

    
    fun setListener(listener: ValueListener?) {
        this.listener = listener
    }

    /**
     * Throws when no listener is set, so setListener must come first.
     */
    override fun accept(message: Any?) {
        val listener = this.listener ?: throw NullPointerException("Listener is not set.")
        listener.accept(message)
    }
}
