/*
 * Shows assistance entries from `list` in a RecyclerView, one help_item row each, with French or
 * Arabic title and description. onCreateViewHolder inflates a row, HelpViewHolder looks up its
 * views once, and onBindViewHolder passes the entry, its position, the shared click listener and
 * the context to bind. bind sets the texts and icon. When onboarding is done or the retry limit
 * equals 1, and the entry is connected-only, bind greys the row and swaps in the disabled icon.
 * Otherwise it restores the default colours and forwards clicks to onAssistanceClick.
 */
package com.eltara.ma.app.ui.assistance.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import com.eltara.ma.app.common.extensions.loadImage

/**
 * `list` is a public var that getItemCount and onBindViewHolder read on every call, so a replaced
 * list is only shown once the RecyclerView binds again.
 */
class HelpAdapter(
    private val context: Context?,
    var list: List<Assistance>,
    private val listHelpClickListener: HelpAssistanceClickListener
) : RecyclerView.Adapter<HelpAdapter.HelpViewHolder>() {

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        holder.bind(list[position], position, listHelpClickListener, context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.help_item, parent, false)
        return HelpViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    class HelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val descriptionView: TextView = itemView.findViewById(R.id.description)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        /**
         * Captured at construction, before any bind has changed them, so a recycled row that was
         * greyed can get its original colours back.
         */
        private val defaultTitleColors = titleView.textColors
        private val defaultDescriptionColors = descriptionView.textColors

        fun bind(
            item: Assistance,
            position: Int,
            listHelpClickListener: HelpAssistanceClickListener,
            context: Context?
        ) {


            // Reset first: a recycled holder may still be GONE from an earlier entry whose
            // description was empty.
            descriptionView.visibility = View.VISIBLE
                // French fields are used when TextBindings.isFrench is true; any other language falls back
                // to the Arabic fields.
                if (TextBindings.isFrench){
                    // Only an exactly empty string hides the description; whitespace-only text
                    // stays visible.
                    if(item.descriptionFr=="") descriptionView.visibility= View.GONE
                    titleView.text = item.titleFr
                    descriptionView.text = item.descriptionFr
                }
                else {
                    if(item.descriptionAr=="") descriptionView.visibility= View.GONE
                    titleView.text = item.titleAr
                    descriptionView.text = item.descriptionAr
                }


            // A URL containing ".svg" anywhere, e.g. "icon.svg?v=2", goes to the loadImage
            // extension; other URLs go to Glide, which runs only with a non-null context.
            item.iconUrl?.let { imageUrl ->
                if (imageUrl.contains(".svg")){
                    iconView.loadImage(imageUrl)
                }else {
                    context?.let {
                        Glide.with(it).load(imageUrl).into(iconView)
                    }
                }
            }
            // Connected-only items are greyed out and get no click listener in this state
            if ((AppState.getOnboardingDone() || AppState.getRetryLimit() == 1) && item.connectedOnly == true){
                // Cleared explicitly because a recycled view may still carry the listener from an
                // earlier enabled bind.
                itemView.setOnClickListener(null)
                context?.let {
                    titleView.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.assistance_disselected_color))
                }
                context?.let {
                    descriptionView.setTextColor(
                        ContextCompat.getColor(it,
                            R.color.assistance_disselected_color))
                }

                // Loaded after the normal icon, so it replaces it; when disabledIconUrl is null
                // the normal icon stays.
                item.disabledIconUrl?.let { imageUrl ->
                        if (imageUrl.contains(".svg")){
                            iconView.loadImage(imageUrl)
                        }else {
                            context?.let {
                                Glide.with(it).load(imageUrl).into(iconView)
                            }
                        }
                }

            }else {
                // Restores the colours captured at construction, undoing any greying left from a
                // previous bind of this recycled holder.
                titleView.setTextColor(defaultTitleColors)
                descriptionView.setTextColor(defaultDescriptionColors)
                // The position is captured at bind time and is the one handed to the listener.
                itemView.setOnClickListener { onItemClick(listHelpClickListener, position, item, it) }
            }

        }


        private fun onItemClick(
            listHelpClickListener: HelpAssistanceClickListener,
            position: Int,
            item: Assistance,
            view: View
        ) {
            listHelpClickListener.onAssistanceClick(position, item)
        }

    }

}
