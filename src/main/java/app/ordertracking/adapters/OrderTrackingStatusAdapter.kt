/*
 * Renders an order's tracking history as a RecyclerView of three row kinds: step, sub-step and
 * separator. getItemViewType returns each entry's type.viewTypeId, onCreateViewHolder inflates the
 * binding that matches that id, and onBindViewHolder chooses the bind call by holder class. Step
 * and sub-step rows pass item.stepState to their views, and sub-step rows also build their text
 * from a localized message whose placeholders are filled from the item's fields. The list is fixed
 * when the adapter is built.
 */
package app.ordertracking.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem
import app.databinding.OrderTrackingStatusStepBinding
import app.databinding.OrderTrackingStatusSubStepBinding
import app.databinding.SeparatorBinding
import app.localization.LocalizedMessages
import util.DateFormatter
import com.eltara.ma.app.data.models.orderTracking.StatusItemType

class OrderTrackingStatusAdapter(list: List<OrderTrackingStatusItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned once in init and never reassigned, so showing other entries takes a new adapter.
     */
    private lateinit var items: List<OrderTrackingStatusItem>
    private lateinit var context: Context

    init {
        items = list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private inner class StepViewHolder(itemView: View, val binding: OrderTrackingStatusStepBinding): RecyclerView.ViewHolder(itemView) {
        fun bind(item: OrderTrackingStatusItem) {
            binding.item = item
            binding.executePendingBindings()

            // executePendingBindings has already applied the bound item to the views, so these
            // setState calls run on views that show this item.
            binding.stepTitle.setState(item.stepState)
            binding.stepIcon.setState(item.stepState)
            binding.stepSubtitle.setState(item.stepState)
        }
    }

    private inner class SubStepViewHolder(itemView: View, val binding: OrderTrackingStatusSubStepBinding): RecyclerView.ViewHolder(itemView) {
        fun bind(item: OrderTrackingStatusItem) {
            binding.item = item
            binding.executePendingBindings()

            binding.stepIcon.setState(item.stepState)
            binding.text.setState(item.stepState)

            // parseErrorMessage looks up item.code, with a null code passed as "". Each date
            // placeholder is replaced by its field, read with the ISO-style input pattern and
            // written as dd/MM/yyyy when TextBindings.isFrench is true, else as yyyy/MM/dd. A null
            // nd removes its placeholder. If parseErrorMessage returns null, the safe-call chain
            // gives null and that is assigned as the text.
            binding.text.text = LocalizedMessages.parseErrorMessage(item.code ?: "")
                ?.replace("_eventOccursTime_", DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.eventOccursTime ?: "", if(TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd"))
                ?.replace("_returnDeadline_", DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.returnDeadline ?: "", if(TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd"))
                ?.replace("_installationDate_", DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.installationDate ?: "", if(TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd"))
                ?.replace("_deadlineNotification_", DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.deadlineNotification ?: "", if(TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd"))
                ?.replace("_nd_", item.nd ?: "")
        }
    }

    private inner class FooterViewHolder(itemView: View, val binding: SeparatorBinding): RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // The separator row has no item, so binding only flushes its pending bindings.
            binding.executePendingBindings()
        }
    }

    /**
     * The id returned here is the viewType that onCreateViewHolder receives, so the two must agree
     * on the STEP and SUB_STEP ids.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.viewTypeId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            StatusItemType.STEP.viewTypeId -> {
                val binding =
                    OrderTrackingStatusStepBinding.inflate(LayoutInflater.from(parent.context))
                // This is set explicitly because a binding inflated without a parent has no layout
                // params.
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                StepViewHolder(binding.root, binding)
            }
            StatusItemType.SUB_STEP.viewTypeId -> {
                val binding =
                    OrderTrackingStatusSubStepBinding.inflate(LayoutInflater.from(parent.context))
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                SubStepViewHolder(binding.root, binding)
            }
            else -> {
                val binding = SeparatorBinding.inflate(LayoutInflater.from(parent.context))
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                FooterViewHolder(binding.root, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The holder class follows from the viewType of the same position, so a STEP entry always
        // reaches StepViewHolder, and the separator ignores its item.
        when(holder){
            is StepViewHolder -> holder.bind(item)
            is SubStepViewHolder -> holder.bind(item)
            is FooterViewHolder -> holder.bind()
        }
    }

}
