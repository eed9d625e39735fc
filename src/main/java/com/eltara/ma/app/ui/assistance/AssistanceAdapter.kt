/*
 * Shows a list of Assistance entries as rows, with French or Arabic text chosen by isFrench. Each
 * icon loads through loadImageUri when its URL contains ".svg" and through Glide otherwise. The
 * adapter only inflates rows and passes each item, its position, the listener and the context to
 * the holder, which does all the binding. Connected-only items are greyed out when the AppState
 * flags allow it, while other rows get their default colours back and report clicks to the
 * listener.
 */
package com.eltara.ma.app.ui.assistance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.common.extensions.loadImageUri
import androidx.core.content.ContextCompat

class AssistanceAdapter(
    private val context: Context?,
    var list: List<Assistance>,
    private val listAssistanceClickListener: AssistanceClickListener
) :
    RecyclerView.Adapter<AssistanceAdapter.AssistanceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssistanceViewHolder {
        val inflatedView = LayoutInflater.from(context)
            .inflate(LayoutIds.assistance_item, parent, false)
        return AssistanceViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AssistanceViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position, listAssistanceClickListener, context)
    }

    class AssistanceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val titleView = v.findViewById<TextView>(ViewIds.title)
        private val descriptionView = v.findViewById<TextView>(ViewIds.description)
        private val iconView = v.findViewById<ImageView>(ViewIds.icon)
        /**
         * The XML colours are captured once per holder, before any bind changes them, so a
         * recycled row that was greyed can be restored in the else branch.
         */
        private val defaultTitleColors = titleView.textColors
        private val defaultDescriptionColors = descriptionView.textColors

        fun bind(
            item: Assistance,
            position: Int,
            listAssistanceClickListener: AssistanceClickListener,
            context: Context?
        ) {
            titleView.text = if (isFrench) item.titleFr else item.titleAr
            descriptionView.text = if (isFrench) item.descriptionFr else item.descriptionAr
            // iconUrl must be non-null or the !! throws, and the test is a substring match, so
            // ".svg" anywhere in the URL picks loadImageUri. Without a context, the Glide path
            // loads nothing.
            if (item.iconUrl!!.contains(".svg"))
                iconView.loadImageUri(item.iconUrl)
            else
                context?.let { Glide.with(it).load(item.iconUrl).placeholder(DrawableIds.ic_roaming_shadow).into(iconView) }
            // Connected-only items are greyed out and not clickable in this state
            if ((AppState.onboardingDone || AppState.retryLimit == 1) &&
                item.connectedOnly == true) {
                // Recycled rows may still hold a click listener from an earlier enabled item, so
                // it is cleared here.
                itemView.setOnClickListener(null)
                itemView.isClickable = false
                // context is forced non-null here, so greyed rows need the adapter to have been
                // given a context.
                descriptionView.setTextColor(
                    ContextCompat.getColor(context!!,
                        ColorRes.assistance_disselected_color
                    )
                )
                titleView.setTextColor(
                    ContextCompat.getColor(context,
                        ColorRes.assistance_disselected_color
                    )
                )
                // The loader is picked from the normal iconUrl, not disabledIconUrl, and this load
                // replaces the icon set just above.
                if (item.iconUrl.contains(".svg"))
                    iconView.loadImageUri(item.disabledIconUrl)
                else
                    context?.let { Glide.with(it).load(item.disabledIconUrl).placeholder(DrawableIds.ic_roaming_shadow).into(iconView) }
            } else {
                titleView.setTextColor(defaultTitleColors)
                descriptionView.setTextColor(defaultDescriptionColors)
                // setOnClickListener makes the view clickable again, undoing an earlier
                // isClickable false. The listener gets the position captured at bind time, which
                // can go stale if items move without a rebind.
                itemView.setOnClickListener {
                    listAssistanceClickListener.onAssistanceClick(position, item)
                }
            }
        }
    }
}
