/*
 * Sends Smartlook events for failed or checked steps of the migration flow. Each helper builds a
 * Properties set from only the non-null, non-empty arguments, adds a fixed endpoint path where it
 * has one, and passes it to SmartlookFacade under a fixed event name. Raw error bodies are reduced
 * by extractErrorMessage before being attached.
 */
package app.migration.tracking

import com.smartlook.android.core.api.model.Properties

import app.analytics.smartlook.SmartlookFacade

import logging.Logger

import org.json.JSONObject

object MigrationAnalytics {

    /**
     * Returns the error field of a JSON body, so {"error":"timeout"} gives timeout; malformed JSON
     * or a missing field is logged and gives an empty string, so the event is still sent.
     */
    fun extractErrorMessage(errorJson: String): String {
        return try {
            JSONObject(errorJson).getString("error")
        } catch (e: Exception) {
            Logger.tag("Smartlook taggage").e(e)
            ""
        }
    }

    fun track(event: String, properties: Properties) {
        SmartlookFacade.instance.trackEvent(event, properties)
    }

    fun trackOfferEligibility(
        eligible: Boolean? = null,
        reasonCode: String? = null,
        httpCode: String? = null,
        errorMessage: String? = null,
    ) {
        val props = Properties()
        // All four arguments default to null, so callers pass only what they know; eligible is
        // sent as "true" or "false".
        eligible?.let { props.c("eligible", it.toString()) }
        if (!reasonCode.isNullOrEmpty()) props.c("reasonCode", reasonCode)
        if (!httpCode.isNullOrEmpty()) props.c("httpCode", httpCode)
        if (!errorMessage.isNullOrEmpty()) props.c("errorMessage", extractErrorMessage(errorMessage))
        props.c("endpoint", "ms-order/v2/check-offer-eligibility")
        track("migration", props)
    }

    fun trackOcrError(httpCode: String?, errorMessage: String?) {
        val props = Properties()
        if (!httpCode.isNullOrEmpty()) props.c("httpCode", httpCode)
        if (!errorMessage.isNullOrEmpty()) props.c("errorMessage", extractErrorMessage(errorMessage))
        props.c("endpoint", "ms-identification/v2/ocr")
        track("migration_ocr_error", props)
    }

    fun trackPaymentFailed(reasonCode: String?) {
        val props = Properties()
        if (!reasonCode.isNullOrEmpty()) props.c("reasonCode", reasonCode)
        SmartlookFacade.instance.trackEvent("migration_payment_failed", props)
    }

    fun trackCrmUpdateError(httpCode: String?, errorMessage: String?) {
        val props = Properties()
        if (!httpCode.isNullOrEmpty()) props.c("httpCode", httpCode)
        if (!errorMessage.isNullOrEmpty()) props.c("errorMessage", extractErrorMessage(errorMessage))
        props.c("endpoint", "ms-identification/v2/update-customer-crm")
        track("migration_update_custemer_error", props)
    }
}
