/*
 * Defines seven opaque base colours as top-level values and exposes them through AppColors by
 * role. Only four of the base values are public, so callers reach the secondary-text,
 * light-background and disabled colours only through AppColors. Each accessor returns one base
 * colour, Color.White or Color.Black. Changing a base value therefore recolours every role mapped
 * to it.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 32-bit ARGB, and the leading FF alpha byte makes the colour fully opaque.
 */
val primary = Color(0xFF6B2C91)
val surface = Color(0xFFFFFFFF)
val text = Color(0xFF1F1F1F)
val divider = Color(0xFFE0E0E0)
private val secondaryText = Color(0xFF757575)
private val lightBackground = Color(0xFFF3EEF7)
private val disabled = Color(0xFFBDBDBD)

/**
 * The chatbot's palette; the many names callers use stand for the few colours above.
 */
object AppColors {
    // The name is qualified with the package because an unqualified primary inside this object
    // would refer to the property being declared.
    val primary = theme.primary
    val surface = theme.surface
    val textPrimary = text
    val textSecondary = secondaryText

    // A primary() function can sit beside the primary property because Kotlin keeps function and
    // property names apart.
    fun primary() = primary
    fun primaryColor() = primary
    fun accent() = primary
    fun accentColor() = primary
    fun buttonColor() = primary
    fun buttonBackgroundColor() = primary
    fun actionBackgroundColor() = primary
    fun ouiButtonColor() = primary
    fun userBubbleColor() = primary
    fun sendButtonEnabled() = primary
    fun iconTint() = primary
    fun optionColor() = primary
    fun titleColor() = primary
    fun headerTextColor() = primary
    // White and black come from Compose's Color constants, not from the base values above.
    fun white() = Color.White
    fun surfaceColor() = surface
    fun backgroundColor() = surface
    fun inputBackground() = surface
    fun buttonTextColor() = Color.White
    fun actionTextColor() = Color.White
    fun ouiLabelColor() = Color.White
    fun userTextColor() = Color.White
    fun black() = Color.Black
    fun text() = text
    fun textColor() = text
    fun primaryTextColor() = text
    fun botTextColor() = text
    fun agentTextColor() = text
    fun answerColor() = text
    fun otherQuestionsColor() = text
    fun nonButtonColor() = text
    fun secondaryTextColor() = secondaryText
    fun mutedColor() = secondaryText
    fun placeholderText() = secondaryText
    fun botBubbleColor() = lightBackground
    fun agentBubbleColor() = lightBackground
    fun optionBackgroundColor() = lightBackground
    fun lightGray() = divider
    fun dividerColor() = divider
    fun border() = divider
    fun borderColor() = divider
    fun inputBorder() = divider
    // This is the only public way to reach the private disabled colour.
    fun sendButtonDisabled() = disabled
}
