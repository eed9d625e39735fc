/*
 * Builds the home dashboard screen in Jetpack Compose. ComposeHomeScreen collects state flows from
 * the dashboard and shared view models, draws a gradient header with the line selector, and below
 * it a pull-to-refresh area whose sections follow the order of the server's dashboard sort list.
 * One MediaPlayer is remembered for the whole composition: it plays the view model's voice events,
 * stops on lifecycle ON_STOP or when a line is picked, and is released when the composition
 * leaves. dashboardSections maps each action code to a section composable, and each section takes
 * its Arabic or French title from the matching sort entry. Click handlers log analytics, then
 * navigate or dispatch a deep link string, with onDealBannerClick and onShortcutClick holding the
 * routing rules.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.localization.LocalizedMessages
import app.session.OfferManager
import app.image.capitalizeFirst
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.GradientBottomRoundedContainer
import com.eltara.ma.app.common.design.composeUtilities.EltaRaOfferSpinner
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.design.composeUtilities.ViewPagerScreen
import com.eltara.ma.app.common.design.composeUtilities.ViewPagerBackground
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.dashboard.DashboardSortActionCode
import com.eltara.ma.app.data.models.dashboard.DashboardSortResponse
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.offer.Deal
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ui.dashboard.DashboardHeader
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Root composable of the home screen. Callers own the refresh and line-change logic through
 * onRefresh and onLineSelected; the screen only forwards them. Each collectAsState below
 * subscribes for as long as the screen is composed, so a new value in any of these flows
 * recomposes the parts that read it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ComposeHomeScreen(
    viewModel: DashboardViewModel,
    sharedViewModel: SharedViewModel,
    bottomSheetManager: BottomSheetManager,
    deeplinkManager: DeepLinkHandler,
    onRefresh: () -> Unit,
    onLineSelected: (Line) -> Unit,
    onMigrationBannerClick: () -> Unit,
    navController: NavController,
    navHostController: NavHostController
) {
    // The refresh indicator and the refresh box both read this value. It comes from
    // sharedViewModel, so the spinner stops only when that flow turns false; calling onRefresh
    // does not clear it here.
    val isRefreshing by sharedViewModel.balanceRefreshing
        .collectAsState()
    val linesResource by viewModel.profileResults
        .collectAsState()
    val partnersResource by viewModel.partnersAdvantagesHistoryResults
        .collectAsState()
    val categories by sharedViewModel.categoriesState
        .collectAsState()
    val lastUpdate by sharedViewModel.lastUpdateState
        .collectAsState()
    val sectionsResource by viewModel.dashboardSortResults
        .collectAsState()

    // True while either the profile lines or the section sort list is still loading. For example,
    // lines in Success and sections in Loading still give true. The banner pager uses it as its
    // loading flag.
    val showDefault = linesResource is UiResult.Loading || (sectionsResource is UiResult.Loading)

    val coroutineScope = rememberCoroutineScope()
    // onRefresh is launched in the composition's coroutine scope, so the pull gesture callback
    // returns at once and the call runs on the next dispatch. The scope is cancelled when the
    // screen leaves the composition.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { coroutineScope.launch { onRefresh() } }
    )

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the same player instance across recompositions. A new player is made only
    // when the screen enters the composition again, and that is also when the previous one has
    // been released by the effect below.
    val player = remember { MediaPlayer() }

    // Keyed on Unit, so this runs once per entry into the composition. It pairs adding the
    // lifecycle observer with removing it, and releases the player on dispose. After release the
    // player must not be touched again, and the same instance is shared with the header content.
    DisposableEffect(Unit) {
        val lifecycle = lifecycleOwner.lifecycle
        // Only a player that is playing gets handled. reset puts it back to its idle state so a
        // later voice event can give it a new source. A stop while idle does nothing.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP && player.isPlaying) {
                player.stop()
                player.reset()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            player.release()
        }
    }

    // Starts collecting voice events once for this composition. collectLatest cancels the handling
    // of an earlier event if a newer one arrives before playAudio returns. Each event goes to
    // playAudio together with the shared player and the context.
    LaunchedEffect(Unit) {
        viewModel.voiceEvents.collectLatest {
            playAudio(player, context, it)
        }
    }

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier) {
            // Header card whose gradient runs from top_background_start_color to white. It holds
            // the dashboard header and the line spinner, and sits above the pull-to-refresh area,
            // so it does not scroll with the sections.
            GradientBottomRoundedContainer(
                modifier = Modifier.fillMaxWidth(),
                colorStops = listOf(
                    colorResource(ColorRes.top_background_start_color),
                    colorResource(ColorRes.white)
                )
            ) {
                bottomRoundedContainerContent(
                    viewModel = viewModel,
                    manager = bottomSheetManager,
                    navController = navController,
                    sharedViewModel = sharedViewModel,
                    linesResource = linesResource,
                    deeplinkManager = deeplinkManager,
                    player = player,
                    onLineSelected = onLineSelected
                )
            }
            // Screen Content
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullToRefreshState)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopCenter
            ) {
                // A null category list becomes an empty list and a null last-update value becomes
                // an empty string, so the sections and the balance voice call always get non-null
                // values.
                pullRefreshContent(
                    pullToRefreshState = pullToRefreshState,
                    sharedViewModel = sharedViewModel,
                    showDefault = showDefault,
                    viewModel = viewModel,
                    onMigrationBannerClick = onMigrationBannerClick,
                    navController = navController,
                    navHostController = navHostController,
                    deeplinkManager = deeplinkManager,
                    sectionsResource = sectionsResource,
                    context = context,
                    linesResource = linesResource,
                    categories = categories.orEmpty(),
                    lastUpdate = lastUpdate ?: "",
                    partnersResource = partnersResource,
                    isRefreshing = isRefreshing
                )

            }
        }
    }
}

/**
 * Header content. It receives the player so that picking another line stops any playback before
 * onLineSelected runs.
 */
@Composable
private fun bottomRoundedContainerContent(
    viewModel: DashboardViewModel,
    manager: BottomSheetManager,
    navController: NavController,
    sharedViewModel: SharedViewModel,
    linesResource: UiResult<*>?,
    deeplinkManager: DeepLinkHandler,
    player: MediaPlayer,
    onLineSelected: (line: Line) -> Unit
) {
    DashboardHeader(navController = navController, viewModel = viewModel, bottomSheetManager = manager)
    // Line selector
    val spinnerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(bottom = 16.dp)

    // The localized message for the key is used when findMessage returns one. When it returns
    // null, the packaged manage_my_lines string is used instead.
    val myLine = LocalizedMessages.findMessage("app_w_0086", true) ?: stringResource(StringResources.manage_my_lines)
    EltaRaOfferSpinner(
        viewModel = sharedViewModel,
        modifier = spinnerModifier,
        hint = myLine ,
        onClick = {
            deeplinkManager.dispatchDeepLink("gestionligne")
        },
        onLineClick = { _, line ->
            if (player.isPlaying) {
                // Only stop is called here, with no reset as in the ON_STOP handler. The line
                // change is forwarded whether or not audio was playing.
                player.stop()
            }
            onLineSelected(line)
        }
        ,
        isPlaceHolder = linesResource is UiResult.Loading,
        viewModelDahboard = viewModel
    )
}

/**
 * Scrolling body of the screen. The BoxScope receiver is needed so the refresh indicator can use
 * Modifier.align. Top to bottom it shows the deal banner pager, the bills banner, the upgrade
 * banner, the sections from the sort list, and a 160 dp spacer that keeps the last section clear
 * of the bottom navigation bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
 fun BoxScope.pullRefreshContent(
    pullToRefreshState: PullRefreshState,
    sharedViewModel: SharedViewModel,
    showDefault: Boolean,
    viewModel: DashboardViewModel,
    onMigrationBannerClick: () -> Unit,
    navController: NavController,
    navHostController: NavHostController,
    deeplinkManager: DeepLinkHandler,
    sectionsResource: UiResult<List<DashboardSortResponse>>?,
    context: android.content.Context,
    linesResource: UiResult<*>?,
    categories: List<Category>,
    lastUpdate: String,
    partnersResource: UiResult<List<PartnerAdvantageItem>>?,
    isRefreshing: Boolean
) {
    //  Main Content Section
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 1) Deals banner
        Spacer(modifier = Modifier.height(8.dp))
        // The pager appears only when the sort list loaded and holds a BANNER entry. Its place in
        // that list is ignored, because the pager always comes first here. Loading shows a plain
        // pager background instead. An error or null result shows nothing, and the bills and
        // upgrade banners still render.
        when (sectionsResource) {
            is UiResult.Success -> {
                val actionCodesRevoked = sectionsResource.data
                if (actionCodesRevoked.any { it.actionCode == DashboardSortActionCode.BANNER }) {
                    ViewPagerScreen(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        viewModel = sharedViewModel,
                        screenKey = ViewPagerScreenKey.DASHBOARD,
                        isLoading = showDefault,
                    ) { _, deal ->
                        onDealBannerClick(context, deal, deeplinkManager)
                    }
                }
            }
            is UiResult.Loading -> {
                ViewPagerBackground(modifier = Modifier.padding(horizontal = 16.dp))
            }
            else -> Unit
        }

        // 2) Bills banner
        billsBanner(viewModel = viewModel, onClick = { navController.navigate(ViewIds.billsFragment) })

        // 3) Migration banner
        upgradeBanner(viewModel = viewModel, onClick = onMigrationBannerClick)
    
        // Only a loaded sort list renders sections. Loading, error or null leave this area empty,
        // while the three banners above still decide on their own whether to show.
        when (sectionsResource) {
            is UiResult.Success -> {
                val actionCodes = sectionsResource.data
                // Here showDefault depends only on the lines state. The sort list is already in
                // Success in this branch, so the combined flag from the parent would add nothing.
                dashboardSections(
                    actionCodes = actionCodes,
                    viewModel = viewModel,
                    sharedViewModel = sharedViewModel,
                    showDefault = linesResource is UiResult.Loading,
                    navController = navController,
                    navHostController = navHostController,
                    deeplinkManager = deeplinkManager,
                    categories = categories,
                    lastUpdate = lastUpdate,
                    partnersResource = partnersResource
                )
            }
            else -> {

            }
        }

        // Space for the Bottom Nav Bar
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
        )
    }

        // Declared after the Column so it draws above the content. It is aligned to the top center
        // of the enclosing box.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
}

/**
 * Renders the dashboard sections in the order of actionCodes. Each entry picks its composable
 * through sectionFor, and each section reads its title and other settings from the map built from
 * the same list.
 */
@Composable
fun dashboardSections(
    actionCodes: List<DashboardSortResponse>,
    viewModel: DashboardViewModel,
    sharedViewModel: SharedViewModel,
    showDefault: Boolean,
    navController: NavController,
    navHostController: NavHostController,
    deeplinkManager: DeepLinkHandler,
    categories: List<Category>,
    lastUpdate: String,
    partnersResource: UiResult<List<PartnerAdvantageItem>>?
) {
    val context = LocalContext.current
    val vasItemsResource by viewModel.vasConfigResults.collectAsState()
    // associateBy keeps the last entry for each code. With two OFFERS entries, the map holds the
    // second one, yet the loop below still renders the offers section twice, and both copies use
    // the second entry's labels. The map is rebuilt only when the list instance changes.
    val actionCodesMap = remember(actionCodes) { actionCodes.associateBy { it.actionCode } }
    // Returns a composable for the codes handled here and null for any other code. That includes
    // BANNER, which pullRefreshContent renders, and a null code.
    val sectionFor: (DashboardSortActionCode?) -> (@Composable () -> Unit)? = { actionCode ->
        when (actionCode) {
            DashboardSortActionCode.BALANCE -> (@Composable {
                balanceSection(
                    actionCodesRevoked = actionCodesMap,
                    viewModel = viewModel,
                    showDefault = showDefault,
                    context = context,
                    navController = navController,
                    categories = categories,
                    lastUpdate = lastUpdate
                )
            })

            DashboardSortActionCode.RECHARGE_FEATURES -> (@Composable {
                rechargeFeatures(
                    showDefault = showDefault,
                    viewModel = viewModel,
                    context = context,
                    deeplinkManager = deeplinkManager
                )
            })

            DashboardSortActionCode.CLUB_INWI -> (@Composable {
                renveLinSection(viewModel, navHostController, actionCodesMap)
            })

            DashboardSortActionCode.SectionPartnerRenveLin -> (@Composable {
                partnerClubSection(actionCodesMap, partnersResource, deeplinkManager, viewModel)
            })

            DashboardSortActionCode.GAMING -> (@Composable {
                gamingSection(showDefault, viewModel, actionCodesMap, navHostController, vasItemsResource)
            })

            DashboardSortActionCode.VAS -> (@Composable {
                vasSection(viewModel, showDefault, actionCodesMap, navHostController, vasItemsResource)
            })

            DashboardSortActionCode.FTTH -> (@Composable {
                fibreSection(viewModel, deeplinkManager)
            })

            DashboardSortActionCode.SHORTCUTS -> (@Composable {
                shortcutsSection(viewModel, showDefault, actionCodesMap, vasItemsResource, navController, deeplinkManager)
            })

            DashboardSortActionCode.OFFERS -> (@Composable {
                offersSection(viewModel, navController, actionCodesMap)
            })

            else -> null
        }
    }

    // Walks the sort list in server order and skips entries that map to null. For example,
    // [SHORTCUTS, BALANCE, BANNER] renders the shortcuts section, then the balance section, and
    // nothing for BANNER.
    actionCodes.forEach { entry ->
        sectionFor(entry.actionCode)?.invoke()
    }
}

@Composable
private fun balanceSection(
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>,
    viewModel: DashboardViewModel,
    showDefault: Boolean,
    context: android.content.Context,
    navController: NavController,
    categories: List<Category>,
    lastUpdate: String
) {
    val actionCode = actionCodesRevoked[DashboardSortActionCode.BALANCE]
    // Title language follows TextBindings.isFrench. A missing BALANCE entry, or a null title in it, gives an
    // empty title. The other sections follow the same rule for their own codes.
    val titleUse = actionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    // The balance card reads its data from the dashboard view model's sharedViewModel. showDefault
    // makes it draw its loading form while the lines load.
    BalanceSection(
        title = titleUse,
        viewModel = viewModel.sharedViewModel,
        isLoading = showDefault,
        onShowMoreClicked = {
            val line = viewModel.lineManager.currentLine
            AnalyticsEvents.trackAdvanceRecharge(context, segment = line?.segment, cleBloc = "MI2406_details_solde")
            navController.navigate(
                ViewIds.myBalanceFragment,
                Bundle().apply {
                    // The balance screen receives the whole lines list, the shared line count
                    // under main_position, and the frome string fromhome, all read from the shared
                    // view model at click time.
                    putSerializable("list_line_offer", viewModel.sharedViewModel.linesList)
                    putInt("main_position", viewModel.sharedViewModel.lineCount)
                    putString("frome", "fromhome")
                }
            )
        },
        onVoiceClicked = {
            val line = viewModel.lineManager.currentLine
            AnalyticsEvents.trackAdvanceRecharge(context, segment = line?.segment, cleBloc = "MI2405_ecoute_vocale_solde")
            viewModel.callBalanceVoice(categories, lastUpdate)
        },
        onQrClicked = { navController.navigate(ViewIds.actionQrCodeRechargeFragmentToDisplayMdnQrCodeFragment) }
    )
}

/**
 * Renders two action cards. The first dispatches the roaming deep link and the second the recharge
 * deep link. Each click logs analytics first with the current line's segment, which is null when
 * there is no current line. showDefault switches the cards to their square layout.
 */
@Composable
private fun rechargeFeatures(
    showDefault: Boolean,
    viewModel: DashboardViewModel,
    context: android.content.Context,
    deeplinkManager: DeepLinkHandler
) {
    // roaming and recharge section
    ActionCardRow(
        onFirstClick = {
            val line = viewModel.lineManager.currentLine
            AnalyticsEvents.trackDashboardSa(context,"Roaming", line?.segment, "MI2407_carte_produit")
            deeplinkManager.dispatchDeepLink("roaming")
        },
        onSecondClick = {
            val line = viewModel.lineManager.currentLine
            AnalyticsEvents.trackDashboardSa(context,"recharge", line?.segment, "MI2407_carte_produit")
            deeplinkManager.dispatchDeepLink("recharge")
        },
        squareLayout = showDefault
    )
}

@Composable
private fun renveLinSection(
    viewModel: DashboardViewModel,
    navHostController: NavHostController,
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>
) {
    // Takes its title by the same rule as the balance section, from the CLUB_INWI entry.
    val ionCode = actionCodesRevoked[DashboardSortActionCode.CLUB_INWI]
    val titleUse = ionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    DashboardClubScreen(viewModel = viewModel, navHostController = navHostController, title = titleUse)
}

@Composable
private fun partnerClubSection(
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>,
    partnersResource: UiResult<List<PartnerAdvantageItem>>?,
    deeplinkManager: DeepLinkHandler,
    viewModel: DashboardViewModel
) {
    val actionCode = actionCodesRevoked[DashboardSortActionCode.SectionPartnerRenveLin]
    val titleUse = actionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    when {
        // On Success the section shows only for a non-empty list. Loading also shows the section,
        // and any other state shows nothing.
        partnersResource is UiResult.Success && partnersResource.data.isNotEmpty() -> {
            PartnerSection(
                title = titleUse,
                deeplinkManager = deeplinkManager,
                partnersResult = partnersResource,
                viewModel = viewModel
            )
        }
        partnersResource is UiResult.Loading -> {
            PartnerSection(
                title = titleUse,
                deeplinkManager = deeplinkManager,
                partnersResult = partnersResource,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Gaming service list. The list counts as loading when the lines load or when the service
 * configuration is still loading. Its items come from the view model's gaming category lookup and
 * are fetched again on each recomposition. A change in vasItemsResource recomposes this section,
 * so the list follows the loaded configuration.
 */
@Composable
private fun gamingSection(
    showDefault: Boolean,
    viewModel: DashboardViewModel,
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>,
    navHostController: NavHostController,
    vasItemsResource: UiResult<*>?
) {
    val effectiveShowDefault = showDefault || (vasItemsResource is UiResult.Loading)
    val gamingItems = viewModel.getVasServicesByCategory("gaming")
    val actionCode = actionCodesRevoked[DashboardSortActionCode.GAMING]
    val titleUse = actionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    VasServiceList(
        isHighlighted = effectiveShowDefault,
        title = titleUse,
        services = gamingItems,
        modifier = Modifier.fillMaxWidth(),
        navController = navHostController,
        viewModel = viewModel,
        source = "gaming"
    )
}

/**
 * Service list for all categories except gaming. The items are built here from the configuration
 * flow rather than through the view model's category lookup that the gaming section uses.
 */
@Composable
private fun vasSection(
    viewModel: DashboardViewModel,
    showDefault: Boolean,
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>,
    navHostController: NavHostController,
    vasItemsResource: UiResult<*>?
) {
    // Dashboard-enabled services of every non-gaming category
    val vasItems by viewModel.vasConfigResults.collectAsState()

    // The French category label is lowercased before comparing, so Gaming or GAMING are both
    // dropped, while a category with a null label is kept. Services whose dashboard settings are
    // null or not enabled are dropped. Example: Gaming [a] and Music [b enabled, c disabled] give
    // [b]. Any state other than Success gives an empty list.
    val services = if (vasItems is UiResult.Success) {
        (vasItems as UiResult.Success<List<VasItem>>).data
            .filter { it.category.labelFr?.lowercase() != "gaming" }
            .flatMap { it.services }
            .filter { it.dashboard?.dashboardEnable == true }
    } else emptyList()

    // Shows the loading form when any of three things holds: the lines are loading, the passed
    // resource is loading, or this section's own collected value is loading.
    val effectiveShowDefault = showDefault || (vasItemsResource is UiResult.Loading) || (vasItems is UiResult.Loading)
    val actionCode = actionCodesRevoked[DashboardSortActionCode.VAS]
    val titleUse = actionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    VasServiceList(
        isHighlighted = effectiveShowDefault,
        title = titleUse,
        services = services,
        modifier = Modifier.fillMaxWidth(),
        navController = navHostController,
        viewModel = viewModel,
        source = "vas"
    )
}

/**
 * Thin wrapper so the sort-list mapping can call the fibre banner with its default modifier.
 */
@Composable
private fun fibreSection(
    viewModel: DashboardViewModel,
    deeplinkManager: DeepLinkHandler
) {
    fibreBanner(
        viewModel = viewModel,
        deeplinkManager = deeplinkManager
    )
}

/**
 * Shortcut grid. The shortcuts come from the shared view model's flow, and each tap goes to
 * onShortcutClick. The grid shows its loading form while the lines or the service configuration
 * load.
 */
@Composable
private fun shortcutsSection(
    viewModel: DashboardViewModel,
    showDefault: Boolean,
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>,
    vasItemsResource: UiResult<*>?,
    navController: NavController,
    deeplinkManager: DeepLinkHandler
) {
    val context = LocalContext.current
    val shortcuts by viewModel.sharedViewModel.shortcutsStateFlow.collectAsState()
    val effectiveShowDefault = showDefault || (vasItemsResource is UiResult.Loading)
    val actionCode = actionCodesRevoked[DashboardSortActionCode.SHORTCUTS]
    val titleUse = actionCode?.let { if (!TextBindings.isFrench) it.labelAr else it.labelFr }.orEmpty()
    ShortcutsSection(
        viewModel = viewModel,
        isLoading = effectiveShowDefault,
        title = titleUse,
        shortcuts = shortcuts,
        modifier = Modifier.fillMaxWidth(),
        onClick = { shortcut ->
            onShortcutClick(
                viewModel = viewModel,
                context = context,
                navController = navController,
                deeplinkManager = deeplinkManager,
                shortcut = shortcut
            )
        }
    )
}

/**
 * Fibre promotion card with a pin image, a title, a subtitle and a gradient call-to-action button.
 * Each text comes from a localized message key, and a missing message renders as an empty string,
 * not as the key.
 */
@Composable
fun fibreBanner(
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel,
    deeplinkManager: DeepLinkHandler
) {
    val context = LocalContext.current
    // Outer container: rounded gradient card
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color(0xFFECD4FC), Color(0xFFF6EEFF))
                )
            )
    ) {
        // The text column takes all width left after the 50 dp image and the 16 dp gap, through
        // weight(1f).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fibre pin icon
            Image(
                painter = painterResource(id = DrawableIds.fibre_pin),
                contentDescription = null,
                modifier = Modifier.size(width = 50.dp, height = 100.dp),
                contentScale = ContentScale.Fit
            )

            // Text Column
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title: text_16, Bold
                renderStyledText(
                    text = LocalizedMessages.findMessage("app_dash_fibre_001") ?: "",
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.Bold,
                    colorId = ColorRes.imperial
                )

                // Subtitle
                renderStyledText(
                    text = LocalizedMessages.findMessage("app_dash_fibre_002") ?: "",
                    fontSizeId = Dimen.dynamic_text_size_14,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.imperial
                )

                Spacer(modifier = Modifier.height(12.dp))

                // CTA button
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFE0299C), Color(0xFFAD2184))
                            )
                        )
                        .clickable {
                            // The deep link is dispatched before the analytics event is logged.
                            // The segment comes from the current line when the click happens, and
                            // is null when there is no current line.
                            deeplinkManager.dispatchDeepLink("acquisition_ftth_connected")
                            val line = viewModel.lineManager.currentLine
                            AnalyticsEvents.trackAdvanceRecharge(context, segment = line?.segment, cleBloc = "MI2410_tester_fibre")
                        }
                        .padding(6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Button Text: dynamic_text_size_14, SemiBold
                        renderStyledText(
                            text = LocalizedMessages.findMessage("app_dash_fibre_003") ?: "",
                            fontSizeId = Dimen.dynamic_text_size_14,
                            fontWeight = FontWeight.SemiBold,
                            colorId = ColorRes.white
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // Arrow Image: 20dp x 20dp
                        Image(
                            painter = painterResource(id = DrawableIds.ic_circle_right_arrrow_white),
                            contentDescription = null,
                            modifier = Modifier.size(width = 20.dp, height = 20.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}

/**
 * Offers list. Its title follows the same language rule as the other sections. A null label, or no
 * OFFERS entry, gives an empty string.
 */
@Composable
fun offersSection(
    viewModel: DashboardViewModel,
    navController: NavController,
    actionCodesRevoked: Map<DashboardSortActionCode?, DashboardSortResponse>
) {
    val actionCode = actionCodesRevoked[DashboardSortActionCode.OFFERS]
    val titleUse = actionCode?.let {   if(!TextBindings.isFrench) it.labelAr else it.labelFr } ?: ""
    OffersListScreen(
        viewModel = viewModel,
        navController = navController,
        title = titleUse
    )
}

/**
 * Upgrade banner. Its data comes from getUpgradeBannerData on each recomposition. When it is not
 * visible the function returns before emitting any layout, so the parent column adds no 16 dp gap
 * for it.
 */
@Composable
fun upgradeBanner(
    viewModel: DashboardViewModel,
    onClick: () -> Unit = {}
) {
    // The description text and the visibility flag are both read from this one result. The whole
    // card, not only the arrow, triggers onClick.
    val banner = viewModel.getUpgradeBannerData()
    if (!banner.isVisible) return

    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(ColorRes.visitor_bill_button))
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Upgrade icon
            Image(
                painter = painterResource(id = DrawableIds.ic_upgrade_banner),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )

            // Banner text
            renderStyledText(
                text = banner.description,
                fontSizeId = Dimen.text_16,
                fontWeight = FontWeight.Medium,
                colorId = ColorRes.edt_text_color,
                maxLines = 3,
                modifier = Modifier
                    .weight(1f)
                    .padding(6.dp)
            )

            // Arrow icon
            Image(
                painter = painterResource(id = DrawableIds.ic_arrow_facture),
                contentDescription = null,
                modifier = Modifier.wrapContentSize().size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Bills banner. It collects the bills cache and emits nothing while hasBills is false, so it takes
 * no space in the column. The caller's onClick opens the bills screen.
 */
@Composable
fun billsBanner(
    viewModel: DashboardViewModel,
    onClick: () -> Unit = {}
) {
    // Collected here rather than passed in, so a change in the cache recomposes only this banner.
    val billsCache by viewModel.billsCache.collectAsState()
    if (!billsCache.hasBills) return

    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(ColorRes.visitor_bill_button))
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bill icon
            Image(
                painter = painterResource(id = DrawableIds.ic_facture_dash_new),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )

            // Text Column
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title: text_16, SemiBold, lineSpacing 1.3
                renderStyledText(
                    messageKey = "app_w_0061",
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.SemiBold,
                    colorId = ColorRes.edt_text_color,
                    lineHeightMultiplier = 1.3f,
                    maxLines = 2
                )

                // Bill Info Text: text_12, lineSpacing 1.3, maxLines 2
                renderStyledText(
                    text = stringResource(StringResources.payer_avant_le_jj_mm_aaaa) + " " + billsCache.textBanner,
                    fontSizeId = Dimen.text_12,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.edt_text_color,
                    lineHeightMultiplier = 1.3f,
                    maxLines = 2,
                )
            }

            // Arrow icon
            Image(
                painter = painterResource(id = DrawableIds.ic_arrow_facture),
                contentDescription = null,
                modifier = Modifier.wrapContentSize().size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Handles a tap on a deal in the banner pager. It logs the click with the active line's segment
 * and the deal title, then routes on the redirection value.
 */
fun onDealBannerClick(
    context: Context,
    deal: Deal,
    deeplinkManager: DeepLinkHandler
) {
    val line = OfferManager.getActiveLine()
    AnalyticsEvents.trackBanner(context, line?.segment, "MI1901_Clic_banniere", deal.title)
    val redirection = deal.redirectionUrl
    // A value containing https anywhere is trimmed, parsed and opened in an outside activity.
    // NEW_TASK is added because the context passed in may not be an activity. The exact value
    // raffle goes to the rouefortune deep link. Anything else, including null mapped to an empty
    // string, goes to resolveActionCode with the set holding identif.
    if (redirection != null && redirection.contains("https")) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirection.trim()))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } else if (redirection == "raffle") {
        deeplinkManager.dispatchDeepLink("rouefortune")
    } else {
        deeplinkManager.resolveActionCode(redirection ?: "", setOf("identif"))
    }
}

/**
 * Handles a tap on a shortcut. The VAS view model is reset first in every case. Only an isAddItem
 * value of true opens the add-shortcut screen; false or null go through the deep-link branch.
 */
private fun onShortcutClick(
    viewModel: DashboardViewModel,
    context: android.content.Context,
    navController: NavController,
    deeplinkManager: DeepLinkHandler,
    shortcut: Favourite
) {
    viewModel.vasViewModel.reset()
    if (shortcut.isAddItem == true) {
        val pageName = context.getString(StringResources.DAHRAC_MI1700)
        // For analytics, the shortcut name is orderPlusItem as a string, and the segment is
        // lowercased before capitalizeFirst. For example, PREPAID becomes prepaid before that
        // call. The page name comes from the DAHRAC_MI1700 string resource.
        val shortcutName = shortcut.orderPlusItem.toString()
        val segment = OfferManager.getActiveLine()?.segment
        val segmentLabel = segment?.lowercase()?.let { capitalizeFirst(it) }
        val extras = AnalyticsEvents.buildMinimalBundle(context, shortcutName, segment = segmentLabel, parcours = pageName)
        AnalyticsTracker.logEvent("MI1701_nouvel_racc", extras)
        navController.navigate(ViewIds.shortcutFragment)
    } else {
        // The action code is matched without regard to case. With vas, the French title itself is
        // the deep link, or an empty string if it is null. With vasShortcut, the title is appended
        // after vasShortcut/. Any other code is dispatched as it is, with null becoming an empty
        // string.
        val deeplink = if (shortcut.actionCode?.equals("vas", ignoreCase = true) == true) {
            shortcut.titleFr.orEmpty()
        } else if (shortcut.actionCode?.equals("vasShortcut", ignoreCase = true) == true) {
            "vasShortcut/${shortcut.titleFr}"
        } else {
            shortcut.actionCode.orEmpty()
        }
        deeplinkManager.dispatchDeepLink(deeplink)
    }
}
