package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Keeps the FAB's 52dp slot empty when the dashboard has no FAB action.
@Composable
fun FabPlaceholder() {
    Spacer(modifier = Modifier.size(52.dp))
}
