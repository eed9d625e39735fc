/*
 * Renders one tutorial step's components as rows. Entries of type text become text views in French
 * or Arabic, and every other type is loaded as an image with Glide. Clickable text is underlined,
 * coloured and sends its redirection URL to the optional callback. The context used for colours
 * and Glide is taken in onCreateViewHolder, which runs before any binding. replaceItemsFrom only
 * swaps the list, so the caller must notify the adapter afterwards.
 */
package tutorial

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.tutorials.StepComponent
import androidx.core.content.ContextCompat

class StepComponentAdapter(
    private var items: List<StepComponent>,
    val callback: TutorialCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The step text layout's root must be a TextView, since the item view is cast to one
         * directly.
         */
        private val text: TextView = itemView as TextView

        fun bindText(component: StepComponent) {
            if (TextBindings.isFrench) text.text = component.textFr else text.text = component.textAr
            // A null clickable flag counts as not clickable.
            if (component.clickable == true) {
                text.paintFlags = text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text.setTextColor(ContextCompat.getColor(context, ColorRes.fandango))
                text.setOnClickListener { view ->
                    onLinkClick(component, view)
                }
            } else {
                // Clearing the underline, colour and listener matters because a recycled row may
                // last have shown a link.
                text.paintFlags = text.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                text.setTextColor(ContextCompat.getColor(context, ColorRes.imperial))
                text.setOnClickListener(null)
            }
        }

        private fun onLinkClick(component: StepComponent, view: View) {
            // A link without a redirection URL, or with no callback set, does nothing when tapped.
            component.redirectionUrl?.let { callback?.onLinkClicked(it) }
        }

    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView as ImageView

        fun bindImage(component: StepComponent) {
            Glide.with(context).load(component.img).into(image)
        }
    }

    fun replaceItemsFrom(list: List<StepComponent>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    // 1 = text component, 2 = any other (image) component
    override fun getItemViewType(position: Int): Int {
        val type = items[position].type
        // The match ignores case, so Text and TEXT also give text rows, and any other value gives
        // type 2.
        return if (type.equals("text", ignoreCase = true)) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val component = items[position]
        if (holder.itemViewType == 1) (holder as TextViewHolder).bindText(component)
        else (holder as ImageViewHolder).bindImage(component)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.eltara_tutorial_step_text, parent, false)
            TextViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.eltara_tutorial_step_image, parent, false)
            ImageViewHolder(itemView)
        }
    }

}
