/*
 * Builds the navigation action from the identity-choice screen to the identity-scan screen,
 * carrying a callback and six values. create is the entry point and returns the action as a plain
 * NavDirections. The navigation library then reads actionId and arguments from it. The arguments
 * Bundle is built anew on every read, and the handler is stored as Parcelable or Serializable
 * according to the callback's declared type.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * and its factory.
 */
abstract class EltaRaIdentityNavDirections private constructor() {
    data class ActionEltaRaIdentityChoiceFragmentToEltaRaIdentityScanFragment(
        val handler: IdentityCallback,
        val title: String,
        val motif: String,
        val token: String,
        val type: String,
        val actionCode: String,
        val legacyMode: Boolean
    ) : NavDirections {
        /**
         * The navigation graph matches this id to find the destination that receives the arguments
         * Bundle.
         */
        override val actionId: Int = ViewIds.action_EltaRaIdentityChoiceFragment_to_EltaRaIdentityScanFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("motif", this.motif)
                result.putString("token", this.token)
                // type is written here, while the other keys match the ones
                // EltaRaIdentityChoiceFragmentArgs reads.
                result.putString("type", this.type)
                result.putString("action_code", this.actionCode)
                result.putBoolean("legacy_mode", this.legacyMode)
                // Parcelable is tried first, so a callback type that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(IdentityCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

    }

    companion object {
        fun create(
            handler: IdentityCallback,
            title: String,
            motif: String,
            token: String,
            type: String,
            actionCode: String,
            legacyMode: Boolean
        ): NavDirections {
            return ActionEltaRaIdentityChoiceFragmentToEltaRaIdentityScanFragment(
                handler,
                title,
                motif,
                token,
                type,
                actionCode,
                legacyMode
            )
        }
    }
}
