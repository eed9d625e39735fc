/*
 * Lists payment methods as single-choice radio rows and reports each choice to the
 * DeleteClickHandler. selectedPosition is the only shared state, and -1 means nothing is chosen. A
 * row's click listener reads and rewrites it, then asks for the old and new rows to be redrawn.
 * onBindViewHolder sets each row's radio button and selected look from that index, and
 * getSelectedMethod reads the same index.
 */
package app.purchase.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EsimPaymentMethodItemBinding
import app.listeners.DeleteClickHandler
import com.eltara.ma.app.data.models.payment.Methods

class PaymentMethodAdapter(var list: ArrayList<Methods>, val handler: DeleteClickHandler) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
    private var selectedPosition = -1
    private lateinit var binding: EsimPaymentMethodItemBinding

    inner class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each holder keeps the binding inflated for its own view
        private val binding = this@PaymentMethodAdapter.binding

        fun bind(paymentMethod: Methods?, position: Int) {
            paymentMethod?.let { binding.paymentMethod = it }
            binding.executePendingBindings()
            binding.radioButton.isChecked = position == selectedPosition
            binding.root.isSelected = position == selectedPosition
            // The listener compares the position captured at bind time. With row 2 selected,
            // tapping row 0 redraws row 2 unchecked, sets the index to 0, redraws row 0 checked
            // and reports true. Tapping row 0 again resets the index to -1 and reports false.
            binding.root.setOnClickListener {
                if (position == selectedPosition) {
                    selectedPosition = -1
                    notifyItemChanged(position, getSelectedMethod())
                } else {
                    notifyItemChanged(selectedPosition, getSelectedMethod())
                    selectedPosition = position
                    notifyItemChanged(selectedPosition, paymentMethod)
                }
                handler.onPaymentMethodChoice(paymentMethod?.code, selectedPosition == position)
            }
        }


    }

    fun getSelectedMethod(): Methods? {
        // Returns null when nothing is chosen or when the stored index no longer fits the list.
        return if (list.isNotEmpty() && (selectedPosition >= 0 && selectedPosition < list.size))
            list[selectedPosition]
        else
            null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        binding = EsimPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        return PaymentMethodViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = list[position]
        item?.let { holder.bind(it, position) }
    }

}
