/*
 * Holds reusable Compose pieces for a lazy list and for asynchronously loaded images. The lambdas
 * are kept as values, so a caller can pass them straight in as an item slot or as image-state
 * slots. A failed image load shows a shimmer over the image bounds, while loading draws the
 * image's own current content.
 */
package com.eltara.ma.app.ui.assistance.socialMediaModal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

object SocialMediaComposables {
    /**
     * Adds a blank, full-width item 160 dp tall to a lazy list.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        ItemSpacer()
    }

    @Composable
    private fun LazyItemScope.ItemSpacer() {
        Spacer(
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth()
        )
    }

    val errorStateLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        ErrorPlaceholder(
            it
        )
    }

    val loadingStateLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        LoadingPlaceholder(
            it
        )
    }

    @Composable
    private fun SubcomposeAsyncImageScope.LoadingPlaceholder(it: AsyncImagePainter.State.Loading) =
        SubcomposeAsyncImageContent()

    @Composable
    private fun SubcomposeAsyncImageScope.ErrorPlaceholder(it: AsyncImagePainter.State.Error) =
        ShimmerBox(modifier = Modifier.matchParentSize())

}
