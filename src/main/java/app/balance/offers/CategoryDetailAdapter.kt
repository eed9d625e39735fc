/*
 * Shows one detail_offre_sub_item row per Category. Each row has the category name, an optional
 * renewal date taken from the globally selected line, and a nested vertical RecyclerView listing
 * that category's subCategories through BalanceOfferAdapter. The adapter hands the holder the
 * whole list plus the position, and the holder indexes it itself. showLess receives showDetails
 * but is not read, and the nested adapter is always given true.
 */
package app.balance.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.util.AppState

internal class CategoryDetailAdapter(
     var categories: List<Category>,
    var showDetails: Boolean) :
    RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): CategoryDetailAdapter.CategoryDetailViewHolder {
        val view_sub_offre = LayoutInflater.from(parent.getContext()).inflate(
            LayoutIds.detail_offre_sub_item,
            parent,
            false
        )

        return CategoryDetailViewHolder(view_sub_offre)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryDetailAdapter.CategoryDetailViewHolder, position: Int) {
       bindItem(holder,position)
    }

    private fun bindItem(holder: CategoryDetailAdapter.CategoryDetailViewHolder, position: Int) {
       holder.bind(categories,showDetails,position)
    }

    class CategoryDetailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        val tag = "BalanceOfferHomePostpayedAdapter"
        val titleView: TextView
        private val subList: RecyclerView
        private val renewalDateView: TextView

        init {
            titleView = itemView.findViewById(ViewIds.title_left)
            subList = itemView.findViewById(ViewIds.detail_list_prepaye_home)
            renewalDateView = itemView.findViewById(ViewIds.description)
        }

        fun bind(categories: List<Category>, showLess: Boolean, position: Int) {

            // Visibility depends only on AppState.selectedLine, so every row shows the same
            // renewal date. A null line, or a subscriptionType starting with neither prefix,
            // leaves the visibility the recycled view already had.
            if (AppState.selectedLine?.subscriptionType?.startsWith("home") == true) {
                renewalDateView.visibility = View.GONE;
            }else if (AppState.selectedLine?.subscriptionType?.startsWith("postpaid") == true) {
                renewalDateView.visibility = View.VISIBLE;
                // renewalDate is shown as the raw string, without the date reformatting the
                // balance rows use.
                renewalDateView.text = AppState.selectedLine?.renewalDate
            }
            if (TextBindings.isFrench) {
                titleView.text = categories[position].nameFr
            } else {
                titleView.text = categories[position].nameAr
            }

            // A new adapter and layout manager are created on every bind, so a recycled row loses
            // its previous nested list state, such as its scroll position.
            val offerAdapter = BalanceOfferAdapter(categories[position].subCategories,true)
            subList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            subList.adapter = offerAdapter

        }
    }

}
