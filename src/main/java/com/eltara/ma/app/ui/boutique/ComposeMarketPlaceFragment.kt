/*
 * Builds the marketplace screen in Jetpack Compose: a gradient header with two category cards
 * switches the area below between a store list (tab 0) and the VAS marketplace (tab 1). The
 * selected tab is saveable state owned by marketPlaceScreen and passed down to categorySelector,
 * whose cards log an analytics event and then report the chosen index back through onTabChanged.
 * On first composition the screen asks the view model for the VAS configuration if needed and to
 * reload the store list, and the collected storeList flow then drives recomposition. Tapping a
 * store goes through handleStoreAction, which opens either the acquisition choice or
 * StoreOfferActivity and then logs an event picked from the store's action code. The other
 * composables are card, content and gradient building blocks for these pieces.
 */
package com.eltara.ma.app.ui.boutique

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.R
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.GradientBottomRoundedContainer
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.store.Store
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.services.VASMarketPlace
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.session.OfferManager

/**
 * pmrMsisdn is not used for stores. It is handed to VASMarketPlace as its selectedCategory.
 * navController serves store navigation, while navHostController is given to the VAS tab.
 */
@Composable
fun marketPlaceScreen(
    navController: NavController,
    navHostController: NavHostController,
    sharedViewModel: SharedViewModel,
    viewModel: DashboardViewModel,
    initialTab: Int = 0,
    pmrMsisdn: String? = null,
) {
    // initialTab is read only when there is no saved value, so a later change to the argument does
    // not move an already restored selection.
    var selectedTab by rememberSaveable { mutableIntStateOf(initialTab) }
    val context = LocalContext.current
    // The selected line is passed to handleStoreAction, which reads its segment for the FTTH
    // analytics event; it may be null.
    val selectedLine by viewModel.sharedViewModel.selectedLineState.collectAsState()
    viewModel.sharedViewModel.lineListState.collectAsState()
    viewModel.sharedViewModel.linesList
    // Whether this list is empty decides between the store cards and the placeholder message on
    // tab 0.
    val storeList by viewModel.storeList.collectAsState()

    // Load the vas config if it is not loaded yet, then recompute the store list.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time the screen enters composition.
        // Any result that is not a Success, including an earlier failure, triggers a new config
        // request, while a Success already held skips it.
        if (viewModel.vasConfigResults.value !is UiResult.Success<*>) {
            viewModel.callGetVasConfig()
        }
        // The store list is reloaded whether or not the config request was made just above.
        viewModel.loadStoreList()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        // The two colours are passed as colorStops to the header, running from the top background
        // colour down to white.
        val backgroundBrush = listOf(
            colorResource(R.color.top_background_start_color),
            colorResource(R.color.white)
        )

        GradientBottomRoundedContainer(
            modifier = Modifier.fillMaxWidth(),
            colorStops = backgroundBrush,
        ) {
            renderStyledText(
                text = "app_sub_001".getMessage(),
                fontSizeId = R.dimen.text_18,
                fontWeight = FontWeight.SemiBold,
                colorId = R.color.imperial,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(start = 16.dp, top = 16.dp),
            )

            Spacer(modifier = Modifier.height(22.dp))
            // categorySelector only reports an index; the state stays in selectedTab here, and its
            // onEssentialsClick and onLoisirsClick are left as their no-op defaults.
            categorySelector(
                selectedTab = selectedTab,
                onTabChanged = { selectedTab = it },
                viewModel = viewModel,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Only 0 and 1 are handled, so any other tab value shows the header with nothing beneath
        // it.
        when (selectedTab) {
            0 -> {
                if (storeList.isNotEmpty()) {
                    storeListColumn(storeList) { store ->
                        handleStoreAction(store, navController, context, selectedLine)
                    }
                } else {
                    // weight(1f) gives this box the Column's remaining height, so the empty-list
                    // message is centred in the space under the header rather than just below it.
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        renderStyledText(
                            text = "app_sub_034".getMessage(),
                        )
                    }
                }
            }
            1 -> {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Picking a category writes it into the VAS search query. Selecting an item
                    // ignores the index, removes the given line from the shared view model and
                    // requests the VAS config again.
                    VASMarketPlace(
                        viewModel = viewModel,
                        navController = navHostController,
                        selectedCategory = pmrMsisdn,
                        onCategorySelected = { viewModel.vasViewModel.searchQuery.value = it },
                        onItemSelected = { index, line ->
                            sharedViewModel.removeLine(line)
                            viewModel.callGetVasConfig()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Renders one storeItemCard per store in a lazy list, followed by 110dp of empty space so the last
 * card can scroll up past the bottom edge.
 */
@Composable
fun storeListColumn(
    storeList: List<Store>,
    onItemClick: (Store) -> Unit
) {
    LazyColumn {
        // Items are addressed by index, and the click handler reads storeList[index] from the list
        // captured in this composition.
        items(storeList.size) { index ->
            storeItemCard(storeList[index]) {
                onItemClick(storeList[index])
            }
        }
        item { Spacer(Modifier.height(110.dp)) }
    }
}

/**
 * Does two independent things: it navigates only for action codes listed in AppState.storeKeys,
 * and then it logs an event chosen by the action code, whether or not any navigation happened. For
 * example, "storeFtth" in storeKeys starts StoreOfferActivity with PARAM_STORE = "storeFtth" and
 * logs MI1501 with sLine's segment, or a null segment when sLine is null.
 */
fun handleStoreAction(
    store: Store,
    navController: NavController,
    context: Context,
    sLine: Line?
) {
    if (store.actionCode in AppState.storeKeys) {

        // Postpaid offers open the acquisition choice unless every configured acquisition line is hidden
        val shouldOpenAcquisition =
            store.actionCode == "storeForfaitPostpaid" &&
                    !AppState.onboardingDone &&
                    run {
                        // If the configuration or its aqLine list is null, the acquisition choice
                        // opens. If a list is present, at least one entry must have visible ==
                        // true, and null counts as hidden, so an empty list sends the user to
                        // StoreOfferActivity instead. The run block is evaluated only when the two
                        // earlier conditions hold.
                        val aqLine = OfferManager.getCurrentServiceConfigurations()?.aqLine
                        aqLine == null || aqLine.any { it.visible == true }
                    }

        if (shouldOpenAcquisition) {
            navController.navigate(R.id.acquisitionChoiceFragment)
        } else {
            // StoreOfferActivity receives the action code through the "PARAM_STORE" extra.
            context.startActivity(Intent(context, StoreOfferActivity::class.java).apply {
                putExtra("PARAM_STORE", store.actionCode)
            })
        }

    }
    // Order matters for postpaid: before onboarding it logs MI200 with the authentication bundle,
    // and after onboarding the later branch logs MI001 with the journey key. Codes not matched
    // here log nothing.
    if (store.actionCode == "storeIdar") {
        AnalyticsTracker.logEvent(
            "MI101_init_idar",
            AnalyticsEvents.buildEventBundle(
                context = context,
                cleParcours = context.getString(R.string.IDAR_MI100)
            )
        )

    } else if (!AppState.onboardingDone && store.actionCode == "storeForfaitPostpaid") {
        AnalyticsTracker.logEvent("MI200_Init_forfait", AnalyticsEvents.buildAuthenticationBundle(context))

    } else if (store.actionCode == "storeForfaitPostpaid") {
        AnalyticsTracker.logEvent("MI001_init_forfait",  AnalyticsEvents.buildEventBundle(
            context = context,
            cleParcours = context.getString(R.string.PSP_MI000)
        ))
    } else if (store.actionCode == "storeFtth") {
        AnalyticsTracker.logEvent(
            "MI1501_init_FTTH", AnalyticsEvents.buildSegmentBundle(
                context = context,
                cleParcours = context.getString(R.string.FTTH_MI1500),
                segment = sLine?.segment
            )
        )
    }
}


/**
 * Clips its area to 16dp rounded corners and paints a two-colour radial gradient behind content,
 * where the gradient layer takes the size the content gives the inner Box.
 */
@Composable
fun LayeredGradientBackground2(
    modifier: Modifier = Modifier,
    gradientColor1: Color,
    gradientColor2: Color,
    startXRatio: Float = 0.5f,
    startYRatio: Float = 0.3448f,
    endXRatio: Float = 0.6552f,
    content: @Composable BoxScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
    ) {
        // These values are in pixels, taken from the size of the area being drawn. For example,
        // with width 300 and height 200 and the default ratios, the centre is (150, about 69) and
        // the radius is about 197.
        val brush2 = object : ShaderBrush() {
            // The shader is rebuilt from the drawn size, so the centre x and the radius scale with
            // the width and the centre y scales with the height. endXRatio is used as the radius
            // in proportion to the width, not as an end coordinate.
            override fun createShader(size: Size): Shader {
                val width = size.width
                val height = size.height

                val centerX = startXRatio * width
                val centerY = height * startYRatio
                val radius = endXRatio * width

                return RadialGradientShader(
                    colors = listOf(gradientColor1, gradientColor2),
                    center = Offset(centerX, centerY),
                    radius = radius
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize takes the size of the surrounding Box without adding to it, so the
            // content alone sets the height. Declaring this layer first draws the gradient beneath
            // the content.
            Box(
                Modifier
                    .matchParentSize()
                    .background(brush = brush2)
            )

            content()
        }
    }
}

/**
 * status marks the selected card. When selected, the card shows the gradient, has no elevation,
 * uses white text and shows a 37×4dp amber bar at the bottom centre. When not selected, it shows a
 * white rounded box with 4dp elevation and purple text.
 */
@Composable
fun serviceOptionCard(
    modifier: Modifier,
    title: String,
    @DrawableRes iconRes: Int,
    gradientColor1: Color,
    gradientColor2: Color,
    status: Boolean,
    onClick: () -> Unit
) {
    val cardElevation =
        CardDefaults.cardElevation(defaultElevation = if (status) 0.dp else 4.dp)

    // The container is transparent so that the gradient or the white box supplies the visible
    // background inside the 16dp shape.
    Card(
        modifier =
            modifier.clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = cardElevation
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            if (status) {
                LayeredGradientBackground2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    gradientColor1 = gradientColor1,
                    gradientColor2 = gradientColor2,
                ) {
                    serviceOptionContent(title, iconRes, status)

                    // align comes from the BoxScope that LayeredGradientBackground2 passes to its
                    // content, which pins the indicator bar to the bottom of the card.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomCenter)
                            .size(37.dp, 4.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 3.dp,
                                    topEnd = 3.dp
                                )
                            )
                            .background(Color(0xFFFFC107))
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    serviceOptionContent(title, iconRes, false)
                }
            }
        }
    }
}

@Composable
fun serviceOptionContent(
    title: String,
    @DrawableRes iconRes: Int,
    status: Boolean
) {
    // Shows an 80dp-high icon above the title. The title is held to exactly two lines, with
    // minLines and maxLines both 2 and an ellipsis on overflow, so cards whose titles wrap
    // differently stay the same height in the selector row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterVertically
        ),
    ) {
        // The title also serves as the icon's content description.
        Image(
            painter = painterResource(iconRes),
            contentDescription = title,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .wrapContentWidth()
                .height(80.dp),
        )

        renderStyledText(
            text = title,
            fontSizeId = R.dimen.dynamic_text_size_14,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 6.dp),
            colorId = if (status) R.color.white else R.color.purple_market_700,
            maxLines = 2,
            minLines = 2,
            lineHeightMultiplier = 1.1f,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Chooses the French or Arabic title and description from isFrench, and null fields render as
 * empty text. The text column has weight 1, so it takes whatever width the icon leaves.
 */
@Composable
fun storeItemCard(
    store: Store,
    onClick: () -> Unit
) {
    val title = if (isFrench) store.titleFr else store.titleAr
    val description = if (isFrench) store.descriptionFr else store.descriptionAr

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.border_gray),
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.white)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 27.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp, bottom = 27.dp)
            ) {
                renderStyledText(
                    text = title ?: "",
                    fontSizeId = R.dimen.text_17,
                    fontWeight = FontWeight.SemiBold,
                    colorId = R.color.bottom_sheet_login
                )

                Spacer(modifier = Modifier.height(3.dp))

                renderStyledText(
                    text = description ?: "",
                    fontSizeId = R.dimen.dynamic_text_size_14,
                    fontWeight = FontWeight.Medium,
                    colorId = R.color.eminence
                )
            }

            // Only the text column has bottom padding, so the 78dp icon, aligned to the Row's
            // bottom, sits flush on the card's lower edge.
            renderAvatarImage(
                url = store.iconUrl,
                modifier =
                    Modifier
                        .height(78.dp)
                        .align(Alignment.Bottom),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Lays out two equal-width cards, for tab 0 and tab 1. Each click first logs a category event with
 * the current line's segment, which may be null, then calls onTabChanged with its index, then its
 * own extra callback.
 */
@Composable
fun categorySelector(
    selectedTab: Int = 1,
    onTabChanged: (Int) -> Unit = {},
    onEssentialsClick: () -> Unit = {},
    onLoisirsClick: () -> Unit = {},
    viewModel: DashboardViewModel,
) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // status compares against the tab index this card reports, so the card highlighted after a
        // click is the one that sent that index.
        serviceOptionCard(
            modifier = Modifier.weight(1f),
            title = "app_mrkt_001".getMessage(),
            iconRes = R.drawable.ic_essentiels_inwi,
            gradientColor1 = Color(0xFFFF5FAF),
            gradientColor2 = Color(0xFFB6278C),
            status = selectedTab == 0,
            onClick = {
                val currentLine = viewModel.lineManager.currentLine
                AnalyticsEvents.trackCategorySelection(
                    context,
                    segment = currentLine?.segment,
                    eventName = "MI2501_init_essentiels_inwi"
                )
                onTabChanged(0)
                onEssentialsClick()
            }
        )

        serviceOptionCard(
            modifier = Modifier.weight(1f),
            title = "app_mrkt_002".getMessage(),
            iconRes = R.drawable.ic_loisirs_pratique,
            gradientColor1 = Color(0xFF9353C7),
            gradientColor2 = Color(0xFF582E71),
            status = selectedTab == 1,
            onClick = {
                val currentLine = viewModel.lineManager.currentLine
                AnalyticsEvents.trackCategorySelection(
                    context,
                    segment = currentLine?.segment,
                    eventName = "MI2502_init_loisirs_pratiques"
                )
                onTabChanged(1)
                onLoisirsClick()
            }
        )
    }
}
