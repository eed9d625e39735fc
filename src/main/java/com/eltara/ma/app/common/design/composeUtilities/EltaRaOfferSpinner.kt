/*
 * Draws a tappable card with the selected line's number and offer name, and on tap opens a popup
 * list of the view model's lines below it, with an optional hint button at the bottom. On each
 * layout the card records its position and size, so the popup sits just under it and, when not
 * large, matches its width. The selection comes from the view model's flows. The open flag, offset
 * and size are local remembered state shared by the card, the popup and the back handler. Each row
 * is drawn by OfferItem, whose renewal text uses renewalLabel, and row taps go through
 * LineClickAction.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger
import util.DateFormatter
import kotlin.math.roundToInt

@Composable
fun EltaRaOfferSpinner(
    viewModel: SharedViewModel,
    modifier: Modifier = Modifier,
    hintEnabled: Boolean = true,
    hint: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onLineClick: (Int, Line) -> Unit = { _, _ -> },
    isPlaceHolder: Boolean = false,
    shadowColorId: Int = ColorRes.purple_shadow,
    isLarge: Boolean = false,
    disableB2b: Boolean = false,
    viewModelDahboard: DashboardViewModel
) {
    // The B2B match is case-sensitive. Indices passed to onLineClick and compared with
    // selectedPosition are positions in this filtered list, not in viewModel.linesList.
    val offersList =
        if (disableB2b) viewModel.linesList.filter { !it.planType.equals("B2B") }
        else viewModel.linesList
    // Drives both the radio mark on each row and the initial scroll when the popup opens.
    val selectedPosition by viewModel.lineListState.collectAsState()
    val selectedLine by viewModel.selectedLineState.collectAsState()
    // Open flag, popup offset and anchor size survive recomposition but are local to this call, so
    // each spinner instance has its own popup.
    val isDialogVisible = remember { mutableStateOf(false) }
    val dropDownOffset = remember { mutableStateOf(IntOffset.Zero) }
    val dropDownSize = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // Gap between card and popup in whole pixels, e.g. 12dp at density 2.75 gives 33px.
    val yGap = with(density) { 12.dp.toPx() }.roundToInt()
    val shape = RoundedCornerShape(16.dp)
    // isLarge is checked first, so a large card stays translucent white even when disabled.
    val backgroundColor = when {
        isLarge -> colorResource(ColorRes.white).copy(alpha = 0.4f)
        enabled -> colorResource(ColorRes.white)
        else -> colorResource(ColorRes.offer_info_background)
    }
    val context= LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {




        Row(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    val size = coordinates.size
                    // Offset is taken relative to the Box, so the popup opens just below the
                    // card's bottom edge. For example, a card at y=40 with height 100 and a 33px
                    // gap gives y=173.
                    val parentPosition = coordinates.positionInParent().round()
                    dropDownOffset.value = IntOffset(
                        x = parentPosition.x,
                        y = parentPosition.y + size.height + yGap
                    )
                    // Width is stored in pixels and converted back to dp when sizing a non-large
                    // popup.
                    dropDownSize.value = coordinates.size
                }
                .clickable(enabled = enabled) {
                    // Tracked on every tap, including the tap that closes the popup.
                    AnalyticsEvents.trackDashboardSa(
                        context,
                        segment = viewModelDahboard.lineManager.selectedLine?.segment,
                        cleBloc = "MI2404_init_numbers_list"
                    )
                    // Toggling lets the same card both open and close the list.
                    isDialogVisible.value = !isDialogVisible.value
                }
                .customShadow(
                    color = colorResource(shadowColorId),
                    borderRadius = 16.dp,
                    alpha = 0.25f,
                    shape = shape,
                    blurRadius = 4.dp,
                    offsetX = 4.dp
                )
                .background(backgroundColor, shape = shape)
                .then(
                    if (isLarge) Modifier.border(1.dp, colorResource(ColorRes.white), shape).wrapContentWidth()
                    else Modifier.fillMaxWidth()
                )
                .padding(if (isLarge) 8.dp else 16.dp),
            horizontalArrangement = Arrangement.spacedBy(if (isLarge) 6.dp else 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a case-insensitive "HOME" gets the home icon; any other value or no selected
            // line shows the prepaid icon.
            Image(
                painter = painterResource(
                    if (selectedLine?.subscriptionType.equals(
                            "HOME",
                            ignoreCase = true
                        )
                    ) DrawableIds.ic_subscription_home
                    else DrawableIds.ic_subscription_prepaid
                ),
                contentDescription = null,
                modifier = Modifier.size(if (isLarge) 20.dp else 24.dp)
            )



            // Falls back to offerName when the localized name is null; any non-French language
            // uses the Arabic field.
            val finalValue = if (isFrench) selectedLine?.offernameFr ?: selectedLine?.offerName else selectedLine?.offernameAr ?: selectedLine?.offerName
            // With no visible offer name, the number is centred vertically instead of top-aligned.
            Column(
                modifier = if (isLarge) Modifier.wrapContentWidth() else Modifier.weight(1f),
                verticalArrangement = if (finalValue.isNullOrBlank()) Arrangement.Center else Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // Each pair of characters gets a trailing space, so "12345" becomes "12 34 5" and
                // an even-length number ends in a space. The row shows a loading state until a
                // line is selected.
                renderStyledText(
                    text = selectedLine?.mdn?.replace(Regex(".."), "$0 ") ?: "",
                    isLoading = isPlaceHolder || selectedLine == null,
                    fontSizeId = if (isLarge) Dimen.text_15 else Dimen.text_18,
                    fontWeight =  FontWeight.SemiBold,
                    colorId = ColorRes.user_name_color
                )



                // A blank but non-empty name still renders here, while the arrangement above
                // treats it as absent. Large cards never show the second line.
                if (!finalValue.isNullOrEmpty() && !isLarge) {
                    renderStyledText(
                        text = finalValue,
                        isLoading = isPlaceHolder,
                        fontSizeId = Dimen.text_12,
                        fontWeight =  FontWeight.Normal,
                        colorId = ColorRes.gray_500
                    )
                }
            }

            Icon(
                painter = painterResource(id = DrawableIds.ic_arrow_bottom),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(ColorRes.fandango)
            )
        }

        // With an empty list a tap still flips the flag, but nothing is drawn.
        if (isDialogVisible.value && offersList.isNotEmpty()) {
            // A focusable popup takes outside taps and sends them to onDismissRequest, which
            // closes it.
            Popup(
                offset = dropDownOffset.value,
                onDismissRequest = { isDialogVisible.value = false },
                properties = PopupProperties(focusable = true)
            ) {

                val listState = rememberLazyListState()
                // Popup content leaves composition when closed, so this runs again each time the
                // popup opens. A negative or out-of-range position skips the scroll.
                LaunchedEffect(Unit) {
                    if (selectedPosition >= 0 && selectedPosition < offersList.size) {
                        listState.scrollToItem(selectedPosition)  // Scroll to the selected index
                    }
                }
                // Large mode spans the popup's available width minus side padding; otherwise it
                // copies the card's measured width.
                Surface(
                    modifier = if (isLarge) {
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    } else {
                        Modifier.width(
                            with(LocalDensity.current) {
                                dropDownSize.value.width.toDp()
                            }
                        )
                    }.border(1.dp, Color(0x1F818488), shape = shape),
                    shape = shape,
                    color = Color.White,
                    tonalElevation = 4.dp,
                    shadowElevation = 4.dp
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Past 250dp the list scrolls rather than growing.
                        LazyColumn(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(max = 250.dp),
                            state = listState
                        ) {
                            items(offersList) { line ->
                                val currentIndex = offersList.indexOf(line)
                                OfferItem(
                                    line = line,
                                    selected = currentIndex == selectedPosition,
                                    onClick = LineClickAction(
                                        onLineClick,
                                        currentIndex,
                                        line,
                                        viewModel,
                                        isDialogVisible
                                    )
                                )
                            }
                        }
                        // The hint button runs the caller's onClick first, then closes the popup.
                        if (hintEnabled) {
                            Button(
                                onClick = {
                                    onClick()
                                    isDialogVisible.value = false
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .height(48.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = ColorRes.my_line_button_color),
                                    contentColor = Color.White
                                ),
                                shape = RoundedCornerShape(dimensionResource(id = Dimen.button_corner_radius))
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    renderStyledText(
                                        text = hint,
                                        isLoading = false,
                                        fontSizeId = Dimen.spinner_sub_text_size,
                                        fontWeight = FontWeight.Normal,
                                        colorId = ColorRes.white
                                    )
                                    Icon(
                                        painter = painterResource(id = DrawableIds.ic_circle_arrow_visitor),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = dimensionResource(id = Dimen.margin_12))
                                            .size(20.dp),
                                        tint = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Only consumes back presses while the popup is open, so back navigation works normally
    // otherwise.
    BackHandler(enabled = isDialogVisible.value) {
        isDialogVisible.value = false
    }
}

/**
 * Draws one popup row: type icon, spaced number, optional offer name, renewal text, a radio mark
 * for the selected line, and a divider below every row, including the last.
 */
@Composable
fun OfferItem(line: Line, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (line.subscriptionType.equals("HOME", ignoreCase = true)) DrawableIds.ic_subscription_home
                    else DrawableIds.ic_subscription_prepaid
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(18.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                renderStyledText(
                    text = line.mdn?.replace(Regex(".."), "$0 ") ?: "",
                    isLoading = false,
                    fontSizeId = Dimen.text_18,
                    fontWeight = FontWeight.SemiBold,
                    colorId = if (line.isMain == true) ColorRes.fandango else ColorRes.user_name_color
                )

                val offerName = if (isFrench) line.offernameFr ?: line.offerName else line.offernameAr ?: line.offerName
                // Unlike the card, a non-null empty or blank name still takes a text slot here.
                if (offerName != null) {
                    renderStyledText(
                        text = offerName,
                        isLoading = false,
                        fontSizeId = Dimen.text_12,
                        fontWeight = FontWeight.Normal,
                        colorId = ColorRes.gray_500
                    )
                }

                // Postpaid lines show the raw renewal date with dashes turned into slashes inside
                // the string resource, with no parsing. A null date gives empty text.
                val renewalText = if (line.segment.equals("POSTPAYE", ignoreCase = true)) {
                    line.renewalDate?.let {
                        stringResource(StringResources.offre_renewal_date, it.replace("-", "/"))
                    } ?: ""
                } else {
                    val isCameleon = line.segment.equals("cameleon", ignoreCase = true)
                    // Cameleon lines show the billing cycle, the others their renewal date
                    val date = if (isCameleon) line.billingCycle else line.renewalDate
                    if (date != null) {
                        // The input pattern must match the field used: billingCycle carries a
                        // time, renewalDate is day-first without one.
                        val formattedDate = DateFormatter.formatDate(
                            if (isCameleon) "yyyy-MM-dd HH:mm:ss" else "dd-MM-yyyy",
                            date,
                            DateFormatter.displayPattern(isCameleon)
                        )
                        // An empty label still leaves a leading space before the date.
                        renewalLabel(isCameleon, date) + " " + formattedDate
                    } else {
                        ""
                    }
                }
                // Always rendered, even when empty, so rows keep a consistent text stack.
                renderStyledText(
                    text = renewalText,
                    isLoading = false,
                    fontSizeId = Dimen.text_12,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.imperial
                )
            }
            Spacer(modifier = Modifier.width(18.dp))
            Image(
                painter = painterResource(
                    if (selected) DrawableIds.ic_radio_group_selected else DrawableIds.ic_dropdown_unselected
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(ColorRes.balance_divider_color)
        )
    }
}

// Label shown before the date: for cameleon lines it depends on whether the date has already passed
fun renewalLabel(isCameleon: Boolean, date: String): String {
    // Compares the current time with the cycle date parsed as yyyy-MM-dd HH:mm:ss in the default
    // time zone. An exactly equal instant counts as not expired.
    val label = if (isCameleon) {
        val expired = try {
            Date().after(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(date))
        } catch (e: Exception) {
            Logger.tag("MyIwniSpinner").error(e)
            // An unparsable date is logged and treated as expired, so the expired label is chosen.
            true
        }
        if (expired) {
            "app_cam_002".getMessage()?.trim()
        } else {
            "app_cam_001".getMessage()?.trim()
        }
    } else {
        "app_w_0085".getMessage()?.trim()
    }
    // A missing message yields an empty label rather than null.
    return label ?: ""
}
