package listeners

/**
 * Told which item of a list was selected.
 */
interface ItemSelectionListener {
    fun onItemSelected(item: Any?)
}
