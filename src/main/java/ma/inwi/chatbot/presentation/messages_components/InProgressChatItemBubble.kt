/*
 * Draws a typing indicator of three small dots in a white bubble that fill in one after another. A
 * coroutine tied to the composable advances a remembered counter every 300 ms, and each change
 * recomposes the row, shading each dot from that counter.
 */
package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun InProgressChatItemBubble() {
    // Step of the animation cycle; remember keeps it across recompositions.
    var activeDot by remember { mutableIntStateOf(0) }

    // Cycles 0..3; at 3 all three dots are highlighted
    LaunchedEffect(Unit) {
        // The loop ends only when the composable leaves composition and LaunchedEffect cancels the
        // coroutine at delay.
        while (true) {
            delay(300)
            // Example: from 3, (3 + 1) % 4 = 0, which fills only the first dot again.
            activeDot = (activeDot + 1) % 4
        }
    }

    // Padding before background is outer margin and padding after it insets the dots; topStart is
    // left square.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                Color.White,
                RoundedCornerShape(
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp,
                )
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0..2) {
            // A dot is solid gray when its index is at most activeDot, else 30% alpha; activeDot 1
            // fills dots 0 and 1.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        if (activeDot == i || activeDot > i) Color.Gray else Color.Gray.copy(alpha = 0.3f),
                        MaterialTheme.shapes.small
                    )
            )
        }
    }
}
