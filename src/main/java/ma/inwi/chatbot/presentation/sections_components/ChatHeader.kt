package ma.inwi.chatbot.presentation.sections_components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resources.StringResources

import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

import theme.AppColors

@Composable
fun ChatHeader(
    modifier: Modifier = Modifier,
    viewModel: ChatBotViewModel,
    isCloseVisible: Boolean = false,
    onBackPressed: () -> Unit
) {
    // The fixed 40dp height keeps the row the same size while the arrow and the button animate in
    // and out.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The back arrow appears only when isCloseVisible is true. It calls the same onBackPressed as the
        // close button.
        AnimatedVisibility(visible = isCloseVisible) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onBackPressed() },
                tint = AppColors.textColor()
            )
        }

        // The title depends on viewModel.getBusy(), not on isCloseVisible. weight(1f) lets it fill the space
        // left over, which pushes the close button to the end. The start padding shrinks to 8dp
        // when the arrow sits before it.
        Text(
            text = stringResource(if (viewModel.getBusy()) StringResources.ai_chat else StringResources.t_chat),
            modifier = Modifier
                .padding(horizontal = if (isCloseVisible) 8.dp else 16.dp)
                .weight(1f),
            color = AppColors.textColor(),
            fontWeight = FontWeight.W600,
            fontSize = 18.sp
        )

        // This is the opposite case to the arrow, so exactly one of the two controls is visible
        // for a given isCloseVisible.
        AnimatedVisibility(visible = !isCloseVisible) {
            OutlinedButton(
                onClick = onBackPressed,
                shape = RoundedCornerShape(24.dp),
                border = BorderStroke(1.5.dp, AppColors.accentColor()),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = AppColors.accentColor()
                )
            ) {
                Text(
                    text = stringResource(StringResources.fermer_la_conversation),
                    fontWeight = FontWeight.W600,
                    fontSize = 14.sp,
                    color = AppColors.accentColor()
                )
            }
        }
    }
}
