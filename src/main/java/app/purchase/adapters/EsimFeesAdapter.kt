/*
 * Shows eSIM basket fee rows in a RecyclerView. Each row switches its flipper between a fee view
 * and a free view, and delete taps go to the shared DeleteClickHandler. onCreateViewHolder
 * inflates a binding, and the new holder picks up that binding when it is constructed, so each
 * holder must be built right after the inflation that produced its view. updateItems replaces the
 * whole list and redraws every row.
 */
package app.purchase.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EsimBasketItemBinding
import app.listeners.DeleteClickHandler
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse
import java.math.BigDecimal

class EsimFeesAdapter(var list: ArrayList<ESIMFeesResponse>,val handler: DeleteClickHandler) :
    RecyclerView.Adapter<EsimFeesAdapter.FeesViewHolder>() {
    private lateinit var binding: EsimBasketItemBinding

    inner class FeesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each holder keeps the binding inflated for its own view
        private val binding = this@EsimFeesAdapter.binding

        fun bind(feesResponse: ESIMFeesResponse?) {
            binding.feesResponse = feesResponse
            binding.executePendingBindings()
            // A row shows the fee layout unless the fee is exactly zero or the response is null.
            // compareTo ignores scale, so 0.00 and 0 both pick the free layout, while a null fee
            // still shows the fee layout.
            binding.flipper.displayedChild = if (feesResponse != null && (feesResponse.fees == null || feesResponse.fees.compareTo(BigDecimal.ZERO) != 0)) {
                binding.flipper.indexOfChild(binding.feesLayout)
            } else {
                binding.flipper.indexOfChild(binding.freeLayout)
            }
            binding.deleteButton.setOnClickListener {
                handler.onDeleteClick()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeesViewHolder {
        binding = EsimBasketItemBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return FeesViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FeesViewHolder, position: Int) {
        val item = list[position]
        item?.let { holder.bind(it) }
    }

    fun updateItems(list: List<ESIMFeesResponse>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
