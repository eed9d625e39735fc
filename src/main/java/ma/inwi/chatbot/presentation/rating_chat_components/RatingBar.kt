/*
 * Draws a centred row of five tappable stars and reports a single rating of 1 to 5 to the caller.
 * The current rating lives in remembered int state that the star loop reads to choose filled or
 * outlined icons. `onStarClicked` writes to that state once, which recomposes the row. A tap only
 * takes effect while the rating is still 0, so the first choice is final.
 */
package ma.inwi.chatbot.presentation.rating_chat_components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    initialRating: Int = 0,
    onRatingSelected: (Int) -> Unit,
) {
    // The state is remembered without a key, so only the `initialRating` from the first
    // composition is used and later changes to it are ignored.
    val rating = remember { mutableIntStateOf(initialRating) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars are indexed 0 to 4, and star i is filled when i is below the rating. For example,
        // a rating of 3 fills indices 0, 1 and 2 and leaves 3 and 4 outlined and grey.
        for (i in 0 until 5) {
            val starIcon = if (i < rating.getRating) Icons.Filled.Star else Icons.Outlined.Star
            val starColor = if (i < rating.getRating) Color(0xFFFFC107) else Color.LightGray

            Icon(
                imageVector = starIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onStarClicked(i, onRatingSelected, rating)
                        }
                    ),
                tint = starColor
            )
        }
    }
}

/**
 * Tapping index 2 while the rating is 0 stores 3 and calls back with 3. Every later tap is
 * ignored, and if `initialRating` was non-zero no tap ever reports.
 */
private fun onStarClicked(i: Int, onRatingSelected: (Int) -> Unit, rating: MutableIntState) {
    if (rating.getRating == 0) {
        rating.getRating = i + 1
        onRatingSelected(rating.getRating)
    }
}

/**
 * Reads and writes `intValue`, so a write recomposes any composable that read it.
 */
var MutableIntState.getRating: Int
    get() = intValue
    set(value) {
        this.intValue = value
    }
