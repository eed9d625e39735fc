/*
 * Shows one offre_item row per SubCategories entry. Each row has the entry's localized name, its
 * picto text, and a nested list holding a single BalanceDetailAdapter row for that same entry. The
 * item count comes from subCategories alone. The categories list is passed to each bind but is not
 * read there.
 */
package app.balance.offers

import android.content.Context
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
import com.eltara.ma.app.data.models.balance.SubCategories

class CategoryGroupAdapter(
        private var categories: List<Category>,
        private var subCategories: List<SubCategories>
) :
        RecyclerView.Adapter<CategoryGroupAdapter.CategoryViewHolder>() {
    /**
     * context is assigned in onCreateViewHolder, so reading it before the first row is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): CategoryGroupAdapter.CategoryViewHolder {
        context = parent.context
        val view_sub_offre =
                LayoutInflater.from(parent.context).inflate(LayoutIds.offre_item, parent, false)

        return CategoryViewHolder(view_sub_offre)
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }

    override fun onBindViewHolder(holder: CategoryGroupAdapter.CategoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories, subCategories[position])

    }

    class CategoryViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView
        private val pictoView: TextView
        private val subList: RecyclerView

        init {
            nameView = itemView.findViewById(ViewIds.title_left)
            pictoView = itemView.findViewById(ViewIds.title_right)
            subList = itemView.findViewById(ViewIds.detail_list)
        }

        fun bind(category: List<Category>, subCat: SubCategories) {

            if (TextBindings.isFrench) {
                nameView.text = subCat.nameFr
            } else {
                nameView.text = subCat.nameAr
            }
            val picto = subCat.picto
            // picto is set as TextView text, so it is drawn as characters, not loaded as an image
            // resource.
            pictoView.text = picto
            // listOf(subCat) gives the nested list exactly one row, and showDetails takes its
            // default of true. A fresh adapter and layout manager are created on each bind.
            val detailAdapter = BalanceDetailAdapter(listOf(subCat))
            subList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            subList.adapter = detailAdapter


        }
    }
}
