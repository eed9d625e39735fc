/*
 * Shows a vertical list of tutorial steps, each with a localized title, a nested list of its
 * components built by StepComponentAdapter, and a connecting line that is hidden under the last
 * step. On each bind the step's components are sorted by ordre, handed to the row's own component
 * adapter and redrawn. Taps on links go to the shared callback.
 */
package tutorial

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
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.tutorials.StepComponent
import com.eltara.ma.app.data.models.tutorials.TutorialStep
import java.util.Comparator

class TutorialStepAdapter(
    var items: List<TutorialStep>,
    val callback: TutorialCallback?
) : RecyclerView.Adapter<TutorialStepAdapter.StepViewHolder>() {

    private lateinit var context: Context

    // Orders a step's components by their "ordre" value
    class StepComponentComparator : Comparator<StepComponent> {
        override fun compare(o1: StepComponent, o2: StepComponent): Int {
            // compareValues also accepts nulls and orders them first, and sortedWith is stable, so
            // components with equal ordre keep their source order.
            return compareValues(o1.ordre, o2.ordre)
        }
    }

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(ViewIds.step_title)
        private val recycler: RecyclerView = itemView.findViewById(ViewIds.mRecyclerView)
        val line: View = itemView.findViewById(ViewIds.outlined_line)
        /**
         * Created once per row on first bind and reused for every later step shown in that row.
         */
        private val componentsAdapter by lazy { createComponentsAdapter() }

        private fun createComponentsAdapter(): StepComponentAdapter {
            return StepComponentAdapter(emptyList(), callback)
        }

        fun bind(step: TutorialStep) {
            title.text = if (TextBindings.isFrench) step.titleFr else step.titleAr
            with(recycler) {
                adapter = componentsAdapter
                // Inside with, context resolves to the nested RecyclerView's own context.
                layoutManager = LinearLayoutManager(context)
            }
            componentsAdapter.replaceItemsFrom(step.components.sortedWith(StepComponentComparator()))
            // Needed because replaceItemsFrom changes the list without notifying.
            componentsAdapter.notifyDataSetChanged()
        }
    }

    fun bindStep(holder: StepViewHolder, position: Int) {
        val model = items[position]
        holder.bind(model)

        // The last step has no connecting line below it
        if (position == itemCount - 1)
            // With three steps, positions 0 and 1 show the line and position 2 hides it, and the
            // else branch restores the line on recycled rows.
            holder.line.visibility = View.GONE
        else
            holder.line.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.eltara_tutoriel_step, parent, false)
        return StepViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        bindStep(holder, position)
    }

}
