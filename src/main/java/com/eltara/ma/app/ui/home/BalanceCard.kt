/*
 * Renders the home balance card. BalanceSection collects the shared view model's flows and passes
 * plain values to BalanceCard. BalanceCard shows a shimmer placeholder while anything is loading;
 * otherwise it shows a header, a two-column grid of category tiles and a consumption link. For
 * each category, resolveCategoryState turns the raw balance string, unit, segment and generosity
 * allowances into an active flag, display text and progress percentage, and CategoryCard hands
 * these on to CategoryBalanceCard. Percentages come from usagePercent, which picks the data or
 * hours calculation by unit and clamps the result to 0..100.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import balance.ui.CategoryBalanceCard
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox
import com.eltara.ma.app.common.design.composeUtilities.drawBorderedImage
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.configuration.AppParams
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.userProfile.Line
import util.DateFormatter
import app.image.TextUtils
import app.localization.LocalizedMessages
import kotlin.math.roundToInt

@Composable
fun BalanceSection(
    title: String,
    viewModel: SharedViewModel,
    isLoading: Boolean,
    onShowMoreClicked: () -> Unit,
    onVoiceClicked: () -> Unit,
    onQrClicked: () -> Unit = {}
) {
    // This call runs on every composition of BalanceSection, before any of the flows below are
    // read.
    viewModel.refreshBalanceConfig()

    // Each collectAsState subscribes to one view-model flow, so an emission from any of them
    // recomposes the section with fresh values.
    val balanceState = viewModel.balanceState.collectAsState()
    val lastBalance = viewModel.lastUpdateState.collectAsState()
    val configuredCategories = viewModel.configuredCategoriesFlow.collectAsState()
    val selectedLine = viewModel.selectedLineState.collectAsState()
    val isPaymentPending = viewModel.paymentPending.collectAsState()

    val lastUpdate: String? by lastBalance
    val categories: List<Category> by configuredCategories
    val currentLine: Line? by selectedLine
    val generosities: List<Generosity>? = currentLine?.generosity

    val uiState by balanceState
    val isRefreshing by isPaymentPending

    // Any one of three conditions shows the placeholder: the caller's flag, a balance state of
    // Loading, or a pending payment.
    val resolvedLoading = isLoading || uiState is UiResult.Loading || isRefreshing
    // With no selected line the segment is empty, so the "prepaid" test in resolveCategoryState
    // never matches.
    val resolvedSegment = currentLine?.segment ?: ""
    val appParams = viewModel.appConfiguration?.appParams
    BalanceCard(
        title = title,
        date = lastUpdate,
        categories = categories,
        generosities = generosities,
        isLoading = resolvedLoading,
        onShowMoreClicked = onShowMoreClicked,
        onVoiceClicked = onVoiceClicked,
        onQrClicked = onQrClicked,
        segment = resolvedSegment,
        params = appParams
    )
}

/**
 * Balance card component to be used both on empty state and then to show real values.
 */
@Composable
fun BalanceCard(
    title: String,
    date: String?,
    categories: List<Category>,
    generosities: List<Generosity>?,
    isLoading: Boolean = false,
    onShowMoreClicked: () -> Unit = {},
    onVoiceClicked: () -> Unit = {},
    onQrClicked: () -> Unit = {},
    segment: String,
    params: AppParams? = null
) {
    // The placeholder replaces the whole card, so no header, date formatting or tiles are composed
    // while loading.
    if (isLoading) {
        EmptyBalanceCard()
        return
    }
    val outputPattern = stringResource(StringResources.balance_date_format)
    // The timestamp is parsed with the fixed input pattern and rewritten with the localized
    // pattern from resources; a null date gives an empty date line. The result is cached and
    // recomputed only when date changes.
    val formattedDate = remember(date) {
        date?.let {
            DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm", it, outputPattern)
        } ?: ""
    }
    // The same shape is used for both clip and the Card shape, so content is cut to the rounded
    // corners.
    val shape = RoundedCornerShape(8.dp)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(shape),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(ColorRes.white)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left button fires onVoiceClicked; its end padding adds to the row's 8dp
                // spacing.
                drawBorderedImage(
                    imageRes = DrawableIds.ic_balance_voice,
                    modifier = Modifier.padding(end = 8.dp),
                    size = 40.dp,
                    padding = 8.dp,
                    borderColor = colorResource(ColorRes.imperial),
                    cornerRadius = 0.dp,
                    onClick = onVoiceClicked,
                )

                // Weight 1 gives the text column all the width left between the two 40dp buttons,
                // and maxLines = 1 keeps the title and date from wrapping.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    renderStyledText(
                        text = title,
                        fontSizeId = Dimen.text_16,
                        fontWeight = FontWeight.Bold,
                        colorId = ColorRes.imperial,
                        maxLines = 1
                    )

                    renderStyledText(
                        text = formattedDate,
                        fontSizeId = Dimen.text_14,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier,
                        colorId = ColorRes.gray_400,
                        maxLines = 1
                    )

                }

                // The right button fires onQrClicked, which defaults to a no-op when the caller
                // passes nothing.
                drawBorderedImage(
                    imageRes = DrawableIds.ic_qr_code,
                    size = 40.dp,
                    padding = 8.dp,
                    cornerRadius = 8.dp,
                    borderWidth = 1.dp,
                    borderColor = colorResource(ColorRes.border_color),
                    onClick = onQrClicked
                )
            }

            HorizontalDivider(thickness = 1.dp, color = colorResource(id = ColorRes.gray_200))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Categories are laid out in pairs. For example, 5 categories give the rows [a,
                // b], [c, d] and [e]. An empty list produces no rows, leaving only the padded
                // column between the dividers.
                categories.chunked(2).forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Two weighted boxes are always created, so the lone tile of an odd last
                        // row keeps half the width instead of stretching across.
                        List(2) { i ->
                            val category = row.getOrNull(i)
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                if (category != null) {
                                    // The Triple is unpacked in the order resolveCategoryState
                                    // builds it: active flag, display text, progress.
                                    val (isActive, value, progress) = resolveCategoryState(
                                        category = category,
                                        generosities = generosities,
                                        segment = segment,
                                        context = LocalContext.current
                                    )
                                    CategoryCard(
                                        category = category,
                                        title = categoryDisplayName(category),
                                        value = value,
                                        progress = progress,
                                        segment = segment,
                                        unlimited = category.unlimited,
                                        unit = category.unit,
                                        params = params,
                                        isActive = isActive
                                    )
                                }
                            }
                        }
                    }
                }
            }

            HorizontalDivider(thickness = 1.dp, color = colorResource(id = ColorRes.gray_200))

            // The whole row is clickable, not just the text or arrow, and tapping it calls
            // onShowMoreClicked.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .clickable(onClick = onShowMoreClicked),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderStyledText(
                    text = stringResource(StringResources.see_my_consumption),
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.Medium,
                    colorId = ColorRes.purple_0500,
                )

                Icon(
                    painter = painterResource(DrawableIds.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(ColorRes.purple_0500)
                )
            }
        }
    }
}

/**
 * Computes the display text and the (active, progress) pair for one category. The display text for
 * an unlimited category is the localized message looked up by categoryWording, or empty if there
 * is none. Otherwise the balance is parsed as a Double and formatted with its unit; a null or
 * unparseable balance falls back to 0 and is shown as "0".
 */
private fun resolveCategoryState(
    category: Category,
    generosities: List<Generosity>?,
    segment: String?,
    context: Context
): Triple<Boolean, String, Int> {
    val unlimited = category.unlimited
    val isNullValue = category.balanceValue.isNullOrBlank()
    val isPrepaid = segment == "prepaid"
    // A non-blank but unparseable balance counts as 0.0 here, so a prepaid category with such a
    // value fails the "> 0" test and falls through to the unit check.
    val categoryBalanceValue = category.balanceValue?.toDoubleOrNull() ?: 0.0
    val value = when {
        unlimited -> LocalizedMessages.findMessage(category.categoryWording ?: "") ?: ""
        else -> {
            category.balanceValue
                ?.toDoubleOrNull()
                ?.let { TextUtils.formatBalance(context, it, category.unit ?: "") }
                ?: 0
        }
    }.toString()

    // The first matching branch wins. A blank balance therefore yields (true, -1) even for a
    // prepaid line. A prepaid "octet" category with balance "2.5" yields (false, 100) without
    // computing usage. A postpaid "octet" or "secondes" category reaches usagePercent, and any
    // other unit yields (false, -1).
    val (isActive, progress) = when {
        unlimited -> true to 100
        isNullValue -> true to -1
        isPrepaid && categoryBalanceValue > 0 -> false to 100
        category.unit != "octet" && category.unit != "secondes" -> false to -1
        else -> true to usagePercent(category, generosities)
    }

    return Triple(isActive, value, progress)
}

private fun categoryDisplayName(category: Category): String {
    return when {
        // When isFrench is false, nameAr is used as is, or an empty string if it is null.
        !isFrench -> category.nameAr ?: ""
        // French names of several words containing "nation" are cut to their first two
        // space-separated words followed by " ..."; a single word is kept whole.
        category.nameFr?.contains("nation") == true && category.nameFr?.contains(" ") == true -> {
            "${category.nameFr?.split(" ")?.get(0)} ${category.nameFr?.split(" ")?.get(1)} ..."
        }
        else -> category.nameFr ?: ""
    }
}

/**
 * Reads the generosity named "data", strips paragraph tags from its value and treats the number as
 * a count to multiply by 10^9. It returns 0 if the entry is missing or either number fails to
 * parse. For example, an allowance "10" and a balance "2500000000" give 2.5e9 / 1e10 * 100 = 25.
 */
private fun dataUsagePercent(
    category: Category,
    generosities: List<Generosity>?
): Int {
    val fairUsageGo = generosities
        ?.find { it.name == "data" }
        ?.value
        ?.let { TextUtils.stripParagraphTags(it) }
        ?.toDoubleOrNull()
        ?: return 0

    val fairUsageOctets = fairUsageGo * 1_000_000_000
    val balanceOctets = category.balanceValue?.toDoubleOrNull() ?: return 0

    // An allowance of 0 with a positive balance gives Infinity, which roundToInt maps to
    // Int.MAX_VALUE and the clamp brings down to 100. A 0/0 gives NaN, which is caught here as 0.
    val percentage = ((balanceOctets / fairUsageOctets) * 100).takeIf { !it.isNaN() }?.roundToInt() ?: 0
    return percentage.coerceIn(0, 100)
}

/**
 * Reads the generosity named "hours" as an Int, so a fractional value such as "1.5" fails to parse
 * and the result is 0. The allowance is then converted to seconds. For example, "20" hours gives
 * 72000 seconds, and a balance of "36000" gives 50.
 */
private fun hoursUsagePercent(
    category: Category,
    generosities: List<Generosity>?
): Int {
    val fairUsageSeconds = generosities
        ?.find { it.name == "hours" }
        ?.value
        ?.let { TextUtils.stripParagraphTags(it) }
        ?.toIntOrNull()
        ?.let { it * 3600 }
        ?: return 0

    val balanceSeconds = category.balanceValue?.toDoubleOrNull() ?: return 0
    val percentage = ((balanceSeconds / fairUsageSeconds) * 100).takeIf { !it.isNaN() }?.roundToInt() ?: 0
    return percentage.coerceIn(0, 100)
}

/**
 * A null or empty allowance list returns 0 before any lookup. Only the units "octet" and
 * "secondes" have a calculation; every other unit returns 0.
 */
private fun usagePercent(
    category: Category,
    generosities: List<Generosity>?
): Int {
    if (generosities.isNullOrEmpty()) return 0

    return when (category.unit) {
        "octet" -> dataUsagePercent(category, generosities)
        "secondes" -> hoursUsagePercent(category, generosities)
        else -> 0
    }
}

/**
 * Uses the same width, horizontal padding, rounded shape and white background as BalanceCard's
 * outer card, with shimmer bars in place of the content.
 */
@Composable
fun EmptyBalanceCard(modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(8.dp)

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(shape),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(ColorRes.white)
        ),
    ) {
        LoadingPlaceholder()
    }
}

/**
 * The card has zero elevation, so it sits flat inside the parent card. Only category, segment and
 * progress reach CategoryBalanceCard, with progress converted to Float; the -1 "no progress" value
 * is passed through unchanged.
 */
@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    category: Category = Category(unlimited = false),
    title: String,
    value: String,
    progress: Int,
    segment: String,
    unlimited: Boolean = false,
    unit: String?,
    params: AppParams?,
    isActive: Boolean
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(ColorRes.white)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            CategoryBalanceCard(category, segment, progress = progress.toFloat())
        }
    }
}

/**
 * Draws three shimmer bars that hint at a title, a date and a content line. They are 24, 14 and
 * 12dp tall and fill 60%, 40% and 90% of the width.
 */
@Composable
private fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerBox(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth(0.6f)
                .clip(RoundedCornerShape(12.dp))
        )

        ShimmerBox(
            modifier = Modifier
                .height(14.dp)
                .fillMaxWidth(0.4f)
                .clip(RoundedCornerShape(4.dp))
        )

        ShimmerBox(
            modifier = Modifier
                .height(12.dp)
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}
