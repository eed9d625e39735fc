/*
 * Shows the assistance screen: a dashboard header, a line selector spinner, then a scrolling list
 * with an info header and one clickable card per assistance entry. AssistanceComposable collects
 * the profile and line-selection flows and reads the language preference. It hands the filtered
 * list to buildAssistanceList, which emits the header item, the cards and a bottom spacer in that
 * order. Each card picks its French or Arabic text from TextBindings.isFrench, while the header
 * split depends on the stored "LANG" preference instead. Tapping a card is passed straight to
 * onItemClick, and tapping the spinner dispatches a deep link.
 */
package com.eltara.ma.app.ui.assistance.socialMediaModal

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.InfoCard
import com.eltara.ma.app.common.design.composeUtilities.EltaRaOfferSpinner
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.ui.dashboard.DashboardHeader
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import app.localization.LocalizedMessages

@Composable
fun AssistanceComposable(
    dashboardViewModel: DashboardViewModel,
    navController: NavController,
    bottomSheetManager: BottomSheetManager,
    sharedViewModel: SharedViewModel,
    deeplinkManager: DeepLinkHandler,
    onItemClick: (Assistance?) -> Unit,
) {
    val userProfile by dashboardViewModel.profileResults.collectAsState()
    // The stored preference is decoded as a JSON string with Gson, and the unkeyed remember
    // computes it once while this composable stays in composition. If the key is absent, getString
    // gives null, Gson returns null, and the list receives "" so the header shows the whole title.
    val currentLanguage: String? = remember {
        GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("LANG", null),
            String::class.java
        )
    }
    // A missing localized message yields an empty title rather than null, so AssistanceHeader can
    // always split it.
    val assistanceHeader =
        remember { LocalizedMessages.findMessage("app_w_592") ?: "" }

    val selected by sharedViewModel.lineListState.collectAsState()
    // Keyed on the collected selection, so filteredLines runs again only when lineListState emits
    // a different value, not on every recomposition.
    val lineList = remember(selected) { sharedViewModel.filteredLines(selected) }

    val mainViewModel = dashboardViewModel.sharedViewModel
    // The spinner shows its placeholder state only while the profile result is still
    // UiResult.Loading; success and error both count as loaded.
    val isLoading = userProfile is UiResult.Loading
    val spinnerBackgroundColor = ColorRes.gray_350
    // Falls back to the bundled string resource when no localized message is found for the key.
    val spinnerPlaceholder = LocalizedMessages.findMessage("app_w_0086", true)
        ?: stringResource(StringResources.manage_my_lines)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Status bar insets are applied as padding so the header is laid out below the system
        // status bar.
        DashboardHeader(
            modifier = Modifier.padding(WindowInsets.statusBars.asPaddingValues()),
            bottomSheetManager = bottomSheetManager,
            viewModel = dashboardViewModel,
            navController = navController,
            greeting = LocalizedMessages.findMessage("app_w_591")?:""
        )
        EltaRaOfferSpinner(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            hint = spinnerPlaceholder,
            hintEnabled = true,
            viewModel = mainViewModel,
            onClick =  {
                navigateToLineManagement(deeplinkManager)
            },
            isPlaceHolder = isLoading,
            viewModelDahboard = dashboardViewModel
        )

        // weight(1f) gives the list whatever height the Column has left after the header and
        // spinner, so only the list scrolls.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            buildAssistanceList(
                assistanceList = lineList,
                currentLanguage = currentLanguage ?: "",
                title = assistanceHeader,
                onClick = onItemClick
            )
        }
    }
}

/**
 * Only dispatches the deep link; the actual navigation depends on how DeepLinkHandler resolves
 * these two arguments.
 */
private fun navigateToLineManagement( deeplinkManager: DeepLinkHandler) {
    deeplinkManager.dispatchDeepLink("gestionligne", "notHome")
}

/**
 * Emits items in a fixed order: one header item, one card per entry, then a 16dp trailing spacer.
 * An empty list still shows the header and the spacer.
 */
private fun LazyListScope.buildAssistanceList(
    assistanceList: List<Assistance>,
    currentLanguage: String?,
    title: String,
    onClick: (Assistance) -> Unit,
) {
    item {
        AssistanceHeader(currentLanguage, title)
    }

    // Each card captures its own entry, so the click callback reports the tapped item rather than
    // a shared variable.
    items(assistanceList) { assistance ->
        Box(
            modifier = Modifier
                .padding(vertical = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AssistanceCard(
                item = assistance,
                onClick = { onClick(assistance) }
            )
        }
    }

    item {
        Spacer(modifier = Modifier.height(16.dp))
    }


}
/**
 * With a French title "A B C", the main title is "A" and the subtitle is "B C".
 * Other languages show the whole title with an empty subtitle.
 */
@Composable
private fun AssistanceHeader(
    currentLanguage: String?,
    title: String
) {
    // In French the header text is split into a main title and a subtitle at the first space
    InfoCard(
        titleP1 = if (currentLanguage=="fr") title.split(" ").getOrElse(0) { "" } else title,
        titleP2 = if (currentLanguage=="fr") title.split(" ", limit = 2).takeIf { it.size > 1 }?.get(1) ?: "" else "",
        description = "app_w_593",
        iconRes = DrawableIds.ic_assistance_illustra_icon,
        modifier = Modifier.fillMaxWidth()
    )
    // Adds 10dp under the info card inside the same lazy item, on top of the list's 6dp item
    // spacing.
    Spacer(modifier = Modifier.height(10.dp))
}


@Composable
private fun AssistanceCard(
    item: Assistance,
    onClick: () -> Unit
) {
    // The language choice here comes from TextBindings.isFrench, not the "LANG" preference the
    // header uses. Any non-French state shows the Arabic fields, and a null field later renders as
    // "".
    val title = if (TextBindings.isFrench) item.titleFr else item.titleAr
    val description = if (TextBindings.isFrench) item.descriptionFr else item.descriptionAr

    // The border and the card use the same 8dp corner radius, so the outline follows the card's
    // rounded shape. The whole card surface is the click target.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 1.dp)
            .clickable { onClick() }
            .border(
                width = 1.dp,
                color = colorResource(ColorRes.border_gray),
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(ColorRes.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        AssistanceCardContent(
            item = item,
            title = title,
            description = description
        )
    }
}


@Composable
private fun AssistanceCardContent(
    item: Assistance,
    title: String?,
    description: String?
) {
    Row(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        // The icon box is fixed at 35dp whether it is loading, loaded or failed, so the text
        // column does not shift when the image arrives.
        SubcomposeAsyncImage(
            model = item.iconUrl,
            contentDescription = null,
            modifier = Modifier.size(35.dp),
            loading = {
                CircularProgressIndicator()
            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
                // The message is built but not shown; the icon slot stays empty
                "Failed to load: ${item.iconUrl}"
            },
            contentScale = ContentScale.Fit
        )
        // With the row's spacedBy(8.dp), this spacer makes the gap between icon and text 8 + 3 + 8
        // = 19dp.
        Spacer(modifier = Modifier.width(3.dp))
        // weight(1f) gives the text column all row width left after the 35dp icon and the gaps, so
        // long titles wrap instead of pushing the icon out.
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderStyledText(
                text = title ?: "",
                fontSizeId = Dimen.text_17,
                colorId = ColorRes.bottom_sheet_login,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The description is cut to a single line while the title has no line limit, so cards
            // grow only with title length.
            renderStyledText(
                text = description ?: "",
                fontSizeId = Dimen.dynamic_text_size_14,
                colorId = ColorRes.visitor_text_color,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
        }
    }

}
