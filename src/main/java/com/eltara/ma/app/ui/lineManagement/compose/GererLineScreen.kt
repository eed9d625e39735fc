/*
 * Draws the line-management screen from a GererLineUiState and turns each user tap into a
 * LineListEvent passed to onEvent, keeping no state of its own. A Box stacks a column (header,
 * info text, scrolling list of lines, add button) under a spinner that shows while loading. Three
 * sheets are emitted after the Box, each driven by flags in the state, so what appears changes
 * only when the caller passes in a new uiState. Tapping back also clears MainActivity.deeplinkView
 * before it sends OnBackClick.
 */
package com.eltara.ma.app.ui.lineManagement.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.design.header
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.ui.lineManagement.LineListEvent
import com.eltara.ma.app.ui.lineManagement.GererLineUiState
import app.localization.LocalizedMessages

/**
 * The caller owns uiState and decides how each event changes it. Indexes sent with events are
 * positions in uiState.lines at the time of the tap.
 */
@Composable
fun GererLineScreen(
    uiState: GererLineUiState,
    onEvent: (LineListEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box lets the spinner draw centred over the content column. The column stays in place
    // beneath it while loading.
    Box(
        modifier = modifier.fillMaxSize().background(colorResource(ColorRes.ghost_white)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //header
            header(
                onBackClick = {
                    MainActivity.deeplinkView = ""
                    onEvent(LineListEvent.OnBackClick)
                },
                title = LocalizedMessages.findMessage("app_w_0086") ?: ""
            )

            //info
            renderStyledText(messageKey = "app_w_0291",
                fontSizeId = Dimen.text_16,
                fontWeight = FontWeight.Normal,
                colorId = ColorRes.visitor_text_color,
                modifier = Modifier.padding(horizontal = 20.dp,
                    vertical = 20.dp
                ))

            //list des lignes
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 20.dp)
            ) {
                // A line is starred only when isMain is exactly true, so a null isMain shows as
                // not starred.
                itemsIndexed(uiState.lines) { index, line ->
                    LineItem(
                        line = line,
                        index = index,
                        starred = line.isMain == true,
                        onStarClick = {
                            if (line.isMain == false) {
                                // The star sends an event only when isMain is false, so tapping an
                                // already-main line or one with a null isMain does nothing. A
                                // missing mdn is sent as an empty string. For example, with lines
                                // [A(isMain=true), B(isMain=false)], tapping B's star sends
                                // OnStarClick(1, B.mdn).
                                onEvent(LineListEvent.OnStarClick(index, line.mdn ?: ""))
                            }
                        },
                        onDeleteClick = { onEvent(LineListEvent.OnDeleteClick(index, line.mdn ?: "")) }
                    )
                }
            }

            //btn ajout
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .height(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(ColorRes.inwi_600))
                    .clickable { onEvent(LineListEvent.OnAddLineClick) },
                contentAlignment = Alignment.Center
            ) {
                // The whole 56dp rounded Box is the tap target for OnAddLineClick, not just this
                // row. The row keeps the label, a 16dp gap and the icon together in the centre.
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderStyledText(messageKey = "app_w_0293",
                        fontSizeId = Dimen.text_16,
                        fontWeight = FontWeight.Medium,
                        colorId = ColorRes.white)
                    Spacer(modifier = Modifier.width(16.dp))
                    Image(
                        painter = painterResource(DrawableIds.ajout_icon),
                        contentDescription = "Add icon"
                    )
                }
            }
        }

        // loader
        if (uiState.isLoading) {
            // It is emitted after the column, so it is drawn on top of the content.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(ColorRes.amaranth_deep_purple)
            )
        }
    }

    // Dialogs
    if (uiState.showDeleteDialog && uiState.selectedLineForAction != null) {
        // The sheet needs both the flag and a selected line. If the flag is set with no selection,
        // nothing is shown.
        DeleteSheet(
            lineNumber = uiState.selectedLineForAction.lineNumber,
            onConfirm = { onEvent(LineListEvent.OnConfirmDelete) },
            onDismiss = { onEvent(LineListEvent.OnDismissDeleteDialog) }
        )
    }

    // This sheet needs no selected line and only offers a dismiss. The sheets sit outside the Box
    // and do not exclude each other, so setting several flags at once shows several sheets.
    if (uiState.showCannotDeleteDialog) {
        CannotDeleteSheet(
            onDismiss = { onEvent(LineListEvent.OnDismissCannotDeleteDialog) }
        )
    }

    // As with delete, both confirm and dismiss send events with no index or number. The line they
    // refer to is known only through selectedLineForAction in the state.
    if (uiState.showSwitchDialog && uiState.selectedLineForAction != null) {
        ChangeMainLineSheet(
            lineNumber = uiState.selectedLineForAction.lineNumber,
            onDismiss = { onEvent(LineListEvent.OnDismissSwitchDialog) },
            onConfirm = { onEvent(LineListEvent.OnConfirmSwitchLine) }
        )
    }
}
