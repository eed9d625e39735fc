package com.eltara.ma.app.ui.services

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.eltara.ma.app.common.design.composeUtilities.ShimmerBox

/** A pill chip with an optional icon; as a filter chip it shows whether it is the selected one. */
@Composable
fun InwizyChip(
    modifier: Modifier = Modifier,
    text: String,
    iconUrl: String = "",
    onClick: () -> Unit,
    isFilterChip: Boolean = false,
    isSelected: Boolean = false
) {
    FilterChip(
        selected = isFilterChip && isSelected,
        onClick = onClick,
        label = { Text(text) },
        modifier = modifier,
        shape = RoundedCornerShape(50),
        leadingIcon = if (iconUrl.isEmpty()) null else {
            { AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(18.dp)) }
        }
    )
}

/** A chip-sized shimmer placeholder shown while the categories load. */
@Composable
fun LazyItemScope.spacerItem() {
    ShimmerBox(Modifier.width(96.dp).height(32.dp), RoundedCornerShape(50))
}
