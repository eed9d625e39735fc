/*
 * Shows store products as selectable cards. The adapter keeps one selected position, and each bind
 * expands the description area of the selected card and collapses the others with a height
 * animation, also switching the card backgrounds. A click on an unselected card stores its
 * position, rebinds every card with notifyDataSetChanged and reports the product to
 * ItemSelectionListener, so the old card collapses and the new one expands in the same pass. The
 * view holder is a nested class, not an inner one, so it reaches the selected position through the
 * adapter passed to bind.
 */
package app.prirelio

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.util.AppUtils
import androidx.core.content.ContextCompat
import app.image.toHtmlSpanned
import listeners.ItemSelectionListener
import app.localization.LocalizedMessages

class PrireLioAdapter(
    private var items: MutableList<ProductItemStoreItem>,
    private val listener: ItemSelectionListener
) : RecyclerView.Adapter<PrireLioAdapter.PrireLioViewHolder>() {

    /**
     * NO_POSITION matches no row, so every card starts collapsed until one is clicked or
     * setSelectedPosition is called.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class PrireLioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.title)
        private val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        private val iconView: ImageView = itemView.findViewById(ViewIds.icon)
        private val dispositionView: TextView = itemView.findViewById(ViewIds.disposition)
        private val priceView: TextView = itemView.findViewById(ViewIds.price)
        private val deviceView: TextView = itemView.findViewById(ViewIds.device)
        private val containerView: CardView = itemView.findViewById(ViewIds.container)
        private val descriptionContainerView: View = itemView.findViewById(ViewIds.descriptionContainer)

        fun bind(item: ProductItemStoreItem, listener: ItemSelectionListener, position: Int, adapter: PrireLioAdapter) {
            titleView.text = item.productName
            // One trailing newline left by the HTML conversion is removed, so the text does not
            // end with a blank line.
            descriptionView.text = item.description.toHtmlSpanned().removeSuffix("\n")
            dispositionView.text = LocalizedMessages.findMessage("app_sub_ftth_025")
            // If pricing or finalPrice is null, the string "null" is what reaches
            // formatPriceString.
            priceView.text = AppUtils.formatPriceString(item.pricing?.finalPrice.toString())
            deviceView.text = LocalizedMessages.findMessage("app_sub_ftth_026")
            // mainImage is appended to the fixed catalog path as is, with no separator inserted.
            Glide.with(itemView.context)
                .load("https://api.store.example/api/v1/ms-content/media/catalog/product" + item.display.mainImage)
                .into(iconView)

            // The branch runs on every bind, so an unselected card runs its collapse animation
            // each time the list is rebound.
            if (position == adapter.selectedPosition) {
                expand(descriptionContainerView)
                containerView.setBackgroundResource(DrawableIds.border_payment_violet_new)
                itemView.background = ContextCompat.getDrawable(itemView.context,DrawableIds.white_rounded_rectangle_with_border)
            } else {
                collapse(descriptionContainerView)
                containerView.setBackgroundResource(DrawableIds.white_rounded_rectangle_without_effect)
                itemView.background = ContextCompat.getDrawable(itemView.context,DrawableIds.white_rounded_rectangle)

            }

            // The listener captures the position from this bind, and clicking the card that is
            // already selected does nothing, so a selection can move to another card but cannot be
            // cleared by tapping.
            containerView.setOnClickListener {
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position
                    // A full rebind is used so the previously selected card collapses and the new
                    // one expands.
                    adapter.notifyDataSetChanged()
                    listener.onItemSelected(item)
                }
            }
        }
        /**
         * Animates the height from the current measured height down to 0 over 350 ms, and
         * HideOnEndListener then sets the view to GONE. A view that was never measured animates
         * from 0 to 0 and is simply hidden.
         */
        fun collapse(view: View) {
            val finalHeight = view.measuredHeight
            val animator = ValueAnimator.ofInt(finalHeight, 0)
            animator.addUpdateListener { animation -> collapseFrame(view, animation) }
            animator.duration = 350 // Set the desired animation duration
            animator.addListener(HideOnEndListener(view))
            animator.start()
        }

        /**
         * Measures the view at exactly the parent's width with an unbounded height to get its
         * natural height, then animates from 0 up to that value. The view must already have a
         * parent, because of the cast.
         */
        fun expand(view: View) {
            view.visibility = View.VISIBLE
            val widthSpec = View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val measuredHeight = view.measuredHeight

            // For example, a card already expanded to 120 px that is rebound keeps its height
            // without restarting the animation.
            if (view.layoutParams.height == measuredHeight) {
                // Item is already expanded, no need to animate
                return
            }

            // Visibility is set back to VISIBLE above because a finished collapse leaves the view
            // GONE.
            view.layoutParams.height = 0
            val animator = ValueAnimator.ofInt(0, measuredHeight)
            animator.addUpdateListener { animation -> expandFrame(view, animation) }
            animator.duration = 350 // Set the desired animation duration
            animator.start()
        }

        private class HideOnEndListener(private val view: View) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Hide the view at the end of the animation
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
                // Do nothing, we don't need to handle cancellation
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Do nothing, we don't need to handle repetition
            }
        }


        /**
         * Each frame writes the animated value into the height and requests layout so the card and
         * list resize as the animation runs; expandFrame does the same for expansion.
         */
        private fun collapseFrame(view: View, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.requestLayout()
        }

        private fun expandFrame(view: View, animation: ValueAnimator) {
            val newHeight = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = newHeight
            view.requestLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrireLioViewHolder {
        // Inflating with the parent but without attaching keeps the layout params defined in the
        // XML.
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.router_choice_item, parent, false)
        return PrireLioViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the list reference without notifying, so the screen only updates once the caller
     * notifies. selectedPosition is kept and may then point to a different product or past the
     * end.
     */
    fun setItems(items: MutableList<ProductItemStoreItem>) {
        this.items = items
    }


    fun getItems(): MutableList<ProductItemStoreItem> {
        return items
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Also does not notify, so the highlight only moves on the next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: PrireLioViewHolder, position: Int) {
        holder.bind(items[position], listener, position,this)
    }
}
