/*
 * Renders a profile page from the dashboard view model's avatar and profile state: a fixed header
 * with a back action, then a scrolling column holding the avatar with its edit button, grouped
 * profile sections and a logout button. buildProfileSections turns the possibly-null profile and
 * the current language name into four groups of item data, which ProfileSection draws. Each item
 * click and the logout button report a ProfileItemType to onItemClick, while the avatar's edit
 * action goes to onEditClick, so the caller decides what each one leads to.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.header
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.home.OutlinedIconButton
import com.eltara.ma.app.ui.profile.ui.sections.AvatarWithEditButton
import com.eltara.ma.app.ui.profile.ui.sections.ProfileItemType
import com.eltara.ma.app.ui.profile.ui.sections.ProfileScreenItemData
import com.eltara.ma.app.ui.profile.ui.sections.ProfileScreenItemGroupData
import com.eltara.ma.app.ui.profile.ui.sections.ProfileSection

import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import phone.format.PhoneFormatter

/**
 * All three callbacks default to no-ops, so the screen can be shown with only the view model
 * supplied.
 */
@Composable
fun ProfileScreen(
    model: DashboardViewModel,
    onItemClick: (ProfileItemType) -> Unit = {},
    onEditClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // collectAsState is called without an initial value, so both sources are StateFlows; each new
    // emission recomposes the screen, and the bytes are passed to the avatar as received.
    val avatarBytes by model.avatarBytes.collectAsState()
    val profile by model.userProfile.collectAsState()
    // Only used to read the display name of the current language for the language item's subtitle.
    val context = LocalContext.current

    // The header sits in this outer column, outside the scrolling one, so it stays in place while
    // the content below scrolls.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title key is resolved with getMessage at composition time, in whatever language is
        // active then.
        header(onBackClick, "app_w_0436".getMessage())
        // The background is applied before verticalScroll, so it fills the visible area rather
        // than moving with the content; the sections list is rebuilt from the latest profile on
        // each recomposition.
        Column(
            modifier = Modifier
                .background(colorResource(ColorRes.ghost_white))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The edit action goes to onEditClick rather than onItemClick, so it has no
            // ProfileItemType of its own.
            AvatarWithEditButton(
                modifier = Modifier.padding(bottom = 16.dp),
                bytes = avatarBytes,
                onEditClick = onEditClick
            )

            // Sections Profile
            buildProfileSections(profile, with(LocalizedMessages) { context.getLanguageName() }).forEach { section ->
                ProfileSection(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    data = section,
                    onClick = onItemClick
                )
            }
            // Logout goes through the same onItemClick handler as the section items, tagged
            // LOGOUT, but is drawn after all sections at full width.
            OutlinedIconButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = { onItemClick(ProfileItemType.LOGOUT) },
                label = "app_w_0449",
                icon = DrawableIds.ic_logout,
                color = ColorRes.red_500
            )
        }
    }
}

/**
 * Builds the item data for the four groups in a fixed order; a null profile still yields every
 * group. The name subtitle joins lastName and firstName with one space, so lastName "Doe" and a
 * null firstName give "Doe ", and a null profile gives " ". The phone is formatted from mainMdn,
 * or from an empty string when it is absent. The email item is hidden whenever the email is null
 * or blank.
 */
private fun buildProfileSections(profile: DataProfile?, currentLanguage: String): List<ProfileScreenItemGroupData> {
    // The password subtitle is a fixed mask and does not come from the profile. Address has an
    // empty subtitle and settings a two-space one. Share-app and CGU take key-style strings as
    // subtitles. Only the address, settings, share-app and CGU items carry the navigation arrow as
    // an end icon.
    return listOf(
        ProfileScreenItemGroupData(
            titleWording = "app_w_0437",
            items = listOf(
                ProfileScreenItemData(
                    type = ProfileItemType.NAME,
                    titleWording = "app_prof_035",
                    subtitleWording = "${profile?.lastName ?: ""} ${profile?.firstName ?: ""}",
                    startIcon = DrawableIds.ic_name_profile
                ),
                ProfileScreenItemData(
                    type = ProfileItemType.PHONE,
                    titleWording = "app_w_0438",
                    subtitleWording = PhoneFormatter.formatForLtr(profile?.mainMdn ?: "", !isFrench),
                    startIcon = DrawableIds.ic_phone_profile
                ),
                ProfileScreenItemData(
                    type = ProfileItemType.EMAIL,
                    titleWording = "app_w_0439",
                    subtitleWording = profile?.email ?: "",
                    isVisible = (profile?.email ?: "").isNotBlank(),
                    startIcon = DrawableIds.ic_email_profile
                )
            )
        ),
        ProfileScreenItemGroupData(
            titleWording = "app_w_0440",
            items = listOf(
                ProfileScreenItemData(
                    type = ProfileItemType.LANGUAGE,
                    titleWording = "app_w_0441",
                    subtitleWording = currentLanguage,
                    startIcon = DrawableIds.ic_lang_profile
                ),
                ProfileScreenItemData(
                    type = ProfileItemType.PASSWORD,
                    titleWording = "app_w_0444",
                    subtitleWording = "********",
                    startIcon = DrawableIds.ic_password_profile
                )
            )
        ),
        ProfileScreenItemGroupData(
            titleWording = "app_w_0445",
            items = listOf(
                ProfileScreenItemData(
                    type = ProfileItemType.ADDRESS,
                    titleWording = "app_w_0446",
                    subtitleWording = "",
                    startIcon = DrawableIds.ic_adress_profile,
                    endIcon = DrawableIds.navigate_arrow_ic
                )
            )
        ),
        ProfileScreenItemGroupData(
            titleWording = "app_w_0447",
            items = listOf(
                ProfileScreenItemData(
                    type = ProfileItemType.SETTINGS,
                    titleWording = "app_w_0448",
                    subtitleWording = "  ",
                    startIcon = DrawableIds.ic_param_profile,
                    endIcon = DrawableIds.navigate_arrow_ic
                ),
                ProfileScreenItemData(
                    type = ProfileItemType.SHARE_APP,
                    titleWording = "app_w_0486",
                    subtitleWording = "app_w_0487",
                    startIcon = DrawableIds.ic_share_app,
                    endIcon = DrawableIds.navigate_arrow_ic
                ),
                ProfileScreenItemData(
                    type = ProfileItemType.CGU,
                    titleWording = "app_cgu_001",
                    subtitleWording = "app_cgu_002",
                    startIcon = DrawableIds.condition_ic,
                    endIcon = DrawableIds.navigate_arrow_ic
                )
            )
        )
    )
}
