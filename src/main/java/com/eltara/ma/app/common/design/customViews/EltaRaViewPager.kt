/*
 * Shows a carousel of deals built from the carousel items cached in AppState, with a tab indicator
 * and a shimmer placeholder. Deals are picked by screen key and by a tag that depends on
 * onboarding state and the active line, then ordered by numeric display order. showDeals rebuilds
 * that list into the shared adapter, and clicks come back through this view to the callback last
 * stored. The scroll delay is read from the configuration JSON kept in preferences.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.github.demono.AutoScrollViewPager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StyleableIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.configuration.Carousel
import com.eltara.ma.app.data.models.offer.Deal
import com.eltara.ma.app.ui.home.DealClickListener
import com.eltara.ma.app.ui.home.DealPagerAdapter
import com.eltara.ma.app.util.AppState
import app.databinding.ViewPagerLayoutBinding
import timber.log.Timber
import app.session.OfferManager

class EltaRaViewPager(context: Context, attrSet: AttributeSet) : ConstraintLayout(context, attrSet),
    DealClickListener {


    /**
     * Built on first access, which happens in init when it is assigned to the pager, with deals
     * for ViewPagerScreenKey.ALL and the current active line.
     */
    val adapter: DealPagerAdapter by lazy { createAdapter(context, this@EltaRaViewPager) }
    var binding: ViewPagerLayoutBinding = ViewPagerLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts as a no-op, so clicks before setDealClickCallback are dropped.
     */
    private var dealClickCallback: (position: Int, deal: Deal) -> Unit = ::ignoreDeal

    private fun createAdapter(
        context: Context, listener: DealClickListener
    ): DealPagerAdapter = DealPagerAdapter(
        context,
        buildDeals(ViewPagerScreenKey.ALL, OfferManager.getActiveLineIndex()),
        listener
    )

    init {
        context.theme.obtainStyledAttributes(
            attrSet, StyleableIds.EltaRaViewPager, 0, 0
        ).recycle()

        binding.viewPager.also {


            it.adapter = adapter
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // On the last page, go back to the first one after the configured scroll duration.
                    if (position == adapter.dealCount - 1) {
                        val handler = Handler(Looper.getMainLooper())
                        // The delay is scrollDuration seconds times 1000, so 6 gives 6000 ms; with
                        // no stored config or no scrollDuration it is 4000 ms.
                        handler.postDelayed(
                            PageResetRunnable(it),
                            ((GsonBuilder().create().fromJson(
                                PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                                AppConfiguration::class.java
                            )?.scrollDuration
                                ?: 4) * 1000).toLong()
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                    Timber.tag("ViewPager").d("onPageScrollStateChanged")
                }

                override fun onPageSelected(position: Int) {
                    Timber.tag("ViewPager").d("onPageSelected")


                }
            })
            it.j0((GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )?.scrollDuration
                ?: 4) * 1000)
        }

        // Passing true keeps the tab dots in step when showDeals changes the adapter contents.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)

        // The binding root has no parent, so it is attached here, filling the width and wrapping
        // its height.
        addView(
            binding.root, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        )
    }

    private class PageResetRunnable(private val pager: AutoScrollViewPager) : Runnable {
        override fun run() {
            pager.setCurrentItem(0)
        }
    }

    private fun ignoreDeal(
        position: Int, deal: Deal
    ) {
    }

    private fun filterCarousels(key: ViewPagerScreenKey): List<Carousel>? {
        // An empty key returns every cached item; otherwise an item is kept only if one of its
        // screens equals the key ignoring case, and items with no screens are dropped.
        if (key.key.isEmpty()) return AppState.cachedBillItems
        return AppState.cachedBillItems?.filter {
            it.screens?.any { e -> e.equals(key.key, true) } ?: false
        }
    }

    /**
     * Compares display order as numbers, so "2" sorts before "10"; a null or non-numeric order
     * becomes Int.MAX_VALUE and sorts after all numeric ones.
     */
    private class DisplayOrderComparator : Comparator<Deal> {
        override fun compare(a: Deal, b: Deal): Int {
            return compareValues(
                a.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE,
                b.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Showing the shimmer page and starting its animation go together; the else branch
            // stops the animation when the content page returns.
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.shimmerLayout)
            binding.shimmerLayout.startShimmer()
        } else {
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.rootLayout)
            binding.shimmerLayout.stopShimmer()
        }
    }



    fun showDeals(
        type: ViewPagerScreenKey = ViewPagerScreenKey.ALL,
        activeLineIndex: Int = OfferManager.getActiveLineIndex(),
        hideIfEmpty: Boolean = false
    ) {
        // Default arguments are read at call time, so omitted values mean ALL and the line that is
        // active now.
        adapter.deals = buildDeals(type, activeLineIndex)

        // Hidden only when hideIfEmpty is set and no deal is left after filtering; otherwise it is
        // made visible again.
        visibility = if (hideIfEmpty && adapter.deals.isEmpty()) GONE else VISIBLE
        adapter.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(0, true)

    }

    private fun buildDeals(key: ViewPagerScreenKey, activeLineIndex: Int): List<Deal> {
        val carousels = filterCarousels(key)

        // Null cached items give an empty deal list rather than null.
        val allDeals = carousels?.let { list ->
            list.map { carousel ->
                Deal(
                    imgUrl = carousel.imgUrl,
                    title = carousel.title,
                    description = carousel.description,
                    redirectionUrl = carousel.redirectionUrl,
                    redirectId = carousel.redirectId,
                    displayOrder = carousel.displayOrder,
                    tags = carousel.tags,
                    toPublish = carousel.toPublish,
                    bannerAr = carousel.bannerAr,
                    bannerFr = carousel.bannerFr
                )
            }
        } ?: emptyList()

        // Deals are matched against the active line's tag, or against the visitor tag otherwise.
        return if (!AppState.onboardingDone) {
            // If no line exists at activeLineIndex, the null tag becomes the string "null" through
            // toString.
            val lineTag = OfferManager.getLineAt(activeLineIndex)?.tag.toString()
            // Before onboarding is done, a deal must be published and carry the line tag, matched
            // ignoring case.
            allDeals.filter { it.toPublish && it.tags?.contains(lineTag, true) == true }
                .sortedWith(DisplayOrderComparator())
                .toList()
        } else {

            // After onboarding, a published deal must contain the fixed visitor tag, matched with
            // case.
            allDeals.filter { it.toPublish && it.tags?.contains("visiteur_visiteur") == true }
                .sortedWith(DisplayOrderFallbackComparator())
        }
    }

    private class DisplayOrderFallbackComparator : Comparator<Deal> {
        override fun compare(a: Deal, b: Deal): Int {
            return compareValues(
                a.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE,
                b.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * The adapter calls this because the view passed itself as the DealClickListener in
     * createAdapter.
     */
    override fun onDealClick(position: Int, deal: Deal) = dealClickCallback(position, deal)

    fun setDealClickCallback(listener: (position: Int, deal: Deal) -> Unit) {
        dealClickCallback = listener
    }
}
