/*
 * Renders the dashboard's loyalty club card. DashboardClubScreen collects three state streams from
 * the view model and chooses between a shimmering skeleton, a guest card and a member card.
 * LoyaltyLevelCard pulls the level, progress percentage, points and level icon out of the profile
 * response and hands them to RenveLinCard. RenveLinCard lays out a clickable gradient row holding
 * LevelProgressRing and two text lines, with a hexagonal reward image overlapping its top-right
 * corner. A member's tap logs an analytics event and then navigates to the club route, while
 * SkeletonLoading mirrors the card's layout with placeholder shapes.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.composeUtilities.renderAvatarImage
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.customShadow
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.ui.clubinwirefonte.createHexagonShape
import com.eltara.ma.app.ui.dashboard.DashboardRoute
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents

import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

/**
 * Picks the card from the main loyalty result. Failure gives the guest card, whose click does
 * nothing. Success also waits until the profile result is no longer Loading. Any other value,
 * including null, keeps the skeleton. On success the card reads the separate loyaltyProfile state,
 * not the Success payload.
 */
@Composable
fun DashboardClubScreen(
    viewModel: DashboardViewModel,
    navHostController: NavHostController,
    title:String
) {
    val uiResultState = viewModel.loyaltyProfileResults.collectAsState()
    // Used only to hold back the member card while the profile request is still loading.
    val   profileModelState = viewModel.profileResults.collectAsState()
    val loyaltyProfileState =  viewModel.loyaltyProfile.collectAsState()
    // Read here during composition because the click lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    when (uiResultState.getMainUiState()) {
        is UiResult.Loading -> SkeletonLoading()
        is UiResult.Failure -> {
            LoyaltyLevelCard(isGuest = true, response = null, onClick = {}, title = title)
        }
        is UiResult.Success -> {
            // A null or Failure profile result still lets the member card show, so only the
            // Loading state blocks it.
            if (profileModelState.getSubUiState() is UiResult.Loading) {
                SkeletonLoading()
            }
            else  LoyaltyLevelCard(
                isGuest = false,
                response = loyaltyProfileState.getLoyaltyProfile(),
                onClick = {
                    context.openRenveLin(viewModel,navHostController)
                },title =title
            )

        }
        else -> SkeletonLoading()
    }
}

/**
 * Draws one card in either guest or member styling. Each colour, text and offset below is chosen
 * from isGuest. The Box stacks the reward image after the Row, so the image is drawn on top of the
 * card.
 */
@Composable
fun RenveLinCard(
    isGuest: Boolean,
    points: Int,
    level: Int?,
    percentage: Double?,
    icon: String,
    onClick: () -> Unit
) {
    // Shared by the image width and the text column's end padding, so the text always clears the
    // overlapping image.
    val imageWidth = 90.dp

    // Members see the count followed by a localized suffix, for example 120 points gives "120 "
    // plus the looked-up message. Guests get a fixed message instead of a number.
    val pointsText = if (isGuest) {
        "app_dash_renvelin_003".getMessage()
    } else {
        "$points ${"app_club_inwi_091".getMessage()}"
    }

    val description = (
        if (isGuest) "app_dash_renvelin_004" else "app_dash_renvelin_001"
    ).getMessage()

    // Guests always get level 0, and a member with a null level also falls back to 0.
    val safeLevel = if (isGuest) 0 else level ?: 0
    val borderColor = if(isGuest)   colorResource(R.color.white)  else   colorResource(R.color.inwi_100)

    // The guest list repeats one colour, so its vertical gradient renders as a flat fill.
    val backGroundColor =if(isGuest)listOf(
        colorResource(R.color.gray_300),
        colorResource(R.color.gray_300)
    ) else  listOf(
        colorResource(R.color.pink_050),
        colorResource(R.color.pink_100)
    )

    val shadowColor =if (isGuest) colorResource(R.color.gray_046) else  colorResource(R.color.purple_shadow)

    // The pair holds the x and y offsets. Negative values move the image left and up past the
    // card's top edge, and members are lifted 18dp instead of 8dp.
    val iconOffset = if (isGuest) Pair((-6).dp, (-8).dp) else Pair((-8).dp, (-18).dp)


    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Background and border come before padding, so the gradient fills the whole row while the
        // content sits 16dp inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onClick)
                .background(
                    brush = Brush.verticalGradient(
                        backGroundColor
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = 1.dp,
                    color = borderColor.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ring receives the raw percentage; it validates that value itself.
            LevelProgressRing(
                level = safeLevel,
                percentage = percentage,
                isGuest = isGuest
            )

            // Leave room on the right for the reward image that overlaps the card
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp + imageWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                renderStyledText(
                    text = pointsText,
                    colorId = R.color.purple_0700,
                    fontSizeId = R.dimen.text_18,
                    fontWeight = FontWeight.ExtraBold
                )

                renderStyledText(
                    text = description,
                    colorId = R.color.purple_0700,
                    fontSizeId = R.dimen.text_14,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // The image carries its own clickable because part of it sits outside the Row's clickable
        // area. Two shadow layers share the same offsets and differ only in alpha.
        renderAvatarImage(
            url = icon,
            modifier =  Modifier
                .align(Alignment.TopEnd)
                .width(imageWidth)
                .height(100.dp)
                .customShadow(shadowColor, alpha = 0.02f, shape = createHexagonShape(), blurRadius = 8.dp, offsetY = (-14).dp, offsetX = (-8).dp)
                .customShadow(shadowColor, alpha = 0.12f, shape = createHexagonShape(), blurRadius = 8.dp, offsetY = (-14).dp, offsetX = (-8).dp)
                .offset(x = iconOffset.first, y = iconOffset.second)
                .clickable { onClick() },
            errorDrawableRes = R.drawable.ic_clube_inwi_down,
            contentDescription = "Reward",
            shimmerWidth = 229.dp,
            shimmerHeight = 125.dp,
            contentScale = ContentScale.Fit,
            shape = createHexagonShape(),
        )


    }

}


/**
 * Turns a nullable profile response into card inputs. A null response, as on the failure path,
 * gives a null level, a null percentage and 0 points.
 */
@Composable
fun LoyaltyLevelCard(  isGuest: Boolean=false, response: LoyaltyProfileResponse?,
                       onClick: () -> Unit,title:String) {
   val level = response?.level
    val percentage = response?.percentageToGetNextLevel
    val statusPoints = response?.statusPoints ?: 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is uppercased here, whatever case the caller passes.
        renderStyledText(
            text = title.uppercase(),
            fontSizeId = R.dimen.dynamic_text_size_14,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp),
            colorId = R.color.my_line_button_color,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // levelsIcon is keyed by the level as a string, so level 2 looks up "2". A missing
            // map, a null response or an absent key passes "" as the icon url.
            RenveLinCard(
                isGuest = isGuest,
                points = statusPoints,
                level = level,
                percentage = percentage,
                // Icons are keyed by level; a missing level falls back to level "1"
                icon = response?.levelsIcon?.get(level?.toString() ?: "1") ?: "",
                onClick = onClick
            )
        }
    }
}

/**
 * Draws a 56dp ring split into three arcs, one per level step, with the level icon centred inside.
 * Member progress is painted over the white arcs.
 */
@Composable
fun LevelProgressRing(
    level: Int? = 1,
    percentage: Double? = 0.0,
    isGuest: Boolean = false
) {
    // Out-of-range values are reset to 0, not clamped. Level 5 becomes 0, not 3, and 120% becomes
    // 0%, not 100%.
    val safeLevel = level?.takeIf { it in 0..3 } ?: 0
    val safePercentage = percentage?.takeIf { it in 0.0..100.0 } ?: 0.0
    val imgRaw = R.drawable.ic_level_state
    val outerRingThickness = 4.dp
    val gapAngle = 15f
    val outerCircleSize = 56.dp
    val colors = listOf(colorResource(R.color.marketplace_gradient_color),
        colorResource(R.color.fandango)
    )

    Box(
        modifier = Modifier.size(outerCircleSize),
        contentAlignment = Alignment.Center
    ) {

        Canvas(modifier = Modifier.fillMaxSize()) {
            val outerRadius = (outerCircleSize.toPx() - outerRingThickness.toPx()) / 2
            // Angles are in degrees, clockwise from three o'clock, so −90 is the top. With a 15°
            // gap, totalSweep is 315 and each segment is 105°. The segments start at −83, 37 and
            // 157, leaving 15° between each pair and between the last end (262) and the first
            // start (277 ≡ −83).
            val startAngle = -83f
            val totalSweep = 360f - gapAngle * 3
            val segments = 3
            val segmentSweep = totalSweep / segments

            fun segmentStartAngle(index: Int): Float =
                startAngle + index * (segmentSweep + gapAngle)

            val topLeft = Offset(outerRingThickness.toPx() / 2, outerRingThickness.toPx() / 2)
            val arcSize = Size(outerRadius * 2, outerRadius * 2)

            // Faint full-circle track behind the three level segments
            drawArc(
                color = Color.White.copy(alpha = 0.2f),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = outerRingThickness.toPx() * 2, cap = StrokeCap.Round)
            )
                // The three white segments are drawn for guests and members alike; guests see only
                // these and the faint track.
                for (i in 0 until 3) {
                    drawArc(
                        color = Color.White,
                        startAngle = segmentStartAngle(i),
                        sweepAngle = segmentSweep,
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = Stroke(width = outerRingThickness.toPx(), cap = StrokeCap.Round)
                    )
                }

            // Completed levels fill their segment; the current one fills by percentage
            if (!isGuest) {
                // With no start or end given, the gradient spans the whole canvas, so each arc
                // takes the colours found at its own position.
                val gradientBrush = Brush.linearGradient(
                    colors = colors
                )
                // Members always get the first segment fully filled, even at level 0.
                drawArc(
                    brush = gradientBrush,
                    startAngle = segmentStartAngle(0),
                    sweepAngle = segmentSweep,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(width = outerRingThickness.toPx(), cap = StrokeCap.Round)
                )
                // Level 1 at 40% fills 0.4 × 105 = 42° of the second segment. Level 2 or higher
                // fills that segment completely and moves the percentage to the third. Level 0
                // leaves both empty.
                if (safeLevel >= 1) {
                    val sweep1 = if (safeLevel >= 2) segmentSweep
                    else (safePercentage / 100.0).toFloat() * segmentSweep

                    // At 0% nothing is drawn on this segment.
                    if (sweep1 > 0f) {
                        drawArc(
                            brush = gradientBrush,
                            startAngle = segmentStartAngle(1),
                            sweepAngle = sweep1,
                            useCenter = false,
                            topLeft = topLeft,
                            size = arcSize,
                            style = Stroke(
                                width = outerRingThickness.toPx(),
                                cap = StrokeCap.Round
                            )
                        )
                    }
                }
                // Level 3 fills the third segment fully. Level 2 fills it by the percentage, for
                // example 50% gives 52.5°.
                if (safeLevel >= 2) {
                    val sweep2 = if (safeLevel >= 3) segmentSweep
                    else (safePercentage / 100.0).toFloat() * segmentSweep

                    if (sweep2 > 0f) {
                        drawArc(
                            brush = gradientBrush,
                            startAngle = segmentStartAngle(2),
                            sweepAngle = sweep2,
                            useCenter = false,
                            topLeft = topLeft,
                            size = arcSize,
                            style = Stroke(
                                width = outerRingThickness.toPx(),
                                cap = StrokeCap.Round
                            )
                        )
                    }
                }
            }
        }
        // Drawn after the Canvas, so the icon sits centred above the arcs. Guests get a white
        // tint; members show the drawable's own colours.
        Image(
            painter = painterResource(id = imgRaw),
            contentDescription = "Level",
            modifier = Modifier.wrapContentSize(),
            colorFilter = if (isGuest) ColorFilter.tint(color = colorResource(R.color.white)) else null
        )
    }
}


/**
 * Placeholder shown while data loads. Its shapes follow the real card: a title bar, an 80dp card
 * with a circle and two text bars, and a hexagon standing in for the reward image.
 */
@Composable
fun SkeletonLoading() {
    val gradientColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )
    // Shimmer: the gradient slides diagonally back and forth
    val transition = rememberInfiniteTransition()
    // Runs 0 → 1000 → 0 in 1000ms legs, reversing each time. Reading .value during composition
    // recomposes this function on every frame.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The band is 500px diagonally and moves with the animation. Its offsets apply in each
    // placeholder's own coordinates, so every shape shimmers separately.
    val brush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(translateAnim.value, translateAnim.value),
        end = Offset(
            x = translateAnim.value + 500,
            y = translateAnim.value + 500
        )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 146dp height leaves room for the title bar above the card and the hexagon sticking
        // out at the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(146.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Pushed down 26dp so the title bar and hexagon can overlap its top edge, as in the
            // real card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .offset(x = 0.dp, y =(26).dp)
                    .background(
                        brush = brush,
                        shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Adds to the row's 16dp padding, putting the circle 32dp from the card's
                        // left edge.
                        Spacer(modifier = Modifier.width(16.dp))
                        // 56dp matches the size of LevelProgressRing.
                        Box(
                            modifier = Modifier
                                .size(56.dp)
                                .background(
                                    brush = brush,
                                    shape = CircleShape
                                )
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(100.dp)
                                    .height(20.dp)
                                    .background(brush)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Box(
                                modifier = Modifier
                                    .width(150.dp)
                                    .height(16.dp)
                                    .background(brush)
                            )
                        }
                    }
                }
            }
            // Padding comes before offset and background, so the shaded area is 92 × 8dp (100 − 8
            // by 16 − 8). It is then raised 13dp.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(16.dp)
                    .align(Alignment.TopStart)
                    .padding(start = 8.dp, top = 8.dp)
                    .offset(
                        x = 0.dp,
                        y =(-13).dp,
                    )
                    .background(brush)
            )
            // 90 × 100dp with the hexagon shape matches the real reward image's size and clip.
            Box(
                modifier = Modifier
                    .width(90.dp)
                    .height(100.dp)
                    .align(Alignment.TopEnd)
                    .offset(
                        x = (-20).dp,
                        y =(-10).dp
                    )
                    .background(brush, createHexagonShape())
            )
        }
    }

}

/**
 * Returns the current value; calling it during composition subscribes the caller to later changes.
 */
private fun State<UiResult<*>?>.getSubUiState(): UiResult<*>? {
    return this.value
}

/**
 * Returns the current value; calling it during composition subscribes the caller to later changes.
 */
private fun State<LoyaltyProfileResponse?>.getLoyaltyProfile(): LoyaltyProfileResponse? {
    return this.value
}

/**
 * Returns the current value, which may be null before any result arrives; DashboardClubScreen then
 * shows the skeleton.
 */
private fun State<UiResult<LoyaltyProfileResponse>?>.getMainUiState(): UiResult<LoyaltyProfileResponse>? {
    return this.value
}

/**
 * Logs the club-open event before navigating, so the event is recorded from the dashboard.
 */
private fun Context.openRenveLin(viewModel:DashboardViewModel,navHostController: NavHostController)
{   val line = viewModel.lineManager.currentLine
    // The segment is null when the line manager has no current line.
    AnalyticsEvents.trackEvent(this, segment = line?.segment, screenCode = "MI2411_init_club_inwi")
    navHostController.navigate(DashboardRoute.CLUB_INWI.route)
}
