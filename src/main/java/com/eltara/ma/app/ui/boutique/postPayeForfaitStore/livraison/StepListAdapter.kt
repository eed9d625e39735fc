/*
 * Shows a vertical list of tutorial steps, each with a localized title, an icon and its own nested
 * list of components rendered by TutorialComponentAdapter. onCreateViewHolder captures the
 * parent's Context, which the holders later hand to Glide. bindHolder fills a holder and then
 * toggles the connector lines that join neighbouring steps.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.tutorials.TutorialStep

class StepListAdapter(var list: List<TutorialStep>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so it is initialised before any bind runs because every holder
     * comes from there. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.title)
        val icon: ImageView = itemView.findViewById(ViewIds.icon)
        val outlinedLine: View = itemView.findViewById(ViewIds.outlined_line)
        val outlinedLineTop: View = itemView.findViewById(ViewIds.outlined_line_top)
        val componentsRecyclerView: RecyclerView = itemView.findViewById(ViewIds.components_recycler_view)

        fun bind(step: TutorialStep) {
            if (TextBindings.isFrench)
                // Any state other than French shows the Arabic title.
                title.text = step.titleFr
            else
                title.text = step.titleAr

            // A fresh adapter and layout manager are built on each bind, so a recycled holder
            // never keeps the previous step's components. Turning off the item animator stops
            // change animations in the nested list.
            val tutorialComponentAdapter = TutorialComponentAdapter(step.components)
            componentsRecyclerView.layoutManager = LinearLayoutManager(componentsRecyclerView.context)
            componentsRecyclerView.adapter = tutorialComponentAdapter
            componentsRecyclerView.itemAnimator = null

            val iconUrl = step.icon
            iconUrl?.let {
                // Bundled resources load directly, anything else goes through Glide
                if (!it.startsWith("android.resource"))
                    Glide.with(context)
                        .load(it)
                        .into(icon)
                else {
                    val uri = Uri.parse(it)
                    icon.setImageURI(uri)
                }
            } ?: run {
                // Clearing the drawable matters because holders are recycled: without it, a step
                // with no icon would show the icon of the step bound before it.
                icon.setImageDrawable(null)
            }
        }
    }

    fun bindHolder(holder: StepViewHolder, position: Int) {
        holder.bind(step = list[position])
        // No connector below the last step and none above the first one
        if (position == itemCount - 1) {
            holder.outlinedLine.visibility = View.GONE
        } else {
            holder.outlinedLine.visibility = View.VISIBLE
        }
        if (position == 0) {
            holder.outlinedLineTop.visibility = View.GONE
        } else {
            holder.outlinedLineTop.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_tutorial_next_step, parent, false)
        return StepViewHolder(view)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StepViewHolder.
        bindHolder(holder as StepViewHolder, position)
    }
}
