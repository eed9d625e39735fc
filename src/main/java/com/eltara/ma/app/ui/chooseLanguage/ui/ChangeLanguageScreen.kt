/*
 * Shows a language picker built from the view model's language options and reports choices through
 * two callbacks. The displayed selection is the user's saved tap if there is one, otherwise a
 * default worked out from the options and the current locale. In onboarding mode the screen shows
 * a logo and header and reports the default once, as soon as the options load. Otherwise it shows
 * a header whose action confirms the selection. A bottom confirm button does the same in both
 * modes.
 */
package com.eltara.ma.app.ui.chooseLanguage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.header
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.ui.home.PrimaryButton

import app.language.LanguageViewModel
import app.localization.LocalizedMessages

@Composable
fun ChangeLanguageScreen(
    viewModel: LanguageViewModel,
    isOnboarding: Boolean = true,
    onLanguageSelected: (String) -> Unit = {},
    onConfirm: (String) -> Unit = {}
) {
    // Starts as an empty list, so on first composition the default below is null until the
    // LiveData emits.
    val languages by viewModel.languageOptions.observeAsState(emptyList())
    val currentLocaleLanguage = LocalizedMessages.getComposeLanguage()
    val selectedFromLanguages = with(LocalizedMessages) { languages.selectDefaultLanguage() }


    // Null until the user taps an item; saved across recreation so a tapped choice is not lost.
    var selectedLanguage by rememberSaveable { mutableStateOf<String?>(null) }

    // The two modes differ only in priority: onboarding tries selectFromLanguages' tag first,
    // while settings tries the option whose tag equals the current locale first. For example, with
    // options [en, de], locale "de" and selectDefaultLanguage returning en, onboarding picks "en"
    // and settings picks "de". If neither matches, the literal "fr" is used.
    val defaultSelectedLanguage = remember(languages, isOnboarding) {
        when {
            languages.isEmpty() -> null
            isOnboarding -> {
                selectedFromLanguages?.tag
                    ?: languages.firstOrNull { it.tag == currentLocaleLanguage }?.tag
                    ?: "fr"
            }
            else -> {
                languages.firstOrNull { it.tag == currentLocaleLanguage }?.tag
                    ?: selectedFromLanguages?.tag
                    ?: "fr"
            }
        }
    }

    // A user tap always wins over the computed default.
    val currentSelected = selectedLanguage ?: defaultSelectedLanguage ?: "fr"

    // Saved flag, so the initial report below fires at most once, even after recreation.
    val hasAppliedInitialLanguage =  rememberSaveable { mutableStateOf(false) }
    // Recomputed only when the selection changes, so the title follows the chosen language.
    val title = remember(currentSelected) { LocalizedMessages.translate("app_prof_067", currentSelected) }

    // Keyed on the default, so the effect runs again when the options arrive and the default goes
    // from null to a tag; the flag stops later changes from reporting again.
    LaunchedEffect(defaultSelectedLanguage) {
        if (isOnboarding && defaultSelectedLanguage != null && !hasAppliedInitialLanguage.value) {
            hasAppliedInitialLanguage.value = true
            onLanguageSelected(currentSelected)
        }
    }

    // A Box lets the confirm button overlay the bottom of the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorRes.gray_100))
            .windowInsetsPadding(WindowInsets.systemBars)
            .navigationBarsPadding()
    ) {
        // The 80dp bottom padding leaves room under the list for the 56dp button and its 16dp
        // margin.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 80.dp)
        ) {
            if (isOnboarding) {
                Column(modifier = Modifier.padding(horizontal = 26.dp)) {
                    LogoSection()
                    // If no option matches the selection, for example the "fr" fallback, no header
                    // is shown.
                    val selectedOption = languages.firstOrNull { it.tag == currentSelected }
                    selectedOption?.let {
                        LanguageHeader(it)
                    }
                }
            } else {
                // The header action confirms with the current selection.
                header(
                    { onConfirm(currentSelected) },
                    title = title
                )
                Spacer(modifier = Modifier.height(10.dp))
                val selectedOption = languages.firstOrNull { it.tag == currentSelected }
                // Shows an empty string when no option matches the selection.
                renderStyledText(
                    text = selectedOption?.title ?: "",
                    fontSizeId = Dimen.text_16,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(horizontal = 26.dp),
                    colorId = ColorRes.purple_0500
                )
                Spacer(modifier = Modifier.height(10.dp))
            }

            Column(modifier = Modifier.padding(horizontal = 26.dp)) {
                languages.forEach { option ->
                    val isSelected = currentSelected == option.tag
                    // isSelected is recomputed on a copy, so only the option matching
                    // currentSelected is marked, whatever the source data says.
                    LanguageItem(
                        data = option.copy(isSelected = isSelected),
                        onClick = {
                            selectedLanguage = it
                            onLanguageSelected(it)
                        },
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
        }

        // Confirms currentSelected, which can be "fr" even while the option list is still empty.
        PrimaryButton(
            onClick = { onConfirm(currentSelected) },
            text = stringResource(StringResources.confirmer),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 26.dp)
                .padding(bottom = 16.dp)
                .height(56.dp)
        )
    }
}
