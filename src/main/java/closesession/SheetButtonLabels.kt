/*
 * Supplies the two button labels for the close-session sheet. Both use the same 16sp medium-weight
 * text and 8dp vertical padding and differ only in their string resource and color.
 */
package closesession

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resources.StringResources

import theme.AppColors

object SheetButtonLabels {
    @Composable
    fun nonLabel() {
        Text(
            text = stringResource(StringResources.non),
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppColors.textColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    @Composable
    fun ouiLabel() {
        // Unlike the non label, which uses the general text color, this label uses its own color,
        // chosen to match the oui button's container.
        Text(
            text = stringResource(StringResources.oui),
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppColors.ouiLabelColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
