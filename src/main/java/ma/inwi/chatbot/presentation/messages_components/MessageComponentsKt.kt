package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.network2.UserInfos

import ma.inwi.chatbot.domain.chat.model.CustomType
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

import chatbot.ui.options.ImageOptionCard
import chatbot.ui.options.OptionItemCard
import chatbot.ui.options.OptionsItemCard
import chatbot.ui.options.TextOptionCard

import theme.divider

@Composable
fun OptionsRow(
    message: MessageItem, viewModel: ChatBotViewModel,
) {
    // Height is pinned to the children's minimum intrinsic height so the row has a bounded height
    // inside the horizontal scroll. The scroll comes last, so the row fills the width and wider
    // content scrolls.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .height(IntrinsicSize.Min)
            .fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null options list draws no cards, but the empty row and its padding are still laid
        // out.
        message.options?.forEach { option ->
            // The card style follows the carousel type; anything else is shown as a text option
            when (message.type) {
                CustomType.carousel_card -> OptionItemCard(message = option, viewModel = viewModel)
                CustomType.carousel_banner -> ImageOptionCard(message = option, viewModel = viewModel)
                CustomType.carousel_package -> OptionsItemCard(message = option, viewModel = viewModel)
                else -> TextOptionCard(option, viewModel)
            }
        }
    }
}

@Composable
fun MessageBubble(userInfos: UserInfos, message: MessageItem, viewModel: ChatBotViewModel) {
    messageBubble(userInfos,message) {
        // Padding comes before background, so only the 1dp line is coloured and the 16dp margin
        // around it stays clear.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .background(divider)
                .height(1.dp)
                .fillMaxWidth()
        )

        OptionsRow(message, viewModel)
    }
}
