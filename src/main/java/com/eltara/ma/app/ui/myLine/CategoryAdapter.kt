/*
 * Shows one row per number category, with its title, price, a medal image and description picked
 * by the category string, and a nested two-column grid of numbers built by NumberItemAdapter. The
 * description container is shown from each item's own isSelected flag, while the drop icon and
 * elevation follow selectedPosition. A tap on an already selected row clears its flag here; a tap
 * on any other row is passed to NumberListListener, along with the shuffle button, which logs an
 * analytics event first. The Context is taken from the parent in onCreateViewHolder, so binding
 * and clicks rely on a holder having been created.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

class CategoryAdapter(
    var list: List<CategoryListNumberItem?>,
    private val listMyLineClickListener: NumberListListener
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Compared with each bound position to choose expanded or collapsed styling; -1 matches no
     * adapter position, so while it holds -1 every row gets the right-arrow icon and zero
     * elevation.
     */
    private var selectedPosition: Int = -1
    /**
     * Set from the parent in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context


    /**
     * Declared inner so bind can hand the adapter's listener to the nested number adapter.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(ViewIds.title_formule)
        private val refreshText: TextView = itemView.findViewById(ViewIds.tv_refrech)
        private val currentChoiceText: TextView = itemView.findViewById(ViewIds.choice_num_actuel_text)
        private val descText: TextView = itemView.findViewById(ViewIds.desc_formule)
        private val priceText: TextView = itemView.findViewById(ViewIds.price_formule)
        private val imageView: ImageView = itemView.findViewById(ViewIds.image_formule)
        val dropIcon: ImageView = itemView.findViewById(ViewIds.icon_drop_down)
        val melangerButton: ConstraintLayout = itemView.findViewById(ViewIds.melanger_btn)
        val descriptionContainer: ConstraintLayout = itemView.findViewById(ViewIds.descriptionContainer)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.container)
        private lateinit var adapterNumbers: NumberItemAdapter
        private val numList: RecyclerView = itemView.findViewById(ViewIds.num_list)
        /**
         * A category string other than the four cased below keeps the generic description set just
         * above, and no image is set by this call.
         */
        fun bind(formule: CategoryListNumberItem, position: Int) {
            titleText.text = formule.category
            refreshText.text = "app_chn_027".getMessage()
            currentChoiceText.text = "app_chn_026".getMessage()
            descText.text = "app_chn_023".getMessage()
            // The price goes through toInt before display, so no decimal part is shown; a null
            // price leaves the text null.
            priceText.text = formule.price?.toInt()?.toString()
            // Set image based on category type
            when (formule.category) {
                "NORMAL" -> {
                    imageView.setImageResource(DrawableIds.medal_four)
                    descText.text = "app_chn_025".getMessage()

                }

                "SILVER" -> {
                    imageView.setImageResource(DrawableIds.medal_two)
                    descText.text = "app_chn_021".getMessage()
                }
                "GOLD" -> {
                    imageView.setImageResource(DrawableIds.medal_one)
                    descText.text = "app_chn_019".getMessage()
                }
                "BRONZE" -> {
                    imageView.setImageResource(DrawableIds.medal_three)
                    descText.text = "app_chn_023".getMessage()
                }

            }

            // A new NumberItemAdapter is built on every bind over a fresh mutable copy of the
            // numbers; the !! throws if the category has no numbers list.
            adapterNumbers = NumberItemAdapter( itemView.context, formule.numbers!!.toMutableList(), position ,listMyLineClickListener)
            // Two columns stacked vertically; the layout manager is replaced on each bind, not
            // reused.
            numList.layoutManager = GridLayoutManager(numList.context, 2, GridLayoutManager.VERTICAL, false)
            numList.adapter = adapterNumbers

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.formules_number_item, parent, false
        )
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val formule = list[position]
        var isExpanded = position == selectedPosition
        // For a null entry bind is skipped, so the recycled views keep the previous row's texts
        // while visibility and listeners below are still reset.
        formule?.let { holder.bind(it, position) }
        // Visibility comes from the item's flag, not from selectedPosition; a null item counts as
        // unselected and its description is hidden.
        val isSelected = list[position]?.isSelected == true
        holder.descriptionContainer.visibility = if (isSelected) View.VISIBLE else View.GONE

        // The position is captured at bind time, so the row must be rebound after the list shifts
        // for a tap to report the right index.
        holder.itemView.setOnClickListener{
            toggleSelection(position, it)
        }

        holder.melangerButton.setOnClickListener{
            onMelangerClick()
        }

        if (isExpanded) {
            holder.dropIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_drop_up))
            holder.container.translationZ = 5f
            holder.container.elevation = 2f
        } else {
            holder.dropIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_arrow_dropright))
            holder.container.translationZ = 0f
            holder.container.elevation = 0f
        }
    }

    /**
     * The analytics bundle is built and logged before the listener is asked to refresh, so the
     * event is recorded even if the refresh fails.
     */
    private fun onMelangerClick() {
        val data: Bundle =
            AnalyticsBundles.createBundle(
                context,
                StringResources.P019_M1404
            )
        AnalyticsTracker.logEvent("M1404_chang_melange_num", data)
        listMyLineClickListener.onNumberListRefresh()
    }

    /**
     * A selected row is cleared and only that row is redrawn; for an unselected row the adapter
     * changes nothing itself, and the listener decides what becomes selected and must notify the
     * adapter.
     */
    private fun toggleSelection(position: Int, view: View) {
        val item = list[position]
        if (item?.isSelected == true) {
            item?.isSelected = false
            notifyItemChanged(position)
        } else {
            item?.let { listMyLineClickListener.onCategoryItemSelected(position, it) }
        }
    }

    override fun getItemCount(): Int = list.size
}
