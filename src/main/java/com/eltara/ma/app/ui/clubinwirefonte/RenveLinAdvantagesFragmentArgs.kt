/*
 * Moves the advantages screen's three string arguments into and out of a Bundle. toBundle writes
 * all three under their keys, and fromBundle reads them back.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the advantages screen, as RenveLinFragment puts them: "category" is required,
 * "account_id" and "id" (the advantage to open) default to "".
 */
data class RenveLinAdvantagesFragmentArgs(
    val category: String,
    val accountId: String = "",
    val itemId: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("category", this.category)
        result.putString("account_id", this.accountId)
        result.putString("id", this.itemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinAdvantagesFragmentArgs {
            bundle.classLoader = RenveLinAdvantagesFragmentArgs::class.java.classLoader
            // A missing or null "category" throws. The two optional keys fall back to "", so a
            // round trip through toBundle and fromBundle keeps the defaults.
            val category = bundle.getString("category")
                ?: throw IllegalArgumentException("Required argument \"category\" is missing or null")
            return RenveLinAdvantagesFragmentArgs(
                category,
                bundle.getString("account_id") ?: "",
                bundle.getString("id") ?: ""
            )
        }
    }
}
