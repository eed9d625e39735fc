/*
 * Keeps composable lambdas in one object so they are created once and reused as lazy-list item
 * content and as the state slots of a subcompose async image. Each lambda only hands its receiver
 * scope, and the state where there is one, to a named composable function. The list items are a
 * fixed-height spacer and an info card. The image slots show a shimmer while loading, the loaded
 * image on success, and nothing on error.
 */
package com.eltara.ma.app.ui.myLine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.composeUtilities.InfoCard
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

internal object MyLineComposableSingletons{
   val `spacerItemLambda` : @Composable() LazyItemScope.() -> Unit = {
        spacerItem(this)
    }
   val `iconItemLambda` : @Composable() LazyItemScope.() -> Unit = {
        iconItem(this)
    }
    /**
     * Typed for the Loading state. It forwards to successContent, which draws the shimmer.
     */
    val successLambda : @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        successContent(this, it)
    }
    /**
     * Typed for the Success state. It forwards to loadingContent, which draws the loaded image.
     */
    val loadingLambda : @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
        loadingContent(this, it)
    }

    val errorLambda : @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        errorContent(this, it)
    }

    @Composable
    fun spacerItem(scope: LazyItemScope) {
        Spacer(
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth()
        )
    }
    @Composable
    fun loadingContent(scope: SubcomposeAsyncImageScope, it: AsyncImagePainter.State.Success) {
        // Draws the painter's current result within the image scope.
        scope.SubcomposeAsyncImageContent()
    }

    @Composable
    fun errorContent(scope: SubcomposeAsyncImageScope, it: AsyncImagePainter.State.Error) {
        // The box has no children, so the error state draws nothing.
        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {

        }
    }

    @Composable
    fun successContent(scope: SubcomposeAsyncImageScope, it: AsyncImagePainter.State.Loading) {
        // matchParentSize is resolved on the image scope, so the shimmer takes the image area's
        // size.
        ShimmerBox(with(scope) { Modifier.matchParentSize() })
    }
    @Composable
    fun iconItem(scope: LazyItemScope) {
        // The three strings and the icon are passed to InfoCard as they stand.
        InfoCard(
            "app_w_656",
            "app_w_501",
            "app_w_502",
            DrawableIds.ic_myline,
            Modifier.fillMaxWidth()
        )
    }
}
