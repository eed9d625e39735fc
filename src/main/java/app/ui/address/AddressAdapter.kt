/*
 * Shows addresses in a RecyclerView, one row each, inflated from detail_address_profil. bind joins
 * the non-empty fields of an address into one line of text. The order is building name, the
 * labelled building number, the apartment number (prefixed with StringResources.building), street,
 * then state and city after commas.
 */
package app.ui.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.profile.Address
import app.image.appendAll

class AddressAdapter(
    private val context: Context?,
    private val addresses: ArrayList<Address>
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val addressText: TextView =
            itemView.findViewById(ViewIds.adress_content_tv)

        fun bind(item: Address, position: Int) {

            "".appendAll()

            // Each field is skipped when null or empty, and no separator is added while the text
            // is still empty. For example, with only buildingNumber 12, streetName Oak St and city
            // Springfield, the result is the number label directly followed by 12, a space, Oak
            // St, the comma string, a space and Springfield.
            var fullAddress = ""

            // Building name
            if (!item.buildingName.isNullOrEmpty()) {
                fullAddress += item.buildingName
            }

            // Building number
            if (!item.buildingNumber.isNullOrEmpty()) {
                if (fullAddress.isNotEmpty()) fullAddress += " "
                fullAddress += itemView.context.getString(StringResources.number) + item.buildingNumber
            }

            // Apartment number
            if (!item.apartmentNumber.isNullOrEmpty()) {
                if (fullAddress.isNotEmpty()) fullAddress += " "
                fullAddress += itemView.context.getString(StringResources.building) + item.apartmentNumber
            }

            // Street name
            if (!item.streetName.isNullOrEmpty()) {
                if (fullAddress.isNotEmpty()) fullAddress += " "
                fullAddress += item.streetName
            }

            // State
            if (!item.state.isNullOrEmpty()) {
                // State and city join with the comma resource plus a space, while earlier fields
                // join with a single space.
                if (fullAddress.isNotEmpty()) fullAddress += itemView.context.getString(StringResources.comma) + " "
                fullAddress += item.state
            }

            // City
            if (!item.city.isNullOrEmpty()) {
                if (fullAddress.isNotEmpty()) fullAddress += itemView.context.getString(StringResources.comma) + " "
                fullAddress += item.city
            }

            addressText.text = fullAddress
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {

        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.detail_address_profil, parent, false)

        return AddressViewHolder(view)
    }

    /**
     * Counts the list given at construction, so changes to it appear only after the adapter is
     * notified.
     */
    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(
        holder: AddressViewHolder,
        position: Int
    ) {
        holder.bind(addresses[position], position)
    }
}
