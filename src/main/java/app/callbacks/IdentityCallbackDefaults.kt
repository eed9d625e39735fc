/*
 * Adds extension helpers to IdentityCallback in three groups. There are eight validateDocument*
 * steps that take a document type and action code and do nothing. There are eight forwardDocument*
 * functions, each passing its arguments to the matching validate step. The super* functions call
 * the callback's own onIdentity* handlers with default arguments. Because each validate step is
 * empty, a forward call has no effect beyond that empty call. The super* defaults let callers omit
 * document details, and superSuccess still requires success and owner.
 */
package app.callbacks

import androidx.lifecycle.LifecycleOwner

import com.eltara.ma.app.common.design.callbacks.IdentityCallback

/**
 * Returns Unit without reading either argument, so forwardDocumentStart inherits whatever this
 * does; adding checks here changes that forward call too.
 */
fun IdentityCallback.validateDocumentStart(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentFinish(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentCapture(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentVerify(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentSubmit(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentRetry(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentCancel(
    documentType: String,
    actionCode: String,
) = Unit

fun IdentityCallback.validateDocumentReset(
    documentType: String,
    actionCode: String,
) = Unit

/**
 * Delegates to validateDocumentStart with the same arguments unchanged; since that step is empty,
 * calling this has no observable effect.
 */
fun IdentityCallback.forwardDocumentStart(
    documentType: String,
    actionCode: String,
) {
    validateDocumentStart(documentType, actionCode)
}

/**
 * Like forwardDocumentStart, this pairs one-to-one with its validate step; the other forward
 * functions follow the same pattern.
 */
fun IdentityCallback.forwardDocumentFinish(
    documentType: String,
    actionCode: String,
) {
    validateDocumentFinish(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentCapture(
    documentType: String,
    actionCode: String,
) {
    validateDocumentCapture(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentVerify(
    documentType: String,
    actionCode: String,
) {
    validateDocumentVerify(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentSubmit(
    documentType: String,
    actionCode: String,
) {
    validateDocumentSubmit(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentRetry(
    documentType: String,
    actionCode: String,
) {
    validateDocumentRetry(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentCancel(
    documentType: String,
    actionCode: String,
) {
    validateDocumentCancel(documentType, actionCode)
}

fun IdentityCallback.forwardDocumentReset(
    documentType: String,
    actionCode: String,
) {
    validateDocumentReset(documentType, actionCode)
}

/**
 * The empty-string defaults let a caller with no document context still fire the back-to-dashboard
 * handler; the values reach the handler exactly as given.
 */
fun IdentityCallback.superBackToDashboardClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityBackToDashboardClick(documentType, actionCode)
}

fun IdentityCallback.superChoiceConfirmClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityChoiceConfirmClick(documentType, actionCode)
}

/**
 * When no message is supplied, the handler receives the literal key "generic_exception" rather
 * than an empty string.
 */
fun IdentityCallback.superFailure(
    userMessage: String = "generic_exception",
) {
    onIdentityFailure(userMessage)
}

fun IdentityCallback.superNotVerified(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityNotVerified(documentType, actionCode)
}

fun IdentityCallback.superRecapConfirmClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityRecapConfirmClick(documentType, actionCode)
}

fun IdentityCallback.superRescanClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityRescanClick(documentType, actionCode)
}

fun IdentityCallback.superScanConfirmClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityScanConfirmClick(documentType, actionCode)
}

fun IdentityCallback.superScanRectoClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityScanRectoClick(documentType, actionCode)
}

fun IdentityCallback.superScanVersoClick(
    documentType: String = "",
    actionCode: String = "",
) {
    onIdentityScanVersoClick(documentType, actionCode)
}

/**
 * success and owner have no defaults, so every caller must provide them, while responseCode and
 * message fall back to empty strings; the LifecycleOwner is handed to onIdentitySuccess as is.
 */
fun IdentityCallback.superSuccess(
    success: String,
    responseCode: String = "",
    message: String = "",
    owner: LifecycleOwner,
) {
    onIdentitySuccess(success, responseCode, message, owner)
}
