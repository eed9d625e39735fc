/*
 * Holds two fixed item contents for a lazy chat list: a date separator line and the in-progress
 * bubble. Keeping them as properties of one object means each is created once and the same lambda
 * is reused wherever it is passed as an item.
 */
package ma.inwi.chatbot.presentation.sections_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ma.inwi.chatbot.presentation.messages_components.InProgressChatItemBubble

import theme.AppColors

object ChatListSingletons {

    /**
     * Two muted 1dp lines with equal weight(1f) share the space left after the label, which keeps
     * the label centred whatever its width.
     */
    val dateSeparatorLabel: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The Box has no content, so height(1.dp) alone sets the line's thickness.
            Box(
                modifier = Modifier
                    .background(AppColors.mutedColor())
                    .weight(1f)
                    .height(1.dp)
            )

            // No date is passed here, so the date shown depends only on formatDate.
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = formatDate(pattern = "EEEE d MMMM yyyy"),
                color = AppColors.mutedColor(),
                fontWeight = FontWeight.W500,
                fontSize = 12.sp
            )

            // This mirrors the left line. Without it, the label would sit at the end of the row.
            Box(
                modifier = Modifier
                    .background(AppColors.mutedColor())
                    .weight(1f)
                    .height(1.dp)
            )
        }
    }

    /**
     * The bubble takes no arguments, so every use shows the same bubble.
     */
    val inProgressItemContent: @Composable LazyItemScope.() -> Unit = {
        InProgressChatItemBubble()
    }
}
