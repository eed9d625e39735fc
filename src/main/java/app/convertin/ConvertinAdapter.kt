/*
 * Shows balance items in a RecyclerView where at most one row can be selected with its radio
 * button. Each row shows a localized title, the voice balance divided into whole hours, and the
 * data balance divided by one billion. Tapping a row either selects it or clears it. The old and
 * new rows are then redrawn through notifyItemChanged, and the listener is told whether a
 * selection is now active.
 */
package app.convertin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.ConvertinItem

import app.image.formatNumber
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

import app.listeners.ConvertinListener

class ConvertinAdapter(
    var list: List<ConvertinItem?>,
    val listener: ConvertinListener
) : RecyclerView.Adapter<ConvertinAdapter.ConvertinViewHolder>() {
    lateinit var context: Context
    /**
     * The value -1 means nothing is selected; any other value is an adapter position in list.
     */
    private var selectedPosition: Int = -1

    fun getSelectedItem(): ConvertinItem? {
        // Returns null for -1, and also for a stored position that falls outside a list that has
        // been replaced by a shorter one.
        return if (list.isNotEmpty() && selectedPosition in list.indices) {
            list[selectedPosition]
        } else {
            null
        }
    }

    inner class ConvertinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.balance_title)
        private val voiceView: TextView = itemView.findViewById(ViewIds.voice_value)
        private val dataView: TextView = itemView.findViewById(ViewIds.data_value)
        private val radioButton : RadioButton = itemView.findViewById(ViewIds.radio_btn)

        fun bind(item: ConvertinItem, position: Int) {

            titleView.text = "app_convertin_006".getMessage()


            // Divides seconds by 3600, so 7200 gives 2.0 and is shown as 2h; toInt drops partial
            // hours.
            val voiceSeconds = (item.balanceVoice?.toDouble() ?: 0.0) / 3600.0
            voiceView.text = "${voiceSeconds.toInt().toString().formatNumber()}h"


            // Keeps the decimal part, so 1,500,000,000 becomes 1.5 before formatNumber is applied.
            val dataBytes = (item.balanceData?.toDouble() ?: 0.0) / (1_000_000_000)
            dataView.text = "${dataBytes.toString().formatNumber()}Go"


            radioButton.apply {
                visibility = View.VISIBLE
                isChecked = position == selectedPosition
            }

            itemView.isSelected = position == selectedPosition
            itemView.setOnClickListener {
                // Tapping the row that is already selected clears the selection and redraws that
                // row unchecked.
                if (selectedPosition == position) {
                    selectedPosition = -1
                    notifyItemChanged(position, getSelectedItem())
                } else {
                    // Redraws the previously selected row while selectedPosition still points at
                    // it, before it moves.
                    notifyItemChanged(selectedPosition, getSelectedItem())
                    selectedPosition = position
                    notifyItemChanged(selectedPosition, item)
                }
                // This is false right after a deselect and true after a new selection, because
                // position is captured per row.
                listener.setButtonEnabled(selectedPosition == position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvertinViewHolder {
        // context stays uninitialized until the first view holder is created.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.convertin_item, parent, false)
        return ConvertinViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConvertinViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = list.size

    fun bindItem (holder: ConvertinViewHolder, position: Int) {
        val item = list[position]
        // A null entry skips bind, so the holder keeps whatever contents it last showed.
        item?.let { holder.bind(it, position) }
    }
}
