/*
 * Backs a spinner of ProductItem entries with two layouts. The closed view shows a fixed localized
 * label above the product's title. Each drop-down row shows the product's icon and title, a marker
 * and colour for the selected index, and a divider on every row but the last. selectedIndex is
 * held by the adapter and changed only through setSelectedIndex, which makes every row rebind.
 * Views are inflated only when no convertView is supplied; otherwise they are refilled.
 */
package app.productspinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.assistance.product.ProductItem
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import androidx.core.content.ContextCompat

/**
 * getItem reads the list ArrayAdapter was given, while getCount reads products, so the two match
 * only while products is not reassigned. The resource id 0 is never used, because both view
 * methods inflate their own layouts.
 */
internal class ProductSpinnerAdapter(
    ctx: Context,
    private var products: List<ProductItem>
) : ArrayAdapter<ProductItem>(
    ctx, 0, products
) {


    /**
     * It starts at 0, so the first product is shown as selected until setSelectedIndex is called.
     */
    private var selectedIndex = 0
    override fun getView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        return bindView(position, convertView, parent)
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        return bindDropDownView(position, convertView, parent)
    }

    fun bindView(
        position: Int, contentView: View?, parent: ViewGroup
    ): View {
        var contentView = contentView
        if (contentView == null) {
            val layoutIdForListItem: Int =
                LayoutIds.product_spinner_item
            contentView = LayoutInflater.from(context).inflate(
                layoutIdForListItem,
                parent,
                false
            )
        }
        // A position at or past the list end gets the view back unfilled.
        if (position >= products.size) {
            return contentView
        }
        val item: ProductItem? = getItem(position)

        if (item != null) {
            val title = contentView.findViewById<View>(ViewIds.title) as TextView
            // Every position shows the same localized label; !! throws if the key has no message.
            title.text = "app_w_630".getMessage()!!
            contentView.findViewById<TextView>(ViewIds.sub_title).text = item.title

        }
        return contentView
    }

    fun bindDropDownView(
        position: Int, contentView: View?, parent: ViewGroup
    ): View {
        var contentView = contentView
        val item: ProductItem? = getItem(position)
        if (contentView == null) {
            val layoutIdForListItem: Int =
                LayoutIds.product_spinner_dropdown_item
            contentView = LayoutInflater.from(context).inflate(
                layoutIdForListItem,
                parent,
                false
            )
        }
        if (item != null) {
            val spinner_title = contentView.findViewById<TextView>(ViewIds.spinner_title)
            val spinner_arrow = contentView.findViewById<ImageView>(ViewIds.spinner_arrow)

            // If the view has no spinner_title, it is returned without its title, icon, marker or
            // divider being updated.
            if (spinner_title != null) {
                spinner_title.text = item.title
                contentView.findViewById<ImageView>(ViewIds.spinner_image)
                    .setImageResource(item.icon)


                // Marker and colour are set on both branches because recycled rows keep their
                // previous look. Example: with three products and selectedIndex 1, row 1 gets the
                // selected drawable and royal_fuchsia, and rows 0 and 2 get the unselected ones.
                if (position == selectedIndex) {
                    spinner_arrow.setImageResource(
                        DrawableIds.ic_radio_group_selected
                    )
                    spinner_title.setTextColor(
                        ContextCompat.getColor(
                            context, ColorRes.royal_fuchsia
                        )
                    )
                } else {
                    spinner_arrow.setImageResource(
                        DrawableIds.ic_dropdown_unselected
                    )
                    spinner_title.setTextColor(
                        ContextCompat.getColor(
                            context, ColorRes.spinner_text_color
                        )
                    )
                }
                updateDivider(position, contentView)
            }

        }
        return contentView
    }

    /**
     * count comes from getCount, which is products.size. With three products, only position 2
     * hides its divider. Both branches set visibility because rows are recycled.
     */
    fun updateDivider(position: Int, contentView: View) {
        // The last item of the list shows no divider
        if (position == count - 1) {
            contentView.findViewById<View>(ViewIds.divider).visibility = View.GONE
        } else {
            contentView.findViewById<View>(ViewIds.divider).visibility = View.VISIBLE
        }
    }

    /**
     * The index is not checked against the list size. A value out of range matches no row, so no
     * row shows as selected.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return products.size
    }

}
