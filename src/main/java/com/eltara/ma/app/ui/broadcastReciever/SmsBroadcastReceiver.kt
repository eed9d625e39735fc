/*
 * Receives SMS Retriever broadcasts and hands the outcome to one listener. On SUCCESS the consent
 * Intent from the extras goes to onConsent, on TIMEOUT onFailure is called, and any other status
 * code is ignored. setListener must run before the first broadcast, because the listener is
 * lateinit.
 */
package com.eltara.ma.app.ui.broadcastReciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver  : BroadcastReceiver() {
    private lateinit var smsBroadcastReceiverListener: SmsRetrieverListener

    fun setListener(listener: SmsRetrieverListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action ){
            val extras = intent.extras
            // The cast throws if the extras or the status entry is missing.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    val extraConsentIntent =  extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onConsent(extraConsentIntent)
                }
                CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener.onFailure()
                else -> {}
            }
        }

    }

    interface SmsRetrieverListener {
        fun onConsent(consentIntent: Intent?)
        fun onFailure()
    }
}
