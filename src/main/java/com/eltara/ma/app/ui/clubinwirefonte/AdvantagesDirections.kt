/*
 * Builds the two navigation actions that open the advantage dialogs from the advantages screen.
 * Each action is a data class implementing NavDirections. It pairs a fixed action id with a Bundle
 * built from its fields, which a NavController reads when navigating. The companion factories are
 * the entry point and return the action typed only as NavDirections. Every read of arguments
 * builds a new Bundle. For each object argument it checks at run time whether the declared type is
 * Parcelable or Serializable, and it throws if the type is neither.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import java.io.Serializable

/**
 * Has no members of its own; it only groups the two action classes and the factories that build
 * them.
 */
sealed class AdvantagesDirections {

    companion object {
        /**
         * Only wraps the constructor, so nothing is checked here; an unsupported argument type
         * fails later, when arguments is first read.
         */
        fun create(advantage: PartnerAdvantageItem, type: AdvantagesState): NavDirections = ActionRenveLinAdvantagesFragmentToRenveLinAdvantageShowAndGoDialog(advantage, type)
        /**
         * Same as create, but it also carries the account id and partner category that the voucher
         * dialog needs.
         */
        fun createVoucher(advantage: PartnerAdvantageItem, type: AdvantagesState, accountId: String, category: PartnersType): NavDirections = ActionRenveLinAdvantagesFragmentToRenveLinAdvantagesVoucherDialog(advantage, type, accountId, category)
    }

    /**
     * Being a data class, two actions with equal advantage and type compare equal.
     */
    data class ActionRenveLinAdvantagesFragmentToRenveLinAdvantageShowAndGoDialog(
        val advantage: PartnerAdvantageItem,
        val type: AdvantagesState
    ) : NavDirections {
        /**
         * The id is the same for every instance, so only the arguments differ between two
         * navigations.
         */
        override val actionId = ViewIds.action_renveLinAdvantagesFragment_to_renveLinAdvantageShowAndGoDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the runtime object, so it gives the same
                // answer on every call; a type that is both Parcelable and Serializable goes
                // through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                    result.putParcelable("advantage", this.advantage as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                        // Enums pass the check on the line above because every Kotlin enum is
                        // Serializable, which is why the message lists Enum as allowed.
                        throw UnsupportedOperationException(PartnerAdvantageItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("advantage", this.advantage as Serializable)
                }

                // Same rule as for advantage, stored under the key "type".
                if (Parcelable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                        throw UnsupportedOperationException(AdvantagesState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("type", this.type as Serializable)
                }

                return result
            }
    }

    /**
     * Builds its Bundle the same way as the show-and-go action, adding account_id and category
     * after advantage and type.
     */
    data class ActionRenveLinAdvantagesFragmentToRenveLinAdvantagesVoucherDialog(
        val advantage: PartnerAdvantageItem,
        val type: AdvantagesState,
        val accountId: String,
        val category: PartnersType
    ) : NavDirections {
        override val actionId = ViewIds.action_renveLinAdvantagesFragment_to_renveLinAdvantagesVoucherDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                    result.putParcelable("advantage", this.advantage as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                        throw UnsupportedOperationException(PartnerAdvantageItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("advantage", this.advantage as Serializable)
                }

                if (Parcelable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                        throw UnsupportedOperationException(AdvantagesState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("type", this.type as Serializable)
                }


                // Keys are snake_case while the properties are camelCase, so the receiving side
                // must read "account_id", not "accountId".
                result.putString("account_id", this.accountId)

                // The category follows the same Parcelable-then-Serializable rule and is written
                // last, so a failure here discards the bundle already filled with the other three
                // values.
                if (Parcelable::class.java.isAssignableFrom(PartnersType::class.java)) {
                    result.putParcelable("category", this.category as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PartnersType::class.java)) {
                        throw UnsupportedOperationException(PartnersType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("category", this.category as Serializable)
                }

                return result
            }
    }
}
