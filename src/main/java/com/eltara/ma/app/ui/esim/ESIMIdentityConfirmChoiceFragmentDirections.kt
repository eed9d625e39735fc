/*
 * Builds the navigation directions that move from the eSIM identity confirm choice screen to the
 * identity choice screen. The companion factory fills any omitted value with an empty string or
 * false and wraps everything in a private data class that implements NavDirections. The navigation
 * controller then reads its actionId and arguments. The arguments Bundle is rebuilt on every read,
 * and the handler is packed according to the interfaces that IdentityCallback itself declares.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

abstract class ESIMIdentityConfirmChoiceFragmentDirections private constructor() {
    public companion object {
        public fun actionToEltaRaIdentityChoiceFragment(
            handler: IdentityCallback,
            title: String = "",
            motif: String = "",
            token: String = "",
            legacyMode: Boolean = false,
            actionCode: String = "",
        ): NavDirections = ActionESIMIdentityConfirmChoiceFragmentToEltaRaIdentityChoiceFragment(
            handler = handler, title = title, motif = motif, token = token, legacyMode =
            legacyMode, actionCode = actionCode)
    }

    /**
     * Being a data class, two directions with equal field values compare equal and share a hash
     * code.
     */
    private data class ActionESIMIdentityConfirmChoiceFragmentToEltaRaIdentityChoiceFragment(
        public val handler: IdentityCallback,
        public val title: String,
        public val motif: String,
        public val token: String,
        public val legacyMode: Boolean,
        public val actionCode: String,
    ) : NavDirections {
        /**
         * This destination id must match the action declared in the navigation graph, or
         * navigating with these directions fails.
         */
        public override val actionId: Int =
            R.id.action_ESIMIdentityConfirmChoiceFragment_to_eltaRaIdentityChoiceFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // A new Bundle is created on each access, so changing a returned Bundle does not
                // affect the directions object.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("motif", this.motif)
                result.putString("token", this.token)
                // The keys legacy_mode and action_code are snake_case even though the properties
                // are camelCase; the receiving screen must read these exact keys.
                result.putBoolean("legacy_mode", this.legacyMode)
                result.putString("action_code", this.actionCode)
                // The test is made on the declared IdentityCallback type, not on the runtime
                // handler object, so the same branch is taken for every instance.
                if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    // If IdentityCallback is neither Parcelable nor Serializable, the exception is
                    // thrown when arguments are read during navigation, not when the directions
                    // are created.
                    throw UnsupportedOperationException(IdentityCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
