/*
 * Describes the move from the recharge screen to its confirm screen. The factory wraps an item,
 * and the navigation controller reads actionId and arguments from it. The item is stored under
 * "item", the key that the confirm screen's argument reader expects.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import java.io.Serializable

abstract class AvanceRechargeDirections {
    data class NavigateToConfirmFragment(
        val item: CatalogAvanceRechargeItem
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(CatalogAvanceRechargeItem::class.java)) {
                    this.putParcelable("item", this@NavigateToConfirmFragment.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CatalogAvanceRechargeItem::class.java)) {
                    this.putSerializable("item", this@NavigateToConfirmFragment.item as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(CatalogAvanceRechargeItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override val actionId: Int = ViewIds.navigate_to_confirm_fragment
    }

    companion object {
        fun navigateToConfirmFragment(item: CatalogAvanceRechargeItem): NavDirections = NavigateToConfirmFragment(item)
    }
}
