/*
 * Shows a language picker in an app dialog: LanguageDialog wraps LanguageList, which observes the
 * view model's language options, keeps the chosen tag in local Compose state, and passes it to
 * onConfirm only when the button is pressed. The initial selection is the current Compose language
 * if the list contains it, then the default picked from the list, then "fr". The selection resets
 * whenever the option list changes. The heading and button label both follow the pending
 * selection, not the language currently applied.
 */
package com.eltara.ma.app.ui.chooseLanguage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.design.composeUtilities.AppDialog
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText

import app.language.LanguageViewModel
import app.localization.LocalizedMessages

@Composable
fun LanguageDialog(
    viewModel: LanguageViewModel,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit = {},
) {
    // Confirming never calls onDismiss here, so closing the dialog after a choice is left to the
    // caller's onConfirm.
    AppDialog(onDismissRequest = onDismiss) {
        LanguageList(viewModel, onConfirm)
    }
}

@Composable
fun LanguageList(
    viewModel: LanguageViewModel,
    onConfirm: (String) -> Unit = {},
) {
    // Until the LiveData emits, the list is empty: no items render, the heading is empty, and
    // selectedCode comes only from the fallbacks.
    val languages by viewModel.languageOptions.observeAsState(emptyList())
    // Get current language
    val currentLang = LocalizedMessages.getComposeLanguage()
    
    // create a default language (used as fallback when currentLang is not available)
    val defaultLanguage = with(LocalizedMessages) { languages.selectDefaultLanguage() }
    
    // Track the selected language tag, default to current language or the default language
    var selectedCode by remember(languages) {
        // select language code from languages, if not found, select default language, if not found, select "fr"
        mutableStateOf(languages.find { it.tag == currentLang }?.tag ?: defaultLanguage?.tag ?: "fr")
    }

    // Find the currently selected language by tag for display purposes
    val selectedTitle =
        languages.find { it.tag == selectedCode }?.title ?: ""
    // A selectedCode that matches no option yields an empty title, which is not treated as a key
    // and renders as empty text.
    val isKey = selectedTitle.startsWith("app_")

    // Keyed on selectedCode, so the label is translated again only when the selection changes. For
    // example, tapping the option tagged "ar" recomputes translate("app_id_059", "ar").
    val textTitle = remember(selectedCode){
        LocalizedMessages.translate("app_id_059", selectedCode)
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A title with the "app_" prefix is a key: it goes in alternateMessage and the text stays empty
        renderStyledText(
            text = if (isKey) "" else selectedTitle,
            messageKey = if (isKey) selectedTitle else null,
            fontSizeId = Dimen.text_18,
            colorId = ColorRes.bottom_sheet_login,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(vertical = 16.dp),
        )

        // Options whose tag equals selectedCode are marked selected. A click only updates local
        // state, and nothing is applied until the button is pressed.
        languages.forEach { option ->
            LanguageItem(
                data = option.copy(isSelected = selectedCode == option.tag),
                onClick = { code -> selectedCode = code },
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // onConfirm receives selectedCode even if it is unchanged. It can be "fr" when no option
        // carries that tag.
        Button(
            onClick = { onConfirm(selectedCode) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .padding(top = 8.dp)
                .height(56.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(ColorRes.inwi_600),
                contentColor = Color.White,
                disabledContentColor = Color(0xFF9E9E9E)

            )
        ) {
            // Uses the remembered translation, so recompositions caused by other state do not call
            // translate again.
            renderStyledText(
                text = textTitle,
                fontSizeId = Dimen.text_16,
                colorId = ColorRes.white,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
