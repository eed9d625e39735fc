/*
 * Declares one callback, handleBack, for implementers to supply the back action.
 */
package app.callbacks

interface VoucherDialogParams {
    fun handleBack()
}
