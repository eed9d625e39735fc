/*
 * Renders the detail screen for one value-added service, picked by id from the dashboard view
 * model's filtered list, along with the pieces that build it. serviceScreen collects the view
 * model's state, flattens every group's services and finds the matching one. It passes that
 * service to lazy list items (back button, image, description, content) and to a bottom area
 * outside the scroll. Which content appears depends on the service's French label and offer count:
 * a provider row, voice-mail dial cards, or an offer list. Offer lists with more than three
 * entries scroll inside the list, shorter ones are pinned below it, and services with no offers
 * get a button that opens a web link. Offer and provider taps log an analytics event before
 * handing the selection to BottomSheetManager, and text picks French or Arabic fields from
 * TextBindings.isFrench.
 */
package com.eltara.ma.app.ui.services

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.composeUtilities.drawBorderedImage
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AppUtils
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import logging.Logger

/**
 * Shows a bold localized heading above the service description in the current language, or draws
 * nothing when vas is null; itemScope is not read in the body.
 */
@Composable
fun showServiceDescription(vas: ServiceItemVas?,itemScope: LazyItemScope){
    vas?.let {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "app_dash_servgame_001".getMessage() ?: "",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // Uses the French field when TextBindings.isFrench is set and the Arabic one
            // otherwise, and shows an empty string when the chosen field is null.
            Text(text = if (TextBindings.isFrench) it.descriptionFr ?: "" else it.descriptionAr ?: "",
                style = MaterialTheme.typography.bodyMedium,
                color = colorResource(ColorRes.gray_700))
        }
    }
}

/**
 * Picks at most one content block by testing the when conditions in order, so the first match
 * wins. For example, a "Boite vocale" service with five offers gets the voice-mail cards, not the
 * offer list. When nothing matches, such as a plain service with two offers, nothing is drawn here
 * and serviceScreen renders those offers in its bottom area.
 */
@Composable
fun showServiceContent(
    vas: ServiceItemVas?,
    manager: BottomSheetManager,
    itemScope: LazyItemScope){
    vas?.let {
        when {
            // Both comparisons read labelFr, so the match depends only on the French label field
            // holding one of these two exact strings.
            it.labelFr == "Bouquet info" || it.labelFr == "باقة الأخبار" -> serviceProvidersList(it, manager)
            // A null labelFr makes contains yield null, which is not true, so the branch is
            // skipped rather than throwing.
            it.labelFr?.contains("Boite vocale") == true -> voiceMailOptions(vas)
            // Offers must number more than 3 to render here inside the scrolling list. Four offers
            // land here, while three fall to the matching else-if in serviceScreen, so each offer
            // list is drawn in exactly one place.
            it.offers.isNullOrEmpty().not() && (it.offers?.size ?: 0) > 3 ->
                offersList(modifier = Modifier.fillMaxWidth(), vas = it, manager = manager)
        }
    }
}


/**
 * Draws a start-aligned row with one icon button that pops the navigation back stack; itemScope is
 * not used.
 */
@Composable
fun backButton(navController: NavHostController, itemScope: LazyItemScope){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = {
                navController.popBackStack()
            }
        ) {
            Icon(
                painter = painterResource(id = DrawableIds.ic_arrow_back),
                contentDescription = "Back",
                tint = colorResource(id = ColorRes.colorPrimary)
            )
        }
    }
}

/**
 * Loads vas.productImg through Coil's AsyncImage, cropped to the full width and a fixed 164 dp
 * height, and draws nothing while vas is null.
 */
@Composable
fun productImage(vas: ServiceItemVas?,itemScope: LazyItemScope){
    vas?.let {
        AsyncImage(
            model = vas.productImg,
            contentDescription = "Service image",
            modifier = Modifier
                .fillMaxWidth()
                .height(164.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Opens the service's web content in an external activity. The French or Arabic URL is chosen by
 * language, and the function returns silently when that URL is null or blank.
 */
private fun openServiceLink(vas: ServiceItemVas, context: Context) {
    val contentUrl = if (TextBindings.isFrench) vas.contentFrUrl else  vas.contentArUrl

    val safe = contentUrl?.takeIf { it.isNotBlank() } ?: return

    // Links without a scheme are opened over http
    val urlToOpen: String = safe.let {
        if (it.startsWith("http://") || it.startsWith("https://")) it else "http://$it"
    }

    val intent = Intent(Intent.ACTION_VIEW, urlToOpen.toUri())
    // NEW_TASK allows the activity to start from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // When no installed app handles the URI, startActivity throws ActivityNotFoundException;
    // catching it here turns that case into a short toast and a log entry instead of a crash.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No browser found to open the link.", Toast.LENGTH_SHORT).show()
        Logger.tag("VasPage").error(e)
    }
}
/**
 * Builds the full service page for serviceId: a weighted lazy list with the header and content
 * items, followed by an optional pinned bottom block that depends on the same service.
 */
@Composable
fun serviceScreen(navHostController:NavHostController,viewModel: DashboardViewModel, serviceId:Int,bottomSheetManager: BottomSheetManager){
    val context = LocalContext.current
    // collectAsState recomposes this screen on each emission of filteredVasItems, so vas is looked
    // up again whenever the list changes.
    val mobileVasUiState by viewModel.filteredVasItems.collectAsState()
    // For any state other than Success, vas stays null. In that case only the back button and the
    // trailing spacer render, and the bottom block is skipped.
    val vas = if (mobileVasUiState is UiResult.Success<*>) {
        // The cast is unchecked at runtime; it relies on a Success state here always carrying a
        // List<VasItem>.
        val allVas = (mobileVasUiState as UiResult.Success<List<VasItem>>).data
            .flatMap { it.services } // flatten all Vas

        // find returns the first service with this id across all groups, or null if none has it;
        // later duplicates are ignored.
        allVas.find { it.id == serviceId }
    } else null

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list the height left over after the bottom block, so the pinned
        // button or short offer list stays on screen while the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content={
                item { backButton(navHostController,this) }
                item { productImage(vas,this) }
                item { showServiceDescription(vas,this) }
                item { showServiceContent(vas,bottomSheetManager,this) }
                item{ Spacer(Modifier.navigationBarsPadding()) }
        })
        // The bottom block has two mutually exclusive branches, and a service matching neither
        // adds nothing below the list.
        vas?.apply {
            // Both a null and an empty offers list count as having no offers, which gives the
            // purchase button that opens the service link.
            if (offers.isNullOrEmpty()) {
                Button(
                    onClick = { openServiceLink(this@apply,context) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = ColorRes.fandango))
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(painter = painterResource(id = DrawableIds.ic_cart_white),
                            contentDescription = null,
                            tint = colorResource(id = ColorRes.white),
                            modifier = Modifier.size(20.dp))
                        // The button text is chosen by the exact French label, and any unknown
                        // label reuses the same message key as "Beddel l'Ambiance".
                        Text(
                            text = when(labelFr){
                                "Beddel l'Ambiance" -> "app_id_348".getMessage() ?: ""
                                "Pack Sécurité" -> "app_id_351".getMessage() ?: ""
                                "Beddel Sawtek" -> "app_id_345".getMessage() ?: ""
                                else -> "app_id_348".getMessage() ?: ""
                            }, color = Color.White)
                    }
                }
                // Leaves an 8 dp gap under the button above the column's bottom padding.
                Spacer(modifier = Modifier.size(8.dp))
            }
            else if(labelFr != "Bouquet info" && labelFr != "باقة الأخبار" && labelFr?.contains("Boite vocale") != true && offers.isNullOrEmpty().not() && (offers?.size ?: 0) <= 3){
                // Reached only for one to three offers on a service that is neither a bouquet nor
                // voice-mail. This mirrors the showServiceContent conditions, so these offers are
                // pinned rather than scrolled.
                offersList(vas = this, manager = bottomSheetManager)
            }
        }
    }
}

/**
 * Stacks one offerCard per offer in a padded column, with the caller's modifier applied first.
 */
@Composable
fun offersList(modifier: Modifier = Modifier, vas: ServiceItemVas, manager: BottomSheetManager) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Offers are sorted by price ascending, and sortedBy places null keys before all others,
        // so prices "50", null and "10" show as null, 10, 50. A null offers list draws an empty
        // column.
        vas.offers?.sortedBy { it.price?.toFloat() }?.forEach { offerVas ->
            offerCard(offer = offerVas, selectedService = vas, bottomSheetManager = manager)
        }
    }
}


/**
 * Shows one offer as a bordered card, with the localized label and formatted price on the left and
 * a confirm button on the right.
 */
@Composable
fun offerCard(offer: OfferVas, selectedService: ServiceItemVas,bottomSheetManager: BottomSheetManager) {
    val context = LocalContext.current
    val label =  if (TextBindings.isFrench) offer.labelFr ?: ""
            else offer.labelAr ?: ""
    // The currency suffix comes from the localization table and is empty when the key is missing.
    val mdhPrice= "app_dash_servgame_002".getMessage() ?: ""
    // A null price is passed to AppUtils.formatPriceString as an empty string before the suffix is
    // appended.
    val price = "${AppUtils.formatPriceString(offer.price ?: "")} $mdhPrice"
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = ColorRes.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, colorResource(id = ColorRes.gray_200))
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colorResource(id = ColorRes.gray_800)
                )
                Text(
                    text = price,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colorResource(id = ColorRes.fandango)
                )
            }
            // A tap first logs an analytics event, but only for the "Beddel Sawtek" and "Beddel
            // l'Ambiance" services. It then always opens the services bottom sheet with this offer
            // and its parent service.
            Button(
                onClick = {
                    when(selectedService.labelFr){
                        "Beddel Sawtek" -> {
                            val bundle = AnalyticsBundles.create(context,StringResources.P021_M1606)
                            // Every event bundle in this screen puts 0 under the key read from the
                            // Pack_vas string resource.
                            bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                            AnalyticsTracker.logEvent("M1606_vas_bed_sawtek_confirm_pack", bundle)
                        }
                        "Beddel l'Ambiance" -> {
                            val bundle = AnalyticsBundles.create(context,StringResources.P021_M1611)
                            bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                            AnalyticsTracker.logEvent("M1611_vas_bed_amb_confirm_pack", bundle)
                        }
                    }
                    bottomSheetManager.showServicesBottomSheet(offerVas = offer, itemVas = selectedService)
                },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = ColorRes.fandango))
            ) {
            // The button label comes from the localized messages and falls back to an empty
            // string.
            Text(text = "app_id_347".getMessage() ?: "")
            }
        }
    }
}

/**
 * Renders one tappable card per offer, matching each offer's trimmed French label to an image, an
 * analytics event and a dial number. Unknown labels show the default image, and tapping them does
 * nothing.
 */
@Composable
fun voiceMailOptions(vas: ServiceItemVas) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null offers list draws an empty column.
        vas.offers?.forEach { offer ->
            val drawable = when(offer.labelFr?.trim()){
                "Déposer un message" -> DrawableIds.img_vas_depose_msg
                "Configurer ma boite vocale" -> DrawableIds.img_vas_config_vocal
                "Écouter mes messages" -> DrawableIds.img_vas_ecouter_msg
                else -> DrawableIds.img_vas_depose_msg
            }
            Card(
                onClick = {
                    when(offer.labelFr?.trim()){
                    "Déposer un message" -> {
                        val bundle = AnalyticsBundles.create(context,StringResources.P021_M1607)
                        bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                        AnalyticsTracker.logEvent("M1607_vas_bed_sawtek_confirm_choix", bundle)
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still places the call.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = "tel:777".toUri()
                        }
                        // A missing dialer app is logged and nothing is shown to the user, unlike
                        // the browser case in openServiceLink, which also shows a toast.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Logger.tag("VasPage").error(e)
                        }
                    }
                    "Configurer ma boite vocale" -> {
                        val bundle = AnalyticsBundles.create(context,StringResources.P021_M1629)
                        bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                        AnalyticsTracker.logEvent("M1629_vas_deposer_message", bundle)
                        // This branch and the next dial the same number and differ only in the
                        // logged event.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = "tel:123".toUri()
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Logger.tag("VasPage").error(e)
                        }
                    }
                    "Écouter mes messages" -> {
                        val bundle = AnalyticsBundles.create(context,StringResources.P021_M1628)
                        bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                        AnalyticsTracker.logEvent("M1627_vas_ecoute_mes_messages", bundle)
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = "tel:123".toUri()
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Logger.tag("VasPage").error(e)
                        }

                    }
                } },
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image was chosen above from the same trimmed label that selects the tap
                    // action.
                    drawBorderedImage(imageRes = drawable)
                    // The label takes weight(1f), so the trailing arrow icon stays at the card's
                    // end whatever the text length.
                    renderStyledText(
                        text = if (TextBindings.isFrench) offer.labelFr ?: "" else
                             (offer.labelAr ?: ""),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 6.dp),
                        fontWeight = FontWeight.Medium,
                        colorId = ColorRes.bottom_sheet_login
                    )
                    Icon(painter = painterResource(id = DrawableIds.ic_arrow_right),
                        contentDescription = "Action",
                        tint = colorResource(id = ColorRes.bottom_sheet_login))
                }
            }
        }
    }
}

/**
 * Lays out the service's providers as equal-width cards in one row; the bouquet analytics event is
 * logged before the bottom sheet opens.
 */
@Composable
fun serviceProvidersList(vas: ServiceItemVas, manager: BottomSheetManager) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null serviceProviders list draws nothing inside the padded column.
        vas.serviceProviders?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each card gets weight(1f) in a single row with no wrapping, so more providers
                // make every card narrower. Tapping a card logs the bouquet event and opens the
                // bottom sheet with that provider and the service.
                it.forEach { item ->
                    Card(
                        onClick = {
                            val bundle = AnalyticsBundles.create(context,StringResources.P021_M1623)
                            bundle.putInt(context.getString(StringResources.Pack_vas), 0)
                            AnalyticsTracker.logEvent("M1623_vas_bouquet_info_confirmation", bundle)
                            manager.showServicesBottomSheet(serviceProvider = item, itemVas = vas)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(8.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // SubcomposeAsyncImage composes separate content for each load state:
                            // a 24 dp spinner while loading, the fitted image on success, and the
                            // bundled settings drawable on error.
                            SubcomposeAsyncImage(
                                model = item.icon,
                                contentDescription = null,
                                loading = {
                                    Row(
                                        modifier = Modifier.fillMaxSize(),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.dp),
                                            strokeCap = StrokeCap.Round
                                        )
                                    }
                                },
                                success = {
                                    Image(painter = it.painter,
                                        contentDescription = "content",
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier.wrapContentSize())
                                },
                                error = { drawBorderedImage(imageRes = DrawableIds.ic_vas_settings) },
                                contentScale = ContentScale.Fit,
                            )
                            // Both language branches read item.name, so the provider name is the
                            // same in French and Arabic.
                            renderStyledText(
                                text = if (TextBindings.isFrench) item.name ?: ""
                                else (item.name ?: ""),
                                fontWeight = FontWeight.Medium,
                                fontSizeId = Dimen.text_16,
                                colorId = ColorRes.imperial
                            )
                        }
                    }
                }
            }
        }
    }
}
