/*
 * Draws a loading placeholder out of shimmer shapes and exposes it as a lambda with a BoxScope
 * receiver, so a caller can pass it as the content of a Box. The lambda only calls the private
 * composable, which takes no parameters or state and always emits the same layout: a rounded
 * square above a row holding a bar and a small circle, all centred in the padded full-size area.
 */
package com.eltara.ma.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

object LayeredGradientBackground {
    /**
     * It is a property rather than a function so it can be handed over as a slot value; each call
     * recomposes the same fixed layout.
     */
    val backgroundContent: @Composable BoxScope.() -> Unit = { composeBackground() }

    @Composable
    private fun BoxScope.composeBackground() {
        // spacedBy with CenterVertically keeps 16dp gaps between the children and centres the
        // whole group vertically, instead of placing it at the top.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ShimmerBox(modifier = Modifier.size(98.dp), shape = RoundedCornerShape(16.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The bar is 80dp wide and 20dp tall, beside the 16dp circle, with 8dp between
                // them.
                ShimmerBox(
                    modifier = Modifier.height(20.dp).width(80.dp),
                    shape = RoundedCornerShape(8.dp),
                )
                ShimmerBox(modifier = Modifier.size(16.dp), shape = CircleShape)
            }
        }
    }
}
