/*
 * Lists only the text components of a tutorial step, in ascending ordre. Each row shows textFr or
 * textAr depending on TextBindings.isFrench. The filtered, sorted list is built once at
 * construction, so later changes to components are not shown. Holders bind by position into that
 * list.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.tutorials.StepComponent

class TutorialComponentAdapter(
    private val components: List<StepComponent>
) : RecyclerView.Adapter<TutorialComponentAdapter.ComponentViewHolder>() {

    /**
     * Type matching ignores case, so "Text" and "TEXT" count too; sortedWith is stable, so equal
     * ordre values keep their input order.
     */
    private val textComponents = components
        .filter { it.type.equals("text", ignoreCase = true) }
        .sortedWith(StepOrderComparator())

    private class StepOrderComparator : Comparator<StepComponent> {
        override fun compare(o1: StepComponent, o2: StepComponent): Int {
            return compareValues(o1.ordre, o2.ordre)
        }
    }



    inner class ComponentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView =
            itemView.findViewById(ViewIds.component_text)
        fun bind(component: StepComponent) {
            // Handle text type components
            val text = (if (TextBindings.isFrench) component.textFr else component.textAr) ?: ""
            textView.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_tutorial_component, parent, false)
        return ComponentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        holder.bind(textComponents[position])
    }

    override fun getItemCount(): Int = textComponents.size
}
