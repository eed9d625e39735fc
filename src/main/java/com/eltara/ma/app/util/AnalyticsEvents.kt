/*
 * Builds analytics parameter bundles for the app's user journeys and sends them as named events,
 * with one more entry point that forwards a bare event code to the Adjust SDK. Most track methods
 * follow the same steps: create a Bundle, add the language and connection-mode entries through
 * addCommonParams, let fillOfferParams add the journey key and any non-empty offer fields, then
 * pass the bundle to AnalyticsTracker.logEvent under the cleBloc or event name. The build methods
 * return the bundle without logging it. Every method reads getConnectMode on each call, so the
 * connect-mode entry reflects AppState at that moment.
 */
package com.eltara.ma.app.util

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ArrayRes
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.baseenums.SIMType
import app.session.OfferManager
import app.image.TextUtils

/**
 * Everything lives in the companion object, so callers use AnalyticsEvents.method(...) with no
 * instance; the class itself is abstract and has no members of its own.
 */
abstract class AnalyticsEvents {

    companion object {

        /**
         * Returns the companion object itself, so AnalyticsEvents.instance.trackX(...) and
         * AnalyticsEvents.trackX(...) reach the same code.
         */
        val instance: Companion
            get() = this

        /**
         * Sends the bundle exactly as given; no language or connection-mode entries are added
         * here.
         */
        fun logEvent(eventName: String, bundle: Bundle?) = AnalyticsTracker.logEvent(eventName, bundle)
        /**
         * Only the segment is forwarded, so buildSegmentBundle receives a null cleParcours and
         * stores the journey key with a null value.
         */
        fun trackCategorySelection(context: Context, segment: String?, eventName: String) =
            AnalyticsTracker.logEvent(eventName, buildSegmentBundle(context, segment = segment))

        /**
         * Delegates unchanged to buildChangeOfferBundle, so both produce the same bundle for the
         * same arguments.
         */
        fun buildCameleonBundle(
            context: Context,
            offerName: String? = null,
            offerType: String? = null,
            typeSouhaite: String? = null,
            segment: String? = null,
            subscriptionType: String? = null
        ) = buildChangeOfferBundle(context, offerName, offerType, typeSouhaite, segment, subscriptionType)

        /**
         * Leaves cleParcours to fillOfferParams, which skips it when it is null or empty, so the
         * bundle can lack a journey key.
         */
        fun buildBundle(context: Context, cleParcours: String?, segment: String? = null) = Bundle().apply {
            addCommonParams(this, context)
            fillOfferParams(this, context, cleParcours = cleParcours, segment = segment)
        }

        /**
         * Forwards to trackSavClick with the arguments in the same order and adds nothing.
         */
        fun trackSav(context: Context, segment: String? = null, documentType: String? = null, typeSim: SIMType? = null, cleBloc: String) =
            trackSavClick(context, segment, documentType, typeSim, cleBloc)

        /**
         * flowType is stored under the contenu key, and screenCode becomes the event name.
         */
        fun trackEvent(context: Context, segment: String?, flowType: String? = null, screenCode: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(this, context, cleParcours = context.getString(StringResources.sav_cle_parcours), segment = segment, contenu = flowType)
            }
            AnalyticsTracker.logEvent(screenCode, bundle)
        }

        /**
         * No journey key is set, and the service code is stored under the contenu key.
         */
        fun trackVasServiceClick(context: Context, code: String?, segment: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(this, context, segment = segment, contenu = code)
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Produces the same event as trackChangeContactNumberSuccess; the two differ only in the
         * event name a caller passes.
         */
        fun trackVerification(context: Context, segment: String?, subscriptionType: String?, eventName: String) =
            trackContactLine(context, segment, subscriptionType, cleBloc = eventName)

        fun trackChangeContactNumberSuccess(context: Context, segment: String?, subscriptionType: String?, eventName: String) =
            trackContactLine(context, segment, subscriptionType, cleBloc = eventName)

        /**
         * Uses the same journey key as trackSoldeQr, so the two events differ only by the cleBloc
         * name the caller supplies.
         */
        fun trackRecharge(context: Context, segment: String?, rechargesAmount: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(this, context, cleParcours = context.getString(StringResources.solde_qr_cle_parcours), segment = segment, rechargesAmount = rechargesAmount)
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Builds the same bundle as trackVolte when no device type is given, but takes the event
         * name as tagName.
         */
        fun sendTag(context: Context, offerType: String?, segment: String?, tagName: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(this, context, cleParcours = context.getString(StringResources.volte_cle_parcours), offerType = offerType, segment = segment)
            }
            AnalyticsTracker.logEvent(tagName, bundle)
        }

        /**
         * Writes its keys directly instead of going through addCommonParams and fillOfferParams,
         * so no value here is normalized: offerType is not mapped and segment is not capitalized.
         */
        fun buildEventBundle(
            context: Context,
            cleParcours: String? = null,
            mode: String? = null,
            paymentMode: String? = null,
            offerName: String? = null,
            offerType: String? = null,
            subscriptionType: String? = null,
            segment: String? = null,
            typeSouhaite: String? = null,
            typeSim: String? = null,
            documentType: String? = null
        ) = Bundle().apply {
            // Unlike fillOfferParams, this stores the journey key even when cleParcours is null,
            // which leaves an entry with a null value.
            putString(context.getString(StringResources.fire_base_cle_parcours), cleParcours)
            if (TextBindings.isFrench) putString(context.getString(StringResources.fire_base_langue_choisie), "Français")
            else putString(context.getString(StringResources.fire_base_langue_choisie), "Arabe")
            // getConnectMode returns an empty string when no state matches, and the key is then
            // left out.
            val connectMode = getConnectMode()
            if (connectMode.isNotEmpty()) putString(context.getString(StringResources.fire_base_connect_mode_key), connectMode)
            if (!mode.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_mode_livraison_key), mode)
            if (!paymentMode.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_mode_mode_paiement), paymentMode)
            if (!offerName.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_offer_name), offerName)
            if (!offerType.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_offer_type), offerType)
            if (!subscriptionType.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_type_achat), subscriptionType)
            // Here the segment goes under the fire_base_modem key, not the fire_base_segment key
            // that the other builders use.
            if (!segment.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_modem), segment)
            if (!typeSouhaite.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_type_engagement), typeSouhaite)
            if (!typeSouhaite.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_type_engagement), typeSouhaite)
            // typeSim is already a string here and is stored as given, without the label lookup
            // that trackSavClick does.
            if (!typeSim.isNullOrEmpty()) putString(context.getString(StringResources.type_sim), typeSim)
            if (!documentType.isNullOrEmpty()) putString(context.getString(StringResources.document_id), documentType)

        }

        // Describes how the user is currently connected; empty when none applies.
        fun getConnectMode(): String {
            // The first matching branch wins, so the order sets priority: while networkAvailable
            // is true the result is "Login screen" whatever the other flags hold.
            return when {
                AppState.networkAvailable -> "Login screen"
                AppState.onboardingDone -> "Visiteur"
                // Matches only when retryLimit is exactly 1; any other value falls through to the
                // transaction check.
                AppState.retryLimit == 1 -> "Sans compte"
                // isNullOrEmpty treats a null list and an empty list alike, so neither reports
                // "Client".
                !AppState.cachedTransactions.isNullOrEmpty() -> "Client"
                else -> ""
            }
        }

        /**
         * engagementType is stored under the identity key, and planType is upper-cased by
         * fillOfferParams.
         */
        fun buildMigrationBundle(
            context: Context,
            offerName: String? = null,
            offerType: String? = null,
            planType: String? = null,
            segment: String? = null,
            subscriptionType: String? = null,
            engagementType: String? = null
        ) = Bundle().apply {
          

            // Common entries are added first, so a field of the same name set later by
            // fillOfferParams would overwrite them.
            addCommonParams(this, context)
            fillOfferParams(
                this,
                context,
                cleParcours = context.getString(StringResources.taggage_migration_key),
                offerName = offerName,
                offerType = offerType,
                planType = planType,
                segment = segment,
                subscriptionType = subscriptionType,
                identity = engagementType
            )
        }


        /**
         * Carries only the journey key and the common entries; the journey key is put before
         * addCommonParams, which does not write that key.
         */
        fun buildTombolaBundle(context: Context) = Bundle().apply {
            putString(context.getString(StringResources.fire_base_cle_parcours), context.getString(StringResources.taggage_tombola_wheel_key))
            addCommonParams(this, context)

        }

        /**
         * Every optional field is skipped by fillOfferParams when it is null or empty, so only the
         * supplied fields reach the bundle.
         */
        fun buildPaymentBundle(
            context: Context,
            paymentMode: String? = null,
            shippingMode: String? = null,
            billsAmount: String? = null,
            rechargesAmount: String? = null,
            offerName: String? = null,
            offerType: String? = null,
            planType: String? = null,
            segment: String? = null,
            subscriptionType: String? = null,
            rechargeType: String? = null
        ) = Bundle().apply {
          

            addCommonParams(this, context)
            // Known raw codes become their display labels before storage; for example
            // "cartebancaire" becomes "CB", while any other value, null included, passes through
            // unchanged.
            val mappedPaymentMode = normalizePaymentMode(paymentMode)

            fillOfferParams(
                this,
                context,
                cleParcours = context.getString(StringResources.taggage_payment_key),
                offerName = offerName,
                offerType = offerType,
                subscriptionType = subscriptionType,
                planType = planType,
                segment = segment,
                paymentMode = mappedPaymentMode,
                shippingMode = shippingMode,
                billsAmount = billsAmount,
                rechargesAmount = rechargesAmount,
                rechargeType = rechargeType
            )
        }


        /**
         * typeSouhaite is passed on as planType, so it appears upper-cased under the plan-type
         * key, for example "mensuel" becomes "MENSUEL".
         */
        fun buildChangeOfferBundle(
            context: Context,
            offerName: String? = null,
            offerType: String? = null,
            typeSouhaite: String? = null,
            segment: String? = null,
            subscriptionType: String? = null
        ) = Bundle().apply {
          

            addCommonParams(this, context)

            fillOfferParams(
                this,
                context,
                cleParcours = context.getString(StringResources.taggage_change_offer_key),
                offerName = offerName,
                offerType = offerType,
                planType = typeSouhaite,
                subscriptionType = subscriptionType,
                segment = segment,
            )
        }

        /**
         * Carries only the journey key, segment and subscription type on top of the common
         * entries.
         */
        fun buildAuthenticationBundle(
            context: Context,
            segment: String? = null,
            subscriptionType: String? = null
        ) = Bundle().apply {
          

            // Passing subscriptionType along also matters for the segment: when it equals "home"
            // in any case, fillOfferParams stores the segment as "Home".
            addCommonParams(this, context)
            fillOfferParams(
                bundle = this,
                context = context,
                cleParcours = context.getString(StringResources.taggage_authentification_key),
                segment = segment,
                subscriptionType = subscriptionType,

            )
        }

        /**
         * Needs no segment; offerType is mapped by normalizeOfferType, so "idar" is stored as
         * "i-dar".
         */
        fun buildPspAcquisitionBundle(
            context: Context,
            offerName: String? = null,
            offerType: String? = null
        ) = Bundle().apply {
          

            addCommonParams(this, context)
            fillOfferParams(
                bundle = this,
                context = context,
                cleParcours = context.getString(StringResources.taggage_acquisition_psp_key),
                offerType = offerType,
                offerName = offerName,
            )
        }

        /**
         * Writes its keys directly, without fillOfferParams, so none of the values are normalized.
         */
        fun buildMinimalBundle(context: Context,

                                bloc: String? = null,
                                contenu: String? = null,
                                segment: String? = null,
                                parcours: String? = null
                                ): Bundle {

            return Bundle().apply {
                // The journey key is stored even when parcours is null.
                putString(context.getString(StringResources.fire_base_cle_parcours), parcours)
                if (TextBindings.isFrench) {
                    putString(context.getString(StringResources.fire_base_langue_choisie), "Français")
                } else {
                    putString(context.getString(StringResources.fire_base_langue_choisie), "Arabe")
                }
                // Reproduces the connect-mode step of addCommonParams but uses the resource-based
                // language key above.
                val connectMode = getConnectMode()
                if (connectMode.isNotEmpty()) putString(context.getString(StringResources.fire_base_connect_mode_key), connectMode)
                // These use ?.let rather than an emptiness check, so an empty string is still
                // stored; only null is skipped.
                bloc?.let { putString(context.getString(StringResources.fire_base_cle_bloc), it) }
                contenu?.let { putString(context.getString(StringResources.fire_base_cle_contenu), it) }
                // The segment is stored exactly as given, with no capitalization or "Home"
                // mapping.
                segment?.let { putString(context.getString(StringResources.fire_base_segment), it) }

            }
        }

        /**
         * Stores shipping and payment modes raw; payment codes such as "facture" are not mapped
         * here the way buildPaymentBundle maps them.
         */
        fun buildSegmentBundle(context: Context,

                               cleParcours: String? = null,
                               shippingMode: String? = null,
                               paymentMode: String? = null,
                               segment: String? = null
        ): Bundle {

            return Bundle().apply {
                // As in buildMinimalBundle, a null cleParcours still creates the key with a null
                // value.
                putString(context.getString(StringResources.fire_base_cle_parcours), cleParcours)
                if (TextBindings.isFrench) {
                    putString(context.getString(StringResources.fire_base_langue_choisie), "Français")
                } else {
                    putString(context.getString(StringResources.fire_base_langue_choisie), "Arabe")
                }
                val connectMode = getConnectMode()
                if (connectMode.isNotEmpty()) putString(context.getString(StringResources.fire_base_connect_mode_key), connectMode)
                if (!shippingMode.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_mode_livraison_key), shippingMode)
                if (!paymentMode.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_mode_mode_paiement), paymentMode)
                // Unlike the other keys in this builder, segment is left out when empty, so a
                // blank segment never reaches the event.
                if (!segment.isNullOrEmpty()) putString(context.getString(StringResources.fire_base_segment), segment)

            }
        }
     /**
      * Holds at most one entry: blocKey under the journey key, and nothing when blocKey is null;
      * no language or connection mode is added.
      */
     fun buildSimpleBundle(context: Context, blocKey: String?) =
            Bundle().apply { blocKey?.let { putString(context.getString(StringResources.fire_base_cle_parcours), it) } }

        /**
         * modeNavigation is passed as the segment and is therefore capitalized by normalizeSegment
         * before storage.
         */
        fun trackRenveLin(
            context: Context,
            modeNavigation: String? = null,
            cleBloc: String,
            includeBloc: Boolean = false
        ) {
            val bundle = Bundle().apply {
                // The fixed bloc value is put before the common entries; addCommonParams and
                // fillOfferParams do not write this key, so it survives.
                if (includeBloc) {
                    putString(context.getString(StringResources.fire_base_bloc), "Club_inwi")
                }
                addCommonParams(this, context)

                fillOfferParams(
                    bundle=this,
                    context=context,
                    cleParcours = context.getString(StringResources.club_inwi_cle_parcours),
                    segment = modeNavigation,
                )
            }

            // cleBloc is the event name, not a bundle entry.
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }


        /**
         * The document type and SIM type are added after fillOfferParams and are localized through
         * string arrays from resources.
         */
        fun trackSavClick(
            context: Context,
            segment: String? = null,
            documentType: String? = null,
            typeSim: SIMType? = null,
            cleBloc: String
        ) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.sav_cle_parcours),
                    segment = segment
                )
                // An empty document type is skipped, but an unrecognized non-empty one is still
                // stored, because localizeDocumentType returns "" for it.
                documentType?.takeIf { it.isNotEmpty() }?.let { type ->
                    putString(
                        context.getString(StringResources.document_id),
                        localizeDocumentType(type, context.resources.getStringArray(ArrayRes.document_ids))
                    )
                }
                // The label comes from the sim_types array by fixed index, so that array must hold
                // at least four entries or the lookup throws.
                typeSim?.let { putString(context.getString(StringResources.type_sim), getSimTypeLabel(it, context.resources.getStringArray(ArrayRes.sim_types))) }

            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * cleParcours is a string resource id, not text; it is resolved with context.getString
         * before use.
         */
        fun trackSimEvent(context: Context, segment: String?, typeSim: SIMType?, cleBloc: String, cleParcours: Int) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(this, context, cleParcours = context.getString(cleParcours), segment = segment)
                // Same SIM label lookup as trackSavClick, applied after the offer fields.
                typeSim?.let { putString(context.getString(StringResources.type_sim), getSimTypeLabel(it, context.resources.getStringArray(ArrayRes.sim_types))) }
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Differs from trackEsimSwap only in the journey resource passed to trackSimEvent.
         */
        fun trackEsimDisplay(context: Context, segment: String? = null, typeSim: SIMType? = null, cleBloc: String) =
            trackSimEvent(context, segment, typeSim, cleBloc, StringResources.esim_display_cle_parcours)

        fun trackEsimSwap(context: Context, segment: String? = null, typeSim: SIMType? = null, cleBloc: String) =
            trackSimEvent(context, segment, typeSim, cleBloc, StringResources.esim_swap_cle_parcours)


        /**
         * origin is stored as the segment, so normalizeSegment capitalizes it.
         */
        fun trackFtthWifi6(context: Context, origin: String?, cleBloc: String, offerName: String? = null) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.ftth_wifi6_parcours),
                    offerName = offerName,
                    segment = origin
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * documentType is passed as documentId, so fillOfferParams swaps it for the localized
         * label from the document_ids array.
         */
        fun trackContactLine(
            context: Context,
            segment: String? = null,
            subscriptionType: String? = null,
            documentType: String? = null,
            cleBloc: String
        ) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)

                // When documentType is non-empty but not "cin", "passport" or "carte sejour", an
                // empty label is stored under the document key.
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.contact_line_cle_parcours),
                    segment = segment,
                    subscriptionType = subscriptionType,
                    documentId = documentType,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Adds only the password journey key and the segment to the common entries.
         */
        fun trackAccPassword(context: Context, segment: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.ACC_PASSWORD),
                    segment = segment
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * With subscriptionType "HOME", any segment is stored as "Home".
         */
        fun trackOrderTracking(context: Context, segment: String?, subscriptionType: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)

                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.order_tracking_cle_parcours),
                    segment = segment,
                    subscriptionType = subscriptionType,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * The default segment is read from the active line each time the call omits it; with no
         * active line it is null and the key is left out.
         */
        fun trackAcquisitionAdsl(
            context: Context,
            segment: String? = OfferManager.getActiveLine()?.segment,
            cleBloc: String,
            shippingMode: String? = null,
            paymentMode: String? = null
        ) {
            val bundle = Bundle().apply {
                // Put before the common entries so that, as in trackRenveLin, the fixed bloc value
                // stays in the bundle.
                putString(context.getString(StringResources.fire_base_bloc), "Acquisition_ADSL_BLOC")
                addCommonParams(this, context)
                // paymentMode is stored raw here, with no normalizePaymentMode mapping.
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.acquisition_adsl_cle_parcours),
                    segment = segment,
                    paymentMode = paymentMode,
                    shippingMode = shippingMode,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * subscriptionType is passed as planType, so it is upper-cased under the plan-type key and
         * the subscription-type key stays unset.
         */
        fun trackAdvanceRecharge(
            context: Context,
            offerType: String? = null,
            subscriptionType: String? = null,
            segment: String? = null,
            rechargesAmount: String? = null,
            cleBloc: String
        ) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                // Because subscriptionType is not forwarded as subscriptionType, normalizeSegment
                // never sees "home" here and always capitalizes the segment.
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.advance_recharge_cle_parcours),
                    offerType = offerType,
                    planType = subscriptionType,
                    segment = segment,
                    rechargesAmount = rechargesAmount,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Builds the same bundle as trackRecharge; the two differ only in which parameters have
         * defaults.
         */
        fun trackSoldeQr(context: Context, segment: String? = null, rechargesAmount: String? = null, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.solde_qr_cle_parcours),
                    segment = segment,
                    rechargesAmount = rechargesAmount,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * contenu is stored under the contenu key, not the separate content key that
         * trackDashboardSa uses.
         */
        fun trackBanner(context: Context, segment: String?, cleBloc: String, contenu: String?) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.MI1900_Banniere),
                    segment = segment,
                    contenu = contenu
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Only the campus journey key and the segment are added to the common entries.
         */
        fun trackCampus(context: Context, segment: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.campus_cle_parcours),
                    segment = segment
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Same shape as trackOrderTracking, with a different journey key.
         */
        fun trackChatbot(context: Context, segment: String?, subscriptionType: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)

                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.chatbot_cle_parcours),
                    segment = segment,
                    subscriptionType = subscriptionType,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Like trackAdvanceRecharge, subscriptionType lands upper-cased under the plan-type key.
         */
        fun trackConvertIn(
            context: Context,
            offerType: String? = null,
            subscriptionType: String? = null,
            segment: String? = null,
            rechargesAmount: String? = null,
            cleBloc: String
        ) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.convertin_cle_parcours),
                    offerType = offerType,
                    planType = subscriptionType,
                    segment = segment,
                    rechargesAmount = rechargesAmount
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * origin is stored as the segment, the same mapping trackFtthWifi6 uses.
         */
        fun trackNewFtth(context: Context, origin: String?, cleBloc: String, offerName: String? = null) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.new_ftth_cle_parcours),
                    offerName = offerName,
                    segment = origin
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * offerName is stored raw; only offerType has a mapping step.
         */
        fun trackEtoile33(context: Context, segment: String?, cleBloc: String, offerName: String? = null) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.etoile_33_parcours),
                    offerName = offerName,
                    segment = segment
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * content goes to the content key, which is distinct from the contenu key.
         */
        fun trackDashboardSa(context: Context, content: String? = null, segment: String? = null, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.dashboard_sa_cle_parcours),
                    segment = segment,
                    content = content,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * The cleParcours argument is not the journey key here: it is stored under the cle_bloc
         * key, while the journey key is fixed to the marketplace resource.
         */
        fun trackMarketplaceSa(context: Context, cleParcours: String? = null, segment: String? = null, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.marketPlace_sa_cle_parcours),
                    segment = segment,
                    cleBloc = cleParcours,
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * conisType is written after fillOfferParams under the device key.
         */
        fun trackVolte(context: Context,
                       offerType: String? = null,
                       segment: String? = null,
                       conisType: String? = null,
                       cleBloc: String
        ) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.volte_cle_parcours),
                    offerType = offerType,
                    segment = segment,
                )
                // ?.let skips only null, so an empty conisType is still stored.
                conisType?.let { putString(context.getString(StringResources.device), it) }
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * Adds only the device-compatibility journey key and the segment.
         */
        fun trackDeviceCompat(context: Context, segment: String?, cleBloc: String) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.device_compat_parcours),
                    segment = segment
                )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }

        /**
         * content goes to the content key; subscriptionType "home" turns the segment into "Home".
         */
        fun trackStories(context: Context, segment: String?, subscriptionType: String?, content: String?, cleBloc: String) {

            val bundle = Bundle().apply {
                addCommonParams(this, context)
                fillOfferParams(
                    this, context,
                    cleParcours = context.getString(StringResources.stories_cle_parcours),
                    segment = segment,
                    subscriptionType = subscriptionType,
                    content = content
                    )
            }
            AnalyticsTracker.logEvent(cleBloc, bundle)
        }


        /**
         * Caller-supplied params are put after the common entries, so a key that matches the
         * language or connect-mode key replaces the common value.
         */
        fun trackEvents(context: Context, eventName: String, params: Map<String, String>) {
            val bundle = Bundle().apply {
                addCommonParams(this, context)
                // Every map entry is stored as a string, with no emptiness check and no
                // normalization.
                params.forEach { (key, value) -> putString(key, value) }
            }
            AnalyticsTracker.logEvent(eventName, bundle)
        }


        /**
         * Goes only to the Adjust SDK: nothing reaches AnalyticsTracker and no bundle is built.
         */
        fun trackAdjustEvent(eventCode: String) {
            val adjustEvent = AdjustEvent(eventCode)
            Adjust.trackEvent(adjustEvent)
        }


        // Puts each non-empty value under its Firebase parameter key.
        fun fillOfferParams(
            bundle: Bundle,
            context: Context,
            cleParcours: String? = null,
            offerName: String? = null,
            offerType: String? = null,
            planType: String? = null,
            segment: String? = null,
            subscriptionType: String? = null,
            identity: String? = null,
            paymentMode: String? = null,
            shippingMode: String? = null,
            billsAmount: String? = null,
            rechargesAmount: String? = null,
            rechargeType: String? = null,
            contenu: String? = null,
            documentId: String? = null,
            content: String? = null,
            cleBloc : String? = null
        ) {
            // Each field follows the same rule: null or empty is skipped, otherwise the value,
            // mapped for some fields, is put under its key. Because putString overwrites, a key
            // set earlier by the caller is replaced.
            cleParcours?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_cle_parcours), it)
            }
            offerName?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_offer_name), it)
            }
            offerType?.takeIf { it.isNotEmpty() }?.let {
              bundle.putString(
                    context.getString(StringResources.fire_base_offer_type),
                    normalizeOfferType(it)
                )
            }
            // Plan types are upper-cased with the default locale, for example "prepaid" becomes
            // "PREPAID".
            planType?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_plan_type), it.uppercase())
            }
            // The segment mapping depends on subscriptionType, so both arguments must be supplied
            // together for a "home" subscription to yield "Home".
            segment?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(
                    context.getString(StringResources.fire_base_segment),
                    normalizeSegment(it,subscriptionType)
                )
            }
            subscriptionType?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_subscription_type), it)
            }
            subscriptionType?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_subscription_type), it)
            }
            identity?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_identity), it)
            }
            paymentMode?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_payment_mode), it)
            }
            shippingMode?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_shipping_mode), it)

            }
            rechargeType?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_recharge_type), it)

            }

            billsAmount?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_bills_amount), it)
            }
            rechargesAmount?.takeIf { it.isNotEmpty() }?.let{
                bundle.putString(context.getString(StringResources.fire_base_recharges_amount), it)
            }
            contenu?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_contenu), it)
            }
            // The document_ids array is indexed 0 to 2 by localizeDocumentType, so it needs at
            // least three entries.
            documentId?.takeIf { it.isNotEmpty() }?.let {
                val array = context.resources.getStringArray(ArrayRes.document_ids)
                bundle.putString(
                    context.getString(StringResources.document_id),
                    localizeDocumentType(it, array)
                )
            }
            content?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_content), it)
            }

            // Lets a caller place a value under the bloc key inside the bundle, apart from the
            // event name passed to logEvent.
            cleBloc?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString(context.getString(StringResources.fire_base_cle_bloc), it)
            }
        }

        /**
         * Called first by nearly every track and build method, so these two entries appear in most
         * events.
         */
        fun addCommonParams(bundle: Bundle, context: Context) {
            // Uses the literal "langue_choisie" key, while buildEventBundle, buildMinimalBundle
            // and buildSegmentBundle look the language key up from resources.
            bundle.putString("langue_choisie", if (TextBindings.isFrench) "Français" else "Arabe")

            // The connect-mode entry is left out when getConnectMode returns an empty string.
            val connectMode =getConnectMode()
            if (connectMode.isNotEmpty()) bundle.putString(context.getString(StringResources.fire_base_connect_mode_key), connectMode)
        }

        /**
         * Matching ignores case, but unknown values come back with their original casing, for
         * example "Mobile-Offer" becomes "mobile" while "Prepaid" stays "Prepaid".
         */
        fun normalizeOfferType(rawOfferType: String): String {
            return when (rawOfferType.lowercase()) {
                "ftth" -> "FTTH"
                "idar" -> "i-dar"
                "mobile-offer" -> "mobile"
                else -> rawOfferType
            }
        }

        /**
         * When subscriptionType equals "home" in any case, the raw segment is ignored and "Home"
         * is returned; a null subscriptionType never matches.
         */
        fun normalizeSegment(rawSegment: String, subscriptionType: String?): String {
            // Otherwise the segment is lower-cased before TextUtils.capitalizeFirst, so "PRO" and
            // "pro" give the same result.
            return if (subscriptionType.equals("home", ignoreCase = true)) "Home"
            else TextUtils.capitalizeFirst(rawSegment.lowercase())
        }

        /**
         * Matching is exact and case-sensitive, so "Facture" is not mapped; null comes back as
         * null and is then skipped by fillOfferParams.
         */
        fun normalizePaymentMode(rawPaymentMode: String?): String? {
            return when (rawPaymentMode) {
                "facture" -> "Report"
                "solderecharge" -> "Recharge"
                "cartebancaire" -> "CB"
                else -> rawPaymentMode
            }
        }

        /**
         * labels must follow a fixed order (identity card, passport, residence card), because
         * entries are picked by position.
         */
        fun localizeDocumentType(documentType: String, labels: Array<String>): String {
            // Matching is exact, so "CIN" or "Passport" fall through to the empty string.
            return when (documentType) {
                "cin" -> labels[0]
                "passport" -> labels[1]
                "carte sejour" -> labels[2]
                else -> ""
            }
        }
        /**
         * The when has no else branch, so it must name every SIMType value; a new value will not
         * compile until a branch is added here.
         */
        fun getSimTypeLabel(simType: SIMType, labels: Array<String>): String {
            return when (simType) {
                // Both eSIM variants share the first label, so the sim_types array needs exactly
                // one entry for them.
                SIMType.ESIM, SIMType.ESMD -> labels[0]
                SIMType.OLD_SIM -> labels[1]
                SIMType.NEW_SIM -> labels[2]
                SIMType.SIM -> labels[3]
            }
        }
    }
}
