/*
 * Shows a result confirmation in a Material 3 modal bottom sheet. ConfirmBottomSheet holds the
 * sheet state, shape and drag handle, and passes the fields of a ResultBottomSheetData to
 * SheetContent. SheetContent lays out an icon, a title, a description and a primary button in a
 * centred column. The title and the description can each come from a message key or from ready
 * text. Dismissal and the button click go straight to the caller's lambdas.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.ui.home.PrimaryButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmBottomSheet(
    data: ResultBottomSheetData,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit
) {

    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // With skipPartiallyExpanded set, the sheet opens straight to its full height instead of
    // resting half open.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // The button only calls onConfirmClick, so the sheet stays open after a confirm until the
    // caller takes it out of composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        shape = shape,
        containerColor = Color.White,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .size(width = 52.dp, height = 3.dp)
                    .background(
                        color = colorResource(ColorRes.atlantis_grey),
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }
    ) {
        SheetContent(
            iconRes = data.iconRes,
            titleWording = data.titleWording,
            titleText = data.titleText,
            descriptionWording = data.descriptionWording,
            descriptionText = data.descriptionText,
            buttonWording = data.buttonWording,
            buttonText = data.buttonText,
            isSuccess = data.isSuccess,
            onConfirmClick = onConfirmClick
        )
    }
}

/**
 * Each text slot uses its wording key first and its plain text second. isSuccess changes only how
 * descriptionWording is resolved, not the styling.
 */
@Composable
fun SheetContent(
    @DrawableRes iconRes: Int,
    titleWording: String?,
    titleText: String?,
    descriptionWording: String?,
    descriptionText: String?,
    buttonWording: String?,
    buttonText: String?,
    isSuccess: Boolean,
    onConfirmClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacing is fixed: 64 dp above the icon, 32 dp below it, 8 dp between the title and
        // the description, and 32 dp before the button.
        Spacer(modifier = Modifier.height(64.dp))

        // The icon is decorative, so it has no content description.
        Image(painter = painterResource(iconRes), contentDescription = null)


        Spacer(modifier = Modifier.height(32.dp))
        // titleText is the fallback when titleWording is null. When both are null, no title is
        // drawn but the spacers around it still apply.
        titleWording?.let {
            renderStyledText(
                messageKey = it,
                fontSizeId = Dimen.text_18,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                colorId = ColorRes.imperial
            )
        } ?: titleText?.let {
            renderStyledText(
                text = it,
                fontSizeId = Dimen.text_18,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                colorId = ColorRes.imperial
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        descriptionWording?.let { key ->

            // The key is looked up in the success or error messages depending on the result
            val message = if (isSuccess) {
                key.getMessage()
            } else {
                // getErrorMessage is not imported the way getMessage is, so it is called with
                // LocalizedMessages in scope as the receiver.
                with(LocalizedMessages) { key.getErrorMessage() }
            }

            renderStyledText(
                text = message,
                fontSizeId = Dimen.text_16,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                colorId = ColorRes.visitor_text_color
            )
        } ?: descriptionText?.let {
            renderStyledText(
                text = it,
                fontSizeId = Dimen.text_16,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                colorId = ColorRes.visitor_text_color
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
        // The label is buttonWording, which may be null.
        PrimaryButton(
            label = buttonWording,
            onClick = onConfirmClick
        )
    }
}
