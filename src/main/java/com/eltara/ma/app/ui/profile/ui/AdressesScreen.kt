/*
 * Renders a profile screen listing the user's addresses from a view model's UiResult state: a
 * spinner while loading, a lazy list of address cards on success, or red error text on failure.
 * Each list row goes through AddressItem, which formats the address once with formatAddress and
 * passes that string down through two nested cards into the details column. formatAddress joins
 * the non-empty address parts into a single line, and an address that formats to blank text is not
 * drawn at all.
 */
package com.eltara.ma.app.ui.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.HeaderBar
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.profile.Address
import com.eltara.ma.app.ui.profile.address.AddressViewModel
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

@Composable
fun AddressItem(
    modifier: Modifier = Modifier,
    titleWording: String,
    address: Address
) {
    // The address is formatted here once and the result is passed down, so the details composable
    // does not rebuild the same string.
    val formattedAddress = formatAddress(address)
    // If every address part is null or empty, the string is blank and nothing is emitted,
    // including the section title. The list row then shows only its bottom padding.
    if (formattedAddress.isBlank()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // titleWording is passed as a message key, so the caller supplies a key rather than
        // display text.
        renderStyledText(messageKey = titleWording, modifier = Modifier.padding(bottom = 16.dp), colorId = ColorRes.purple_0500,fontWeight = FontWeight.SemiBold, fontSizeId = Dimen.text_16)

        // Carte adresse
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(0.dp),
            border = BorderStroke(1.dp, colorResource(id = ColorRes.gray_200))
        ) {
            // The outer card draws the 1dp gray border with 8dp corners. The inner card has no
            // border and 12dp corners.
            AddressItemCard(address, formattedAddress)
        }
    }
}

@Composable
private fun AddressItemCard(address: Address, formattedAddress: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(0.dp),
        border = null
    ) {
        AddressItemDetails(address, formattedAddress)
    }
}

@Composable
private fun AddressItemDetails(address: Address, formattedAddress: String) {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label is shown whenever city is non-null, even if it is empty. In that case
        // formatAddress leaves the city out, but the label still appears. The city value itself is
        // ignored here.
        address.city?.let { _ ->

            renderStyledText(
                messageKey = "app_prof_072",
                fontSizeId = Dimen.text_14,
                fontWeight = FontWeight.Medium,
                colorId = ColorRes.gray_text
            )
        }

        // Displays the full line built by formatAddress, which already includes the city when it
        // is non-empty.
        renderStyledText(
            text = formattedAddress,
            fontSizeId = Dimen.text_16,
            fontWeight = FontWeight.Normal,
            colorId = ColorRes.gray_400
        )
    }
}

@Composable
fun AddressScreen(
    viewModel: AddressViewModel,
    onBack : () -> Unit = {}
) {
    // collectAsState recomposes the screen each time uiState emits, so switching between the
    // loading, success and failure states redraws the area below the intro texts.
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier
            .background(colorResource(id = ColorRes.gray_100))
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header takes an already resolved string from getMessage. The renderStyledText calls
        // below take keys or resolved text directly.
        HeaderBar(onBack = onBack, title = "app_prof_067".getMessage())

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {

            renderStyledText(messageKey = "app_w_0446", colorId = ColorRes.purple_0500,fontWeight = FontWeight.SemiBold, fontSizeId = Dimen.text_16)

            renderStyledText(text= "app_prof_070".getMessage(), colorId = ColorRes.gray_500, fontSizeId = Dimen.text_16, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)

            // Binding current as a val lets each branch smart-cast the state to read its data or
            // detail.
            when (val current = state) {
                is UiResult.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = colorResource(id = ColorRes.purple_0500)
                        )
                    }
                }
                is UiResult.Success<*> -> {
                    // The Success payload is cast to List<Address>. An empty list shows nothing
                    // after the two intro texts: no placeholder and no spinner.
                    val addresses = current.data as List<Address>
                    if (addresses.isNotEmpty()) {
                        LazyColumn(modifier = Modifier.padding(top = 24.dp)) {
                            updateAddressItemAlt(addresses)
                        }
                    }
                }
                is UiResult.Failure -> {
                    // Server message first, then the description, then the cause's text or a generic message
                    val error: String = current.detail.messageServer
                        ?: current.detail.message
                        ?: current.message.toString().ifEmpty { "app_error_generic".getMessage() }
                    // The error text is centered and offset 24dp from the intro texts, the same
                    // offset the spinner and list use.
                    renderStyledText(text = error, colorId = ColorRes.red_500,fontSizeId = Dimen.text_14, fontWeight = FontWeight.Normal, modifier = Modifier.padding(top = 24.dp),textAlign = TextAlign.Center)
                }
            }
        }

    }

}

/**
 * Rows are created by index with no stable keys, so items are identified by position. Every row
 * uses the same title key, "app_prof_071".
 */
private fun LazyListScope.updateAddressItemAlt(addresses: List<Address>) {
    items(addresses.size) { index ->
        AddressItem(
            modifier = Modifier.padding(bottom = 16.dp),
            titleWording = "app_prof_071",
            address = addresses[index]
        )
    }
}

/**
 * Fonction utilitaire pour formater l'adresse en texte lisible
 */
fun formatAddress(address: Address): String {
    // A separator is added only when the builder already holds text, so the result never starts
    // with a space or comma. Parts are appended in a fixed order: building name, number,
    // apartment, street, state, city. Example: name "Tower", number "12", apartment "3", street
    // "Main St", state "", city "Town" gives "Tower N°12 Aprt3 Main St, Town". With only city
    // "Town", the result is just "Town".
    return buildString {
        address.buildingName?.takeIf { it.isNotEmpty() }?.let { append(it) }
        address.buildingNumber?.takeIf { it.isNotEmpty() }?.let {
            // The building, number, apartment and street parts are joined with single spaces.
            if (isNotEmpty()) append(" ")
            append("N°$it")
        }
        address.apartmentNumber?.takeIf { it.isNotEmpty() }?.let {
            if (isNotEmpty()) append(" ")
            append("Aprt$it")
        }
        address.streetName?.takeIf { it.isNotEmpty() }?.let {
            if (isNotEmpty()) append(" ")
            append(it)
        }
        address.state?.takeIf { it.isNotEmpty() }?.let {
            // State and city are set apart with ", " rather than a space. If state is empty, the
            // city still gets the comma as long as an earlier part was written.
            if (isNotEmpty()) append(", ")
            append(it)
        }
        address.city?.takeIf { it.isNotEmpty() }?.let {
            if (isNotEmpty()) append(", ")
            append(it)
        }
    }
}
