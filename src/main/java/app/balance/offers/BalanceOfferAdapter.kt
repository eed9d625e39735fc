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
 * showDetails is forwarded to every bind, but bind does not read it.
 */
internal class BalanceOfferAdapter(
     var subCategories: List<SubCategories>,
    var showDetails: Boolean) :
    RecyclerView.Adapter<BalanceOfferAdapter.BalanceOfferViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): BalanceOfferAdapter.BalanceOfferViewHolder {
        val view_sub_offre = LayoutInflater.from(parent.getContext()).inflate(
            LayoutIds.detail_offre_item,
            parent,
            false
        )

        return BalanceOfferViewHolder(view_sub_offre)
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }

    override fun onBindViewHolder(holder: BalanceOfferViewHolder, position: Int) {
       bindItem(holder,position)
    }

    private fun bindItem(holder: BalanceOfferViewHolder, position: Int) {
       holder.bind(subCategories[position], showDetails)

    }


    internal class BalanceOfferViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        val tag = "BalanceOfferHomePostpayedAdapter"
        val titleLeft: TextView
        val titleRight: TextView
        val description: TextView


        /**
         * The three views are looked up once per holder, so each bind only sets their content.
         */
        init {
            titleLeft = itemView.findViewById(ViewIds.title_left)
            titleRight = itemView.findViewById(ViewIds.title_right)
            description = itemView.findViewById(ViewIds.description)
        }

        fun bind(subCategory: SubCategories, showDetails: Boolean) {

///..... Show balance value

            if (subCategory.balanceValue.equals("illimité")) {
                titleLeft.text = subCategory.balanceValue
            } else if (subCategory.balanceValue.equals("") || subCategory.balanceValue.equals(null))
                titleLeft.text = "0"
            else
                titleLeft.text = subCategory.balanceValue?.let { formatBalance(itemView.context, it.toDouble(), subCategory.unit ?: "") }

///..... Show wording for unlimited balance

            if (subCategory.unlimited == true) {
                // If subcategoryWording is null, let yields null and the left title is cleared,
                // which drops the balance set above.
                titleLeft.text =  subCategory.subcategoryWording?.let { it.getMessage() }
            }

///..... Show Balance  Name Category if French or Arabic

            if (TextBindings.isFrench) {
                titleRight.text = subCategory.nameFr
            } else {
                titleRight.text = subCategory.nameAr
            }


///..... Show expirationDate

            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val sdf1 = SimpleDateFormat("d MMMM yyyy")

            val expirationDate = subCategory.expirationDate
            // This matches isNullOrEmpty. The local val lets the compiler smart-cast, so substring
            // needs no !!. The string must start with ten characters in yyyy-MM-dd form.
            if (expirationDate != null && expirationDate.isNotEmpty()) {
                val parse =
                    sdf.parse(expirationDate.substring(0, 10))
                description.text =
                    "app_w_720".getMessage() + " " + sdf1.format(parse)
                // Visibility is set to VISIBLE here and to GONE for a row without a date.
                description.visibility = View.VISIBLE;
            } else {
                description.visibility = View.GONE
            }
        }
    }
}
