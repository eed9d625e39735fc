/*
 * Supplies a replaceable composable button label that by default shows the string resource retour
 * in the app's primary color, at 14 sp and normal weight.
 */
package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.resources.StringResources

import theme.AppColors

object ButtonLabelHolder {
    /**
     * The var can be reassigned at runtime, and the default lambda forwards its RowScope receiver
     * to renderLabel, which does not use it.
     */
    var buttonLabel: @Composable RowScope.() -> Unit = { ButtonLabelContent.renderLabel(this) }

    object ButtonLabelContent {
        @Composable
        fun renderLabel(rowScope: RowScope) {
            Text(
                text = stringResource(StringResources.retour),
                color = AppColors.primaryColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
