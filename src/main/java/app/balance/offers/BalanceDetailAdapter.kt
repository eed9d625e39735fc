/*
 * Shows a list of SubCategories rows in the detail_offre_item layout, one row per list entry.
 * onCreateViewHolder inflates the row, and onBindViewHolder goes through bindItem to the holder's
 * bind. bind fills the left title with the balance, the right title with the French or Arabic
 * name, and the description with the expiration date. showDetails is handed to every bind, but
 * bind does not read it.
 */
package app.balance.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.balance.SubCategories
import app.image.formatBalance
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import java.text.SimpleDateFormat

/**
 * Both fields are read on every getItemCount and bind. Replacing them changes later binds only;
 * rows already shown keep their text until RecyclerView rebinds them.
 */
class BalanceDetailAdapter(
        var subCategories: List<SubCategories>,
        var showDetails: Boolean = true) :
        RecyclerView.Adapter<BalanceDetailAdapter.BalanceDetailViewHolder>() {
    /**
     * The view type p1 is ignored, so every row uses the same layout. attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): BalanceDetailAdapter.BalanceDetailViewHolder {
        val view_sub_offre = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.detail_offre_item,
                parent,
                false
        )

        return BalanceDetailViewHolder(view_sub_offre)
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }

    override fun onBindViewHolder(holder: BalanceDetailViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BalanceDetailViewHolder, position: Int) {
        holder.bind(subCategories[position], showDetails)

    }


    class BalanceDetailViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        val titleLeft: TextView = itemView.findViewById(ViewIds.title_left)
        val titleRight: TextView = itemView.findViewById(ViewIds.title_right)
        val description: TextView = itemView.findViewById(ViewIds.description)

        fun bind(subCategory: SubCategories, showDetails: Boolean) {
            // Every branch of the following if sets titleLeft again, so this value does not
            // outlast a normal bind.
            titleLeft.text = subCategory.balanceValue
            // Empty or null shows "0". A value that does not parse as a Double is shown as is. A null unit becomes
            // "0" here, not "" as in BalanceOfferAdapter.
            if (subCategory.balanceValue.equals("")) {
                titleLeft.text = "0"
            } else if (subCategory.balanceValue.equals(null)) {
                titleLeft.text = "0"
            } else if (subCategory.balanceValue!!.toDoubleOrNull() == null) {
                titleLeft.text = subCategory.balanceValue
            } else {

                titleLeft.text = formatBalance(itemView.context,subCategory.balanceValue!!.toDouble(),
                        subCategory.unit ?: "0")
            }



            // unlimited overrides any balance text set above. A null unlimited counts as false,
            // because only true passes the test.
            if (subCategory.unlimited == true) {
                titleLeft.text = "illimité"
            }
            // isFrench is read on each bind, so rows bound after a language change show the other
            // name.
            if (TextBindings.isFrench) {
                titleRight.text = subCategory.nameFr
            } else {
                titleRight.text = subCategory.nameAr
            }
            // Both formats take the default locale, so the month name follows the device locale
            // and not isFrench.
            val sdf = SimpleDateFormat("yyyy-MM-dd");
            val sdf1 = SimpleDateFormat("d MMMM yyyy");


            // Null or empty hides the date. A short string takes the else
            // branch and throws in substring.
            if (subCategory.expirationDate.isNullOrEmpty()) {
                description.visibility = View.GONE
            } else {
                // Only the leading yyyy-MM-dd part is parsed, so any time part after it is dropped
                // before the date is rewritten as day, full month name and year.
                val parse =
                        sdf.parse(subCategory.expirationDate!!.substring(0, 10))
                description.text = "app_w_720".getMessage() + " " + sdf1.format(parse)
                // Visibility is set on both branches because holders are reused; a dated row
                // followed by an undated one must hide the old date.
                description.visibility = View.VISIBLE;


            }

        }
    }
}
