/*
 * Renders one outlined button under a message. Tapping it asks the chatbot view model to retry its
 * last action, and its label comes from ButtonLabelHolder.buttonLabel.
 */
package ma.inwi.chatbot.presentation.messages_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import theme.AppColors

@Composable
fun OutlinedActionButton(
    modifier: Modifier = Modifier,
    viewModel: ChatBotViewModel
) {

    // The border and the content both use AppColors.textColor(), while the container color stays
    // at the outlined-button default.
    val border = BorderStroke(1.dp, AppColors.textColor())
    val shape = RoundedCornerShape(8.dp)
    val colors = ButtonDefaults.outlinedButtonColors(
        contentColor = AppColors.textColor(),
    )

    // Place the button at the end
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes here rather than on the Column, so it affects only the
        // button. The Column always fills the width, which leaves room for align(End) to push the
        // button right.
        OutlinedButton(
            onClick = {
                onActionClick(viewModel = viewModel)
            },

            modifier = modifier
                .padding(horizontal = 16.dp)
                .padding(top = 4.dp)
                .align(Alignment.End),
            shape = shape,
            border = border,
            colors = colors,
            content = ButtonLabelHolder.buttonLabel,
        )
    }
}

/**
 * Forwards straight to retryLastAction with no checks, so every tap triggers another retry.
 */
fun onActionClick(viewModel: ChatBotViewModel) {
    viewModel.retryLastAction()
}
