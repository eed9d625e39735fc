/*
 * Builds the "my line" screen from the dashboard view model: a header, an offer spinner, then a
 * lazy list made from the lineItems flow. In that list, rows whose actionCode is
 * "headerActionCode" become section titles and all other rows become expandable cards. One
 * remembered int holds the list index of the open card, so opening a card closes the one that was
 * open before. Each card gets a MyLineCardClick, which either toggles that int or shows the bottom
 * sheet, and a MyLineActionClick, which resolves the line's action code through the deep link
 * handler. Every text uses the French field when TextBindings.isFrench is set and the Arabic field
 * otherwise, and a null field shows as an empty string.
 */
package com.eltara.ma.app.ui.myLine

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.EltaRaOfferSpinner
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.dashboard.DashboardHeader
import app.localization.LocalizedMessages

@Composable
fun MyLineComposable(
    dashboardViewModel: DashboardViewModel,
    navController: NavController,
    bottomSheetManager: BottomSheetManager,
    deeplinkManager: DeepLinkHandler

) {
    // This call sits directly in the composable body, so it runs on every recomposition, before
    // the two flows below are read.
    dashboardViewModel.groupMyLineItems()
    val profileState = dashboardViewModel.profileResults.collectAsState()
    val details = dashboardViewModel.lineItems.collectAsState()
    // A value of -1 means no card is open. Any other value is a position in the lineItems list,
    // and header rows count toward that position. Because remember keeps the value across
    // recompositions, at most one card is open at any time.
    val expandedIndex = remember { mutableIntStateOf(-1) }
    // This is read once per composition rather than collected, and it is passed to MyLineCardClick
    // as sessionWithoutAccountCode. With code 1, a line whose connectedOnly is null is denied,
    // because only an explicit false lets it toggle. With codes 0 or 2 every card toggles, and any
    // other code shows the bottom sheet.
    val sessionState = dashboardViewModel.sharedViewModel.lineType


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The unnamed arguments fill the next two parameters in order: a false flag, then the
        // title found under its key, or an empty string when that key has no message.
        DashboardHeader(
            modifier = Modifier.padding(WindowInsets.statusBars.asPaddingValues()),
            viewModel = dashboardViewModel,
            bottomSheetManager = bottomSheetManager,
            navController = navController,
            false,
            LocalizedMessages.findMessage("app_w_500") ?: ""
        )

        // When the localized hint is missing, the hint falls back to the manage_my_lines string
        // resource. A click dispatches the "gestionligne" deep link with "notHome". The spinner
        // shows as a placeholder only while profileResults is Loading.
        EltaRaOfferSpinner(
            viewModel = dashboardViewModel.sharedViewModel,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            hintEnabled = true,
            hint = LocalizedMessages.findMessage(
                "app_w_0086",
                true
            ) ?: stringResource(StringResources.manage_my_lines),
            onClick = {
                val action = "gestionligne"
                deeplinkManager.dispatchDeepLink(action, "notHome")
            },
            isPlaceHolder = profileState.value is UiResult.Loading,
            shadowColorId = ColorRes.gray_350,
            viewModelDahboard = dashboardViewModel
        )

        // Through weight(1f), the list takes whatever height the column has left after the header
        // and the spinner. The spacer items at the top and bottom add space before the first row
        // and after the last row.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                Spacer(Modifier.height(8.dp))
            }
            // The index from itemsIndexed counts positions within myLineData only. The spacer
            // items do not shift it, so it can be compared directly with expandedIndex.
            val myLineData = details.value
            itemsIndexed(myLineData) { index, line ->
                when (line.actionCode) {
                    "headerActionCode" ->{
                        SectionHeader(
                            title = if (TextBindings.isFrench) line.titleFr ?: "" else line.titleAr ?: ""
                        )
                    }
                    else -> {
                    // The expanded value is captured when the row is composed. A click on an open
                    // card sets expandedIndex to -1. A click on another card stores that card's
                    // index; for example, if card 3 is open and card 5 is clicked, expandedIndex
                    // becomes 5 and card 3 closes.
                    val expanded = expandedIndex.intValue == index
                    MyLineCard(line,
                        expanded = expanded,
                        onCardClick = MyLineCardClick(sessionState, line, expandedIndex, expanded, index, bottomSheetManager),
                        onValidateClick = MyLineActionClick(deeplinkManager, line))
                }

                }
            }
            item {
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}

/**
 * The card holds no state of its own. Whether it is open comes from the caller, and both clicks
 * are passed back up through the lambdas.
 */
@Composable
fun MyLineCard(
    line: Maligne,
    expanded: Boolean,
    onCardClick: () -> Unit,
    onValidateClick: (String?) -> Unit
) {
    // The whole card is clickable and toggles through onCardClick. The button inside has its own
    // clickable, which takes clicks within its area. Default elevation is set to 0, so the only
    // shadow drawn is the one from customShadow.
    Card(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
        .clickable { onCardClick() }
        .customShadow(
            color = colorResource(ColorRes.black),
            borderRadius = 16.dp,
            alpha = 0.08f,
            shape = RoundedCornerShape(16.dp),
            offsetX = 4.dp,
            offsetY = 4.dp
        ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(ColorRes.white)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                // Until the icon loads, a spinner shows in the 24dp slot. If loading fails, the
                // error slot draws nothing and the space stays empty.
                SubcomposeAsyncImage(
                    model = line.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    loading = { CircularProgressIndicator(strokeWidth = 2.dp) },
                    success = { SubcomposeAsyncImageContent() },
                    error = { },
                    contentScale = ContentScale.Fit
                )
                // Because weight(1f) gives the title the remaining width of the row, the
                // expand/collapse icon sits at the end of the row.
                renderStyledText(
                    text = if (TextBindings.isFrench) (line.titleFr ?: "") else (line.titleAr ?: ""),
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.weight(1f),
                    colorId = ColorRes.my_line_button_color
                )
                Image(
                    painter = painterResource(
                        if (expanded) DrawableIds.ic_collapse  else DrawableIds.ic_expand
                    ),
                    contentDescription = null
                )
            }

            // The description and the button appear only when expanded is true. They slide and
            // fade in when the card opens, and out when it closes.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        thickness = 1.dp,
                        color = colorResource(ColorRes.gray_color)
                    )
                    renderStyledText(
                        text = if (TextBindings.isFrench) (line.descriptionFr ?: "") else (line.descriptionAr ?: ""),
                        fontSizeId = Dimen.dynamic_text_size_14,
                        fontWeight = FontWeight.Medium,
                        colorId = ColorRes.gray_text
                    )
                    // The clip comes before the background, so the gradient gets rounded corners.
                    // The clickable comes before the padding, so the padded area also responds to
                    // clicks. The handler receives this line's actionCode.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFE0299C),
                                        Color(0xFFAD2184)
                                    )
                                )
                            )
                            .clickable {onValidateClick( line.actionCode) }
                            .padding(14.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Setting maxLines to Int.MAX_VALUE lets long button labels wrap onto as
                        // many lines as they need, so the text is never cut off.
                        renderStyledText(
                            text = if (TextBindings.isFrench) (line.buttonLabelFr ?: "") else (line.buttonLabelAr ?: ""),
                            maxLines = Int.MAX_VALUE,
                            fontSizeId = Dimen.dynamic_text_size_14,
                            fontWeight = FontWeight.Medium,
                            colorId = ColorRes.white
                        )
                    }
                }
            }
        }
    }
}

/**
 * In Kotlin, uppercase() uses the invariant locale, so the title is converted to upper case the
 * same way whatever the device language is.
 */
@Composable
fun SectionHeader(title: String) {
    renderStyledText(
        modifier = Modifier.fillMaxWidth(),
        text = title.uppercase(),
        fontSizeId = Dimen.text_12,
        fontWeight = FontWeight.Normal,
        colorId = ColorRes.text_gray
    )
}
