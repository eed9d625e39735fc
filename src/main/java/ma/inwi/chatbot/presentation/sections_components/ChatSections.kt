/*
 * Renders one chat message as a scrollable column: an image, the message text, and up to three
 * collapsible option sections built from the message's options, split by the prepaid, postpaid and
 * wifi categories. The caller owns a MutableIntState named openedSection that holds which section
 * is open: 0 for none, 1 for recharges, 2 for forfaits, 3 for wifi. The toggle helpers write that
 * value, and ChatSections reads it to set each section's expanded flag, to scroll and to log an
 * analytics event. Each option tap is logged with the option's tag before the option goes to the
 * caller's callback. ExpandableSection draws each bordered card, and SectionHeader draws its icon,
 * its title and a caret that rotates with the expanded state.
 */
package ma.inwi.chatbot.presentation.sections_components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.network2.Analytics
import rm.AiBanner
import app.resources.DrawableResources
import app.resources.StringResources
import theme.AppColors

import kotlinx.coroutines.launch

import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.FirebaseParam
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.domain.chat.model.OptionCategory
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

/**
 * Because openedSection is read here, every change to it recomposes this function and restarts
 * both effects keyed on it. Only one section can be open at a time, since they all compare against
 * the same single integer.
 */
@Composable
fun ChatSections(modifier: Modifier = Modifier, viewModel: ChatBotViewModel, item: MessageItem, openedSection: MutableIntState, onSubSectionPressed: (OptionsItem) -> Unit, onAiPressed: () -> Unit) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Scroll toward the newly opened section
    LaunchedEffect(openedSection.intValue) {
        coroutineScope.launch {
            // The scroll is relative to the current position, by 1000 px per section index above
            // 1. Opening section 3 scrolls 2000 px further, and section 1 scrolls by 0. Closing
            // every section (value 0) scrolls by -1000, and ScrollState stops that at the top.
            scrollState.animateScrollBy(1000f * (openedSection.intValue - 1))
        }
    }

    // When item.options is null, all three lists are null, and the isNullOrEmpty checks below hide
    // every section. Options in any other category never appear.
    val prepaidOptions = item.options?.filter { it.category == OptionCategory.prepaid }
    val postpaidOptions = item.options?.filter { it.category == OptionCategory.postpaid }
    val wifiOptions = item.options?.filter { it.category == OptionCategory.wifi }

    // This runs on first composition and again on every change of the open section. Value 2 logs
    // MI1404 and value 3 logs MI1405. Any other value, including 0 when every section has been
    // closed, logs MI1403 with the recharges label.
    LaunchedEffect(openedSection.intValue) {
        val firebaseEvent = when (openedSection.intValue) {
            2 -> FirebaseEvent.event_MI1404
            3 -> FirebaseEvent.event_MI1405
            else -> FirebaseEvent.event_MI1403
        }
        val paramValue = when (openedSection.intValue) {
            // Context.getString is used because stringResource is composable and cannot be called
            // inside this effect's coroutine.
            2 -> context.getString(StringResources.forfaits_mobiles)
            3 -> context.getString(StringResources.wifi)
            else -> context.getString(StringResources.recharges_mobiles)
        }
        Analytics.track(firebaseEvent, mapOf(FirebaseParam.CONTENU to paramValue))
    }
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = DrawableResources.icon_satisfaction),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 64.dp, vertical = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        // When the message has no text of its own, the shared home text string is shown instead.
        Text(
            text = item.text ?: stringResource(StringResources.home_text),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = AppColors.textColor(),
            fontSize = (14).sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start
        )
        if (!prepaidOptions.isNullOrEmpty()) {
            // Section id 1 belongs to this card. The same id is used by toggleRechargeSection and
            // by the scroll and analytics mapping above.
            ExpandableSection(
                expanded = openedSection.intValue == 1,
                title = stringResource(StringResources.recharges_mobiles),
                icon = DrawableResources.icon_ticket,
                items = prepaidOptions,
                onSubSectionPressed = { onRechargeOptionPressed(onSubSectionPressed,it) },
                onSectionPressed = { toggleRechargeSection(openedSection) }
            )
        }
        if (!postpaidOptions.isNullOrEmpty()) {
            ExpandableSection(
                expanded = openedSection.intValue == 2,
                title = stringResource(StringResources.forfaits_mobiles),
                icon = DrawableResources.icon_speaker,
                items = postpaidOptions,
                onSubSectionPressed = { onForfaitOptionPressed(onSubSectionPressed,it) },
                onSectionPressed = { toggleForfaitsSection(openedSection) }
            )
        }

        if (!wifiOptions.isNullOrEmpty()) {
            // As the last card in the column, wifi carries the 16 dp bottom padding.
            ExpandableSection(
                modifier = Modifier.padding(bottom = 16.dp),
                expanded = openedSection.intValue == 3,
                title = stringResource(StringResources.wifi),
                icon = DrawableResources.icon_wifi,
                items = wifiOptions,
                onSubSectionPressed = { onWifiOptionPressed(onSubSectionPressed, it) },
                onSectionPressed = { toggleWifiSection(openedSection) }
            )
        }

        // The divider and the AI banner appear only while viewModel.getAiOn2() is true and the limit
        // has not been exceeded.
        if (!viewModel.getLimitExceeded() && viewModel.getAiOn2()) {
            // The two weighted Boxes share the leftover row width equally, so they draw two 1 dp
            // lines of the same length on either side of the "or" label.
            Row(
                modifier = Modifier.padding(horizontal = 70.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .background(AppColors.dividerColor())
                        .weight(1f)
                        .height(1.dp)
                )
                Text(
                    text = stringResource(StringResources.or),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = AppColors.dividerColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
                Box(
                    modifier = Modifier
                        .background(AppColors.dividerColor())
                        .weight(1f)
                        .height(1.dp)
                )
            }
            AiBanner(onAiPressed = { onAiPressed() })
        }
    }
}

/**
 * The wifi option's tag goes into the CONTENU parameter, and a null tag is sent as an empty
 * string. The event is tracked before the option is forwarded, so the log comes first even if the
 * callback navigates away.
 */
private fun onWifiOptionPressed(onSubSectionPressed: (OptionsItem) -> Unit, option: OptionsItem) {
    Analytics.track(FirebaseEvent.event_MI1408, mapOf(FirebaseParam.CONTENU to (option.tag ?: "")))
    onSubSectionPressed(option)
}
private fun toggleWifiSection(openedSection: MutableIntState) {
    // Pressing the open wifi card closes it by setting 0. Any other value becomes 3, which also
    // closes whichever card was open before.
    if (openedSection.intValue == 3) openedSection.intValue = 0
    else openedSection.intValue = 3
}


/**
 * This is the same toggle as for wifi, using id 2 for the forfaits card.
 */
private fun toggleForfaitsSection(openedSection: MutableIntState) {
    if (openedSection.intValue == 2) openedSection.intValue = 0
    else openedSection.intValue = 2
}
/**
 * This is the same toggle as for wifi, using id 1 for the recharges card.
 */
private fun toggleRechargeSection(openedSection: MutableIntState) {
    if (openedSection.intValue == 1) openedSection.intValue = 0
    else openedSection.intValue = 1
}

private fun onForfaitOptionPressed(onSubSectionPressed: (OptionsItem) -> Unit, option: OptionsItem) {
    // Postpaid option taps log MI1407 with the tag, or an empty string when the tag is null, and
    // then forward the option.
    Analytics.track(FirebaseEvent.event_MI1407, mapOf(FirebaseParam.CONTENU to (option.tag ?: "")))
    onSubSectionPressed(option)
}
private fun onRechargeOptionPressed(onSubSectionPressed: (OptionsItem) -> Unit, option: OptionsItem) {
    // Prepaid option taps log MI1406 with the tag, or an empty string when the tag is null, and
    // then forward the option.
    Analytics.track(FirebaseEvent.event_MI1406, mapOf(FirebaseParam.CONTENU to (option.tag ?: "")))
    onSubSectionPressed(option)
}

/**
 * The expanded flag comes from the caller, and this card keeps no state of its own. Its only
 * effect on opening and closing is through onSectionPressed.
 */
@Composable
fun ExpandableSection(modifier: Modifier = Modifier, expanded: Boolean = false, title: String, icon: Int, items: List<OptionsItem>?, onSubSectionPressed: (OptionsItem) -> Unit, onSectionPressed: () -> Unit) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
            .clickable { onSectionPressed() }
            .border(1.dp, AppColors.borderColor(), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.surfaceColor())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            expanded = expanded,
            title = title,
            icon = icon
        )
        // Because this is called inside a Column, the ColumnScope overload is used. By default,
        // that overload expands the content vertically with a fade when shown and shrinks it with
        // a fade when hidden.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null items list renders no rows, and a null option title renders as empty
                // text. Each row's own clickable handles taps on that row before the card's click
                // handler does.
                items?.forEach { item ->
                    Text(
                        text = item.title ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .border(1.dp, AppColors.optionColor(), RoundedCornerShape(8.dp))
                            .background(AppColors.optionBackgroundColor())
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable { onSubSectionPressed(item)},
                        color = AppColors.optionColor(),
                        fontSize = (14).sp,
                        fontWeight = FontWeight.W400,
                    )
                }
                // This spacer adds to the 8 dp spacedBy gap, leaving 16 dp between the last option
                // and the card's bottom edge.
                Box(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    title: String,
    icon: Int
) {
    // The caret sits at 0 degrees when expanded and at 180 degrees when collapsed. It animates
    // between the two over 500 ms with LinearOutSlowInEasing each time expanded changes.
    val rotationState = animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearOutSlowInEasing
        ),
        label = ""
    )
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = AppColors.titleColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.W600
        )
        // The rotation value is read in the modifier, so this image redraws on each animation
        // frame. The tint matches the caret to the title text color.
        Image(
            painter = painterResource(id = DrawableResources.icon_caret_circle_up),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .rotate(rotationState.value),
            colorFilter = ColorFilter.tint(AppColors.titleColor()),
        )
    }
}
