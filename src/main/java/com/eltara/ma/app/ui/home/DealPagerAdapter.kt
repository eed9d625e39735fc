/*
 * Shows one banner image per deal in a ViewPager, loading the French or Arabic banner URL through
 * Glide depending on TextBindings.isFrench. Each page is the inflated view itself, matched to its
 * key by identity, and tapping it hands the position and deal to the listener.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.offer.Deal

class DealPagerAdapter(
    private val context: Context,
    var deals: List<Deal>,
    private val listener: DealClickListener
) : PagerAdapter() {
    /**
     * Reset to the size of the current list each time a page is built.
     */
    var dealCount: Int = 0
    private  var pageMode: Int = 1

    override fun getCount(): Int = deals.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getPageTitle(position: Int): CharSequence? = ""

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        dealCount = deals.size
        val view = LayoutInflater.from(context).inflate(LayoutIds.offer_viewpager_item, container, false)
        val imageView = view.findViewById<ImageView>(ViewIds.viewpager_image)
        if (TextBindings.isFrench) {
            Glide.with(context).load(deals[position].bannerFr).into(imageView)
        } else {
            Glide.with(context).load(deals[position].bannerAr).into(imageView)
        }
        view.setOnClickListener {
            // The deal is looked up when the page is tapped, not when it is built, so it comes
            // from whatever list is held at that moment.
            listener.onDealClick(position, deals[position])
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * With POSITION_NONE, notifyDataSetChanged makes the ViewPager destroy and rebuild every page,
     * so a new deals list or language shows up.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

}
