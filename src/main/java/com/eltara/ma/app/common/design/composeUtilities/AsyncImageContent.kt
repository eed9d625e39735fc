/*
 * Holds a reusable Coil success-slot lambda that draws the loaded image inside a
 * SubcomposeAsyncImage scope. The lambda passes its receiver scope to a private composable, which
 * calls SubcomposeAsyncImageContent on that scope.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import coil3.compose.SubcomposeAsyncImageContent

object AsyncImageContent {
    @Composable
    private fun asyncImageSlotContent(
        scope: SubcomposeAsyncImageScope,
        success: AsyncImagePainter.State.Success
    ) {
        scope.SubcomposeAsyncImageContent()
    }

    /**
     * Kept as a val so that callers can pass the same lambda instance as a success slot, with the
     * receiver forwarded explicitly as scope.
     */
    val asyncImageSlotLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
        { success ->
            asyncImageSlotContent(scope = this, success = success)
        }
}
