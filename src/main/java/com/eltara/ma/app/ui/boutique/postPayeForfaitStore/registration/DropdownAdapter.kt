/*
 * Adapts a list of arbitrary objects for a dropdown, drawing each item's toString in one shared
 * row layout with a radio indicator and a divider. The closed view and the drop-down rows both
 * mark the row at selectedPosition as selected and hide the divider on the last row.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.image.hide
import app.image.show
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import logging.Logger

/**
 * Resource id 0 is passed because the build methods inflate every row; ArrayAdapter never does.
 */
class DropdownAdapter(
    ctx: Context,
    var items: List<Any>
) : ArrayAdapter<Any>(ctx, 0, items) {
 /**
  * -1 means no row is selected; every assignment redraws all rows, even when the value is
  * unchanged.
  */
 var selectedPosition = -1
       set(value) {
           field = value
           notifyDataSetChanged()
       }

    fun buildDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view = convertView ?: LayoutInflater.from(context).inflate(
            LayoutIds.dropdown_item,
            parent,
            false)
        item?.let {
            view.findViewById<TextView>(ViewIds.title)?.let { title ->
                title.text = item.toString()
                val iv = view.findViewById<ImageView>(ViewIds.radio_selection)
                iv.isSelected = position == selectedPosition
                // The check compares with count, so with 3 items only position 2 hides its
                // divider; the show call undoes an earlier hide on a recycled view.
                if (position == count -1) {
                    view.findViewById<View>(ViewIds.divider).hide()
                } else {
                    view.findViewById<View>(ViewIds.divider).show()
                }
            }
        }
        return view
    }

    fun buildItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(
            LayoutIds.dropdown_item,
            parent, false
        )
        // A position past the end of items returns the inflated or recycled view without binding
        // it.
        if (position >= items.size) {
            return view
        }
        val item = getItem(position)
        item?.let {
            view.findViewById<TextView>(ViewIds.title).text = it.toString()
            val iv = view.findViewById<ImageView>(ViewIds.radio_selection)
            iv.isSelected = position == selectedPosition
            if (position == count -1) {
                view.findViewById<View>(ViewIds.divider).hide()
            } else {
                view.findViewById<View>(ViewIds.divider).show()
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        Logger.d("tag").d("getDropDownView")
        return buildDropDownView(position, convertView, parent)
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildItemView(position, convertView, parent)
    }
}
