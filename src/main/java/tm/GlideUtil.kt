package tm

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme the chatbot screen is drawn in.
 */
@Composable
fun GlideUtil(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
