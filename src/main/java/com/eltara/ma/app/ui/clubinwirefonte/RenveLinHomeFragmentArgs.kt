package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse

/**
 * Arguments for the club home screen; the profile is optional and seeds the screen until the parent
 * reloads it.
 */
data class RenveLinHomeFragmentArgs(
    val renveLinProfile: LoyaltyProfileResponse? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinHomeFragmentArgs {
            bundle.classLoader = RenveLinHomeFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return RenveLinHomeFragmentArgs(bundle.getSerializable("renveLinProfile") as LoyaltyProfileResponse?)
        }
    }
}
