/*
 * Adapter for a grid of balance tiles, with one header row at position 0, one tile per Category,
 * and a footer row after the last tile. getItemViewType maps each position to one of the three row
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each holder
 * the adapter's date, listener and list. Tile positions are shifted by one to skip the header. The
 * header's QR card and each tile's progress read the active line from OfferManager at bind time,
 * so they follow whichever line is active when a row is bound. spanSizeLookup gives header and
 * footer two spans and each tile one.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.ui.myBalance.BalanceCallback
import com.eltara.ma.app.util.AppState
import recharge.HomeCallbacks
import app.image.TextUtils
import app.image.isNumeric
import logging.Logger
import util.DateFormatter
import app.localization.LocalizedMessages
import app.session.OfferManager

/**
 * Header and footer clicks go to clickListener, which onBindViewHolder unwraps with !!, so it must
 * be non-null before those rows are bound. The type value is passed to every tile as containsName.
 */
class HomeBalanceAdapter(
    private var subCategories: List<Category>,
    private val clickListener: BalanceCallback?,
    private val date: String?,
    private val type: String?,
    private val handler: HomeCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BalanceCallback {

    /**
     * The id is the position itself, so it names a slot and not a category: after the list is
     * reordered, each position keeps its old id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class HeaderViewHolder internal constructor(itemView: View, private val handler: HomeCallbacks) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        val dateText: TextView = itemView.findViewById(ViewIds.my_balance_date_text)
        private val voiceIcon: ImageView = itemView.findViewById(ViewIds.voice)
        private val qrCodeCard: FrameLayout = itemView.findViewById(ViewIds.qr_code_card)

        /**
         * Reformats the date from "yyyy-MM-dd'T'HH:mm" into a pattern chosen by
         * TextBindings.isFrench. A null date clears the text so that a recycled header shows no
         * stale value.
         */
        fun bind(
            date: String?,
            footerClickListener: BalanceCallback,
            subCategories: List<Category>
        ) {
            date?.let {
                val pattern :String = if (TextBindings.isFrench) "'Au' dd MMMM yyyy 'à' HH:mm"
                else "'في' dd MMMM yyyy 'الى' HH:mm"
                dateText.text = DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm",
                    date,
                    pattern)
            } ?: kotlin.run {
                dateText.text = ""
            }

            // The case-insensitive String?.equals returns false when there is no active line or no
            // subscription type, so the QR card is then hidden.
            if (OfferManager.getActiveLine()?.subscriptionType.equals("MOBILE", true)) {
                qrCodeCard.visibility = View.VISIBLE
            } else {
                qrCodeCard.visibility = View.GONE
            }

            qrCodeCard.setOnClickListener { handler.navigateToQrCodeView() }
            // The listener is set again on each bind and passes the list that onBindViewHolder
            // supplied at that moment.
            voiceIcon.setOnClickListener {
                footerClickListener.onHeaderClick(
                    subCategories
                )
            }
        }
    }

    class BalanceViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val valueText: TextView = itemView.findViewById(ViewIds.balance_value_text)
        val nameText: TextView = itemView.findViewById(ViewIds.balance_name_text)
        private val progressBar: ProgressBar = itemView.findViewById(ViewIds.balance_progress)
        private val unlimitedIcon: ImageView = itemView.findViewById(ViewIds.balance_unlimited)

        /**
         * An unlimited tile shows its localized wording, the unlimited icon and a full bar. Any
         * other tile goes through bindBalance. The name is bound in both cases.
         */
        fun bind(subCategory: Category, containsName: String?) {
            if (subCategory.unlimited) {
                valueText.text = LocalizedMessages.parseErrorMessage(subCategory.categoryWording!!)
                unlimitedIcon.visibility = View.VISIBLE
                progressBar.progress = 100
            } else {
                bindBalance(subCategory, containsName)
            }
            bindName(subCategory)
        }

        private fun bindName(category: Category) {
            if (TextBindings.isFrench) {
                val name = category.nameFr
                if (name != null && name.contains("nation")) {
                    val split = name.split(" ")
                    // Names containing "nation" are cut to their first two words plus " ...". For
                    // example, "Appels nationaux illimités" becomes "Appels nationaux ...". Such a
                    // name with a single word is shown whole.
                    nameText.text = if (split.size > 1) split[0] + " " + split[1] + " ..." else name
                } else {
                    nameText.text = category.nameFr
                }
            } else {
                nameText.text = category.nameAr
            }
        }

        /**
         * Picks how to fill the bar. "prepaid" always uses bindDefaultProgress. Otherwise the
         * units "octet" and "secondes" go through updateProgress for a ratio against the line's
         * quota, and every other unit uses the default.
         */
        fun bindBalance(category: Category, containsName: String?) {
            // Holders are recycled, so the icon shown for an unlimited tile must be hidden again
            // here, and the bar starts empty.
            unlimitedIcon.visibility = View.GONE
            progressBar.progress = 0
            if (category.balanceValue != "" && category.balanceValue != null) {
                valueText.text = TextUtils.formatBalance(
                    itemView.context,
                    category.balanceValue?.toDouble()!!,
                    category.unit ?: ""
                )
                Logger.registry.tag("000000").log("bind: %s", valueText.text)
                if (category.balanceValue?.toDouble()!!.toInt() == 0) {
                    progressBar.progress = 0
                }
                // String?.equals returns false for a null containsName, so a null type falls
                // through to the unit checks.
                if (containsName.equals("prepaid"))
                    bindDefaultProgress(category)
                else if (category.unit.equals("octet") || category.unit.equals("secondes")) {
                    updateProgress(category)
                } else bindDefaultProgress(category)
            } else {
                valueText.text = "0"
                progressBar.progress = 0
            }
        }

        /**
         * Example: a stored value "<p>5</p>" is stripped to "5", and a balance of 2500000000 bytes
         * gives 2.5e9 / 5e9 * 100 = 50.
         */
        private fun bindDataProgress(category: Category) {

            if (category.generosityName.equals("data")) {
                // Returns and leaves the bar as bindBalance set it when the active line has no
                // entry named "data".
                if (!OfferManager.getActiveLine()?.generosity?.any { it.name == "data" }!!) return
                val data = OfferManager.getActiveLine()?.generosity?.first { it.name == "data" }
                if (data?.value?.contains("Illimité") == false || data?.value?.contains("<p>Illimité</p>") == false) {
                    val d = data?.value?.replace("<p>", "")?.replace("</p>", "")!!
                    if (isNumeric(d)) {
                        // Quota is given in gigabytes, the balance in bytes
                        val balance = category.balanceValue?.toDouble()!! / (d.toDouble()
                            .times(1000.0).times(1000.0).times(1000.0)
                                ) * 100
                        progressBar.progress = balance.toInt()
                    }
                }
            } else {
                bindDefaultProgress(category)
            }
        }

        /**
         * Uses only the integer part. A balance of 0.4 truncates to 0 and gives an empty bar,
         * while 1.0 or more gives a full bar.
         */
        private fun bindDefaultProgress(category: Category) {
            if (category.balanceValue?.toDouble()!!.toInt() > 0) {

                progressBar.progress = 100
            } else progressBar.progress = 0
        }

        /**
         * Example: a quota of "10" hours with a balance of 18000 seconds gives 18000 / 36000 * 100
         * = 50.
         */
        private fun bindHoursProgress(category: Category) {

            if (category.generosityName.equals("hours")) {
                // With no "hours" entry, firstOrNull yields null and data stays null.
                val hours = OfferManager.getActiveLine()?.generosity?.filter { it.name == "hours" }
                // An exception raised while parsing the quota is printed, and the bar keeps the
                // value set earlier in bindBalance.
                try {
                    val data = hours?.firstOrNull()
                    if (data?.value?.contains("Illimité") == false || data?.value?.contains("<p>Illimité</p>") == false
                        || data?.value?.contains("h") == false
                    ) {
                        val d = data?.value?.replace("<p>", "")?.replace("</p>", "")!!
                        if (isNumeric(d)) {
                            // Quota is given in hours, the balance in seconds
                            val balance = category.balanceValue?.toDouble()!! / (d.toInt()
                                .times(3600)
                                    ) * 100
                            progressBar.progress = balance.toInt()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            } else {
                bindDefaultProgress(category)
            }
        }


        /**
         * Reached only for the units "octet" and "secondes". With a null or empty generosity list,
         * nothing is done and the bar stays at the 0 that bindBalance set.
         */
        private fun updateProgress(category: Category) {
            if (OfferManager.getActiveLine()?.generosity
                    ?.isNotEmpty() == true
            ) {
                // Skip when any entry has neither a name nor a value
                if (OfferManager.getActiveLine()?.generosity!!.any { it.name.isNullOrEmpty() && it.value.isNullOrEmpty() }) {
                    return
                }
                if (category.unit == "octet")
                    bindDataProgress(category)
                else if (category.unit == "secondes")
                    bindHoursProgress(category)
            }
        }
    }

    /**
     * Holds only the footer layout whose click is forwarded.
     */
    class FooterViewHolder internal constructor(val context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val footerLayout: ConstraintLayout = itemView.findViewById(ViewIds.footer_cl)

        fun bindFooterClick(footerClickListener: BalanceCallback) {
            footerLayout.setOnClickListener { v: View -> footerClickListener.onFooterClick() }
        }

    }

    /**
     * Example with 3 categories: position 0 is the header, positions 1 to 3 are tiles and position
     * 4 is the footer, which matches getItemCount's 5.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else if (position == 1 + subCategories.size) {
            TYPE_FOOTER
        } else TYPE_ITEM
    }

    /**
     * Header, footer and tiles each have their own layout. Unknown view types fall back to the
     * tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.home_list_header, parent, false)
                HeaderViewHolder(view, handler)
            }
            TYPE_FOOTER -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.home_list_footer, parent, false)
                FooterViewHolder(parent.context, view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.home_list_item, parent, false)
                BalanceViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.bindFooterClick(clickListener!!)
        } else if (holder is HeaderViewHolder) {
            holder.bind(date, clickListener!!, subCategories)
        } else if (holder is BalanceViewHolder) {
            // Subtracts one because position 0 is the header, so position 1 shows
            // subCategories[0].
            holder.bind(subCategories[position - 1], type)
        }
    }

    override fun getItemCount(): Int {
        // One header, one footer and one row per category, so an empty list still shows 2 rows.
        return 1 + 1 + subCategories.size
    }

    /**
     * The adapter's own BalanceCallback methods do nothing. Click handling in the holders goes to
     * clickListener.
     */
    override fun onFooterClick() {}
    override fun onHeaderClick(subCategories: List<Category>) {}

    /**
     * Must be set on the GridLayoutManager. Header and footer return 2 so that each spans a full
     * row when the grid has two columns.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getItemViewType(position)) {
                    TYPE_HEADER, TYPE_FOOTER -> 2
                    else -> 1
                }
            }
        }

    /**
     * The view type ids that getItemViewType, onCreateViewHolder and spanSizeLookup use in common.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }
}
