/*
 * Defines three modal bottom sheets for managing phone lines. The first tells the user that the
 * main line cannot be deleted. The second asks the user to confirm deleting a line. The third asks
 * the user to confirm changing the main line. Each sheet holds no state of its own: the caller
 * decides when to compose it and passes callbacks. A swipe down, a tap outside and the cancel or
 * "understood" button all call onDismiss; only a confirm button calls onConfirm. Each sheet opens
 * fully expanded and stacks an image, a title, a message and its buttons in a centred column,
 * taking its drag handle and button labels from LineButtonComposables.
 */
package com.eltara.ma.app.ui.lineManagement.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import app.localization.LocalizedMessages

// ── Main line cannot be deleted bottom sheet ─────────────────────────────────

@Composable
internal fun CannotDeleteSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded = true opens the sheet straight at full height, with no half-open
    // stop. onDismissRequest is wired to onDismiss, so the caller should stop composing this sheet
    // inside that callback; if it does not, the sheet stays in the composition after it is
    // dismissed.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor   = Color.White,
        dragHandle       = LineButtonComposables.GrayBoxAlt
    ) {
        // The 20.dp bottom padding keeps the last button clear of the sheet's lower edge. The same
        // Column setup is repeated in all three sheets, so they stay visually alike.
        Column(
            modifier            = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter            = painterResource(DrawableIds.not_delete_number),
                contentDescription = "Cannot delete",
                modifier           = Modifier.padding(bottom = 20.dp)
            )

            // The title uses normal weight here, while the other two sheets use SemiBold for their
            // titles.
            renderStyledText(
                text           = stringResource(StringResources.supprimer_ma_ligne_principale),
                fontSizeId       = Dimen.text_16,
                fontWeight     = FontWeight.Normal,
                colorId      = ColorRes.bottom_sheet_login,
                modifier       = Modifier.padding(bottom = 2.dp)
            )

            // Horizontal padding of 50.dp narrows the centred explanation so that it wraps into a
            // compact block under the title.
            renderStyledText(
                text           = stringResource(
                    StringResources.vous_ne_pouvez_pas_supprimer_le_num_ro_principal_du_compte_merci_de_choisir_un_autre_num_ro_principal_avant_de_reprendre_la_suppression_de_cette_ligne
                ),
                fontSizeId       = Dimen.text_14,
                fontWeight     = FontWeight.Normal,
                colorId      = ColorRes.bottom_sheet_login,
                textAlign      = TextAlign.Center,
                modifier       = Modifier.padding(horizontal = 50.dp, vertical = 10.dp)
            )

            // This is the only button on the sheet, and it calls onDismiss just like a swipe or an
            // outside tap does. Any path out of this sheet therefore ends in the same callback,
            // and the sheet performs no action.
            Button(
                onClick        = onDismiss,
                modifier       = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .padding(bottom = 12.dp)
                    .height(48.dp),
                shape          = RoundedCornerShape(8.dp),
                colors         = ButtonDefaults.buttonColors(colorResource(ColorRes.amaranth_deep_purple)),
                content        = LineButtonComposables.UnderstoodLabel
            )
        }
    }
}

// ── Delete-line confirmation bottom sheet ─────────────────────────────────────

/**
 * - Cancel       → [onDismiss]
 * - Confirm      → [onConfirm]
 */

@Composable
internal fun DeleteSheet(
    lineNumber : String,
    onConfirm  : () -> Unit,
    onDismiss  : () -> Unit
) {
    // This sheet has the same structure as the one above, but it has two outcomes. Closing it in
    // any way calls onDismiss, and only the purple button calls onConfirm.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor   = Color.White,
        dragHandle       = LineButtonComposables.GrayBox
    ) {
        Column(
            modifier            = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The delete image is used here, in place of the not-delete image shown by the
            // cannot-delete sheet.
            Image(
                painter            = painterResource(DrawableIds.delete_number),
                contentDescription = "Delete",
                modifier           = Modifier.padding(bottom = 20.dp)
            )

            renderStyledText(
                text           = stringResource(StringResources.supprimer_ma_ligne),
                fontSizeId       = Dimen.text_16,
                fontWeight     = FontWeight.SemiBold,
                colorId      = ColorRes.bottom_sheet_login,
                modifier       = Modifier.padding(bottom = 2.dp)
            )

            // The two padding calls add up, giving 5.dp on top and 11.dp below the question before
            // the line number appears.
            renderStyledText(
                text           = stringResource(StringResources.tes_vous_s_r_de_vouloir_supprimer_cette_ligne),
                fontSizeId       = Dimen.text_14,
                fontWeight     = FontWeight.Normal,
                colorId      = ColorRes.bottom_sheet_login,
                textAlign      = TextAlign.Center,
                modifier       = Modifier
                    .padding(horizontal = 26.dp, vertical = 5.dp)
                    .padding(bottom = 6.dp)
            )

            // Line number
            renderStyledText(
                text           = lineNumber,
                fontSizeId       = Dimen.text_14,
                fontWeight     = FontWeight.Medium,
                colorId      = ColorRes.bottom_sheet_login,
                modifier       = Modifier.padding(bottom = 10.dp)
            )

            // Confirm
            Button(
                onClick        = onConfirm,
                modifier       = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .padding(top = 32.dp, bottom = 16.dp)
                    .height(48.dp),
                shape          = RoundedCornerShape(8.dp),
                colors         = ButtonDefaults.buttonColors(colorResource(ColorRes.amaranth_deep_purple)),
                content        = LineButtonComposables.ConfirmLabel
            )

            // Cancel
            Button(
                onClick        = onDismiss,
                modifier       = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .padding(bottom = 12.dp)
                    .height(48.dp),
                shape          = RoundedCornerShape(8.dp),
                colors         = ButtonDefaults.buttonColors(Color(0xFFEDEAEF)),
                content        = LineButtonComposables.CancelLabel
            )
        }
    }
}

// ── Switch line confirmation bottom sheet ────────────────────────────────────

/**
 * - Cancel   → [onDismiss]
 * - Confirm  → [onConfirm]
 */

@Composable
internal fun ChangeMainLineSheet(
    lineNumber: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // This sheet uses the padded variant of the grey drag handle, so its top spacing can differ
    // from the two sheets above.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor   = Color.White,
        dragHandle       = LineButtonComposables.GrayBoxPadded
    ) {
        Column(
            modifier            = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter            = painterResource(DrawableIds.switch_number),
                contentDescription = "Switch",
                modifier           = Modifier.padding(bottom = 20.dp)
            )

            renderStyledText(
                text           = stringResource(StringResources.changer_ma_ligne_principale),
                fontSizeId       = Dimen.text_16,
                fontWeight     = FontWeight.SemiBold,
                colorId      = ColorRes.bottom_sheet_login,
                textAlign      = TextAlign.Center,
                modifier       = Modifier.padding(bottom = 2.dp)
            )

            // The message found under this key takes priority, and the bundled string resource is
            // read only when findMessage returns null.
            val message = LocalizedMessages.findMessage("app_w_0295")
                ?: stringResource(StringResources.tes_vous_s_r_de_vouloir_changer_votre_ligne_principale_au)

            val annotatedText = buildAnnotatedString {
                // The message text is split around the literal placeholder so that the real line
                // number can be put in its place. For example, "Set 06 XX XX XX XX as main?" gives
                // ["Set ", " as main?"]. If the placeholder is missing, parts holds only the whole
                // message, and the number is appended at the end. If the placeholder appears
                // twice, the text after its second occurrence is dropped.
                val parts = message.split("06 XX XX XX XX")

                // getOrNull and orEmpty guard the first part, although split always returns at
                // least one element, even for an empty message.
                append(parts.getOrNull(0).orEmpty())

                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The left-to-right mark (U+200E) makes the number's digits and spaces display
                    // left to right, even when the surrounding localized text runs right to left.
                    append("\u200E$lineNumber")
                }

                // This check handles the case where the placeholder was not found, because then no
                // second part exists.
                if (parts.size > 1) {
                    append(parts[1])
                }
            }


            renderStyledText(
                text          = annotatedText.text,
                fontSizeId       = Dimen.text_14,
                fontWeight     = FontWeight.Medium,
                colorId      = ColorRes.bottom_sheet_login,
                textAlign      = TextAlign.Center,
                modifier       = Modifier.padding(horizontal = 26.dp, vertical = 5.dp)
            )

            // This confirm button uses the alternate label, so its wording can differ from the
            // delete sheet's confirm button. Like that button, it calls onConfirm without closing
            // the sheet.
            Button(
                onClick        = onConfirm,
                modifier       = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .padding(top = 32.dp, bottom = 16.dp)
                    .height(48.dp),
                shape          = RoundedCornerShape(8.dp),
                colors         = ButtonDefaults.buttonColors(colorResource(ColorRes.amaranth_deep_purple)),
                content        = LineButtonComposables.ConfirmLabelAlt
            )

            // The cancel button here has the same styling and behaviour as the one in the delete
            // sheet, but it uses the alternate cancel label.
            Button(
                onClick        = onDismiss,
                modifier       = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
                    .padding(bottom = 12.dp)
                    .height(48.dp),
                shape          = RoundedCornerShape(8.dp),
                colors         = ButtonDefaults.buttonColors(Color(0xFFEDEAEF)),
                content        = LineButtonComposables.CancelLabelAlt
            )
        }
    }
}
