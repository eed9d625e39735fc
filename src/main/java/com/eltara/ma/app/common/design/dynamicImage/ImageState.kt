/*
 * Loading an image can be in one of three states: Loading, Success with a painter, or Error with
 * an optional placeholder painter.
 */
package com.eltara.ma.app.common.design.dynamicImage

import androidx.compose.ui.graphics.painter.Painter

sealed class ImageState {
    data object Loading : ImageState()
    data class Success(val painter: Painter) : ImageState()
    data class Error(val placeholder: Painter?) : ImageState()
}
