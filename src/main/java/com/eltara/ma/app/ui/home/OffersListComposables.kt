/*
 * Shows a dashboard section of offers as a horizontal pager of cards, with shimmer skeletons while
 * the offers load. OffersListScreen asks the view model to fetch the offers, collects its result
 * state and, on success, builds one OfferCard per offer. Each page reports its measured height so
 * that every page can be pinned to the tallest one. OfferCard switches between a fill-height
 * layout and a minimum-height layout depending on whether that pinned height is known. Tapping a
 * card or its button logs an analytics event with the current line's segment, then navigates to
 * the acquisition choice destination.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.composeUtilities.PageIndicator
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.home.OffresResponse
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

/**
 * Entry point of the section. Success renders a title, the pager and a page indicator; Loading
 * renders the skeleton; Failure and any other state render nothing, so the section simply
 * disappears.
 */
@Composable
fun OffersListScreen(
    viewModel: DashboardViewModel,
    navController: NavController,
    title: String
) {


    // Runs on first composition and again whenever the device language value read here differs on
    // a later recomposition, so the offers are reloaded for the new language.
    LaunchedEffect(LocalizedMessages.getDeviceLanguage()) {
        viewModel.callOffresDashboard()
    }

    // Every new value emitted by the view model's flow recomposes this screen and reselects the
    // branch below.
    val state by viewModel.offresDashboardResults.collectAsState()

    when (state) {
        is UiResult.Loading -> {
            OfferSkeletonRow()
        }

        is UiResult.Failure -> {
        }

        is UiResult.Success<*> -> {
            // Assumes a Success here always carries an OffresResponse; any other payload type
            // would throw a ClassCastException at this cast.
            val offers = (state as UiResult.Success<*>).data as OffresResponse
            // An empty response returns before anything is drawn, so no title or pager appears.
            // This also guarantees that pageHeights is never empty below.
            if (offers.isEmpty()) return
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            ) {
                renderStyledText(
                    title.uppercase(),
                    fontSizeId = Dimen.dynamic_text_size_14,
                    colorId = ColorRes.my_line_button_color,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                // The page count is read lazily from the lambda, so it tracks offers.size.
                val pagerState = rememberPagerState(pageCount = { offers.size })

                // One slot per page, where 0f means "not measured yet". Because it is keyed on the
                // page count, a response with a different count starts from fresh zeros; for
                // example, 3 offers give [0, 0, 0].
                val pageHeights = remember(pagerState.pageCount) {
                    mutableStateListOf<Float>().apply {
                        repeat(pagerState.pageCount) { add(0f) }
                    }
                }

                // Tallest page height, known only once every page has been measured
                val density = LocalDensity.current
                // derivedStateOf reads the snapshot list, so it recomputes whenever any entry
                // changes. With pixel heights [410, 0, 380] it yields null. With [410, 450, 380]
                // it yields 450 px converted by density, which is 225.dp at density 2. Calling
                // max() cannot fail, because the empty case returned earlier.
                val maxHeight = remember(pageHeights) {
                    derivedStateOf {
                        if (pageHeights.all { it > 0f }) {
                            with(density) { pageHeights.max().toDp() }
                        } else {
                            null
                        }
                    }
                }

                // beyondViewportPageCount equal to the page count composes every page, including
                // those off screen. Each page is therefore measured, and maxHeight can leave null;
                // otherwise unseen pages would stay at 0f. The end content padding leaves room for
                // the next card to peek in.
                HorizontalPager(
                    state = pagerState,
                    pageSpacing = 8.dp,
                    beyondViewportPageCount = pagerState.pageCount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp),
                    contentPadding = PaddingValues(end = 25.dp)
                ) { page ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged {
                                // Writes only when the height actually changes, to avoid redundant
                                // snapshot writes and recompositions. Because onSizeChanged sits
                                // before the height modifier, it reports the pinned height once
                                // that is applied, so the entries settle at the tallest value.
                                if (pageHeights[page] != it.height.toFloat()) {
                                    pageHeights[page] = it.height.toFloat()
                                }
                            }
                            .then(
                                maxHeight.value?.let { Modifier.height(it) }
                                    ?: Modifier.wrapContentHeight()
                            )
                    ) {
                        // fillHeight becomes true only after every page has been measured. The
                        // card then stretches to the pinned Box height instead of using its own
                        // minimum height.
                        OfferCard(
                            offer = offers[page],
                            navController = navController,
                            viewModel = viewModel,
                            fillHeight = maxHeight.value != null
                        )
                    }
                }


                // Shares pagerState with the pager, so it follows the current page.
                PageIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    pagerState = pagerState

                )
            }
        }

        else -> {}
    }

}

/**
 * Used by the card's own click. Logs the dashboard analytics event with the current line's
 * segment, which is null when there is no current line, then navigates.
 */
private fun openAcquisitionFromOffer(
    context: Context,
    viewModel: DashboardViewModel,
    navController: NavController
) {
    val line = viewModel.lineManager.currentLine
    AnalyticsEvents.trackDashboardSa(
        context,
        segment = line?.segment,
        cleBloc = "MI2415_init_forfait"
    )
    navController.navigate(ViewIds.acquisitionChoiceFragment)
}

/**
 * Used by the card's button. It sends the same event key and navigates to the same destination as
 * the card click.
 */
private fun openAcquisitionFromButton(
    context: Context,
    viewModel: DashboardViewModel,
    navController: NavController
) {
    val line = viewModel.lineManager.currentLine
    AnalyticsEvents.trackDashboardSa(
        context,
        segment = line?.segment,
        cleBloc = "MI2415_init_forfait"
    )
    navController.navigate(ViewIds.acquisitionChoiceFragment)
}

/**
 * Draws one offer. With fillHeight it fills the parent height and pushes the button to the bottom.
 * Without it, the card grows from a minimum height that depends on how many generosity rows it
 * has.
 */
@Composable
fun OfferCard(
    offer: ChangeOfferDisplayItem,
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: DashboardViewModel,
    fillHeight: Boolean = false
) {
    val context = LocalContext.current
    // Used only to choose the horizontal orientation of the background image below.
    val isFrench = LocalizedMessages.getDeviceLanguage() == "fr"

    // 370.dp covers up to 4 generosity rows, and each extra row adds 42.dp. For example, 6 rows
    // give 370 + 2 * 42 = 454.dp. This value is only used when fillHeight is false.
    val minHeight = if (offer.generosity.size <= 4) {
        370.dp
    } else {
        (370 + ((offer.generosity.size - 4) * 42)).dp
    }
    // The fill-height and minimum-height branches are mutually exclusive. The border is drawn with
    // a horizontal gradient on the theme's medium shape, and a click anywhere on the card opens
    // acquisition.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(
            if (fillHeight) Modifier.fillMaxHeight()
            else Modifier
                .heightIn(min = minHeight)
                .wrapContentHeight()
        )
        .background(Color(0xFFFAE5F4))
        .border(
            width = 2.37.dp,
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFF891A68),
                    Color(0xFFD831A6)
                )
            ),
            shape = MaterialTheme.shapes.medium
        )
        .clickable {
            openAcquisitionFromOffer(context, viewModel, navController)
        }

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.TopStart
    ) {

        // zIndex(1f) keeps the text and button above the background image Box declared after this
        // Column. A later sibling would otherwise draw on top of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (fillHeight) Modifier.fillMaxHeight()
                    else Modifier.wrapContentHeight()
                )
                .padding(25.dp)
                .zIndex(1f)
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null offer name renders as an empty string. The weight lets the name take the
                // remaining width beside the price column.
                renderStyledText(
                    text = offer.offerName ?: "",
                    colorId = ColorRes.inwi_700,
                    fontSizeId = Dimen.text_20,
                    fontWeight =  FontWeight.W600,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                )

                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement  = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ){

                    // Normalises the amount: commas become dots, then a trailing ".0" is dropped.
                    // "99,0" becomes "99"; "99,50" becomes "99.50"; "10.00" is unchanged because
                    // the regex matches only a dot followed by a single final zero. The result is
                    // recomputed only when the raw amount changes.
                    val recurringAmount = remember(offer.recurringAmount) {
                        offer.recurringAmount
                            ?.replace(",", ".")
                            ?.replace(Regex("\\.0$"), "")
                            ?: ""
                    }

                    renderStyledText(
                        text = recurringAmount,
                        colorId = ColorRes.inwi_700,
                        fontSizeId = Dimen.text_35,
                        fontWeight = FontWeight.W600,
                        maxLines = 1
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // The localized label under the amount is pulled up by 4.dp to sit close to
                    // the price.
                    renderStyledText(
                        text = "app_forfait_003".getMessage(),
                        colorId = ColorRes.inwi_700,
                        fontSizeId = Dimen.text_10,
                        fontWeight = FontWeight.W500,
                        modifier = Modifier.offset(y = (-4).dp)
                    )


                }

            }

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One row per generosity item, in list order, with 8.dp between rows.
                offer.generosity.forEach {
                    GenerosityRow(it)
                }

            }

            // Under fillHeight, the weighted spacer absorbs the extra height, so buttons line up
            // at the bottom across pages of different content. Otherwise a fixed 16.dp gap is
            // used.
            if (fillHeight) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }

            OfferButton(

                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),

                onClick = {openAcquisitionFromButton(context, viewModel, navController)  },
                text = "app_forfait_002".getMessage()
            )
        }

        // matchParentSize makes this layer take the card's size without influencing the card's own
        // measurement. The image is therefore sized by the Column alone.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(0.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Image(
                painter = painterResource(id = DrawableIds.forfait_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .graphicsLayer {
                        // Mirrors the image horizontally for any language other than "fr".
                        scaleX = if (isFrench) 1f else -1f
                    },
                contentScale = ContentScale.FillHeight
            )
        }


    }
}

/**
 * A pill-shaped button with a vertical gradient; RoundedCornerShape(50) is a 50 percent corner
 * radius. clickHandler wraps onClick and is recreated only when onClick changes.
 */
@Composable
fun OfferButton(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String
) {
    val clickHandler = remember(onClick) {
        { onClick() }
    }

    Surface(
        onClick = onClick,
        modifier = modifier
            .clickable(onClick = clickHandler),
        shape = RoundedCornerShape(50),
        color = Color.Transparent
    ) {

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFFF5FAF),
                            Color(0xFFAD2184)
                        )
                    ),
                    shape = RoundedCornerShape(50)
                )
        ) {

            renderStyledText(
                text = text,
                colorId = ColorRes.white,
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(6.dp)
            )
        }

    }
}

/**
 * One benefit line: an optional icon, a bold value with its unit, and an optional regular-weight
 * description on the same row.
 */
@Composable
fun GenerosityRow(generosity: Generosity) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only the first icon's url is used. When there is none, a 32.dp spacer equals the 24.dp
        // icon plus 8.dp gap, so the text stays aligned with rows that have icons.
        generosity.icon?.firstOrNull()?.url?.let { iconUrl ->
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(8.dp))
        } ?: Spacer(modifier = Modifier.size(32.dp))

        // The value goes through TextUtils.stripHtmlTags, with null treated as empty. The unit is
        // appended after a space only when it is not blank. Value "10" with unit "GB" gives "10
        // GB"; with a blank unit it gives "10".
        val text = buildString {

            append(TextUtils.stripHtmlTags(generosity.value ?: ""))
            if (!generosity.unit.isNullOrBlank()) {
                append(" ")
                append(generosity.unit)
            }
        }

        // The leading space separates the description from the value, because both are rendered as
        // adjacent texts in one Row.
        val text2 = generosity.description
            ?.let { " " + TextUtils.stripHtmlTags(it) }
            ?: ""

        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            renderStyledText(
                text = text,
                colorId = ColorRes.inwi_700,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold
            )

            // The check is for null, not blank. An empty description still renders the single
            // space from text2.
            if (generosity.description != null) {
                renderStyledText(
                    text = text2,
                    colorId = ColorRes.inwi_700,
                    fontSize = 15,
                    fontWeight =FontWeight.Normal
                )
            }

        }



    }
}


/**
 * One rounded shimmer line, standing in for a generosity row.
 */
@Composable
fun PlaceholderBar() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .clip(RoundedCornerShape(24.dp))
        )
    }
}


/**
 * Mirrors the real card's layout while loading: the same border, a fixed 327.dp width, a title
 * bar, a price block, three benefit bars and a button bar.
 */
@Composable
fun OfferSkeleton() {
    Box(
        modifier = Modifier
            .width(327.dp)
            .border(
                width = 2.37.dp,
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF891A68),
                        Color(0xFFD831A6)
                    )
                ),
                shape = MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAE5F4))
                .padding(25.dp),
        ) {

            // Header row with title placeholder + price badge placeholders
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The negative offset lifts the title bar so it sits level with the top of the
                // price placeholder.
                ShimmerBox(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                        .offset(y = (-13).dp)
                        .weight(1f)
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                )

                Column(horizontalAlignment = Alignment.End) {
                    ShimmerBox(
                        modifier = Modifier
                            .width(80.dp)
                            .height(35.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    ShimmerBox(
                        modifier = Modifier
                            .width(40.dp)
                            .height(10.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Three bars with an 8.dp gap between them but none after the last, because idx < 2
            // skips the gap for index 2.
            repeat(3) { idx ->
                PlaceholderBar()
                if (idx < 2) Spacer(modifier = Modifier.height(8.dp))
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Button placeholder
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(33.dp)
                    .clip(RoundedCornerShape(24.dp))
            )
        }
    }
}

/**
 * Shown in the Loading state: a short shimmer for the section title above a single skeleton card.
 */
@Composable
fun OfferSkeletonRow() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    ) {
        ShimmerBox(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp)
                .offset(y = (-13).dp)
                .width(120.dp)
                .height(14.dp)
        )
        OfferSkeleton()
    }
}
