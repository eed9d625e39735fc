/*
 * Shows store offers as a RecyclerView list whose rows can each expand to reveal a nested list of
 * allowances and be chosen with a validate button. onCreateViewHolder stores the parent's context,
 * which bindItem and the inner holder then use for drawables and the nested adapter, so it has to
 * run before any binding. bindItem first lets the holder fill the row from the product, then
 * applies expansion and selection styling on top, overriding the default background the holder
 * sets. Expansion and selection are both tracked as adapter positions, with -1 meaning none.
 */
package store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedMessages
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.ProductItemStoreListener
import com.eltara.ma.app.util.AppUtils
import androidx.core.content.ContextCompat
import logging.Logger

class ForfaitListAdapter(
    list: List<ProductItemStoreItem>,
    private val listForfaitClickListener: ProductItemStoreListener,
    private var offerType: String
) :
    RecyclerView.Adapter<ForfaitListAdapter.ForfaitViewHolder>() {
    /**
     * Replaceable list that backs the rows; getItemCount reads its size directly.
     */
    var forfaits: List<ProductItemStoreItem> = list
    /**
     * Position of the one row whose description is open, or -1 when all rows are collapsed; at
     * most one row is expanded at a time.
     */
    var expandedPosition = -1
    /**
     * Set in onCreateViewHolder and read during binding; reading it before any holder is created
     * throws because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * Position of the row last chosen through its validate button, or -1 before any choice; that
     * row keeps the violet border.
     */
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return forfaits.size
    }

    fun bindItem(holder: ForfaitViewHolder, position: Int) {
        val isExpanded: Boolean = position == expandedPosition
        // Runs before the styling below so that the selection background chosen here replaces the
        // default one that bind applies.
        holder.bind(forfaits[position])
        holder.descriptionContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listForfaitClickListener.onProductDetails(position, forfaits[position]) }
        holder.titleSecondText.text = forfaits[position].noticeText

        // The row that is already chosen gets a click handler that does nothing, so tapping its
        // validate button again does not call onProductBuy a second time.
        if (position == selectedPosition) {
            holder.container.setBackgroundResource(DrawableIds.border_payment_violet_new)
            holder.validateButton.setOnClickListener { }
            holder.validateButton.setBackgroundResource(DrawableIds.transparent_gradient_deep_purple_bg)
        } else {
            holder.container.setBackgroundResource(DrawableIds.white_rounded_rectangle)
            holder.validateButton.isClickable = true
            holder.validateButton.setBackgroundResource(DrawableIds.gradient_deep_purple_bg_login)
            // Tapping validate on any other row records that row as selected and reports the
            // purchase; the full refresh then restyles both the new row and the row that lost its
            // selection.
            holder.validateButton.setOnClickListener {
                // Mettez à jour la position sélectionnée si le bouton est valider
                selectedPosition = position
                listForfaitClickListener.onProductBuy(position, forfaits[position])
                // Mettez à jour l'affichage de la liste
                notifyDataSetChanged()
            }
        }

        // Tapping a row toggles its description: tapping the open row closes it, and tapping a
        // different row moves the expansion there.
        holder.itemView.setOnClickListener {
            // Example: with row 2 open, tapping row 5 gives temp 2 and expandedPosition 5, so both
            // rows redraw; tapping row 5 again gives temp 5 and expandedPosition -1, so only row 5
            // redraws.
            val temp: Int = expandedPosition
            expandedPosition = if (isExpanded) -1 else position
            if (temp != -1) notifyItemChanged(temp)
            if (expandedPosition != -1) notifyItemChanged(expandedPosition)
        }
        holder.iconDropDown.apply {
            if (isExpanded) {
                this.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ForfaitListAdapter.context,
                        DrawableIds.ic_drop_up
                    )
                )
                // The open row is raised so that it stands out; the collapsed branch sets both
                // values back to zero because a recycled view keeps whatever values it had before.
                holder.container.translationZ = 5f

                holder.container.elevation = 2f

            } else {
                this.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ForfaitListAdapter.context,
                        DrawableIds.ic_arrow_dropright
                    )
                )
                holder.container.translationZ = 0f
                holder.container.elevation = 0f
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForfaitViewHolder {
        // Saved here for the later binding steps; RecyclerView creates each holder before it binds
        // it.
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.store_forfait_item, parent, false)
        return ForfaitViewHolder(view)
    }

    override fun onBindViewHolder(holder: ForfaitViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Declared inner so that bind can read the adapter's offerType and context.
     */
    inner class ForfaitViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val originalAmount: TextView = itemView.findViewById(ViewIds.text_view_original_cash_amount)
        val promoBadge: View = itemView.findViewById(ViewIds.promo)
        val titleText: TextView = itemView.findViewById(ViewIds.title_text)
        val detailText: TextView = itemView.findViewById(ViewIds.textView20)
        val priceText: TextView = itemView.findViewById(ViewIds.price)
        val currencyText: TextView = itemView.findViewById(ViewIds.dh)
        val forfaitDetailList: RecyclerView = itemView.findViewById(ViewIds.forfait_detail_list)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.container)
        val titleSecondText: TextView = itemView.findViewById(ViewIds.title_second_text)
        val iconDropDown: ImageView = itemView.findViewById(ViewIds.icon_drop_down)
        val validateButton: TextView = itemView.findViewById(ViewIds.validate_btn)
        val descriptionContainer: ConstraintLayout =
            itemView.findViewById(ViewIds.descriptionContainer)

        /**
         * Fills the row's text from the product, formatting finalPrice through AppUtils.
         */
        fun bind(forfaitItem: ProductItemStoreItem) {
            titleText.text = forfaitItem.productName
            val pricing = forfaitItem.pricing
            priceText.text = AppUtils.formatNumber(pricing?.finalPrice)

            // Only these two offer types set the currency label and button text from localized
            // messages; with any other value the text stays as the view already has it, which for
            // a recycled row is whatever its previous binding set.
            if(offerType == "storeIdar") {
                currencyText.text = LocalizedMessages.findMessage("app_sub_127")
                validateButton.text = LocalizedMessages.findMessage("app_sub_128")
            }else if (offerType == "storeForfaitPostpaid") {
                currencyText.text = LocalizedMessages.findMessage("app_sub_117")
                validateButton.text = LocalizedMessages.findMessage("app_sub_011")
            }
            var oldPrice = ""

            // pricing.promo controls the original-price display and the badge, while the separate
            // promo.isPromo below controls the detail text.
            val isPromo: Boolean = pricing?.promo == true
            if (isPromo) {
                originalAmount.text = AppUtils.formatNullableWhole(pricing?.regularPrice)
                // The promotional price gets a trailing asterisk, so a formatted price of 99 shows
                // as 99*.
                oldPrice = priceText.text.toString() + "*"
                priceText.text = oldPrice
                promoBadge.visibility = View.VISIBLE
            } else {
                promoBadge.visibility = View.GONE
            }

            if (forfaitItem.promo?.isPromo == true) {
                detailText.visibility = (View.VISIBLE)
                // The !! holds because isPromo can only equal true when promo is non-null.
                detailText.text = forfaitItem.promo!!.promoText
            } else {
                detailText.visibility = (View.GONE)
                // Cleared as well as hidden, so a recycled row shows no leftover text.
                detailText.text = ""
            }

            // Any exception while building the nested list is logged, and the rest of the row
            // stays bound.
            try {
                // Null specs or a null allowance list give an empty list, and null entries are
                // dropped, so the nested adapter receives only non-null items.
                val generosityList =
                    forfaitItem.productSpecs?.generosity?.filterNotNull() ?: emptyList()
                // A new nested adapter and layout manager are attached on every bind, replacing
                // whatever a recycled row held before.
                val generosityListAdapter =
                    GenerosityListAdapter(context, generosityList)
                forfaitDetailList.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                forfaitDetailList.adapter = generosityListAdapter
            } catch (e: Exception) {
                Logger.tag("ForfaitListStoreAdapter").error(e);
            }
            // This is the default look, and bindItem's selection styling overrides it afterwards.
            container.setBackgroundResource(ColorRes.white)
            validateButton.setBackgroundResource(DrawableIds.gradient_deep_purple_bg_login)
            validateButton.isEnabled = true

        }
    }
}
