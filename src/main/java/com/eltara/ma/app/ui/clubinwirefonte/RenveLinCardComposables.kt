/*
 * Draws a loading placeholder card out of shimmer blocks: two stacked bars and a full-width bar on
 * the left, and a rounded 96dp square on the right. The object holds a replaceable composable
 * lambda. By default that lambda calls RenveLinCard with the ColumnScope it runs in, so callers
 * can render the card by invoking the lambda instead of calling the function directly.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

object RenveLinCardComposables {

    /**
     * Mutable, so reassigning it changes what every later caller draws; the default draws
     * RenveLinCard in the receiving ColumnScope.
     */
    var cardLambda: @Composable ColumnScope.() -> Unit = {
        RenveLinCard(this)
    }
}

@Composable
fun RenveLinCard(scope: ColumnScope) {
    // The Row fills all the space its parent gives it, inset by 20dp on the sides and 16dp on top
    // and bottom. SpaceBetween pushes the bar column to the start and the square to the end.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column the width left over after the 12dp spacer and the 96dp
        // square, so the square never shrinks. fillMaxHeight combined with SpaceBetween pins the
        // two title bars to the top and the last bar to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fractions apply to the weighted column width. For a 200dp column, this bar
                // is 120dp wide and the next one is 160dp.
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(12.dp)
                )

                Spacer(Modifier.height(8.dp))

                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(20.dp)
                )
            }

            // This spacer keeps at least 8dp between the title bars and the bottom bar when the
            // card height leaves SpaceBetween no extra room.
            Spacer(Modifier.height(8.dp))

            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
        }

        Spacer(Modifier.width(12.dp))

        // The square has a fixed size with 16dp rounded corners, so it looks the same whatever
        // width the left column ends up with.
        ShimmerBox(
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(16.dp))
        )
    }
}
