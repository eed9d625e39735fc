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
import com.eltara.ma.app.common.design.composeUtilities.ComposeWidgets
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
    val userInfo by viewModel.profileFlow.collectAsState()
    val balanceInfo by viewModel.avatarFlow.collectAsState()
    val subscriptionInfo by viewModel.notificationCountFlow.collectAsState()
    val userInfoData by viewModel.userProfileFlow.collectAsState()
    val avatarBytes by viewModel.avatarBytesFlow.collectAsState()
    val notificationCount by viewModel.notificationItemsFlow.collectAsState()

    // A spinner shows only while the flow is Loading and no earlier value is held. For example, if
    // profileFlow is Loading but userProfileFlow already has a profile, isLoadingName is false and
    // the header keeps showing the name.
    val isLoadingName = userInfo is UiResult.Loading && userInfoData == null
    val isLoadingBalance = balanceInfo is UiResult.Loading && avatarBytes == null
    val isLoadingSubscription =
        subscriptionInfo is UiResult.Loading && notificationCount == null ||  isLoadingName


        val  firstName = userInfoData?.firstName.orEmpty()
      // Every click handler below navigates only while this is true. Otherwise it opens the bottom
      // sheet.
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
            ComposeWidgets.drawBorderedImage(
                bitMap = avatarBytes,
                defaultImage = DrawableIds.ic_user,
                isVisible = isLoadingBalance,
                cornerRadius = 12.dp,
                clickable = true
            ) {
                if (isNavigationEnabled) {
                    // The event is tracked before navigate, so it is recorded even if navigation
                    // fails afterwards.
                    AnalyticsEvents.trackEvent(
                        context, segment = viewModel.lineManager.getCurrentLine()?.segment,
                        uniqueIdentifier = "MI2401_mon_compte"
                    )
                    navController.navigate(ViewIds.profileFragment)
                } else { bottomSheetManager.showBottomSheet() }}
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
            // The layout turns on the same three conditions: a non-blank name, no name loading,
            // and logged in. When all hold, the greeting sits at top in text_12 above the name.
            // Otherwise the greeting is centered alone in text_18.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                    Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                renderStyledText(
                    textValue = greeting,
                    isLoading = false,
                    fontSize = if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                        Dimen.text_12 else Dimen.text_18,
                    color = ColorRes.imperial,
                    fontWeight = if (isLoggedIn) FontWeight.SemiBold else FontWeight.Bold
                )
                // This condition already requires !isLoadingName, so the isLoading passed below is
                // always false.
                if (firstName.isNotBlank() && !isLoadingName && isLoggedIn)
                    renderStyledText(
                        textValue = firstName,
                        fontSize = Dimen.text_18,
                        color = ColorRes.imperial,
                        fontWeight = FontWeight.SemiBold,
                        width = 120.dp,
                        height = 18.dp,
                        isLoading = isLoadingName,
                    )
            }
            Spacer(modifier = Modifier.width(12.dp))

            // notif icon with badge
            ComposeWidgets.drawNotificationIcon(
                iconResId = DrawableIds.ic_notif,
                isLoading = isLoadingSubscription,
                notificationCount = notificationCount,
                cornerRadius = 12.dp
            ) {
                // The count is reset on every tap, even when navigation is blocked and the bottom
                // sheet opens.
                viewModel.resetNotificationCount()
                if (isNavigationEnabled) {
                    AnalyticsEvents.trackEvent(context, segment = viewModel.lineManager.getCurrentLine()?.segment, uniqueIdentifier = "MI2402_centre_notification")
                    navController.navigate(ViewIds.notificationfragment)
                } else {
                    bottomSheetManager.showBottomSheet()
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // chatbot icon; B2B lines open the chat info screen instead
            ComposeWidgets.drawBorderedImage(
                iconResId = DrawableIds.ic_chat_bot,
                cornerRadius = 12.dp
            ) {
                if(isNavigationEnabled){
                    // equals on a nullable String returns false for a null line or planType, so
                    // those take the chatbot branch. "B2B" in any letter case opens the info
                    // screen and sends no analytics.
                    if(viewModel.lineManager.getCurrentLine()?.planType.equals("B2B", ignoreCase = true)){
                        navController.navigate(ViewIds.infoTchatFragment)
                    } else {
                        AnalyticsEvents.trackEvent(context, segment = viewModel.lineManager.getCurrentLine()?.segment,
                            uniqueIdentifier = "MI2403_init_chatbot")
                        // Both chatbot events fire before navigating, using the current line's
                        // segment and subscriptionType, which may be null.
                        AnalyticsEvents.trackChatbot(context, segment = viewModel.lineManager.getCurrentLine()?.segment,
                            subscriptionType = viewModel.lineManager.getCurrentLine()?.subscriptionType, uniqueIdentifier = "MI1401_init_chatbot_home")
                        navController.navigate(ViewIds.chatBotFragment)
                    }
                }else {
                    bottomSheetManager.showBottomSheet()
                }}
        }
    }
}
