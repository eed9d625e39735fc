/*
 * Describes the single navigation step from the identity-scan screen to the recap screen, pairing
 * a fixed action id with a Bundle of arguments. Callers use the companion factory, which hands
 * back the data class typed as NavDirections. The navigation component then reads actionId and
 * arguments. The Bundle is rebuilt on every read of arguments, so serialization failures surface
 * there, not at construction.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

/**
 * The private constructor keeps the outer class from being instantiated; it serves only to group
 * the action and its factory.
 */
abstract class EltaRaIdentityScanFragmentDirections private constructor() {
    data class ActionEltaRaIdentityScanFragmentToEltaRaIdentityRecapFragment(
        val ocrResponse: PostOcrResponse,
        val handler: IdentityCallback,
        val title: String,
        val type: String,
        val actionCode: String,
        val legacyMode: Boolean
    ) : NavDirections {
        /**
         * Because it is declared in the body, it takes no part in the data class's equals,
         * hashCode or copy.
         */
        override val actionId: Int = ViewIds.action_EltaRaIdentityScanFragment_to_EltaRaIdentityRecapFragment
        
        override val arguments: Bundle
            get() {
                // The keys match those EltaRaIdentityScanFragmentArgs reads for the same fields.
                // motif and token are not carried forward.
                val result = Bundle()
                result.putString("title", title)
                result.putString("type", type)
                result.putString("action_code", actionCode)
                result.putBoolean("legacy_mode", legacyMode)
                // Parcelable is tried before Serializable, so a PostOcrResponse implementing both
                // is stored as Parcelable. Its key is the camelCase "ocrResponse", unlike the
                // snake_case keys above.
                if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    result.putParcelable("ocrResponse", ocrResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    result.putSerializable("ocrResponse", ocrResponse as Serializable)
                } else {
                    // This is thrown only when arguments is read, after the four plain entries
                    // have already gone into a Bundle that is then dropped.
                    throw UnsupportedOperationException(PostOcrResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The handler follows the same order, and the Args classes read it back with
                // bundle.get, which accepts either form.
                if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putParcelable("handler", handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
                    result.putSerializable("handler", handler as Serializable)
                } else {
                    throw UnsupportedOperationException(IdentityCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    
    companion object {
        /**
         * The return type is the interface, so callers see only actionId and arguments, not the
         * individual fields.
         */
        fun actionEltaRaIdentityScanFragmentToEltaRaIdentityRecapFragment(
            ocrResponse: PostOcrResponse,
            handler: IdentityCallback,
            title: String,
            type: String,
            actionCode: String,
            legacyMode: Boolean
        ): NavDirections = ActionEltaRaIdentityScanFragmentToEltaRaIdentityRecapFragment(ocrResponse, handler, title, type, actionCode, legacyMode)
    }
}
