/*
 * Supplies two composable labels for use in a Row, yes and no, which draw the oui and non string
 * resources respectively. Both use 16sp, medium (W500) weight and AppColors.answerColor(). Each
 * private holder object wraps its private render function in a lambda built once at
 * initialization, and only those lambdas are exposed.
 */
package ma.inwi.chatbot.presentation.rating_chat_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.StringResources
import theme.AppColors

object YesNoComposables {

    private object YesTextLambda {
        @Composable
        private fun RowScope.renderYesText() {
            Text(
                text = stringResource(StringResources.oui),
                color = AppColors.answerColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            )
        }

        val invoke: @Composable RowScope.() -> Unit = { renderYesText() }
    }

    private object NoTextLambda {
        @Composable
        private fun RowScope.renderNoText() {
            Text(
                text = stringResource(StringResources.non),
                color = AppColors.answerColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            )
        }

        val invoke: @Composable RowScope.() -> Unit = { renderNoText() }
    }

    /**
     * Each read returns the same lambda instance, and both labels must be called from a RowScope.
     */
    val yesLabel = YesTextLambda.invoke
    val noLabel = NoTextLambda.invoke

}
