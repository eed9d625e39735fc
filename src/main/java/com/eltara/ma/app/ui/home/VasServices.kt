/*
 * Renders a horizontally scrolling row of value-added service cards and opens a service's detail
 * route when a card is tapped. VasServiceList draws an uppercased section title and then one
 * VasServiceCard per item. Each card wraps VasServiceCardContent, which shows an image, a
 * localized title and a localized call-to-action pill. A tap goes through onServiceClick, which
 * logs an analytics event chosen by the source string and then navigates. The isHighlighted flag
 * is passed unchanged to every image and text, where it sets their loading or shimmer state.
 */
package com.eltara.ma.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents

@Composable
fun VasServiceCard(
    service: ServiceItemVas,
    modifier: Modifier,
    navController: NavController,
    isHighlighted: Boolean,
    viewModel: DashboardViewModel,
    source: String = "vas"
) {
    // LocalContext can only be read during composition, and the click lambda runs outside it, so
    // the context is captured here and the lambda uses that value.
    val context = LocalContext.current
    val cardShape = RoundedCornerShape(16.dp)

    // The shadow comes from customShadow, and the Card's own elevation is set to 0dp so a second
    // shadow is not drawn on top. The caller's modifier comes first in the chain.
    Card(
        modifier = modifier
            .customShadow(
                color = colorResource(ColorRes.black),
                borderRadius = 16.dp,
                alpha = 0.08f,
                shape = cardShape,
                blurRadius = 4.dp,
                offsetY = 4.dp
            )
            .clickable {
                // Every tap on any part of the card goes through the same handler, with the card's
                // source passed along.
                onServiceClick(
                    source = source,
                    viewModel = viewModel,
                    vas = service,
                    context = context,
                    navController = navController
                )
            }
            .wrapContentSize(),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = colorResource(ColorRes.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        VasServiceCardContent(vas = service, isHighlighted = isHighlighted)
    }
}

/**
 * The analytics event is sent before navigation, so the tap is logged even though the screen is
 * leaving.
 */
private fun onServiceClick(
    source: String,
    viewModel: DashboardViewModel,
    vas: ServiceItemVas,
    context: android.content.Context,
    navController: NavController,
) {

    // Lowercasing makes the match ignore case, so "Gaming" and "GAMING" take the gaming branch.
    // Any other value, including the default "vas", takes the service branch. The segment is null
    // when no line is selected.
    val isGaming = source.lowercase() == "gaming"
    if (isGaming) {
        AnalyticsEvents.trackDashboardSa(
            context = context,
            content = vas.labelFr,
            segment = viewModel.lineManager.selectedLine?.segment,
            cleBloc = "MI2413_init_gaming"
        )
    } else {
        AnalyticsEvents.trackDashboardSa(
            context = context,
            content = vas.labelFr,
            segment = viewModel.lineManager.selectedLine?.segment,
            cleBloc = "MI2412_init_service"
        )
    }

     // The service id is inserted directly into the route string as a path segment.
     navController.navigate(
           route = "vasItem/${vas.id}"
       )
}

@Composable
private fun ColumnScope.VasServiceCardContent(
    vas: ServiceItemVas,
    isHighlighted: Boolean
) {
    // The fixed 229dp width minus 12dp padding on each side leaves 205dp for content. The 229:125
    // box below is therefore about 112dp tall (205 × 125 / 229).
    Column(
        modifier = Modifier
            .width(229.dp)
            .padding(12.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(229f / 125f)
                .padding(bottom = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The dashboard icon is used only when it is non-null and non-blank. A dashboard icon
            // of "" or "  " falls back to vas.icon, which may itself be null.
            val avatarUrl = if (!vas.dashboard?.dashboardIcon.isNullOrBlank()) {
                vas.dashboard?.dashboardIcon
            } else {
                vas.icon
            }
            // The shimmer placeholder always uses a fixed 229 × 125dp size, even though the box is
            // narrower after padding.
            renderAvatarImage(
                url = avatarUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .matchParentSize(),
                errorDrawableRes = null,
                shape = RoundedCornerShape(16.dp),
                contentScale = ContentScale.FillBounds,
                enableShimmerLoading = isHighlighted,
                shimmerWidth = 229.dp,
                shimmerHeight = 125.dp,
            )
        }

        // The title is empty when dashboard or the localized field is null. Because minLines and
        // maxLines are both 3, every card reserves three lines, so cards in the row keep the same
        // height.
        val title = if(TextBindings.isFrench) {
            vas.dashboard?.dashboardTitleFr ?: ""
        } else {
            vas.dashboard?.dashboardTitleAr ?: ""
        }

        renderStyledText(
            text = title,
            isLoading = isHighlighted,
            fontSizeId = Dimen.dynamic_text_size_14,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(bottom = 8.dp),
            maxLines = 3,
            minLines = 3,
            overflow = TextOverflow.Ellipsis,
            colorId = ColorRes.black
        )

        // RoundedCornerShape(50) means 50 percent corners, which gives a fully rounded pill behind
        // the call-to-action text.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorResource(id = ColorRes.fandango),
                            colorResource(id = ColorRes.marketplace_gradient_color)
                        )
                    )
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The call-to-action uses the same language choice and the same empty-string fallback
            // as the title.
            val cta = if(TextBindings.isFrench) {
                vas.dashboard?.dashboardCtaFr ?: ""
            } else {
                vas.dashboard?.dashboardCtaAr ?: ""
            }

            renderStyledText(
                text = cta,
                isLoading = isHighlighted,
                fontSizeId = Dimen.dynamic_text_size_14,
                fontWeight = FontWeight.Medium,
                colorId = ColorRes.white
            )
        }
    }
}

@Composable
fun VasServiceList(
    isHighlighted: Boolean,
    title: String = "",
    services: List<ServiceItemVas>,
    modifier: Modifier,
    navController: NavController,
    viewModel: DashboardViewModel,
    source: String = "vas"
) {
    // An empty list returns before anything is composed, so no title or padding is shown.
    if (services.isEmpty()) return

    // The outer Column uses a bare Modifier. The caller's modifier is applied only to the
    // scrolling Row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The default "" title still renders an empty text with its 8dp bottom padding.
        renderStyledText(
            text = title.uppercase(),
            isLoading = isHighlighted,
            fontSizeId = Dimen.dynamic_text_size_14,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(start = 16.dp, bottom = 8.dp),
            colorId = ColorRes.my_line_button_color
        )

        // The scroll state is remembered, so the scroll position survives recomposition of this
        // list.
        val scrollState = rememberScrollState()
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each card gets a plain Modifier and shares the list's source, view model and
            // highlight state.
            services.forEach { service ->
                VasServiceCard(
                    service = service,
                    modifier = Modifier,
                    navController = navController,
                    isHighlighted = isHighlighted,
                    viewModel = viewModel,
                    source = source

                )
            }
        }
    }
}
