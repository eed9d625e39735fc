/*
 * Renders SIM type choices as selectable cards, tracking one selected card through
 * selectedPosition and the confirmation checkbox state through suppressCheck. Tapping an
 * unselected card stores its index, rebinds every row and informs the SimTypeClickListener. Each
 * bind styles the card, expands the description only on a selected card whose parcours is "esim",
 * and collapses it elsewhere. The checkbox in that description drives setContinueEnabled, and
 * tapping the confirmation text sends a cancel request.
 */
package app.purchase.adapters

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.TextUtils
import app.listeners.SimTypeClickListener
import app.localization.LocalizedMessages
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.esim.SubParcoursItem

class SimTypeAdapter(
    var list: List<SubParcoursItem>,
    private val simTypeClickListner: SimTypeClickListener
) :
    RecyclerView.Adapter<SimTypeAdapter.SimTypeViewHolder>() {
    /**
     * -1 means no card is selected; any other value is a row index compared against the position
     * passed to bind.
     */
    var selectedPosition = -1
    var suppressCheck = false

    override fun onBindViewHolder(holder: SimTypeViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, simTypeClickListner, position, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimTypeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutIds.sim_choice_item, parent, false)
        return SimTypeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Viewholder item
     * @property view View
     * @property title TextView
     * @property subtitle TextView
     * @property icon ImageView
     * @property container CardView
     * @property descriptionContainer View
     * @property confirmation_btn AppCompatCheckBox
     */
    class SimTypeViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        private val title: TextView = itemView.findViewById(ViewIds.title)
        private val subtitle: TextView = itemView.findViewById(ViewIds.subtitle)
        private val icon: ImageView = itemView.findViewById(ViewIds.icon)
        private val container: CardView = itemView.findViewById(ViewIds.container)
        private val descriptionContainer: View =
            itemView.findViewById<View>(ViewIds.descriptionContainer)
        private val confirmation_btn: AppCompatCheckBox =
            itemView.findViewById(ViewIds.confirmation_btn)
        private val confirmation_text: TextView = itemView.findViewById(ViewIds.confirmationText)

        // Binds the item to the views
        fun bind(
            item: SubParcoursItem,
            simTypeClickListner: SimTypeClickListener,
            position: Int,
            adapter: SimTypeAdapter
        ) {
            // Set item title
            title.text = item.name
            subtitle.text = item.subtitle
            // Set item icon
            Glide.with(view.context).load(item.image)
                .into(icon)
            // Set confirmation title text
            val color = ContextCompat.getColor(view.context, ColorRes.fandango)
            val uiErrorBlueWrapper: String? =
                LocalizedMessages.findMessage("app_acqu_esim_type_006")
            val uiErrorGreyWrapper: String? =
                LocalizedMessages.findMessage("app_acqu_esim_type_005")
            // The grey message is the full confirmation text. Every case-sensitive occurrence of
            // the blue message inside it is replaced by a copy wrapped through
            // TextUtils.wrapInFontColor in the fandango color. When the blue message is missing,
            // text stays null.
            var text: String? = null
            if (uiErrorBlueWrapper != null) {
                text = uiErrorGreyWrapper?.replace(
                    uiErrorBlueWrapper,
                    TextUtils.wrapInFontColor(
                        uiErrorBlueWrapper,
                        color.toString()
                    ), false
                ).toString()
            }
            confirmation_text.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                else
                    Html.fromHtml(text)
            confirmation_text.setOnClickListener {
                simTypeClickListner.onCancelRequest()
            }
            // Check if current card is selected
            val selected = position == adapter.selectedPosition
            // Only an exact "esim" parcours expands the description, so a selected card of any
            // other parcours still collapses it.
            val isSim = item.parcours == "esim"
            // Show description for selected item
            if (selected) {
                if (isSim) {
                    expand(descriptionContainer)
                } else {
                    collapse(descriptionContainer)
                }
                container.setBackgroundResource(DrawableIds.border_payment_violet_new)
                view.background = ContextCompat.getDrawable(
                    view.context,
                    DrawableIds.white_rounded_rectangle_with_border
                )
            } else {
                collapse(descriptionContainer)
                container.setBackgroundResource(DrawableIds.white_rounded_rectangle_without_effect)
                view.background =
                    ContextCompat.getDrawable(view.context, DrawableIds.white_rounded_rectangle)
            }

            // setOn CHange on confirmation
            confirmation_btn.setOnCheckedChangeListener { _, isChecked ->
                adapter.suppressCheck = isChecked
                // Only for the selected item
                if (adapter.selectedPosition == position) {
                    simTypeClickListner.setContinueEnabled(isChecked)
                }
            }
            // Uncheck confirmation on the selected eSIM item
            if (selected && isSim) {
                confirmation_btn.isChecked = false
                adapter.suppressCheck = false
            }
            // Set Card view clikListner
            container.setOnClickListener {
                // A tap on the already selected card does nothing. Otherwise the full rebind lets
                // the old card collapse and the new one restyle before the listener hears of the
                // choice.
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position
                    // Change color state
                    adapter.notifyDataSetChanged()
                    simTypeClickListner.onItemClick(item)
                }

            }
        }


        /**
         * Only the end callback acts: it sets the view to GONE once its height has been animated
         * down.
         */
        class HideAnimatorListener(val view: View) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                view.visibility = View.GONE
            }
        }


        /**
         * Animates the height from the last measured height down to 0 over 350 ms, writing each
         * frame into layoutParams and requesting layout, then marks the view GONE. On a view
         * already at height 0, the animation runs from 0 to 0 and still ends with GONE.
         */
        private fun collapse(view: View) {
            val anim =
                ValueAnimator.ofInt(view.measuredHeight, 0)
                    .apply {
                        addUpdateListener {
                            view.layoutParams.height = it.animatedValue as Int
                            view.requestLayout()
                        }
                        duration = 350
                        addListener(HideAnimatorListener(view))
                    }
            anim.start()

        }

        /**
         * Makes the view visible first so it can be measured. It is then measured at exactly the
         * parent's width with unbounded height to get its natural height, which requires its
         * parent to be a View.
         */
        private fun expand(view: View) {
            view.visibility = View.VISIBLE
            view.measure(
                View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = view.measuredHeight

            // Skips the animation when an earlier expand already left this exact pixel height, so
            // rebinding the selected card does not replay it.
            if (view.layoutParams.height == targetHeight) {
                // already expanded
                return
            }
            // set the current height to 0
            view.layoutParams.height = 0
            // Grows from 0 to the measured height over 350 ms. For example, content that wraps to
            // 240 px at the parent's width animates from 0 to 240. The result stays a fixed pixel
            // height rather than wrap_content.
            val anim =
                ValueAnimator.ofInt(0, targetHeight).apply {
                    addUpdateListener {
                        view.layoutParams.height = it.animatedValue as Int
                        view.requestLayout()
                    }
                    duration = 350
                }
            anim.start()

        }

    }
}
