/*
 * Renders one subscriber line as a white, elevated card. A star toggle sits on the left, the
 * subscription icon with the number, offer name and an optional renewal date sits in the middle,
 * and a delete icon sits on the right. LineItem only builds the card shell and hands its inputs to
 * CardContent. Star and delete taps go back through the two callbacks, so the caller owns the
 * starred state and any removal and must recompose with a new starred value.
 */
package com.eltara.ma.app.ui.lineManagement.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.userProfile.Line
import app.localization.LocalizedMessages

@Composable
fun LineItem(
    line: Line,
    index: Int,
    starred: Boolean,
    onStarClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read once here and passed down so CardContent can localize the offer name and
    // build the renewal string outside a composable lookup.
    val context = LocalContext.current

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        CardContent(onStarClick, onDeleteClick, starred, line, context)
    }
}

/**
 * Declared on ColumnScope so it can only be called inside the Card's column content, where its
 * single Row fills the card width.
 */
@Composable
private fun ColumnScope.CardContent(
    onStarClick: () -> Unit,
    onDeleteClick: () -> Unit,
    starred: Boolean,
    line: Line,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable is applied before padding, so the 10dp end gap is part of the tap target for
        // the star.
        Box(
            modifier = Modifier
                .clickable { onStarClick() }
                .padding(end = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of a theme tint, and
            // starred only chooses which of the two star images is shown.
            Icon(
                painter = painterResource(if (starred) DrawableIds.star else DrawableIds.star_disable),
                contentDescription = "",
                tint = Color.Unspecified
            )
        }
        // weight(1f) gives this middle row all width left after the two icon boxes, which keeps
        // the delete icon pinned to the right edge even with long text.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The type is upper-cased before comparing, so "home" or "Home" also match, while a
            // null or any other value falls back to the prepaid icon.
            val resId =
                if ("HOME" == line.subscriptionType?.uppercase()) DrawableIds.ic_subscription_home
                else DrawableIds.ic_subscription_prepaid
            Image(
                painter = painterResource(resId),
                contentDescription = "Subscription type",
                modifier = Modifier.size(25.dp)
            )
            Column(
                modifier = Modifier.padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Groups the number digits in pairs separated by spaces
                val str = line.mdn?.replace("..".toRegex(), "$0 ") ?: ""
                // The regex matches any two characters, not only digits. For example, "0612345678"
                // becomes "06 12 34 56 78 " with a trailing space, and an odd length like "12345"
                // gives "12 34 5". A null mdn shows an empty line.
                renderStyledText(
                    text = str,
                    fontSizeId = Dimen.text_16,
                    colorId = ColorRes.user_name_color,
                    fontWeight = FontWeight.SemiBold
                )
                // Both the Arabic and French offer names are passed, and
                // LocalizedMessages.localize chooses between them with the context.
                renderStyledText(
                    LocalizedMessages.localize(
                        context, ar = line.offernameAr, fr = line.offernameFr
                    ), colorId = ColorRes.gray_500, fontSizeId = Dimen.text_14,
                    fontWeight = FontWeight.Normal
                )
                // Unlike the subscription type check, this comparison is case-sensitive, and the
                // null check here is what makes the !! below hold. Every hyphen becomes a slash,
                // so dd-mm-yyyy shows as dd/mm/yyyy inside the localized template.
                if (line.segment == "postpaid" && line.renewalDate != null) {
                    renderStyledText(
                        context.getString(
                            StringResources.offre_renewal_date,
                            line.renewalDate!!.replace("-", "/")
                        ), colorId = ColorRes.spinner_text_color, fontSizeId = Dimen.text_14,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // This box has no padding, so its tap area is just the icon's own size.
        Box(
            modifier = Modifier.clickable { onDeleteClick() },
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(DrawableIds.delete_payment),
                contentDescription = "Delete line",
                tint = Color.Unspecified,
            )
        }
    }
}
