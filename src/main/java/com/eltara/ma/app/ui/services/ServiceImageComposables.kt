/*
 * Supplies ready-made composable lambdas for lazy list slots and for the loading, success and
 * error slots of Coil's SubcomposeAsyncImage. Each public val is a composable extension lambda
 * that passes its receiver scope to a private builder, so callers hand over the same lambda
 * instance rather than writing a new one at every use site. Loading slots draw a shimmer that
 * fills the image bounds, success slots draw the loaded painter, and error slots draw a fixed
 * drawable.
 */
package com.eltara.ma.app.ui.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

// Shared slot content for lazy list items and SubcomposeAsyncImage loading / success / error states.
object ServiceImageComposables {
    /**
     * Because these are vals of a singleton object, each lambda is created once and every caller
     * shares that one instance.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = { buildSpacerItem(this) }
    val roundedPlaceholder: @Composable LazyItemScope.(Int) -> Unit = { index -> buildRoundedPlaceholder(this, index) }
    /**
     * The numbered loading lambdas One to Five all render the same shimmer, and the success
     * lambdas One to Five all render the loaded content. errorImageOne and errorImageTwo render
     * the same fallback image; the numbers only give them separate names.
     */
    val loadingOverlayOne: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state -> buildLoadingOverlayOne(this, state) }
    val successImageOne: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state -> buildSuccessImageOne(this, state) }
    val loadingOverlayTwo: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state -> buildLoadingOverlayTwo(this, state) }
    val successImageTwo: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state -> buildSuccessImageTwo(this, state) }
    val loadingOverlayThree: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state -> buildLoadingOverlayThree(this, state) }
    val successImageThree: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state -> buildSuccessImageThree(this, state) }
    val loadingOverlayFour: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state -> buildLoadingOverlayFour(this, state) }
    val successImageFour: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state -> buildSuccessImageFour(this, state) }
    val errorImageOne: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { state -> buildErrorImageOne(this, state) }
    val loadingOverlayFive: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state -> buildLoadingOverlayFive(this, state) }
    val successImageFive: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state -> buildSuccessImageFive(this, state) }
    val errorImageTwo: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { state -> buildErrorImageTwo(this, state) }

    @Composable
    private fun buildSpacerItem(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(160.dp).fillMaxWidth())
    }

    @Composable
    private fun buildRoundedPlaceholder(scope: LazyItemScope, index: Int) {
        // RoundedCornerShape(50) means 50 percent of the smaller side. On this 30dp by 80dp box
        // each corner radius is therefore 15dp, so the ends become full semicircles and give a
        // pill shape.
        ShimmerBox(modifier = Modifier.height(30.dp).width(80.dp), RoundedCornerShape(50))
    }

    @Composable
    private fun buildLoadingOverlayOne(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        // matchParentSize is a BoxScope member, so the with(scope) block is what makes it callable
        // here. It sizes the shimmer to the box that holds the image without affecting that box's
        // own measured size.
        ShimmerBox(modifier = with(scope) { Modifier.matchParentSize() })
    }

    @Composable
    private fun buildSuccessImageOne(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        // SubcomposeAsyncImageContent draws the painter that has already reached the success
        // state, using the parent image's content scale, alignment and other settings.
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    private fun buildLoadingOverlayTwo(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        ShimmerBox(modifier = with(scope) { Modifier.matchParentSize() })
    }

    @Composable
    private fun buildSuccessImageTwo(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    private fun buildLoadingOverlayThree(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        ShimmerBox(modifier = with(scope) { Modifier.matchParentSize() })
    }

    @Composable
    private fun buildSuccessImageThree(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    private fun buildLoadingOverlayFour(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        ShimmerBox(modifier = with(scope) { Modifier.matchParentSize() })
    }

    @Composable
    private fun buildSuccessImageFour(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    private fun buildErrorImageOne(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Error) {
        // fillMaxSize(0.5f) takes half of the incoming maximum width and height. In a 100dp square
        // slot, for example, the fallback drawable is laid out in a 50dp square and scaled with
        // Fit to keep its aspect ratio inside it.
        Image(
            painter = painterResource(id = DrawableIds.ic_campus_success),
            contentDescription = "Error",
            modifier = Modifier.fillMaxSize(0.5f),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    private fun buildLoadingOverlayFive(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        ShimmerBox(modifier = with(scope) { Modifier.matchParentSize() })
    }

    @Composable
    private fun buildSuccessImageFive(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Success) {
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    private fun buildErrorImageTwo(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Error) {
        // Same fallback as buildErrorImageOne: half the available size, with the aspect ratio kept
        // by ContentScale.Fit.
        Image(
            painter = painterResource(id = DrawableIds.ic_campus_success),
            contentDescription = "Error",
            modifier = Modifier.fillMaxSize(0.5f),
            contentScale = ContentScale.Fit
        )
    }
}
