/*
 * Builds the navigation action from the identity recap screen to the identity not verified screen.
 * actionToNotVerified wraps its four values in a private NavDirections, and that object's
 * arguments getter writes them into a new Bundle under fixed keys.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way to obtain directions.
 */
public class IdentityRecapFragmentDirections private constructor() {
    private data class ActionEltaRaIdentityRecapFragmentToEltaRaIdentityNotVerifiedFragment(
        public val handler: IdentityCallback,
        public val title: String,
        public val error: String,
        public val legacyMode: Boolean
    ) : NavDirections {
        public override val actionId: Int =
                ViewIds.action_eltaRaIdentityRecapFragment_to_eltaRaIdentityNotVerifiedFragment

        /**
         * Each access builds a fresh Bundle, so changes made to one returned Bundle do not carry
         * over to the next.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("error", this.error)
                result.putBoolean("legacy_mode", this.legacyMode)
                // Parcelable is tried before Serializable, so a callback type implementing both is
                // written as a Parcelable. A type implementing neither makes every read of
                // arguments throw.
                if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(IdentityCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionToNotVerified(
            handler: IdentityCallback,
            title: String,
            error: String,
            legacyMode: Boolean
        ): NavDirections =
                ActionEltaRaIdentityRecapFragmentToEltaRaIdentityNotVerifiedFragment(handler, title, error, legacyMode)
    }
}
