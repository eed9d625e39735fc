/*
 * Fills a Bundle of analytics parameters and passes it, with an event name, to
 * AnalyticsTracker.logEvent. Most public helpers build a fresh Bundle with their own keys and a
 * parcours name read from string resources, then route through sendEvent. sendEvent adds the
 * chosen language, a connexion mode and, when AppState holds cached transactions, six subscription
 * fields taken from the line picked by currentLineIndex. logSubscriptionEvent with send false and
 * logClientEvent fill the bundle themselves instead of calling sendEvent. Every method reads
 * shared mutable state from AppState and PreferencesHolder at call time, so the output depends on
 * what was stored there before the call.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.session.OfferManager

object AnalyticsLogger {
    /**
     * Mutates parms in place, and Bundle.putString replaces existing keys, so the language,
     * connexion mode, subscription and parcours keys written here win over any same-named keys the
     * caller already put.
     */
    fun sendEvent(
        parms: Bundle,
        context: Context,
        parcoursName: String,
        event: String
    ) {
        val sharedPref = PreferencesHolder.preferences
        val json = sharedPref.getString("LANG", null)
        // The stored language is JSON text; a missing "LANG" key gives a null json, Gson then
        // returns null, and the language falls back to "fr".
        val lang: String = GsonBuilder().create().fromJson(json, String::class.java) ?: "fr"

        // Ajouter des paramètres personnalisés
        parms.putString("langue_choisie", lang)
        // When onboardingDone is true the mode is "Visitor" and no subscription fields are added;
        // otherwise AppState.retryLimit of 1 gives "Sans compte" and any other value gives
        // "Client".
        if (AppState.onboardingDone) {
            parms.putString("connexion_mode", "Visitor")
        } else {
            val connexionMode = if (AppState.retryLimit == 1) {
                "Sans compte"
            } else {
                "Client"
            }
            parms.putString("connexion_mode", connexionMode)

            // Remplir les champs commerciaux uniquement si pas onboarding
            if (!AppState.cachedTransactions.isNullOrEmpty() && AppState.cachedTransactions!!.size > 0) {
                // The six subscription fields below all read the same transaction, at the index
                // chosen once here.
                val index = currentLineIndex()

                // Envoyer les paramètres d’abonnement
                parms.putString("plan_type", valueOrSpace(AppState.cachedTransactions!![index].planType))
                parms.putString("subscription_type", valueOrSpace(AppState.cachedTransactions!![index].subscriptionType))
                parms.putString("segment", valueOrSpace(AppState.cachedTransactions!![index].segment))
                parms.putString("offer_type", valueOrSpace(AppState.cachedTransactions!![index].offerType))
                parms.putString("offer_name", valueOrSpace(AppState.cachedTransactions!![index].offerName))
                parms.putString("reccuring_amount", valueOrSpace(AppState.cachedTransactions!![index].recurringAmount))
            }
        }


        // When the parcours name is empty, no parcours key is written at all.
        if (parcoursName.isNotEmpty()) {
            parms.putString(context.resources.getString(StringResources.fire_base_cle_parcours), parcoursName)
        }
        AnalyticsTracker.logEvent(event, parms)
    }


    /**
     * Picks the transaction index: a selectedPosition of -1 returns selectedTabIndex. Otherwise it
     * keeps selectedPosition unless both selectedOfferName and selectedMode are set and differ.
     * For example, with position 2, offer name "A" and mode "B", it returns the index of the first
     * cached transaction whose mdn equals "B".
     */
    fun currentLineIndex():Int {
        return  if (AppState.selectedPosition == -1) {
            AppState.selectedTabIndex!!
        } else {
            var position = AppState.selectedPosition!!

            if (AppState.selectedOfferName != null && AppState.selectedMode != null) {
                val isLineSelected = AppState.selectedOfferName?.equals(AppState.selectedMode)!!

                if (!isLineSelected) {
                    // When no mdn matches, find gives null and indexOf is asked for null; when
                    // cachedTransactions itself is null, the elvis gives -1.
                    position = AppState.cachedTransactions?.indexOf(AppState.cachedTransactions?.find { it.mdn?.equals(AppState.selectedMode) == true }) ?: -1
                }
            }

            position
        }


    }

    /**
     * type_cadeau is added only when send is true; the event is sent under the P016 parcours name
     * either way.
     */
    fun logGiftEvent(
        eventName: String,
        context: Context,
        send: Boolean,
        type: String
    ) {
        val parms = Bundle()
        if (send) {
            parms.putString("type_cadeau", type)
        }

        val parcoursName = context.resources.getString(StringResources.P016)
        sendEvent(parms, context, parcoursName, eventName)
    }

    /**
     * Both branches tag the parcours key with P022. Only the send branch goes through sendEvent,
     * so only it gets connexion_mode and honours onboardingDone.
     */
    fun logSubscriptionEvent(
        eventName: String,
        context: Context,
        send: Boolean
    ) {
        val parms = Bundle()
        if (send) {
            val parcoursName = context.resources.getString(StringResources.P022)
            sendEvent(parms, context, parcoursName, eventName)
        } else{

            val sharedPref = PreferencesHolder.preferences
            val json = sharedPref.getString("LANG", null)
            val lang: String = GsonBuilder().create().fromJson(json, String::class.java)?:"fr"
            parms.putString("langue_choisie", lang)


            // Unlike sendEvent, this branch fills the subscription fields whenever transactions
            // are cached, without checking onboardingDone.
            if (!AppState.cachedTransactions.isNullOrEmpty()) {




                // Same selection as currentLineIndex, but here the list and each mdn are accessed
                // with !! instead of safe calls.
                val index = if (AppState.selectedPosition == -1) {
                    AppState.selectedTabIndex!!
                } else {
                    var position = AppState.selectedPosition!!

                    if (AppState.selectedOfferName != null && AppState.selectedMode != null) {
                        val isLineSelected = AppState.selectedOfferName?.equals(AppState.selectedMode)!!
                        if (!isLineSelected) {
                            position = AppState.cachedTransactions!!.indexOf(
                                AppState.cachedTransactions!!.find { it.mdn!!.equals(AppState.selectedMode) })
                        }
                    }

                    position
                }

                parms.putString("plan_type", valueOrSpace(AppState.cachedTransactions!![index].planType))
                parms.putString("subscription_type", valueOrSpace(AppState.cachedTransactions!![index].subscriptionType))
                parms.putString("segment", valueOrSpace(AppState.cachedTransactions!![index].segment))
                parms.putString("offer_type", valueOrSpace(AppState.cachedTransactions!![index].offerType))
                parms.putString("offer_name", valueOrSpace(AppState.cachedTransactions!![index].offerName))
                parms.putString("reccuring_amount", valueOrSpace(AppState.cachedTransactions!![index].recurringAmount))
            }
            parms.putString(context.resources.getString(StringResources.fire_base_cle_parcours), context.resources.getString(StringResources.P022) )

            AnalyticsTracker.logEvent(eventName, parms)
        }
    }



    /**
     * Null or empty input becomes a single space, e.g. null -> " ", "" -> " ", "Pro" -> "Pro", so
     * every subscription key carries a non-empty string.
     */
    fun valueOrSpace(value: String?): String {
        return if (value.isNullOrEmpty()) " " else value
    }


    /**
     * This retryLimit parameter is sent as "nombre_tentatives" (3 -> "3"), only when send is true;
     * it is separate from the AppState.retryLimit that sendEvent reads.
     */
    fun logAttemptEvent(
        eventName: String,
        context: Context,
        retryLimit: Int,
        send: Boolean,
        mode: String? = null,
    ) {
        val parms = Bundle()
        // mode is stored under the key read from fire_base_identity, and only when it is non-null.
        if (mode != null) parms.putString(context.getString(StringResources.fire_base_identity), mode)

        if (send) {
            parms.putString("nombre_tentatives", retryLimit.toString())
        }

        val parcoursName = context.resources.getString(StringResources.P013)
        sendEvent(parms, context, parcoursName, eventName)
    }

    // Copie les valeurs du bundle fourni dans un nouveau bundle avant l’envoi
    fun sendEventWithBundle(
        eventName: String,
        parcoursName: String,
        context: Context,
        bundle: Bundle?
    ) {
        // Copying into a fresh Bundle keeps sendEvent's writes out of the caller's bundle.
        // Bundle.getString yields null for entries that are not Strings, so those keys are copied
        // with null values.
        val parms = Bundle()
        bundle?.let {
            for (key in it.keySet()) {
                parms.putString(key, it.getString(key))
            }
        }
        sendEvent(parms, context, parcoursName, eventName)
    }
    /**
     * Always reports connexion_mode "Client" and parcours P010, whatever AppState.onboardingDone
     * holds.
     */
    fun logClientEvent(
        eventName: String,
        context: Context
    )  {
        val parms = Bundle()
        val sharedPref = PreferencesHolder.preferences
        val json = sharedPref.getString("LANG", null)
        val lang: String = GsonBuilder().create().fromJson(json, String::class.java) ?: "fr"

        // Ajouter des paramètres personnalisés
        parms.putString("langue_choisie", lang)
        val connexionMode = "Client"
        parms.putString("connexion_mode", connexionMode)

        if (!AppState.cachedTransactions.isNullOrEmpty()) {
            val index = currentLineIndex()

            // Envoyer les paramètres d’abonnement
            parms.putString("plan_type", valueOrSpace(OfferManager.getLineAt(index)?.planType))
            parms.putString("subscription_type", valueOrSpace(OfferManager.getLineAt(index)?.subscriptionType))
            parms.putString("segment", valueOrSpace(OfferManager.getLineAt(index)?.segment))
            parms.putString("offer_type", valueOrSpace(OfferManager.getLineAt(index)?.offerType))
            parms.putString("offer_name", valueOrSpace(OfferManager.getLineAt(index)?.offerName))
            parms.putString("reccuring_amount", valueOrSpace(OfferManager.getLineAt(index)?.recurringAmount))
        }

        parms.putString(context.resources.getString(StringResources.fire_base_cle_parcours), context.resources.getString(StringResources.P010))
        AnalyticsTracker.logEvent(eventName, parms)
    }

}
