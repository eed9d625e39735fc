/*
 * Provides shared Compose pieces for bottom sheets: a small drag-handle bar and the text labels
 * for the bottom button row. Each member is a stored @Composable lambda rather than a function, so
 * callers can pass it straight into a slot parameter. The label lambdas have a RowScope receiver,
 * so they fit only Row-scoped slots such as a button's content. GrayBox, GrayBoxAlt and
 * GrayBoxPadded draw the same bar. The labels differ only in which string resource and which color
 * they use.
 */
package com.eltara.ma.app.ui.lineManagement.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

/**
 * The handle's padding comes before width and height, so it sits outside the bar. The bar takes 12
 * + 4 + 30 = 46 dp of height, and its 2 dp corner radius is half the 4 dp height, which fully
 * rounds both ends. The background is drawn only on the inner 40×4 dp area. Every label uses
 * Dimen.text_16 at Medium weight. Confirm and "Je comprends" use white text, and Cancel uses
 * bottom_sheet_login. colorResource and stringResource read resources during composition, so these
 * lambdas must be called from composable code.
 */
object LineButtonComposables {
    /**
     * Bottom sheet drag handle.
     */
    val GrayBox: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 30.dp)
                .width(40.dp)
                .height(4.dp)
                .background(
                    colorResource(ColorRes.gray_login),
                    RoundedCornerShape(2.dp)
                )
        )
    }

    /**
     * Bottom sheet drag handle.
     */
    val GrayBoxAlt: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 30.dp)
                .width(40.dp)
                .height(4.dp)
                .background(
                    color = colorResource(id = ColorRes.gray_login),
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }

    /**
     * Bottom sheet drag handle.
     */
    val GrayBoxPadded: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 30.dp)
                .width(40.dp)
                .height(4.dp)
                .background(
                    color = colorResource(id = ColorRes.gray_login),
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }

    /**
     * Bottom button row: Cancel button label
     */
    val CancelLabel: @Composable RowScope.() -> Unit = {
        renderStyledText(
            text = stringResource(StringResources.annuler),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.bottom_sheet_login
        )
    }

    /**
     * Bottom button row: Confirm button label
     */
    val ConfirmLabel: @Composable RowScope.() -> Unit = {
        renderStyledText(
            text = stringResource(StringResources.confirmer),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.white
        )
    }

    /**
     * Bottom button row: Confirm button label alternative
     */
    val ConfirmLabelAlt: @Composable RowScope.() -> Unit = {
        renderStyledText(
            text = stringResource(StringResources.confirmer),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.white
        )
    }

    /**
     * Bottom button row: Cancel button label alternative
     */
    val CancelLabelAlt: @Composable RowScope.() -> Unit = {
        renderStyledText(
            text = stringResource(StringResources.annuler),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.bottom_sheet_login
        )
    }

    /**
     * Bottom button row: "Je comprends" button label
     */
    val UnderstoodLabel: @Composable RowScope.() -> Unit = {
        renderStyledText(
            text = stringResource(StringResources.je_comprends),
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Medium,
            colorId = ColorRes.white
        )
    }
}
