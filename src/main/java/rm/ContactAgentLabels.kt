/*
 * Keeps the button label as a RowScope lambda, so buttons can pass it straight into their content
 * slot. The lambda calls a private object whose invoke operator draws the text.
 */
package rm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.StringResources
import theme.AppColors

object ContactAgentLabels {
    val contactAgentLabel: @Composable RowScope.() -> Unit = { ContactAgentLabel() }

    private object ContactAgentLabel {
        @Composable
        operator fun invoke() {
            Text(
                text = stringResource(StringResources.contacter_un_agent),
                color = AppColors.primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
            )
        }
    }
}
