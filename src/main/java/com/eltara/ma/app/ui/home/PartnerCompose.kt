/*
 * Renders a titled, horizontally scrolling row of partner images from a UiResult. On Success the
 * items are filtered and sorted, Loading yields five blank placeholders drawn as shimmers, and any
 * other result yields an empty row. addAdvantageItems then adds one tile per item to the row's
 * LazyListScope. Inactive partners are greyed, half transparent and not clickable. Active tiles
 * log an analytics event and then dispatch a deep link chosen by the item's category.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.design.composeUtilities.ShimmerImageCrossfade
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.util.AnalyticsEvents

@Composable
fun PartnerSection(
    title: String,
    deeplinkManager: DeepLinkHandler,
    partnersResult: UiResult<List<PartnerAdvantageItem>>,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel
) {
    // Reading the latest result through rememberUpdatedState, and keying remember on it, means
    // filtering and sorting rerun only when the result changes.
    val currentResult by rememberUpdatedState(partnersResult)
    val context = LocalContext.current
    val (isPartnerLoading, processedList) = remember(currentResult) {
        // Sorting puts items with actif == true first, then orders by ascending dashboardOrder,
        // with no order placed last. For example, active with order 3, active with no order, and
        // inactive with order 1 end up in that sequence.
        when (val result = currentResult) {
            is UiResult.Success -> false to result.data
                .filter {
                    val dashboardElem = it.dashboard
                    // An item passes if it has no dashboard config at all. With a config, it needs
                    // the enable flag and a non-empty icon, so an enabled item whose icon is "" is
                    // dropped.
                    dashboardElem == null || (dashboardElem.dashboardEnable && !dashboardElem.dashboardIcon.isNullOrEmpty())
                }
                .sortedWith(
                    compareByDescending<PartnerAdvantageItem> { it.actif == true }
                        .thenBy { it.dashboard?.dashboardOrder ?: Int.MAX_VALUE }
                )
            // Placeholder items shown while the partners are loading
            is UiResult.Loading -> true to List(5){
                // Default items have no icon, so each tile is shown only in its loading state.
                PartnerAdvantageItem()
            }
            else -> false to emptyList()
        }
    }
    // Only a successful but empty result hides the whole section; error results still draw the
    // title above an empty row.
    if (currentResult is UiResult.Success && processedList.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        renderStyledText(text = title,
            fontSizeId = Dimen.dynamic_text_size_14,
            colorId = ColorRes.my_line_button_color,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp))
        Spacer(Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            addAdvantageItems(processedList,isPartnerLoading,viewModel,context,deeplinkManager,this)
        }
    }
}

fun addAdvantageItems(
    processedList: List<PartnerAdvantageItem>,
    isPartnerLoading: Boolean,
    viewModel: DashboardViewModel,
    context: Context,
    deeplinkManager: DeepLinkHandler,
    scope: LazyListScope
) {
    scope.items(processedList) { advantage ->
        val isActive = advantage.actif != false
        val isLoading = isPartnerLoading
        // Saturation 0 renders the inactive icon in greyscale.
        val colorFilter = if (isActive) null else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        // A missing icon becomes an empty URL.
        val url = (advantage.dashboard?.dashboardIcon?:"")
        val tw = Modifier
            .size(136.dp, 72.dp)
            .clickable(enabled = isActive){
                val segment = viewModel.lineManager.currentLine?.segment
                // The event is sent before navigation and uses the item id as content. The segment
                // may be null when no current line is set.
                AnalyticsEvents.trackDashboardSa(context = context, content =  advantage.id.toString(), segment = segment, cleBloc = "MI2414_init_partenaire")
                if(isActive){
                    // This is an exact, case-sensitive match: only "CINEMA" goes to the cinema
                    // route, and every other category uses the advantages route, each with the id
                    // as text.
                    if (advantage.category== "CINEMA"){
                        deeplinkManager.dispatchDeepLink("club_inwi_cinema", (advantage.id).toString())
                    }else{
                        deeplinkManager.dispatchDeepLink("club_inwi_advantages", (advantage.id).toString())
                    }
                }
            }
        ShimmerImageCrossfade(
            modifier = tw,
            isLoading = isLoading,
            url = url,
            shape = RoundedCornerShape(8.dp),
            colorFilter = colorFilter,
            alpha = if (isActive) 1f else 0.5f
        )
    }
}
