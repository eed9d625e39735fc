package app.listeners

/**
 * Clicks from the SIM type list.
 */
interface SimTypeClickListener {
    fun onCancelRequest()
    fun onItemClick(item: Any)
    fun setContinueEnabled(enabled: Boolean)
}
