/*
 * Adapts Glide's bitmap callbacks into ImageState values sent on a callbackFlow's ProducerScope. A
 * load start maps to Loading and a ready bitmap to Success. A failure or a clear maps to Error
 * carrying the stored placeholder.
 */
package com.eltara.ma.app.common.design.dynamicImage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope

class ImageTarget(
    private val producer: ProducerScope<ImageState>,
    private val placeholder: Painter
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // trySend does not suspend; if the channel is closed or full, the state is dropped.
        producer.trySend(ImageState.Success(BitmapPainter(resource.asImageBitmap())))
    }

    override fun onLoadFailed(error: Drawable?) {
        producer.trySend(ImageState.Error(placeholder))
    }

    override fun onLoadStarted(placeholderDrawable: Drawable?) {
        producer.trySend(ImageState.Loading)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The parameter shadows the field, so this. picks the Painter given at construction.
        producer.trySend(ImageState.Error(this.placeholder))
    }
}
