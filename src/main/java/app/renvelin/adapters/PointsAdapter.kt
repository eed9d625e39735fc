/*
 * Lists points entries for one fixed PointsType. The type decides the sign shown, the
 * configuration flag used for icons and where each row's label text comes from. The label is set
 * on the view directly, after the binding has run.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RenveLinPointsItemBinding
import app.localization.LocalizedMessages
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.PointsItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.PointsType

class PointsAdapter(
    private var items: ArrayList<PointsItem?>,
    private val pointsType: PointsType
) : RecyclerView.Adapter<PointsAdapter.PointsViewHolder>() {

    inner class PointsViewHolder(
        itemView: View,
        private var binding: RenveLinPointsItemBinding
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: PointsItem) {

            // EARNED reads the points icon setting; any other type reads the history icon setting.
            val appearance = if (pointsType == PointsType.EARNED)
                PreferencesHolder.appConfiguration?.appParams?.renveLinPointsIcons
            else
                PreferencesHolder.appConfiguration?.appParams?.renveLinPointsHistoryIcons


            binding.points = item
            // EARNED rows show a plus sign and all other rows a minus sign.
            binding.title = if (pointsType == PointsType.EARNED) "+" else "-"
            binding.selected = appearance.toBoolean()
            binding.executePendingBindings()

            // EARNED rows use the French or Arabic label according to the current language; other
            // types look up the section key as a message, using an empty key when section is null.
            binding.actionText.text = when {
                pointsType == PointsType.EARNED && TextBindings.isFrench -> item.labelFr
                pointsType == PointsType.EARNED -> item.labelAr
                else -> LocalizedMessages.findMessage( item.section?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RenveLinPointsItemBinding.inflate(inflater)

        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = layoutParams

        return PointsViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: PointsViewHolder, position: Int) {
        val item = items[position]
        // Null entries are skipped and keep the holder's earlier content.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Refills the constructor's list in place and redraws every row.
     */
    fun replaceItems(newItems: List<PointsItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
