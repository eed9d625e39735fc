/*
 * Builds the navigation requests that leave the password verification screen, one data class per
 * destination holding its payload as fields. A caller picks a destination through a companion
 * factory, which fills in defaults and returns the object typed only as NavDirections. The
 * navigation controller then reads actionId and the arguments Bundle. Callback handlers and the
 * optional CGU go into the Bundle as Parcelable or Serializable depending on their declared type,
 * and each string key must match what the destination reads back, as SAVChoiceFragmentArgs does
 * for "state" and "token".
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.assistance.sav.callbacks.ConfirmSuspendCallback
import java.io.Serializable

/**
 * Navigation directions from VerifyPasswordFragment
 */
abstract class ActionVerifyPasswordFragmentDirections {

    /**
     * Navigate to the SAV confirm suspend line screen
     */
    data class ActionVerifyPasswordFragmentToSAVConfirmSuspendLineFragment(
        val handler: ConfirmSuspendCallback
    ) : NavDirections {
        /**
         * Resolved from ViewIds; it must name an action reachable from the current destination for
         * the navigation to succeed.
         */
        override val actionId = ViewIds.action_VerifyPasswordFragment_to_SAVConfirmSuspendLineFragment

        /**
         * A new Bundle is built on every read, so changes made to one returned Bundle do not carry
         * into later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Tests the declared interface, not the runtime handler; Parcelable is tried
                    // before Serializable, so a type that is both is stored as Parcelable. The
                    // failing branch throws only when arguments is read, not when the directions
                    // object is created.
                    Parcelable::class.java.isAssignableFrom(ConfirmSuspendCallback::class.java) ->
                        result.putParcelable("handler", handler as Parcelable)
                    Serializable::class.java.isAssignableFrom(ConfirmSuspendCallback::class.java) ->
                        result.putSerializable("handler", handler as Serializable)
                    else -> throw UnsupportedOperationException("${ConfirmSuspendCallback::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Navigate to identity choice screen
     */
    data class ActionVerifyPasswordFragmentToEltaRaIdentityChoiceFragment(
        val handler: IdentityCallback,
        val title: String,
        val motif: String,
        val token: String,
        val legacyMode: Boolean,
        val actionCode: String
    ) : NavDirections {
        override val actionId = ViewIds.action_verifyPasswordFragment_to_eltaRaIdentityChoiceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys differ from the property names, for example legacyMode is stored under
                // "legacy_mode", and the receiving screen must read these exact keys.
                result.putString("title", title)
                result.putString("motif", motif)
                result.putString("token", token)
                result.putBoolean("legacy_mode", legacyMode)
                result.putString("action_code", actionCode)
                // Same declared-type check as for the suspend-line handler, but it runs after the
                // strings are written, so a failure throws away the partly filled Bundle.
                when {
                    Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java) ->
                        result.putParcelable("handler", handler as Parcelable)
                    Serializable::class.java.isAssignableFrom(IdentityCallback::class.java) ->
                        result.putSerializable("handler", handler as Serializable)
                    else -> throw UnsupportedOperationException("${IdentityCallback::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Navigate to SAV choice screen
     */
    data class ActionVerifyPasswordFragmentToSAVChoiceFragment(
        val state: String,
        val token: String
    ) : NavDirections {
        override val actionId = ViewIds.action_verifyPasswordFragment_to_SAVChoiceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys are always written, so SAVChoiceFragmentArgs.fromBundle finds them
                // present and never falls back to its empty-string defaults on this route.
                result.putString("state", state)
                result.putString("token", token)
                return result
            }
    }

    /**
     * Navigate to CGU bottom sheet
     */
    data class ActionVerifyPasswordFragmentToEltaRaCGUBottomSheet(
        val handler: CGUCallback,
        val cgu: CGU?,
        val title: String,
        val description: String,
        val conditionColor: String,
        val buttonText: String,
        val conditionTitle: String,
        val conditionButtonText: String
    ) : NavDirections {
        override val actionId = ViewIds.action_verifyPasswordFragment_to_eltaRaCGUBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(CGUCallback::class.java) ->
                        result.putParcelable("handler", handler as Parcelable)
                    Serializable::class.java.isAssignableFrom(CGUCallback::class.java) ->
                        result.putSerializable("handler", handler as Serializable)
                    else -> throw UnsupportedOperationException("${CGUCallback::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                when {
                    // Unlike the handler, the nullable cgu has no failing branch: if CGU is
                    // neither Parcelable nor Serializable, the "cgu" key is left out. A null cgu
                    // is cast to a nullable type and stored as a null entry.
                    Parcelable::class.java.isAssignableFrom(CGU::class.java) ->
                        result.putParcelable("cgu", cgu as Parcelable?)
                    Serializable::class.java.isAssignableFrom(CGU::class.java) ->
                        result.putSerializable("cgu", cgu as Serializable?)
                }

                result.putString("title", title)
                result.putString("description", description)
                result.putString("condition_color", conditionColor)
                result.putString("button_text", buttonText)
                result.putString("condition_title", conditionTitle)
                result.putString("condition_button_text", conditionButtonText)

                return result
            }
    }

    /**
     * Factory functions that hide the concrete data classes and supply defaults, so callers get
     * back a plain NavDirections.
     */
    companion object {
        fun toSAVConfirmSuspendLineFragment(
            handler: ConfirmSuspendCallback
        ): NavDirections {
            return ActionVerifyPasswordFragmentToSAVConfirmSuspendLineFragment(
                handler = handler
            )
        }

        /**
         * Every argument except the handler has a default, so a call with only a handler still
         * writes every key, with empty strings and false.
         */
        fun toEltaRaIdentityChoiceFragment(
            handler: IdentityCallback,
            title: String = "",
            motif: String = "",
            token: String = "",
            legacyMode: Boolean = false,
            actionCode: String = ""
        ): NavDirections {
            return ActionVerifyPasswordFragmentToEltaRaIdentityChoiceFragment(
                handler = handler,
                title = title,
                motif = motif,
                token = token,
                legacyMode = legacyMode,
                actionCode = actionCode
            )
        }

        fun toSAVChoiceFragment(
            state: String,
            token: String
        ): NavDirections {
            return ActionVerifyPasswordFragmentToSAVChoiceFragment(
                state = state,
                token = token
            )
        }

        /**
         * The colour and condition-text defaults are copied unchanged as strings into the Bundle.
         */
        fun toEltaRaCGUBottomSheet(
            handler: CGUCallback,
            cgu: CGU? = null,
            title: String = "",
            description: String = "",
            conditionColor: String = "#AD2184",
            buttonText: String = "",
            conditionTitle: String = "app_sub_287",
            conditionButtonText: String = "app_id_059"
        ): NavDirections {
            return ActionVerifyPasswordFragmentToEltaRaCGUBottomSheet(
                handler = handler,
                cgu = cgu,
                title = title,
                description = description,
                conditionColor = conditionColor,
                buttonText = buttonText,
                conditionTitle = conditionTitle,
                conditionButtonText = conditionButtonText
            )
        }
    }
}
