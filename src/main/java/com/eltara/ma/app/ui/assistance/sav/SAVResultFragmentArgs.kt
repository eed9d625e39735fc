/*
 * Holds the result screen's navigation arguments and rebuilds them from a Bundle. Each property
 * falls back to its default when its key is absent, and a string or the SIM type that is present
 * but null throws instead.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.SIMType
import java.io.Serializable

data class SAVResultFragmentArgs(
    val state: String = "",
    val isSuccessful: Boolean = false,
    val errorMessage: String = "",
    val type: String = "",
    val simType: SIMType = SIMType.SIM
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVResultFragmentArgs {
            bundle.setClassLoader(SAVResultFragmentArgs::class.java.classLoader)
            val state: String = if (bundle.containsKey("state")) {
                bundle.getString("state")
                    ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // A boolean has no null case, so only the key's presence is checked, and a missing key
            // reads as false.
            val isSuccessful: Boolean = if (bundle.containsKey("isSuccessful")) bundle.getBoolean("isSuccessful") else false
            val errorMessage: String = if (bundle.containsKey("errorMessage")) {
                bundle.getString("errorMessage")
                    ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val type: String = if (bundle.containsKey("type")) {
                bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The bundle key is sim_type while the property is simType, so callers must store it
            // under the snake_case key. Before reading, the type is checked at runtime to be
            // Parcelable or Serializable; otherwise UnsupportedOperationException is thrown.
            val simType: SIMType = if (bundle.containsKey("sim_type")) {
                if (!Parcelable::class.java.isAssignableFrom(SIMType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SIMType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SIMType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Bundle.get returns an untyped value, so the cast fails with ClassCastException
                // if something other than a SIMType was stored under sim_type.
                bundle.get("sim_type") as SIMType?
                    ?: throw IllegalArgumentException("Argument \"sim_type\" is marked as non-null but was passed a null value.")
            } else {
                SIMType.SIM
            }
            return SAVResultFragmentArgs(state, isSuccessful, errorMessage, type, simType)
        }
    }
}
