/*
 * Shows Line models in a RecyclerView, one inflated row each, and reports row taps to a
 * LineActionListener with the row's position and number. Each bind sets the spaced number, the
 * French or Arabic offer name, an optional renewal date, a subscription icon and a main-line star.
 * setSelectedPosition stores a new index and rebinds every row.
 */
package com.eltara.ma.app.ui.lineManagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.userProfile.Line

class LinesAdapter(
    private val context: Context?,
    private val list: List<Line>,
    private var selectedPosition: Int,
    private val listLinesListener: LineActionListener
) : RecyclerView.Adapter<LinesAdapter.LineViewHolder>() {

    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(ViewIds.text_number)
        val descriptionText: TextView = itemView.findViewById(ViewIds.text_description)
        val reinitText: TextView = itemView.findViewById(ViewIds.text_reinit)
        val phoneImage: ImageView = itemView.findViewById(ViewIds.phone_image)
        val deleteImage: ImageView = itemView.findViewById(ViewIds.image_delete)
        val starImage: ImageView = itemView.findViewById(ViewIds.image_star)
        val selectHeader: ConstraintLayout = itemView.findViewById(ViewIds.header_select)
        val deleteHeader: ConstraintLayout = itemView.findViewById(ViewIds.header_delete)
        fun bind(item: Line, position: Int, selectedPosition: Int ,listLinesListener: LineActionListener) {
            // Displays the number in groups of two characters
            numberText.text = item.mdn?.replace("..".toRegex(), "$0 ")
            if(TextBindings.isFrench) {
                descriptionText.text = item.offernameFr
            } else descriptionText.text = item.offernameAr
            // The renewal text shows only for postpaid lines that have a date, with each hyphen
            // turned into a slash before formatting; otherwise the view is hidden with GONE.
            if(item.segment == "postpaid" && item.renewalDate != null ){
                reinitText.visibility = View.VISIBLE
                reinitText.text = itemView.context.getString(StringResources.offre_renewal_date, item.renewalDate!!.replace("-","/"))
            } else reinitText.visibility = View.GONE
            // The match ignores case, so "home" or "Home" picks the home icon; a null or any other
            // type falls through to the prepaid icon.
            when (item.subscriptionType?.uppercase()) {
                "HOME" -> phoneImage.setImageResource(DrawableIds.ic_subscription_home)
                else -> phoneImage.setImageResource(DrawableIds.ic_subscription_prepaid)
            }
            // A null isMain counts as not main and shows the disabled star.
            if(item.isMain == true){
                starImage.setImageResource(DrawableIds.star)
            }else {
                starImage.setImageResource(DrawableIds.star_disable) 
            }
            // Both handlers capture the position at bind time and assert that mdn is non-null, so
            // tapping a row whose number is null throws.
            selectHeader.setOnClickListener {
                listLinesListener.onItemSelected(position, item.mdn!!)

            }
            deleteHeader.setOnClickListener { listLinesListener.onItemAction(position , item.mdn!!) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val layout = LayoutIds.mes_lignes_item
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return LineViewHolder(view)
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        holder.bind(list[position], position, selectedPosition, listLinesListener)
    }

    override fun getItemCount(): Int = list.size

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
