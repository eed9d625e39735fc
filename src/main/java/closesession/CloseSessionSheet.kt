/*
 * Shows a white confirmation bottom sheet, only while isVisible is true, asking whether to close
 * the session. It never hides itself: every way out (swipe, outside tap, back press, the back
 * arrow, either button) calls onDismiss, so the caller must set isVisible to false there. Each
 * button logs its own analytics event before calling back, and only the oui button goes on to call
 * onClosePressed, after onDismiss. The button texts come from SheetButtonLabels.
 */
package closesession

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resources.DrawableResources
import app.resources.StringResources
import app.network2.Analytics

import ma.inwi.chatbot.data.FirebaseEvent

import theme.AppColors

/**
 * The modifier is applied to the inner content Column, not to the ModalBottomSheet itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseSessionSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    
    onDismiss: () -> Unit,
    
    onClosePressed: () -> Unit
) {
    
    
    // The state is remembered outside the visibility check, so the same state object is reused
    // each time the sheet is shown. With skipPartiallyExpanded set, the sheet opens straight to
    // full height with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // When isVisible is false, nothing is composed, so the sheet leaves the screen as soon as the
    // caller flips the flag.
    if (isVisible) {
        // The sheet raises this request itself on a swipe down, a tap outside or a back press, and
        // it is forwarded unchanged to onDismiss.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            
            
        ) {
            
            
            // Window insets are reported in pixels, so the current density is needed to turn the
            // bottom inset into dp for padding.
            val density = LocalDensity.current
            // Keep the content above the navigation bar.
            val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
            
            // Children are centered horizontally by default; the back arrow overrides this for
            // itself alone.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = bottomInset),
                
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The arrow dismisses exactly like a swipe: no analytics event is sent and
                // onClosePressed is not called.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { onDismiss() }
                        .align(Alignment.Start)
                        .padding(horizontal = 16.dp),
                    tint = AppColors.iconTint()
                )
                // The image gets 32dp padding on every side, which separates it from both the
                // arrow and the title.
                Image(
                    painter = painterResource(DrawableResources.icon_question),
                    contentDescription = "",
                    modifier = Modifier.padding(32.dp)
                )
                
                // wrapContentSize with TextAlign.Center keeps multi-line titles centered inside
                // the 16dp side margins.
                Text(
                    text = stringResource(StringResources.pop_up_close_session_title),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .wrapContentSize(Alignment.Center),
                    color = AppColors.textColor(),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                
                
                // The padding calls add up, giving 16dp at the sides plus 8dp above, below the
                // title.
                Text(
                    text = stringResource(StringResources.pop_up_close_session_subtitle),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp)
                        .wrapContentSize(Alignment.Center),
                    color = AppColors.textColor(),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    )
                
                // Each button has weight 1f, so the two split the row's width equally, with 16dp
                // between them.
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    
                    // This button logs its event and then only dismisses, leaving the session
                    // open.
                    Button(
                        onClick = {
                            
                            Analytics.track(FirebaseEvent.event_MI1413)
                            onDismiss()
                        },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.nonButtonColor()
                        ),
                        
                    ) {
                        
                        SheetButtonLabels.nonLabel()
                        
                    }
                    
                    // The order is fixed: the event is logged first, then the sheet is dismissed,
                    // then onClosePressed is called.
                    Button(
                        onClick = {
                            
                            Analytics.track(FirebaseEvent.event_MI1412)
                            onDismiss()
                            onClosePressed()
                        },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.ouiButtonColor()
                        )
                    ) {
                        SheetButtonLabels.ouiLabel()
                    }
                    
                }
                
            }
        }
    }
}
