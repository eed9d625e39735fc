/*
 * Draws a list of steps, each with a title, a progress bar and a card, from EltaRaStepperItem
 * models that the adapter changes in place. setStepProgress rewrites progress, enabled and
 * selected for every step relative to one step code, then rebinds. updateStepWidth splits a total
 * width evenly among the steps, and bind applies it only to steps flagged refreshStepViewSize.
 * Tapping a step's card passes its step code to the ErrorListener, and titles are looked up in
 * LocalizedMessages by wording code.
 */
package tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.EltaRaStepperItem
import androidx.core.content.ContextCompat
import app.callbacks.ErrorListener
import app.localization.LocalizedMessages

class StepperAdapter(
    var list: List<EltaRaStepperItem>,
    val listener: ErrorListener
) : RecyclerView.Adapter<StepperAdapter.StepViewHolder>() {

    private lateinit var context: Context
    /**
     * Width per step; it is -1 until updateStepWidth runs, and bind skips resizing while it is not
     * positive.
     */
    private var stepWidth = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(LayoutIds.eltara_stepper_item, parent, false)
        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: MaterialTextView = itemView.findViewById(ViewIds.title)
        val progress: LinearProgressIndicator = itemView.findViewById(ViewIds.progress)
        val container: CardView = itemView.findViewById(ViewIds.container)

        fun bind(step: EltaRaStepperItem) {
            progress.progress = step.progress
            progress.max = step.max
            // hasContext reports whether onCreateViewHolder has run and set context.
            if (hasContext()) {
                // A step with zero progress uses step_unselected for its track, and any other step
                // uses step_track_color.
                progress.trackColor = ContextCompat.getColor(this@StepperAdapter.context, if (step.progress == 0) ColorRes.step_unselected else ColorRes.step_track_color)
            }
            title.text = LocalizedMessages.findMessage(step.wordingCode)
            title.isEnabled = step.enabled
            container.isClickable = step.enabled && step.clickable
            container.isFocusable = step.enabled && step.clickable

            container.setOnClickListener {
                listener.onError(step.stepCode)
            }

            // The width is applied once per step: the flag is cleared after resizing, so later
            // binds leave the layout params as they are.
            if (stepWidth > 0 && hasContext() && itemView.layoutParams != null && step.refreshStepViewSize) {
                itemView.layoutParams?.width = this@StepperAdapter.stepWidth
                step.refreshStepViewSize = false
            }
        }
    }

    fun hasContext() = ::context.isInitialized

    // Steps before the one with the given code are complete, that step shows the given progress, later ones are reset.
    fun setStepProgress(progress: Int, code: String) {
        // indexOfFirst returns -1 when no step matches, so the bounds check skips every update,
        // but the adapter still rebinds.
        val index = list.indexOfFirst { it.stepCode == code }
        if (index >= 0 && index < list.size) {
            list.forEachIndexed { i, step ->
                step.progress = when {
                    // Example: with four steps, the third step's code and progress 40, steps 0 and
                    // 1 become full (max), step 2 shows 40 and step 3 shows 0. Steps 0 to 2 are
                    // enabled, and only step 2 is selected.
                    i < index -> step.max
                    i == index -> progress
                    else -> 0
                }
                step.enabled = i <= index
                step.selected = i == index
            }
        }
        notifyDataSetChanged()
    }

    fun updateStepWidth(width: Int) {
        // Uses integer division, so a width of 1000 over 3 steps gives 333 each. The new width
        // reaches only steps whose refreshStepViewSize is still set.
        stepWidth = width / list.size
        notifyDataSetChanged()
    }
}
