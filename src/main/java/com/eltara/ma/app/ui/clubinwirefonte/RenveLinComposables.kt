/*
 * Jetpack Compose UI for the Club Inwi loyalty screen: a header with a level badge, a points card,
 * a deals pager, a KDO countdown card, a grid of service tiles and two footer chips.
 * RenveLinScreen stacks these in a scrolling column, reading the loyalty profile, KDO list, deals
 * and service configuration from DashboardViewModel flows. Every click turns into a string feature
 * code that goes to one onItemClick, along with the current profile and KDO values. KdoCard starts
 * the KDO request each time the profile flow gives a non-null value. KdoCardContent then works out
 * an availability state from the level and KDO flags, and runs a one-second countdown with a
 * progress bar.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.EltaRaOfferSpinner
import com.eltara.ma.app.common.design.composeUtilities.RadialLightEffectAlignement
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.design.composeUtilities.radialLightEffect
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.offer.Deal
import com.eltara.ma.app.ui.clubinwirefonte.enums.KDOAvailabilityState
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

/**
 * Composable representing a card for the KDO feature.
 * Loads the KDO data once a loyalty profile is available.
 *
 * @param viewModel ViewModel providing data flows.
 * @param modifier Optional [Modifier] for the root Card.
 * @param onFinished Called when the countdown reaches zero.
 * @param onClick Callback invoked when the card is clicked.
 */
@Composable
fun KdoCard(
    viewModel: DashboardViewModel,
    modifier: Modifier = Modifier,
    onFinished: (() -> Unit)? = null,
    onClick: (String) -> Unit
) {
    // The four flows are collected as Compose state, so any new emission recomposes the card and
    // may switch it between placeholder, fallback and real content.
    val profileFlow by viewModel.loyaltyProfile.collectAsState()
    val profileResultFlow by viewModel.loyaltyProfileResults.collectAsState()
    val kdoResultFlow by viewModel.kdoResults.collectAsState()
    val kdoResponseFlow by viewModel.kdoList.collectAsState()

    // Keyed on the profile value, so the KDO call runs again each time a different profile
    // arrives; a null profile starts no request.
    LaunchedEffect(profileFlow) {
        profileFlow?.let { viewModel.callGetKDO() }
    }

    when {
        // Either request still loading shows the fixed-height placeholder, so the card keeps its
        // place in the column before data is ready.
        kdoResultFlow is UiResult.Loading ||
                profileResultFlow is UiResult.Loading -> PlaceholderCard(modifier)

        // A failed KDO request still draws the card, using a KdoResponse built with showCounter =
        // true and the current profile, so levels 1 and 2 reach a countdown state instead of the
        // card vanishing.
        kdoResultFlow is UiResult.Failure -> {
            KdoCardContent(
                response = profileFlow,
                kdoResponse = KdoResponse(showCounter = true),
                modifier = modifier,
                onClick = onClick,
                onFinished = onFinished
            )
        }

        else -> {
            // On success or idle, nothing is drawn until the KDO list holds a value.
            kdoResponseFlow?.let {
                KdoCardContent(
                    response = profileFlow,
                    kdoResponse = it,
                    modifier = modifier,
                    onClick = onClick,
                    onFinished = onFinished
                )
            }
        }
    }
}
/**
 * Empty 94dp rounded card with elevation, shown in KdoCard while the profile or KDO request is
 * loading.
 */
@Composable
private fun PlaceholderCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(94.dp),
        shape = RoundedCornerShape(28.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {}
}

/**
 * Tappable card showing the reward points; any tap sends the feature code "levels". RenveLinScreen
 * sets displayPointsInBold from the profile loading flag, so the number is bold only while that
 * request is loading.
 */
@Composable
fun LevelCard(
    rewardPoints: Int,
    displayPointsInBold: Boolean = false,
    onClick: (String) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // The clickable comes before the horizontal padding in the chain, so the 16dp side margins are
    // part of the tap area too.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick("levels") }
            .padding(horizontal = 16.dp)
            .customShadow(colorResource(ColorRes.black), 16.dp, 0.08f, shape, 4.dp, 4.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = colorResource(ColorRes.white))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The label is limited to 45% of the row width, and the coin-and-points group takes
            // what is left by weight.
            renderStyledText(
                messageKey = "app_club_inwi_090",
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.fillMaxWidth(0.45f),
                colorId = ColorRes.imperial
            )

            // weight(1f) lets this group fill the width between the label and the trailing arrow.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(id = DrawableIds.ic_inwi_coin),
                    contentDescription = "Coin",
                    modifier = Modifier.size(24.dp)
                )
                // Both texts align on their last baseline, so the small unit text sits on the same
                // line as the 32sp points number.
                Row(verticalAlignment = Alignment.Bottom) {
                    renderStyledText(
                        text = rewardPoints.toString(),
                        fontSizeId = Dimen.text_32,
                        fontWeight = if (displayPointsInBold) FontWeight.Bold else FontWeight.SemiBold,
                        colorId = ColorRes.imperial,
                        modifier = Modifier.alignBy(LastBaseline)
                    )
                    renderStyledText(
                        messageKey = "app_club_inwi_091",
                        fontSizeId = Dimen.text_12,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.alignBy(LastBaseline).padding(start = 10.dp),
                        colorId = ColorRes.imperial
                    )
                }
            }

            // The arrow icon is tinted with the fandango color instead of keeping its drawable
            // color.
            Image(
                painter = painterResource(id = DrawableIds.ic_arrow_right),
                contentDescription = "Arrow",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(id = ColorRes.fandango))
            )
        }
    }
}

/**
 * Pill-shaped chip with an icon and an upper-cased label; a tap passes its fixed actionCode to
 * onClick. The color parameter is a color resource id, given to renderStyledText as colorId.
 */
@Composable
fun ActionChip(
    icon: Painter,
    label: String,
    color: Int,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
    actionCode: String
) {
    // RoundedCornerShape(50) means 50 percent corners, so each end of the 56dp-tall chip is a full
    // half circle.
    val shape = RoundedCornerShape(50)
    // The custom shadow is applied before clickable, so the tap target is the card area after the
    // shadow modifier.
    Card(
        modifier = modifier
            .height(56.dp)
            .customShadow(colorResource(ColorRes.black), 16.dp, 0.08f, shape, 10.dp, 4.dp)
            .clickable { onClick(actionCode) },
        shape = shape,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorRes.white))
    ) {
        // spacedBy with CenterHorizontally puts 12dp between icon and label and centres the pair
        // inside the chip.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            renderStyledText(
                text = label.uppercase(),
                fontSizeId = Dimen.text_16,
                colorId = color,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Service card displaying a circular icon and title.
 *
 * @param item Service item model.
 * @param title Pre-resolved localized title for the service.
 * @param modifier Modifier for layout tweaks.
 * @param onClick Click handler for navigation.
 */
@Composable
fun MyLineServiceCard(
    item: Maligne,
    title: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The same RoundedCornerShape is given to the shadow and to the card, so the shadow follows
    // the card's rounded corners.
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier
            .clickable { onClick() }
            .customShadow(colorResource(ColorRes.black), 16.dp, 0.05f, shape, 1.8.dp, 0.9.dp),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorRes.white)),
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
            ) {
                // The purple disc is drawn first and the 6dp stroke on top of it. The clip keeps
                // the icon inside the circle.
                Box(
                    modifier = Modifier
                        .size(58.dp)
                        .background(color = colorResource(ColorRes.purple_circle), shape = CircleShape)
                        .border(6.dp, colorResource(ColorRes.purple_stroke), CircleShape)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {

                    // The remote icon is 36dp inside the 58dp circle, so the 6dp border is not
                    // covered. Fit scaling keeps the icon's aspect ratio.
                    renderAvatarImage(
                        url = item.iconUrl,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit
                    )

                }


                // The title is resolved by the caller and shown centred under the icon.
                renderStyledText(
                    text = title,
                    fontSizeId = Dimen.text_12,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.my_line_button_color
                )
            }
        }
    )
}

/**
 * Grid of service cards rendered in a FlowRow, at most three per row.
 *
 * @param items List of service items to display.
 * @param modifier Modifier for layout tweaks.
 * @param onItemClick Click handler for navigation.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ServiceFlowRow(
    items: List<Maligne>,
    modifier: Modifier = Modifier,
    onItemClick: (Maligne) -> Unit
) {
    // maxItemsInEachRow = 3 breaks the list into rows of at most three. Each card uses weight(1f),
    // so cards in one row share its width equally: with four items the fourth gets a row of its
    // own.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Each card's click passes its own Maligne item back through onItemClick. The title comes
        // from getLocalizedTitle.
        items.forEach { item ->
            MyLineServiceCard(
                item = item,
                modifier = Modifier.weight(1f),
                title = item.getLocalizedTitle()
            ) {
                onItemClick(item)
            }
        }
    }
}

/**
 * Builds a pointy-top hexagon from the given size. For a 100x100 box the vertices are (50,0),
 * (100,25), (100,75), (50,100), (0,75) and (0,25); close() joins the last vertex back to the top
 * point.
 */
fun createHexagonShape() = GenericShape { size, _ ->
    val w = size.width
    val h = size.height
    // The path starts at the top middle and runs clockwise; the side edges run between 25% and 75%
    // of the height.
    moveTo(w * 0.5f, 0f)
    lineTo(w, h * 0.25f)
    lineTo(w, h * 0.75f)
    lineTo(w * 0.5f, h)
    lineTo(0f, h * 0.75f)
    lineTo(0f, h * 0.25f)
    close()
}

/**
 * Localized service title based on the current app language.
 */
fun Maligne?.getLocalizedTitle(): String {
    // Returns titleFr when TextBindings.isFrench is true and titleAr otherwise. A null receiver or
    // a null title gives an empty string, never null.
    val isFrench = TextBindings.isFrench
    return if (isFrench) this?.titleFr.orEmpty() else this?.titleAr.orEmpty()
}

/**
 * Header at the top of the Club Inwi screen showing the level badge and top bar.
 *
 * @param navHostController Controller for back navigation.
 * @param viewModel ViewModel exposing loyalty profile and lines.
 */
@Composable
fun RenveLinHeader(navHostController: NavHostController, viewModel: DashboardViewModel) {
    // Both the profile value and its request state are read: the value chooses the badge, and the
    // loading state turns on the shimmer.
    val state by viewModel.loyaltyProfile.collectAsState()
    val flowState by viewModel.loyaltyProfileResults.collectAsState()
    // aspectRatio sets height to width divided by 2.0718231. For example, a 360dp-wide screen
    // gives a header about 173.8dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(2.0718231f), // Image ratio = width / height
        contentAlignment = Alignment.TopStart
    ) {

        // The header image is drawn first, so every later child of this Box is painted over it.
        Image(
            painter = painterResource(DrawableIds.club_inwi_header),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )

        // The badge URL is looked up in levelsIcon with the level turned into a string key: level
        // 2 reads key "2". A null profile, a null map or a missing key gives a null URL.
        val imageBadgeLevel = state
            ?.let { it.levelsIcon?.get(it.level.toString()) }

        // The hexagon-clipped badge sits at the bottom centre and is pushed 16dp lower with
        // offset. It shows a 89x100dp shimmer while the profile request is loading.
        renderAvatarImage(
            url = imageBadgeLevel,
            shape = createHexagonShape(),
            modifier = Modifier
                .width(95.dp)
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .offset(y = 16.dp),
            shimmerWidth = 89.dp,
            shimmerHeight = 100.dp,
            contentScale = ContentScale.Fit,
            enableShimmerLoading = flowState is UiResult.Loading
        )
        // The mask is drawn after the badge, so it covers the badge where they overlap. Its 24dp
        // bottom padding keeps it clear of the bottom strip of the header.
        Image(
            painter = painterResource(DrawableIds.club_inwi_header_mask),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = 24.dp),
            contentScale = ContentScale.FillBounds
        )


        // The top bar is the last child, so it is drawn above the header image, the badge and the
        // mask.
        RenveLinTopBar(
            navHostController,
            viewModel
        )
    }
}

/**
 * Screen composing header, level card, deals, KDO card, services and footer links.
 *
 * @param viewModel ViewModel providing UI data.
 * @param navHostController Controller for back navigation.
 * @param onItemClick Navigation handler for the selected feature.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun RenveLinScreen(
    viewModel: DashboardViewModel,
    navHostController: NavHostController,
    onItemClick: (String, LoyaltyProfileResponse?, KdoResponse?) -> Unit
) {

    // Profile, KDO and profile-request state are collected here because every navigation callback
    // below passes the latest profile and KDO values along.
    val loyaltyProfileResponseState by viewModel.loyaltyProfile.collectAsState()
    val kdoState by viewModel.kdoList.collectAsState()
    val loyaltyProfileResponseResultState by viewModel.loyaltyProfileResults.collectAsState()
    // The deals for the CLUB_INWI pager key are collected as state, so the pager appears or
    // disappears as the list changes.
    val listDeals by viewModel.sharedViewModel.getDealsForScreen(ViewPagerScreenKey.CLUB_INWI)
        .collectAsState()
    // A service is kept only when visible is exactly true and its actionCode is "ticketing",
    // "advantage_partners" or "cinema". A missing configuration or list gives an empty list, which
    // hides the grid.
    val services = viewModel.sharedViewModel.serviceConfigurations?.renveLin
        ?.filter { it.visible == true && it.actionCode in listOf("ticketing", "advantage_partners", "cinema") }
        ?: emptyList()
    val ctx = LocalContext.current

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        RenveLinHeader(navHostController, viewModel = viewModel)

        Spacer(Modifier.height(16.dp))
        // statusPoints is shown as the points value; a missing profile shows 0.
        val currentLevel = loyaltyProfileResponseState?.statusPoints ?: 0
        val isInitialLoad = loyaltyProfileResponseResultState is UiResult.Loading
        // The "levels" tap logs the level-details analytics event with the active line's segment
        // before passing the feature code on.
        LevelCard(
            rewardPoints = currentLevel,
            displayPointsInBold = isInitialLoad
        ) { featureCode ->
            AnalyticsEvents.trackEvent(
                context = ctx,
                segment = OfferManager.getActiveLine()?.segment,
                screenCode = "MI901_init_details_level"
            )
            // Passes the profile and KDO values of the current composition, which may be null
            // before their requests finish.
            onItemClick(
                featureCode,
                loyaltyProfileResponseState,
                kdoState
            )
        }

        // The pager is not composed for an empty deals list, so there is no empty pager and no
        // empty row of page dots.
        if (listDeals.isNotEmpty()) {
            DealsPager(listDeals)
        }

        // KdoCard gets horizontal padding from here and sends its "kdo" code through the same
        // shared onItemClick.
        KdoCard(
            viewModel, modifier = Modifier.padding(horizontal = 16.dp),
            onClick = { featureCode ->
                onItemClick(
                    featureCode,
                    loyaltyProfileResponseState,
                    kdoState
                )
            },
        )
        // The service grid is shown only when the filtered list has at least one entry.
        if (services.isNotEmpty()) {
            ServiceFlowRow(services) { service ->
                val actionCode = service.actionCode
                // A service with a null actionCode neither logs an event nor navigates.
                if (actionCode != null) {
                    // Only "advantage_partners" and "ticketing" log an analytics event, using the
                    // segment of the line manager's current line. A "cinema" tap goes straight to
                    // navigation.
                    when (service.actionCode) {
                        "advantage_partners" -> {
                            AnalyticsEvents.trackEvent(
                                ctx,
                                segment = viewModel.lineManager.currentLine?.segment,
                                screenCode = "MI909_init_section_avantages"
                            )
                        }

                        "ticketing" -> {
                            AnalyticsEvents.trackEvent(
                                ctx,
                                segment = viewModel.lineManager.currentLine?.segment,
                                screenCode = "MI913_init_ticketing"
                            )
                        }
                    }
                    // Runs for every non-null actionCode, after any analytics event from the when
                    // above.
                    onItemClick(
                        actionCode, loyaltyProfileResponseState,
                        kdoState
                    )
                }
            }
        }


        // The footer chips forward "club_inwi_cgu" or "renvelin_faq" with the same profile and KDO
        // values.
        ServiceLinksSection(
            onItemClick = { featureCode ->
                onItemClick(
                    featureCode,
                    loyaltyProfileResponseState,
                    kdoState
                )
            },
        )
    }
}

/**
 * Full-width pager with one rounded image card per deal and an overlaid row of page dots at the
 * bottom.
 */
@Composable
fun DealsPager(deals: List<Deal>) {
    // pageCount is a lambda reading deals.size, so the pager follows the current list length on
    // recomposition.
    val pagerState = rememberPagerState(pageCount = { deals.size })

    Box(
        Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // aspectRatio sets page height to width divided by 2.1987178, for example about 163.7dp
        // for a 360dp width.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.1987178f)
        ) { page ->
            val shape = RoundedCornerShape(16.dp)
            Card(
                shape = shape,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
            ) {
                // The page index is always below deals.size, because pageCount comes from the same
                // list.
                val imageUrl = deals[page].imgUrl

                renderAvatarImage(
                    url = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )

            }
        }
        // The dots are a later child of the Box, so they are drawn over the pager, centred 8dp
        // above its bottom.
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.Top
        ) {
            // One dot per deal: the current page's dot is 10dp and fully white, the others are 8dp
            // white at 32% alpha.
            repeat(deals.size) { i ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(if (pagerState.currentPage == i) 10.dp else 8.dp)
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == i)
                                colorResource(ColorRes.white)
                            else colorResource(
                                ColorRes.white
                            ).copy(alpha = 0.32f),
                        )
                )
            }
        }
    }

}

/**
 * Row of two equal-width chips, terms and FAQ, that pass their fixed action codes to onItemClick.
 */
@Composable
fun ServiceLinksSection(
    onItemClick: (String) -> Unit,
) {
    // The 32dp bottom padding leaves space under the last item of the scrolling screen.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Both chips take weight(1f), so they split the row width equally around the 12dp gap.
        // Labels come from localized message keys.
        ActionChip(
            icon = painterResource(DrawableIds.ic_cgu_club_inwi),
            label = "app_club_inwi_005".getMessage(),
            color = ColorRes.my_line_button_color,
            modifier = Modifier.weight(1f),
            onClick = onItemClick,
            actionCode = "club_inwi_cgu"
        )
        ActionChip(
            icon = painterResource(DrawableIds.ic_faq),
            label = "app_club_inwi_006".getMessage(),
            color = ColorRes.fandango,
            modifier = Modifier.weight(1f),
            onClick = onItemClick,
            actionCode = "renvelin_faq"
        )
    }
}

/**
 * Back arrow and offer spinner, placed below the status bar over the header image.
 */
@Composable
private fun RenveLinTopBar(
    navHost: NavHostController,
    model: DashboardViewModel
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(start = 24.dp, end = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Tapping the arrow calls navigateUp on the nav controller passed from RenveLinHeader.
        Image(
            painter = painterResource(id = DrawableIds.ic_back),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .clickable { navHost.navigateUp() },
            contentScale = ContentScale.FillBounds
        )

        // The weighted spacer takes up the free width, pushing the spinner to the end of the row.
        Spacer(Modifier.weight(1f))

        // Choosing a line calls callLoyaltyProfile again. If the profile value changes, KdoCard's
        // effect is keyed on it and will ask for the KDO data again.
        EltaRaOfferSpinner(
            viewModel = model.sharedViewModel,
            modifier = Modifier.wrapContentWidth(Alignment.End),
            hintEnabled = false,
            onLineClick = { _, _ ->
                model.callLoyaltyProfile()
            },
            viewModelDahboard = model
        )
    }
}

/**
 * Works out the KDO availability state from the profile level and KDO flags, then counts down once
 * per second. It shows the matching message, a time string and a progress bar, and calls
 * onFinished when the count reaches zero.
 */
@Composable
private fun KdoCardContent(
    response: LoyaltyProfileResponse?,
    kdoResponse: KdoResponse,
    onFinished: (() -> Unit)?,
    modifier: Modifier,
    onClick: (String) -> Unit
) {
    // CLOSE_IN needs level 1 or 2 with both showCounter and isOpened true. A null response makes
    // the range check false.
    val isLevel12ToClaim = (response?.level in 1..2) && (kdoResponse.showCounter == true) && (kdoResponse.isOpened == true)

    // This test is a superset of the CLOSE_IN test, so the when below must check CLOSE_IN first;
    // otherwise an opened KDO would show as OPEN_IN.
    val isLevel12ToOpen = (response?.level in 1..2) && (kdoResponse.showCounter == true)

    // At level 3, an alreadyTaken that is false or null counts as still to claim; only true counts
    // as taken.
    val isLevel3ToClaim = response?.level == 3 && (kdoResponse.alreadyTaken != true)

    val isLevel3ToAlreadyClaimed = response?.level == 3 && (kdoResponse.alreadyTaken == true)

    // Checked in order, and the first match wins. Levels other than 1 to 3, a null profile, or
    // level 1 or 2 without showCounter end in UNAVAILABLE.
    val kdoAvailabilityState = when {
        isLevel12ToClaim -> KDOAvailabilityState.CLOSE_IN
        isLevel12ToOpen -> KDOAvailabilityState.OPEN_IN
        isLevel3ToClaim -> KDOAvailabilityState.AVAILABLE
        isLevel3ToAlreadyClaimed -> KDOAvailabilityState.LV3_ALREADY_TAKEN
        else -> KDOAvailabilityState.UNAVAILABLE
    }

    // The grey icon is used for UNAVAILABLE and LV3_ALREADY_TAKEN; the other three states use the
    // available icon.
    val iconRes =
        if (kdoAvailabilityState == KDOAvailabilityState.UNAVAILABLE || kdoAvailabilityState == KDOAvailabilityState.LV3_ALREADY_TAKEN) {
            painterResource(id = DrawableIds.ic_kdo_unavailable)
        } else {
            painterResource(id = DrawableIds.ic_kdo_available)
        }

    // The bar is red only in CLOSE_IN and green in every other state.
    val progressColorId =
        if (kdoAvailabilityState == KDOAvailabilityState.CLOSE_IN) ColorRes.red_progress_kdo else ColorRes.green_progress_kdo

    val progressColor = colorResource(progressColorId)

    // CLOSE_IN counts down to endIn, and every other state uses startIn; null becomes 0. The value
    // is divided by 1000 below, so it is treated as milliseconds.
    val timeLeftInSecondsRaw: Long = when (kdoAvailabilityState) {
        KDOAvailabilityState.CLOSE_IN -> kdoResponse.endIn
        else -> kdoResponse.startIn
    } ?: 0L



    // The bar's full window is 172800 s (48 h) for OPEN_IN at level 2 and 86400 s (24 h) in every
    // other case, after integer division by 1000.
    val maxWindowInSeconds = when {
        kdoAvailabilityState == KDOAvailabilityState.OPEN_IN && response?.level == 2 -> 172800000
        else -> 86400000
    } / 1000

    // remember has no key, so the counter takes its starting value, in seconds, from the first
    // composition only. The effect below then changes it.
    val timeLeftSeconds = remember { mutableLongStateOf(timeLeftInSecondsRaw / 1000) }

    // Keyed on the state and the raw time: a change cancels the running loop and starts a new one
    // on the current counter.
    LaunchedEffect(kdoAvailabilityState, timeLeftInSecondsRaw) {
        // Nothing runs for UNAVAILABLE or when no time is left, so onFinished is not called in
        // those cases.
        if (kdoAvailabilityState == KDOAvailabilityState.UNAVAILABLE || timeLeftSeconds.longValue <= 0L) return@LaunchedEffect

        // Each step waits one second and then subtracts one. The loop also runs in AVAILABLE or
        // LV3_ALREADY_TAKEN when startIn is positive, although those states show no timer.
        while (timeLeftSeconds.longValue > 0L) {
            delay(1000L)
            timeLeftSeconds.longValue -= 1L
        }

        // Called only after a full countdown to zero in this effect, not when the effect is
        // cancelled by a key change or by leaving composition.
        onFinished?.invoke()
    }

    // Example: 3725 s gives 1 h, 2 min and 5 s. Hours are not capped at 24, so 172800 s shows as
    // 48 h.
    val hours = timeLeftSeconds.longValue / 3_600
    val minutes = (timeLeftSeconds.longValue % 3_600) / 60
    val seconds = timeLeftSeconds.longValue % 60

    // Each part is zero-padded to two digits, so 3725 s reads "01h: 02min: 05sec". Hours of 100 or
    // more keep all their digits.
    val timeLeftFormatted = "${hours.toString().padStart(2, '0')}h: " +
            "${minutes.toString().padStart(2, '0')}min: " +
            seconds.toString().padStart(2, '0') + "sec"

    // Fraction of the window still left. For example, 43200 of 86400 s gives 0.5, and a startIn
    // above the window, such as 30 h against 24 h, is clamped to 1.
    val progress = (timeLeftSeconds.longValue.toFloat() / maxWindowInSeconds)
        .coerceIn(0f, 1f)

    // A tap anywhere on the card sends "kdo", whatever the availability state.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick("kdo") },
        shape = RoundedCornerShape(16.dp)
    ) {
        // The radial gradient runs from the button color to purple over a radius of 300 pixels,
        // centred in the box by default.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            colorResource(id = ColorRes.my_line_button_color),
                            colorResource(id = ColorRes.purple_gradient)
                        ),
                        radius = 300f
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The pattern image is cropped to fill the card at 30% alpha, over the gradient and
            // under the light effect and the content.
            Image(
                painter = painterResource(id = DrawableIds.kdo_mask),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.3f,
            )


            // A light effect anchored at the bottom end, drawn at 95% alpha over the mask and
            // under the text row.
            radialLightEffect(
                Modifier.matchParentSize().alpha(0.95f),
                alignement = RadialLightEffectAlignement.BottomEnd
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The text column takes the width left after the icon, with the 12dp spacer in
                // between.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each state shows its own message key. Only the two countdown states also
                    // show the timer and the progress bar.
                    when (kdoAvailabilityState) {
                        KDOAvailabilityState.CLOSE_IN -> {
                            renderStyledText(
                                messageKey = "app_club_inwi_002",
                                fontSizeId = Dimen.text_12,
                                colorId = ColorRes.white,
                                fontWeight = FontWeight.Normal
                            )
                            renderStyledText(
                                text = timeLeftFormatted,
                                fontSizeId = Dimen.text_20,
                                colorId = ColorRes.orange_countdown,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(Modifier.height(12.dp))
                            // The track fills the width, and drawBehind paints the progress color
                            // over the left part, as wide as the fraction: 0.5 fills half the bar.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(ColorRes.track_kdo))
                                    .drawBehind {
                                        drawRect(
                                            color = progressColor,
                                            size = Size(
                                                width = size.width * progress
                                                    .coerceIn(0f, 1f),
                                                height = size.height
                                            )
                                        )
                                    }
                            )
                        }

                        // Same layout as CLOSE_IN, but with the open-in message, a purple
                        // countdown and the green bar.
                        KDOAvailabilityState.OPEN_IN -> {
                            renderStyledText(
                                messageKey = "app_club_inwi_058",
                                fontSizeId = Dimen.text_12,
                                colorId = ColorRes.white,
                                fontWeight = FontWeight.Normal
                            )
                            renderStyledText(
                                text = timeLeftFormatted,
                                fontSizeId = Dimen.text_20,
                                colorId = ColorRes.purple_countdown,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(Modifier.height(12.dp))
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(ColorRes.track_kdo))
                                    .drawBehind {
                                        drawRect(
                                            color = progressColor,
                                            size = Size(
                                                width = size.width * progress
                                                    .coerceIn(0f, 1f),
                                                height = size.height
                                            )
                                        )
                                    }
                            )
                        }

                        // The remaining three states each show one 16sp message, with no timer and
                        // no bar.
                        KDOAvailabilityState.UNAVAILABLE -> {
                            renderStyledText(
                                messageKey = "app_club_inwi_076",
                                fontSizeId = Dimen.text_16,
                                colorId = ColorRes.white,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        KDOAvailabilityState.LV3_ALREADY_TAKEN -> {
                            renderStyledText(
                                messageKey = "app_club_inwi_059",
                                fontSizeId = Dimen.text_16,
                                colorId = ColorRes.white,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        KDOAvailabilityState.AVAILABLE -> {
                            renderStyledText(
                                messageKey = "app_club_inwi_060",
                                fontSizeId = Dimen.text_16,
                                colorId = ColorRes.white,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                // Fixed 12dp gap so long messages do not run into the gift icon.
                Spacer(Modifier.width(12.dp))
                // The box fills the row's height so the icon can be aligned to its bottom-end
                // corner. The 12dp top padding pushes it down from the top edge.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth())
                {
                    Image(
                        painter = iconRes,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .align(Alignment.BottomEnd)
                    )

                }
            }

        }
    }
}
