/*
 * Renders the value-added services marketplace: a header, a line selector, category filter chips
 * and service cards, with shimmer skeletons while data loads. VASMarketPlace collects the
 * dashboard view model's filtered items, profile status and selected category, keeps the selected
 * category valid for the current line, and hands the list to VASMarketPlaceList.
 * VASMarketPlaceList draws the chips and then one of two views: a two-column grid for a single
 * category, or, for the category labelled "Tous", a VasCategorySection for each remaining category
 * with paged highlighted cards. Each card is a VasServiceCard, which logs a category-tagged
 * analytics event and navigates to the service's detail route. Selection lives in the
 * CategoryViewModel's selectedCategoryFlow, and chips, the see-all link, the line-change effect
 * and the deep-link effect all change the view through selectCategory.
 */
package com.eltara.ma.app.ui.services

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.UiResult.Loading
import com.eltara.ma.app.common.UiResult.Success
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.common.design.composeUtilities.EltaRaOfferSpinner
import com.eltara.ma.app.common.design.composeUtilities.PageIndicator
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.localization.LocalizedMessages
import kotlinx.coroutines.delay

/**
 * Placeholder layout that VASMarketPlaceList shows while isLoading is true. The LazyRow and the
 * Column are emitted as siblings, so the caller's Column stacks them with its own 8.dp spacing.
 */
@Composable
fun VasLoadingSkeleton() {
    // Simulate filter chips
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Five placeholders for the filter chip row, each drawn by spacerItem.
        items(5) {
            spacerItem()
        }
    }
    Column(
        modifier = Modifier.padding(end = 16.dp),
        verticalArrangement = spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // Five placeholder sections, each laid out like a category header row followed by a pair
        // of cards.
        repeat(5) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon placeholder
                ShimmerBox(
                    modifier = Modifier
                        .size(24.dp)
                )

                // Title placeholder
                ShimmerBox(
                    modifier = Modifier
                        .height(16.dp)
                        .width(90.dp),
                    shape = RoundedCornerShape(8.dp)
                )

                // Spacer to separate text and button-like placeholders
                Spacer(modifier = Modifier.weight(1f))

                // Right-hand group of a short text bar and a 24.dp square, pushed to the end of
                // the header by the weighted Spacer before it.
                Row(
                    horizontalArrangement = spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShimmerBox(
                        modifier = Modifier
                            .height(14.dp)
                            .width(70.dp),
                        shape = RoundedCornerShape(8.dp)
                    )
                    ShimmerBox(
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
            }

            // The Column's spacedBy(12.dp) also applies on both sides of this Spacer, so the
            // header and the cards end up 12 + 12 + 12 = 36.dp apart.
            Spacer(modifier = Modifier.height(12.dp))

            // Skeleton Cards
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both card placeholders take weight 1f, so each gets half the row width minus
                // half of the 8.dp gap.
                ShimmerBox(
                    modifier = Modifier.height(100.dp).weight(1f)
                )

                ShimmerBox(
                    modifier = Modifier.height(100.dp).weight(1f)
                )
            }
        }
    }
}

/**
 * One service tile showing an image, a localized title and a one-line subtitle on a white rounded
 * card. The caller's modifier comes first in the chain, so any weight or fixed height that
 * VasCategorySection sets also sizes the shadow and the clickable area. selectedCategory is a
 * French category label, and its only use is to choose the analytics tag that a click sends.
 */
@Composable
fun VasServiceCard(
    service: ServiceItemVas,
    modifier: Modifier,
    navController: NavHostController,
    selectedCategory:String,
    viewModel: DashboardViewModel

) {
    // One shape is shared by the shadow and the card so that their corners line up.
    val shape = RoundedCornerShape(16.dp)
    val context = LocalContext.current
    // The shadow comes from customShadow, and the Card below has 0.dp elevation, so the card gets
    // no second Material shadow.
    val cardModifier = modifier
        .customShadow(
            shape = shape,
            offsetX = 4.dp,
            offsetY = 4.dp,
            color = colorResource(ColorRes.black),
            alpha = 0.08f,
            blurRadius = 16.dp
        )
        .clickable {

            // Maps the French category label to its analytics tag. The match is exact and
            // case-sensitive, so any other label, including an empty one, sends no event. The
            // current line's segment is passed, or null when lineManager has no current line.
            // Every click then navigates to the route "vasItem/" followed by the service id,
            // whether or not an event was sent.
            when (selectedCategory) {
                "Pratique" -> {
                    val line = viewModel.lineManager.currentLine
                    AnalyticsEvents.trackVasServiceClick(
                        context, service.code.toString(), line?.segment, "MI2509_init_cat_pratique"
                    )
                }
                "Fun" -> {
                    val line = viewModel.lineManager.currentLine
                    AnalyticsEvents.trackVasServiceClick(
                        context, service.code.toString(), line?.segment, "MI2511_init_cat_fun"
                    )
                }
                "Video & music" -> {
                    val line = viewModel.lineManager.currentLine
                    AnalyticsEvents.trackVasServiceClick(
                        context, service.code.toString(), line?.segment, "MI2507_init_cat_video_music"
                    )
                }
                "Appels & SMS" -> {
                    val line = viewModel.lineManager.currentLine
                    AnalyticsEvents.trackVasServiceClick(
                        context, service.code.toString(), line?.segment, "MI2513_init_cat_appels_sms"
                    )
                }
                "Gaming" -> {
                    val line = viewModel.lineManager.currentLine
                    AnalyticsEvents.trackVasServiceClick(
                        context, service.code.toString(), line?.segment, "MI2505_init_cat_gaming"
                    )
                }
            }
            // Navigate to the service details page
            navController.navigate("vasItem/${service.id}")
        }
        .wrapContentHeight()

    // The container colour comes from the white colour resource rather than the theme.
    Card(
        modifier = cardModifier, shape = shape, colors = CardDefaults.cardColors(
            containerColor = colorResource(
                ColorRes.white
            )
        ), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // fillMaxSize lets the content fill whatever height the card is given, which matters when
        // VasCategorySection forces every card on a page to the height of the tallest one.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxSize(),
            verticalArrangement = spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Fixed 100.dp image area. The 4.dp bottom padding comes out of that height, which
            // leaves 96.dp for the image.
            Box(
                modifier = Modifier
                    .height(100.dp)
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the icon over the whole area without keeping its aspect
                // ratio. A shimmer is shown while the image loads.
                SubcomposeAsyncImage(
                    model = service.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .matchParentSize(),
                    loading = { ShimmerBox(modifier = Modifier.fillMaxSize()) },
                    success = { SubcomposeAsyncImageContent() },
                    contentScale = ContentScale.FillBounds
                )
            }
            // Title
            val title = LocalizedMessages.localize(context, fr = service.labelFr, ar = service.labelAr)
            // The title is picked by LocalizedMessages.localize from the French and Arabic labels.
            // Unlike the subtitle, it has no line limit, so a long title makes the card taller.
            renderStyledText(
                text = title,
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.SemiBold,
                colorId = ColorRes.imperial
            )

            // Subtitle
            val subtitle = LocalizedMessages.localize(
                context, fr = service.shortDescriptionFr, ar = service.shortDescriptionAr
            )

            // The subtitle is cut to one line with an ellipsis, so a long description never adds
            // lines to the card.
            renderStyledText(
                text = subtitle,
                fontSizeId = Dimen.text_12,
                fontWeight = FontWeight.Normal,
                colorId = ColorRes.gray_600,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

        }
    }
}

/**
 * Screen entry point. It lays out the intro text, the line selector and the marketplace list
 * inside one LazyColumn. selectedCategory and onCategorySelected are passed straight through to
 * VASMarketPlaceList, and onItemSelected is the line selector's click callback, which receives an
 * index and a Line.
 */
@Composable
fun VASMarketPlace(
    viewModel: DashboardViewModel,
    navController: NavHostController,
    selectedCategory: String?=null,
    onCategorySelected: (String) -> Unit = {},
    onItemSelected: (Int, Line) -> Unit = { _, _ -> },
) {

    // The no-argument collectAsState is defined only for StateFlow, so these sources are
    // StateFlows. Each emission recomposes this function and runs the selection check below again.
    val vasItems by viewModel.filteredVasItems.collectAsState()
    val profileStatus by viewModel.profileResults.collectAsState()
    val selectedItem by viewModel.vasViewModel.selectedCategoryFlow.collectAsState()

    // Get current selected line
    val currentSelectedLine by viewModel.sharedViewModel.selectedLineState.collectAsState()

    // Reselect the first category when the line changes
    LaunchedEffect(currentSelectedLine?.mdn) {
        // Runs on first composition and whenever the selected line's mdn changes, resetting the
        // selection to the first category. If the items are not a Success yet, nothing happens
        // here, and the composition-time check below selects a category once the items arrive.
        if (vasItems is Success<*>) {
            val items = (vasItems as Success<List<VasItem>>).data
            if (items.isNotEmpty()) {
                viewModel.vasViewModel.selectCategory(items.first())
            }
        }
    }

    // Items of the current line; make sure the selected category belongs to them
    val itemsForCurrentLine = if (vasItems is Success<*>) {
        val items = (vasItems as Success<List<VasItem>>).data

        // Selects the first category when nothing is selected, or when no item's French label
        // equals the selected category's, for example after switching to a line that lacks that
        // category. Matching is by labelFr rather than by equality, so a reloaded list whose
        // labels are unchanged keeps the current selection. This check runs during composition, on
        // every recomposition that has a Success.
        if (items.isNotEmpty() &&
            (selectedItem==null || items.none { it.category.labelFr == selectedItem?.category?.labelFr })) {
            viewModel.vasViewModel.selectCategory(items.first())

        }
        items
    } else {
        // Loading or failure gives an empty list. In those cases isLoading or isError, computed
        // below, decide what VASMarketPlaceList shows instead.
        arrayListOf()
    }


    // A loading profile also counts as loading, so the placeholders stay until both the services
    // and the profile are ready. Only a failure of vasItems counts as an error; a failed profile
    // does not hide the list.
    val isLoading = vasItems is Loading || profileStatus is Loading
    val isError = vasItems is UiResult.Failure

    // State of the outer list. It is also passed down so that VASMarketPlaceList can scroll this
    // column back to the top whenever the category changes.
    val listState = rememberLazyListState()

    LazyColumn(
        Modifier.fillMaxSize(),listState, verticalArrangement = spacedBy(8.dp)) {

        item {
            // Intro text read from message key app_service_vas_001. It falls back to an empty
            // string when findMessage returns null.
            renderStyledText(
                text = LocalizedMessages.findMessage("app_service_vas_001") ?: "",
                isLoading = isLoading,
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(horizontal = 16.dp),
                width = 200.dp,
                colorId = ColorRes.eminence
            )
        }

        item {
            // Line selector. isPlaceHolder follows isLoading, and a line click is forwarded to
            // onItemSelected.
            EltaRaOfferSpinner(
                viewModel.sharedViewModel,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                false,
                onLineClick = onItemSelected,
                isPlaceHolder = isLoading,
                viewModelDahboard = viewModel
            )
        }

        item {
            // The whole marketplace list sits in a single item, so the vertical grid inside it is
            // measured within this vertically scrolling LazyColumn. For that reason the grid needs
            // the heightIn bound set below.
            VASMarketPlaceList(
                isLoading, isError, itemsForCurrentLine,
                viewModel.vasViewModel,
                listState,
                navController,
                selectedCategory,
                { onCategorySelected(it) }, viewModel
            )
        }

        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

/**
 * Draws the category chips and the content for the selected category, or the skeleton while
 * loading. Two effects react to the selection: one scrolls the outer list and the chip row, and
 * the other applies a category name from a deep link once. When there is an error, or no
 * selection, the Column stays empty.
 */
@Composable
fun VASMarketPlaceList(
    isLoading: Boolean,
    isError: Boolean,
    items: List<VasItem>,
    vasViewModel: CategoryViewModel,
    listState: LazyListState,
    navController: NavHostController,
    selectedCategory: String? = null,
    onCategorySelected: (String) -> Unit = {},
    viewModel: DashboardViewModel
) {
    val context = LocalContext.current


    // The first item is the initial value until the flow emits. From then on, the flow's value
    // decides each chip's isSelected state and which content branch runs.
    val selectedItem by vasViewModel.selectedCategoryFlow.collectAsState(items.firstOrNull())

    // State of the horizontal chip row. It is separate from listState, which belongs to the outer
    // LazyColumn.
    val itemListState = androidx.compose.foundation.lazy.rememberLazyListState()


    // On each change of selection, the outer list first animates to its top, and then the chip row
    // scrolls so that the selected chip is visible. indexOf relies on VasItem equality, so a
    // selection that is not in items gives -1 and the chip row does not scroll.
    LaunchedEffect(selectedItem) {
        listState.animateScrollToItem(0)
        // Bring the selected category chip into view
        selectedItem?.let { item ->
            val index = items.indexOf(item)
            if (index != -1) {
                // Check if the item is fully visible
                val isFullyVisible = itemListState.layoutInfo.visibleItemsInfo
                    .any {
                        // A chip counts as fully visible only when its start offset is not
                        // negative and its end lies within the row's width in pixels. For example,
                        // in a 360 px viewport, a chip at offset 300 with size 100 ends at 400, so
                        // the row scrolls to it.
                        it.index == index && it.offset >= 0 &&
                                (it.offset + it.size) <= itemListState.layoutInfo.viewportSize.width
                    }
                if (!isFullyVisible) {
                    // scrollToItem jumps without animation and places the chip at the start of the
                    // row.
                    itemListState.scrollToItem(index)
                }
            }
        }
    }


    // Handle initial category selection from deep link
    var deepLinkProcessed by rememberSaveable { mutableStateOf(false) }
    // The deep-link effect is in the composition only while nothing is loading and the flag is
    // still false. rememberSaveable keeps the flag across recreation, so once a match has been
    // applied this block leaves the composition and later values of selectedCategory are ignored.
    if (!isLoading && !deepLinkProcessed) {
        // Keyed on selectedCategory, so a new name restarts the matching while the flag is still
        // false. A null name does nothing.
        LaunchedEffect(selectedCategory) {
            selectedCategory?.let { categoryName ->
                // Try multiple matching strategies
                val matchedItem = items.firstOrNull {
                    it.category.labelFr.equals(categoryName, ignoreCase = true)
                } ?: items.firstOrNull {
                    it.category.labelFr?.contains(categoryName, ignoreCase = true) == true
                } ?: items.firstOrNull { category ->
                    category.services.any { service ->
                        service.labelFr.equals(categoryName, ignoreCase = true) ||
                                service.labelFr?.contains(
                                    categoryName,
                                    ignoreCase = true
                                ) == true
                    }
                }

                // When nothing matches, the flag stays false, so a later change of
                // selectedCategory triggers another attempt.
                matchedItem?.let { item ->
                    // Short delay before applying the match
                    delay(50)
                    // Selection happens after the 50 ms delay. The deep link is then marked as
                    // handled, and only after that is the search cleared.
                    vasViewModel.selectCategory(item)
                    deepLinkProcessed = true

                    vasViewModel.clearSearch()
                }
            }
        }
    }


    Column(
        verticalArrangement = spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        when {
            // Loading takes precedence. Chips and content need both no error and a non-null
            // selection; in every other case nothing is drawn.
            isLoading -> {
                // Skeleton loading state
                VasLoadingSkeleton()
            }

            !isError && selectedItem != null -> {

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = itemListState,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each chip shows its category label in the current language, or an empty
                    // string when that label is null. It gets an empty icon URL when the icon is
                    // null or empty.
                    itemsIndexed(items) { _, item ->
                        val isSelected = selectedItem == item

                        // Chip label in the current language
                        val suggestions = if (isFrench) {
                            item.category.labelFr ?: ""
                        } else {
                            item.category.labelAr ?: ""
                        }

                        // A tap first selects the chip's category, which triggers the scroll
                        // effect above, and then logs that category's analytics tag with the code
                        // of its first service. For a category with no services, toString on the
                        // null code sends the string "null".
                        InwizyChip(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            text = suggestions,
                            iconUrl = item.category.icon?.takeIf { it.isNotEmpty() } ?: "",
                            onClick = {
                                vasViewModel.selectCategory(item)
                                when (item.category.labelFr) {
                                    "Pratique" -> {
                                        AnalyticsEvents.trackVasServiceClick(
                                            context, item.services.firstOrNull()?.code.toString(),
                                            viewModel.lineManager.currentLine?.segment, "MI2509_init_cat_pratique"
                                        )
                                    }

                                    "Fun" -> {
                                        AnalyticsEvents.trackVasServiceClick(
                                            context, item.services.firstOrNull()?.code.toString(),
                                            viewModel.lineManager.currentLine?.segment, "MI2511_init_cat_fun"
                                        )
                                    }
                                    "Video & music" -> {
                                        AnalyticsEvents.trackVasServiceClick(
                                            context, item.services.firstOrNull()?.code.toString(),
                                            viewModel.lineManager.currentLine?.segment, "MI2507_init_cat_video_music"
                                        )
                                    }
                                    "Appels & SMS" -> {
                                        AnalyticsEvents.trackVasServiceClick(
                                            context, item.services.firstOrNull()?.code.toString(),
                                            viewModel.lineManager.currentLine?.segment, "MI2513_init_cat_appels_sms"
                                        )
                                    }
                                    "Gaming" -> {
                                        AnalyticsEvents.trackVasServiceClick(
                                            context, item.services.firstOrNull()?.code.toString(),
                                            viewModel.lineManager.currentLine?.segment, "MI2505_init_cat_gaming"
                                        )
                                    }
                                }
                            },
                            isFilterChip = true,
                            isSelected = isSelected
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
                when {

                    // The French label "Tous" selects the all-categories view. drop(1) leaves out
                    // the first item, and isLast is true only for the last remaining section,
                    // which gets 16.dp of bottom padding. With items [Tous, A, B], sections A and
                    // B are drawn and only B has isLast.
                    selectedItem?.category?.labelFr == "Tous" -> {
                        // Show cards for all categories except the first one
                        items.drop(1).forEachIndexed { index, categoryItem ->
                            VasCategorySection(
                                category = categoryItem,
                                vasViewModel,
                                isLast = index == items.drop(1).lastIndex,

                                navController = navController,
                                dashboardViewModel = viewModel
                            )
                            // A 12.dp gap follows every section, including the last one.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }

                    else -> {
                        // Show cards only for the selected category
                        val itemHeight =
                            32 + (((selectedItem?.services?.size?.div(2) ?: 0) + 2) * 150)

                        // itemHeight, computed just above, caps the grid's height in dp: 32 plus
                        // 150 for each row in half the service count plus two. With 5 services, 5
                        // / 2 = 2, so the cap is 32 + (2 + 2) × 150 = 632; with no selection it is
                        // 32 + 2 × 150 = 332. Services are ordered by their order field before
                        // they are shown.
                        val sortedServices = selectedItem?.services?.sortedBy { it.order } ?: emptyList()
                        // GridView for selected category
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = itemHeight.dp)
                                .padding(horizontal = 16.dp),
                            contentPadding = PaddingValues(bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Each cell is a VasServiceCard tagged with the selected category's
                            // French label. When that label is null, the tag is an empty string,
                            // which sends no analytics event.
                            items(sortedServices) { service ->
                                VasServiceCard(
                                    service = service,
                                    navController = navController,
                                    modifier = Modifier,
                                    selectedCategory = selectedItem?.category?.labelFr?:"",
                                    viewModel = viewModel
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}


/**
 * One category in the all-categories view: a header with icon and label, then a pager of
 * highlighted services two per page, with a see-all link on the last page that selects this
 * category in CategoryViewModel. Services are sorted by order, and only those whose
 * marketPlace.highlight is true are kept; when none are left, nothing is drawn.
 * beyondViewportPageCount equals the page count, so every page stays composed, and swiping is
 * disabled when there is only one page.
 */
@Composable
fun VasCategorySection(
    category: VasItem,
    viewModel: CategoryViewModel,
    isLast: Boolean,
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel
) {
    // Sort, then keep highlighted services only
    val filteredServices = category.services
        .sortedBy { it.order }
        .filter { it.marketPlace?.highlight == true }

    // Chunk into pairs for pager
    val chunkedServices = filteredServices.chunked(2)

    // Pager state
    val pagerState = rememberPagerState(initialPage = 0, pageCount = chunkedServices::size)

    // Hide empty lists entirely
    if (filteredServices.isEmpty()) return

    // Modifier
    val baseModifier = Modifier.padding(horizontal = 16.dp)
    // pagerState is created before the empty check returns, so it is remembered even for a
    // category that draws nothing. Only the section marked isLast adds 16.dp of bottom padding to
    // the 16.dp horizontal padding.
    val finalModifier = if (isLast) {
        baseModifier.padding(bottom = 16.dp)
    } else {
        baseModifier
    }

    Column(
        modifier = finalModifier,
        verticalArrangement = spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header icon at 24.dp, fitted without cropping, with a shimmer while it loads.
            SubcomposeAsyncImage(
                model = category.category.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                loading = { ShimmerBox(modifier = Modifier.fillMaxSize()) },
                success = { SubcomposeAsyncImageContent() },
                contentScale = ContentScale.Fit
            )
            // Label chosen by isFrench, empty when missing. Its weight of 1f lets it take the rest
            // of the header row.
            val suggestions = if (isFrench) {
                category.category.labelFr ?: ""
            } else {
                category.category.labelAr ?: ""
            }
            renderStyledText(
                text = suggestions,
                fontSizeId = Dimen.dynamic_text_size_14,
                colorId = ColorRes.imperial,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
        }

        // Pager for highlighted offers
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            beyondViewportPageCount = chunkedServices.size,
            pageSpacing = 8.dp,
            userScrollEnabled = chunkedServices.size > 1
        ) { pageIndex ->
            val services = chunkedServices[pageIndex]
            val density = LocalDensity.current
            // The page row is given the hosting view's width, read from LocalView and converted to
            // dp.
            val deviceWidthDp = with(density) { LocalView.current.width.toDp() }
            // heightPx is remembered separately on each page. It records the tallest card measured
            // on that page and never shrinks, and heightDp is recomputed only when heightPx
            // changes.
            var heightPx by remember { mutableStateOf(0) }
            val heightDp = remember(heightPx) { with(density) { heightPx.toDp() } }
            // pageCount equals the number of chunks. With 5 highlighted services the chunks hold
            // 2, 2 and 1, so page 2 is the last page and shows its single service beside the
            // see-all link.
            val isLastPage = pageIndex == pagerState.pageCount - 1
            // The last page shows one service next to the "see all" button
            val itemsToRender =
                if (isLastPage) {
                    // On the last page, take(1) keeps only the first service of the chunk and
                    // leaves the second half of the row for the link.
                    services.take(1)
                } else {
                    services
                }
            Row(
                modifier = Modifier.width(deviceWidthDp),
                horizontalArrangement = spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every card starts with wrapContentHeight. onSizeChanged reports each measured
                // height and the largest becomes heightPx, after which every card on the page is
                // drawn at that height. For cards measuring 180 px and 210 px, heightPx ends at
                // 210 and both cards are drawn 210 px tall.
                for (service in itemsToRender) {
                    // Align all cards of the page to the tallest one
                    val itemModifier = Modifier
                        .weight(1f)
                        .onSizeChanged { size ->
                            if (size.height > heightPx) {
                                heightPx = size.height
                            }
                        }.then(
                            if (heightDp == 0.dp) {
                                Modifier.wrapContentHeight()
                            } else {
                                Modifier.height(heightDp)
                            }
                        )

                    // Cards here carry this section's own French category label, so a click logs
                    // the tag of the card's own category even in the all-categories view.
                    VasServiceCard(
                        service = service,
                        modifier = itemModifier,
                        navController = navController,
                        selectedCategory = category.category.labelFr?:"",
                        viewModel = dashboardViewModel
                    )
                }

                if (isLastPage) {
                    // The see-all area fills the second half of the last page. Tapping it calls
                    // selectCategory with this category, which switches VASMarketPlaceList from
                    // the all-categories view to this category's grid.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clickable { viewModel.selectCategory(category) },
                        horizontalArrangement = spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Link text from message key app_w_0358, drawn in the link colour.
                        renderStyledText(
                            messageKey = "app_w_0358",
                            fontSizeId = Dimen.dynamic_text_size_14,
                            fontWeight = FontWeight.Medium,
                            colorId = ColorRes.my_line_button_color
                        )
                        // The ic_back drawable is mirrored horizontally with scaleX = -1, so it
                        // points the opposite way from its drawn direction.
                        Icon(
                            painter = painterResource(DrawableIds.ic_back),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .graphicsLayer { scaleX = -1f },
                            tint = colorResource(ColorRes.my_line_button_color)
                        )
                    }
                } else {
                    if (services.size == 1) Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        // Page indicator
        PageIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            pagerState = pagerState
        )
    }
}
