/*
 * Callbacks for choosing a SIM type: cancel, item tap and continue-button state.
 */
package listeners

interface SimTypeClickListener {
    fun onCancelRequest()
    fun onItemClick(item: Any)
    fun setContinueEnabled(enabled: Boolean)
}
