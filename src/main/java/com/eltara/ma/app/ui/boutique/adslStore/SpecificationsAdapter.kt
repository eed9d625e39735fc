/*
 * Shows one row per SpecificationsText of an offer, with its title, description and remote icon.
 * OffersAdapter builds one of these per bind for the row's spec list. The list is fixed at
 * construction.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.data.models.store.SpecificationsText
import app.databinding.GenerosityItemBinding3
import app.image.TextUtils
import kotlin.text.removeSuffix

internal class SpecificationsAdapter(
    private val list: List<SpecificationsText> ,
) : RecyclerView.Adapter<SpecificationsAdapter.SpecificationViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before bind, and used by bind for
     * Glide loads.
     */
    private lateinit var context: Context

    inner class SpecificationViewHolder(val binding: GenerosityItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpecificationsText) {
            binding.apply {
                // One trailing newline is cut from each converted text.
                titleText.text = TextUtils.toSpanned(item.title).removeSuffix("\n")
                subtitleText.text = TextUtils.toSpanned(item.description).removeSuffix("\n")
                Glide.with(context).load(getIconUrl(item)).into(iconView)
            }
        }

        /**
         * Returns the first icon's url on the fixed content base, or an empty string when the icon
         * list is empty. icon is read without a null check.
         */
        fun getIconUrl(item: SpecificationsText) = if (item.icon.isNotEmpty()) {
            "https://api.telecom.example/api/v1/ms-content" + item.icon[0].url
        } else {
            ""
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup , viewType: Int): SpecificationViewHolder {
        context = parent.context
        val binding = GenerosityItemBinding3.inflate(
            LayoutInflater.from(parent.context) ,
            parent ,
            false
        )
        return SpecificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecificationViewHolder , position: Int) {
        holder.bind(list[position])
    }
}
