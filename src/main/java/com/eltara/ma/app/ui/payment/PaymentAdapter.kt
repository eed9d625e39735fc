/*
 * Shows payment choices as rows with a title, an icon and a radio mark, and reports the chosen row
 * to a toggle listener. Each holder receives the adapter's whole item list and, on click, writes
 * selection flags into those shared items before calling the listener. The adapter never rebinds
 * rows itself, so changed flags appear only when rows are bound again.
 */
package com.eltara.ma.app.ui.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedMessages
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.payment.PaymentItem
import com.eltara.ma.app.ui.dashboard.FavouriteToggleListener

class PaymentAdapter(
  private	val	context:	Context?,
  private	val	items:	List<PaymentItem>,
  private	val	listener:	FavouriteToggleListener
)	:	RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>()	{
    override	fun	onCreateViewHolder(
      parent:	ViewGroup,
      viewType:	Int
    ):	PaymentViewHolder	{
      val	view	=	LayoutInflater.from(context).inflate(R.layout.payment_item,	parent,	false)
      return	PaymentViewHolder(view)
    }

    override	fun	getItemCount()	=	items.size

    override	fun	onBindViewHolder(
      holder:	PaymentViewHolder,
      position:	Int
    )	{	holder.bind(items[position],	items,	position,	listener)	}

    class	PaymentViewHolder(itemView:	View)	:	RecyclerView.ViewHolder(itemView)	{
        private	val	titleView:	TextView	=	itemView.findViewById(R.id.title_payment)
        private	val	imageView:	ImageView	=	itemView.findViewById(R.id.image_payment)
        private	val	radioView:	ImageView	=	itemView.findViewById(R.id.radio_selection)
        private	val	containerView:	ConstraintLayout	=	itemView.findViewById(R.id.container_item)
        fun	bind(
              item:	PaymentItem,
              list:	List<PaymentItem>,
              index:	Int,
              listener:	FavouriteToggleListener
        )	{
            // The title serves as a lookup key. When the lookup gives null or empty text, the raw
            // title is shown instead, and a null title leaves the text null.
            val	localizedTitle	=	item.title?.let	{	LocalizedMessages.findMessage(it)	}
            if	(localizedTitle.isNullOrEmpty())	{
                titleView.text	=	item.title
            }	else	{
                titleView.text	=	localizedTitle
            }
            // isSelected must be non-null for every item, and an unselected item must also carry a
            // non-null image resource, or binding throws.
            if	(item.isSelected!!)	{
                radioView.setImageResource(R.drawable.selected_radio)
                containerView.setBackgroundResource(R.drawable.border_payment_violet)
                item.image?.let	{	imageView.setImageResource(it)	}	?:	imageView.setImageDrawable(null)
            }	else	{
                radioView.setImageResource(R.drawable.unselected_radio)
                containerView.setBackgroundResource(R.color.white)
                imageView.setImageResource(item.image!!)
            }
            // The click handler captures the position passed at bind time.
            itemView.setOnClickListener	{	onItemClick(list,	index,	listener,	it)	}
        }

        // Marks the clicked entry as selected and clears every entry whose id differs from the clicked position.
        private	fun	onItemClick(list:	List<PaymentItem>,	index:	Int,	listener:	FavouriteToggleListener,	v:	View)	{
            list[index].isSelected	=	true
            list
              .forEach	{	entry	->
                  val	id	=	entry.id
                  // Entries are matched by id, not by list position, and an entry with a null id
                  // is always cleared.
                  if	(id	==	null	||	id	!=	index)	{
                      entry.isSelected	=	false
                  }
              }
            // The flag is read after the loop, so it is true only when the clicked entry's id
            // equals its position. For example, an entry with id 3 at index 2 reports false.
            listener.onFavouriteToggled(list[index].isSelected!!,	index)
        }
    }
}
