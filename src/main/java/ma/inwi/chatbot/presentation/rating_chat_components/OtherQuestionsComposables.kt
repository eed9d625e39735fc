/*
 * Supplies one composable label for use inside a Row, showing the other_questions string at 14sp
 * and normal (W400) weight in AppColors.otherQuestionsColor(). The private holder object keeps the
 * render function hidden and exposes only a lambda that wraps it.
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

object OtherQuestionsComposables {

    private object OtherQuestionsTextLambda {
        @Composable
        private fun RowScope.renderOtherQuestionsText() {
            Text(
                text = stringResource(StringResources.other_questions),
                color = AppColors.otherQuestionsColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        }

        /**
         * The lambda is created once, when the holder object is first initialized. Every read of
         * otherQuestionsText returns that same instance, and it must be invoked with a RowScope
         * receiver.
         */
        val invoke: @Composable RowScope.() -> Unit = { renderOtherQuestionsText() }
    }

    val otherQuestionsText = OtherQuestionsTextLambda.invoke
}
