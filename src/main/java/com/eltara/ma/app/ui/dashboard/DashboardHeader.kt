/*
 * Renders the dashboard's top bar: an avatar button, the logo, a greeting with the user's first
 * name, a notification bell with a count badge, and a chatbot button. It collects six StateFlows
 * from DashboardViewModel and derives loading flags from pairs of a UiResult flow and the value it
 * last held. Each button's click first checks one gate computed from AppState. When the gate is
 * closed, the click opens BottomSheetManager's bottom sheet. When it is open, the click logs
 * analytics (except for B2B chat) and then navigates through NavController.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.localization.LocalizedMessages
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.composeUtilities.drawBorderedImage
import com.eltara.ma.app.common.design.composeUtilities.drawNotificationIcon
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState

@Composable
fun DashboardHeader(
    modifier: Modifier=Modifier,
    viewModel: DashboardViewModel,
    bottomSheetManager: BottomSheetManager,
    navController: NavController,
    isLoggedIn: Boolean = true,
    greeting: String = LocalizedMessages.findMessage("app_w_0187") ?: ""
) {
    // collectAsState recomposes the header on each emission. The UiResult flows only feed the
    // loading flags, while userProfile, avatarBytes and notificationsCount supply what is actually
    // drawn.
    val userInfo by viewModel.profileResults.collectAsState()
    val balanceInfo by viewModel.avatarResults.collectAsState()
    val subscriptionInfo by viewModel.notificationsCountResults.collectAsState()
    val userInfoData by viewModel.userProfile.collectAsState()
    val avatarBytes by viewModel.avatarBytes.collectAsState()
    val notificationCount by viewModel.notificationsCount.collectAsState()

    // A spinner shows only while the flow is Loading and no earlier value is held. For example, if
    // userInfo is Loading but userInfoData already has a profile, isLoadingName is false and
    // the header keeps showing the name.
    val isLoadingName = userInfo is UiResult.Loading && userInfoData == null
    val isLoadingBalance = balanceInfo is UiResult.Loading && avatarBytes == null
    // && binds tighter than ||, so this reads as (subscription Loading and no count) or
    // isLoadingName. For example, a held count of 3 still hides the badge while the name is
    // loading with no profile held.
    val isLoadingSubscription =
        subscriptionInfo is UiResult.Loading && notificationCount == null ||  isLoadingName


        // Empty when no profile is held, which puts the greeting column below into its single-line
        // form.
        val  firstName = userInfoData?.firstName.orEmpty()
      // Navigation is allowed only when AppState.onboardingDone is false and retryLimit is not 1.
      // For example, onboardingDone false with retryLimit 0 enables it, while retryLimit 1 sends
      // all three button clicks to the bottom sheet.
      val  isNavigationEnabled =
    !AppState.onboardingDone && AppState.retryLimit != 1
    val  context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // first row: account image, logo, greeting, notification and chatbot icons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round image to go to account
            drawBorderedImage(
                imageBytes = avatarBytes,
                placeholderRes = DrawableIds.ic_user,
                hideBadge = isLoadingBalance,
                cornerRadius = 12.dp,
                onClick = {
                if (isNavigationEnabled) {
                    AnalyticsEvents.trackEvent(
                        context, segment = viewModel.lineManager.currentLine?.segment,
                        screenCode = "MI2401_mon_compte"
                    )
                    navController.navigate(ViewIds.profileFragment)
                } else { bottomSheetManager.showBottomSheetDialog() }})
            Spacer(modifier = Modifier.width(16.dp))

            // app logo
            Image(
                painter = painterResource(DrawableIds.ic_inwi),
                contentDescription = null,
                modifier = Modifier
                    .width(22.dp)
                    .height(27.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column the width left after the fixed-size avatar, logo, icons
            // and spacers, which pushes the icons to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                    Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The greeting shrinks to text_12 and sits at the top only when a name line
                // follows it. Otherwise it is text_18 and vertically centred; for example, a
                // logged-out user or a blank name gives one large centred line.
                renderStyledText(
                    text = greeting,
                    isLoading = false,
                    fontSizeId = if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                        Dimen.text_12 else Dimen.text_18,
                    colorId = ColorRes.imperial,
                    fontWeight = if (isLoggedIn) FontWeight.SemiBold else FontWeight.Bold
                )
                // Uses the same three-part condition as the greeting above. Because the name
                // renders only when isLoadingName is false, the isLoading value passed below is
                // always false here.
                if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                    renderStyledText(
                        text = firstName,
                        fontSizeId = Dimen.text_18,
                        colorId = ColorRes.imperial,
                        fontWeight = FontWeight.SemiBold,
                        width = 120.dp,
                        height = 18.dp,
                        isLoading = isLoadingName,
                    )
            }
            Spacer(modifier = Modifier.width(12.dp))

            // notif icon with badge
            drawNotificationIcon(
                iconRes = DrawableIds.ic_notif,
                hideBadge = isLoadingSubscription,
                badgeCount = notificationCount,
                cornerRadius = 12.dp
            ) {
                // The count is reset before the gate check, so tapping the bell clears it even
                // when navigation is blocked and the bottom sheet opens instead.
                viewModel.resetNotificationCount()
                if (isNavigationEnabled) {
                    AnalyticsEvents.trackEvent(context, segment = viewModel.lineManager.currentLine?.segment, screenCode = "MI2402_centre_notification")
                    navController.navigate(ViewIds.notificationfragment)
                } else {
                    bottomSheetManager.showBottomSheetDialog()
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // chatbot icon; B2B lines open the chat info screen instead
            drawBorderedImage(
                imageRes = DrawableIds.ic_chat_bot,
                cornerRadius = 12.dp,
                onClick = {
                if(isNavigationEnabled){
                    // Kotlin's nullable equals returns false when there is no current line or
                    // planType is null, so those cases take the chatbot path. The match ignores
                    // case, so "b2b" also counts. B2B lines open infoTchatFragment without logging
                    // any analytics event.
                    if(viewModel.lineManager.currentLine?.planType.equals("B2B", ignoreCase = true)){
                        navController.navigate(ViewIds.infoTchatFragment)
                    } else {
                        AnalyticsEvents.trackEvent(context, segment = viewModel.lineManager.currentLine?.segment,
                            screenCode = "MI2403_init_chatbot")
                        // Two events go out for the chatbot: a screen event, and a chatbot event
                        // carrying the line's subscription type. Both read currentLine at click
                        // time.
                        AnalyticsEvents.trackChatbot(context, segment = viewModel.lineManager.currentLine?.segment,
                            subscriptionType = viewModel.lineManager.currentLine?.subscriptionType, cleBloc = "MI1401_init_chatbot_home")
                        navController.navigate(ViewIds.chatBotFragment)
                    }
                }else {
                    bottomSheetManager.showBottomSheetDialog()
                }})
        }
    }
}
