/*
 * Shows a horizontally paged, auto-advancing banner carousel of deals read from a shared view
 * model. ViewPagerScreen collects the deal list for a screen key, computes the auto-scroll
 * interval once, and chooses between a shimmer placeholder, nothing, or the carousel.
 * ViewPagerContent owns the pager state and a coroutine that advances pages in a wrapping loop,
 * while PageIndicators mirrors the current page as dots. DealPage loads a language-dependent
 * banner for each page and reports taps back with the page index and deal.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.google.gson.GsonBuilder

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.offer.Deal

import kotlinx.coroutines.delay

import coil3.request.ImageRequest
import coil3.request.allowHardware

import kotlin.random.Random

@Composable
fun ViewPagerScreen(
    modifier: Modifier = Modifier,
    viewModel: SharedViewModel,
    screenKey: ViewPagerScreenKey = ViewPagerScreenKey.ALL,
    refreshKey: Int = Random.Default.nextInt(),
    isLoading: Boolean = false,
    onDealClick: (position: Int, deal: Deal) -> Unit = { _, _ -> }
) {
    // collectAsState recomposes this composable whenever the flow for the given screen key emits a
    // new list.
    val dealsList by viewModel.getDealsForScreen(screenKey).collectAsState()

    // Auto-scroll interval in milliseconds, taken from the stored app configuration (4 seconds by default)
    val scrollDelay = remember {
        val prefs = PreferencesHolder.getPreferences()
        val json = prefs.getString("APP-Configuration3.26.1", null)
        // Gson returns null for a null input string, so a missing preference ends in the default
        // below.
        val appConfiguration: AppConfiguration? = GsonBuilder().create().fromJson(json, AppConfiguration::class.java)
        (appConfiguration?.scrollDuration ?: 4) * 1000L
    }

    when {
        isLoading -> ViewPagerBackground(modifier)
        dealsList.isEmpty() -> Unit
        else -> ViewPagerContent(
            modifier = modifier,
            deals = dealsList,
            scrollDelay = scrollDelay,
            onDealClick = onDealClick
        )
    }
}

@Composable
fun ViewPagerBackground(modifier: Modifier = Modifier) {
    // Uses the carousel's height and corner radius so the placeholder takes the same space; the 14
    // dp top padding exists only here.
    ShimmerBox(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
            .height(dimensionResource(Dimen.view_pager_height)),
        shape = RoundedCornerShape(dimensionResource(Dimen.viewpager_corner_radius)),
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ViewPagerContent(
    modifier: Modifier = Modifier,
    deals: List<Deal>,
    scrollDelay: Long,
    onDealClick: (position: Int, deal: Deal) -> Unit
) {
    val pagerState = rememberPagerState(pageCount = { deals.size })

    // Keying on deals.size restarts the loop when the number of deals changes, so the modulo below
    // never uses a stale size; leaving composition cancels the coroutine and ends the infinite
    // loop.
    LaunchedEffect(pagerState, deals.size) {
        // With zero or one deal there is nothing to rotate, and returning here also avoids a
        // modulo by zero.
        if (deals.size <= 1) return@LaunchedEffect

        // Waits one full interval before the first move so the first page stays as long as the
        // others.
        delay(scrollDelay)
        while (true) {
            // currentPage is read at each tick, so after a manual swipe rotation continues from
            // there. Example with 3 deals: page 2 gives (2 + 1) % 3 = 0, wrapping to the first
            // banner.
            val nextPage = (pagerState.currentPage + 1) % deals.size
            // animateScrollToPage suspends until the 500 ms scroll finishes, so each cycle lasts
            // about the delay plus the animation.
            pagerState.animateScrollToPage(nextPage, animationSpec = tween(500))
            delay(scrollDelay)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping this box rounds both the pages and the overlaid indicators to the same corner
        // radius.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(Dimen.view_pager_height))
                .clip(RoundedCornerShape(dimensionResource(Dimen.viewpager_corner_radius))),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                DealPage(
                    deal = deals[page],
                    onClick = { onDealClick(page, deals[page]) }
                )
            }

            // Dots are hidden for a single deal, matching the auto-scroll loop, which also does
            // nothing then.
            if (deals.size > 1) {
                PageIndicators(
                    count = deals.size,
                    currentPage = pagerState.currentPage,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(Dimen.tabs_margin_bottom))
                )
            }
        }
    }
}

@Composable
private fun PageIndicators(count: Int, currentPage: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each dot has its own animated color, so the old dot fades out while the new one fades in
        // over 300 ms.
        repeat(count) { iteration ->
            val color by animateColorAsState(
                targetValue = if (iteration == currentPage) colorResource(ColorRes.purple_0500) else colorResource(ColorRes.gray_300),
                animationSpec = tween(durationMillis = 300),
                label = "indicatorColor"
            )

            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

@Composable
private fun DealPage(deal: Deal, onClick: () -> Unit) {
    val context = LocalContext.current
    // The banner URL follows the global French flag; otherwise the Arabic banner is used.
    val imageUrl = if (TextBindings.isFrench) {
        deal.bannerFr
    } else {
        deal.bannerAr
    }
    // Keyed on the URL, the request is rebuilt only when the banner or language changes; the URL
    // also serves as the memory cache key, and allowHardware(false) makes Coil decode into
    // software bitmaps.
    val coilRequest = remember(imageUrl) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCacheKey(imageUrl)
            .allowHardware(false)
            .build()
    }
    // FillBounds stretches the image to the page size without keeping its aspect ratio; the whole
    // image is the click target.
    AsyncImage(
        model = coilRequest,
        contentDescription = deal.title,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
    )
}
