/*
 * Holds reusable composable lambdas for a services screen: a back icon, a tall spacer item for
 * lazy lists, the three state slots of a Coil SubcomposeAsyncImage, and a white button label. Each
 * lambda is created once on the object, so every caller passes the same instance.
 */
package com.eltara.ma.app.ui.services

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

object  ServicesComposableSingletons{
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_btn),
            contentDescription = "Back",
            tint = colorResource(R.color.gray_700)
        )
    }

    /**
     * Fills a lazy list item slot with 160 dp of empty space across the full width.
     */
    val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier
            .height(160.dp)
            .fillMaxWidth())
    }

    /**
     * While the image loads, a 48 dp shimmer placeholder stands in for it.
     */
    val loadingLambda:@Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        { _ ->
    ShimmerBox(modifier = Modifier.size(48.dp)) }

    val successLambda:@Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit) =
        { _ ->
            SubcomposeAsyncImageContent(modifier = Modifier.fillMaxWidth().wrapContentHeight()) }

    /**
     * A failed load draws a zero-size box, so the image takes up no room.
     */
    val errorLambda:@Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) =
        { _ -> Box(Modifier.size(0.dp)) }

    /**
     * getMessage may return null, in which case the label falls back to an empty string.
     */
    val buttonTextLambda:@Composable (RowScope.() -> Unit) = {
        Text(
            "app_dash_servgame_003".getMessage() ?: "",
            color = Color.White
        )
    }

}
