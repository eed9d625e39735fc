/*
 * Shows recharge categories as an expandable list: each row has a header and, while expanded, a
 * nested product list built by ProductAdapter. At most one row is expanded at a time, held in
 * selectedPosition. A header click toggles that index and calls notifyItemChanged on the old and
 * new rows, so onBindViewHolder redraws them with the new state. context is set in
 * onCreateViewHolder and is read later in onBindViewHolder and onCategoryClick. Roaming categories
 * also show a countries row that asks the listener to open the countries list.
 */
package com.eltara.ma.app.ui.recharge

import analytics.AnalyticsBundles.BundleFactory
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.CategoryWithProducts
import com.eltara.ma.app.util.AppState
import app.image.hide
import app.image.show
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class CategoryAdapter(
    var categories: List<CategoryWithProducts?>,
    val showRechargeListener: RechargeListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Assigned in onCreateViewHolder. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private lateinit var mRecycleView: RecyclerView

    /**
     * -1 means no row is expanded. Any other value is the index of the only expanded row.
     */
    private var selectedPosition = -1 // no selection by default
    /**
     * Refreshed on each bind from the activity's offre_list RecyclerView. The shown code only
     * writes it.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * isSelected is the value captured at bind time, so toggling works only because every change
     * rebinds the affected rows. Example: row 1 is open and row 3 is clicked: previousPosition 1,
     * selectedPosition 3, and both rows rebind. If row 3 is clicked again, selectedPosition
     * becomes -1 and only row 3 rebinds, now collapsed.
     */
    private fun onCategoryClick(position: Int, isSelected: Boolean, it: View) {
        // Analytics are logged only while onboarding is not done. The !! throws if AppState
        // returns null.
        if (!AppState.getOnboardingDone()!!) {
            val bundle = BundleFactory.createBundle(
                context, StringResources.P008_M202
            )
            val category = categories[position]
            bundle.putString(
                "Type_recharge",
                category!!.categorie.catName
            )
            AnalyticsTracker.logEvent("M202_Rech_choix_type", bundle)
        }
        // Check for already selected item
        val previousPosition = selectedPosition
        selectedPosition = if (isSelected) -1 else position
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        // Check if current item is selected
        if (selectedPosition != -1) {
            // The listener is asked to scroll only when a row expands, never when one collapses.
            showRechargeListener.scrollToCategory(position)
            notifyItemChanged(selectedPosition)
        }
    }

    private fun onRechargeClick(it: View) {
        showRechargeListener.displayCountriesList()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val category = categories[position]
        // A null entry is not filled, but the expand state and the listeners below are still
        // applied to the holder.
        category?.let { holder.fillCategory(it) }

        val isSelected = position == selectedPosition

        // Casts the item view's context to Activity and looks up offre_list again on every bind.
        mRecycleView = ((holder.itemView.getContext()) as Activity).findViewById<RecyclerView>(ViewIds.offre_list)
        layoutManager = mRecycleView.layoutManager as LinearLayoutManager?

        holder.detailList.visibility = if (isSelected) View.VISIBLE else View.GONE

        // The lambda captures this bind's position and isSelected, so the click uses the state
        // shown when the row was last bound.
        holder.header.setOnClickListener {
            onCategoryClick(position, isSelected, it)
        }
        if (isSelected) {
            holder.titleService.setTextColor(ContextCompat.getColor(context, ColorRes.offre_detail_color))
        } else {
            holder.titleService.setTextColor(ContextCompat.getColor(context, ColorRes.spinner_text_color))
        }
        // catCode is compared ignoring case, so "pass roaming" also matches. return@forEach only
        // ends the current lambda call; the flag stays true once set.
        val listCatRoaming: List<String> = listOf("Roaming", "Pass Roaming")
        var isRoaming = false
        listCatRoaming.forEach { cat ->
            if (categories[position]?.categorie?.catCode.equals(cat, ignoreCase = true)) {
                isRoaming = true
                return@forEach
            }
        }

        // The countries row appears only for an expanded roaming category.
        if (isRoaming && isSelected) {
            holder.countriesLayout.show()
        } else {
            holder.countriesLayout.hide()
        }
        holder.countriesLayout.setOnClickListener {
            onRechargeClick(it)
        }

    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.getContext())
            .inflate(LayoutIds.recharge_item, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Inner so that fillCategory can hand the adapter's showRechargeListener to ProductAdapter.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleService: TextView = itemView.findViewById(ViewIds.title_service)
        val detailService: TextView = itemView.findViewById(ViewIds.detail_service)
        val titleRight: TextView = itemView.findViewById(ViewIds.title_right)
        val countriesLayout: ConstraintLayout = itemView.findViewById(ViewIds.countries_layout)
        val title: TextView = itemView.findViewById(ViewIds.title)
        val description: TextView = itemView.findViewById(ViewIds.description)
        val detailList: RecyclerView = itemView.findViewById(ViewIds.detail_list)
        val header: ConstraintLayout = itemView.findViewById(ViewIds.header)

        fun fillCategory(category: CategoryWithProducts) {
            titleService.text = category.categorie.catName
            // A null or empty pictoText sets empty text, so a recycled holder does not keep the
            // previous category's label.
            titleRight.setText(if (category.categorie.pictoText != null && category.categorie.pictoText!!.isNotEmpty()) category.categorie.pictoText else "")
            title.text = "app_roaming_info_001".getMessage()
            description.text = "app_roaming_info_002".getMessage()
            detailService.text = if (!category.categorie.description.isNullOrEmpty()) {
                // FROM_HTML_MODE_COMPACT exists only from API 24. Older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        category.categorie.description,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(category.categorie.description)
                }
            } else {
                // An empty description clears the text the view already holds.
                ""
            }
            // A new ProductAdapter is built on every bind. The reverseLayout flag on the next line
            // places the first product at the bottom.
            val productAdapter = ProductAdapter(category.productsList, category.categorie, showRechargeListener)
            detailList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, true)
            detailList.adapter = productAdapter
        }


    }

    /**
     * Rebinds every row. selectedPosition is kept, so the same index stays expanded with the new
     * data.
     */
    fun updateCategories(mDataList: List<CategoryWithProducts?>) {
        this.categories = mDataList
        notifyDataSetChanged()
    }
}
