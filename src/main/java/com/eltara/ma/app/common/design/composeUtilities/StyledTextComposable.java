/*
 * Stores all arguments of one StyledText.styledTextWithSpacing call so the same text can be drawn
 * again with a fresh Composer. invoke replays the stored values in constructor order, appends the
 * Composer and the changed value, and returns the call's result unchanged. Because every field is
 * final, each replay uses exactly the values captured at construction.
 */
package com.eltara.ma.app.common.design.composeUtilities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

// Recomposition callback that calls the styled text again with the captured arguments.
public final class StyledTextComposable implements Function2 {
   public final String text;
   public final String contentDescription;
   public final boolean enabled;
   public final int color;
   /**
    * colorOverride, minLines and textColorOverride are boxed, so each may be null. This class
    * never checks them and hands them on as they are.
    */
   public final Integer colorOverride;
   public final FontWeight fontWeight;
   public final Modifier modifier;
   public final float fontSize;
   public final float lineHeight;
   public final float letterSpacing;
   public final int overflow;
   public final int maxLines;
   public final Integer minLines;
   public final int softWrap;
   public final TextAlign textAlign;
   public final Integer textColorOverride;
   public final boolean underline;
   public final int style;
   public final int flags;
   public final int lineCount;

   /**
    * Parameter order here matches the argument order in invoke. Adding a parameter means adding a
    * field, a constructor argument and a slot in that call, all at the same position, or values
    * shift into the wrong parameters.
    */
   public StyledTextComposable(String text, String contentDescription, boolean enabled, int color, Integer colorOverride, FontWeight fontWeight, Modifier modifier, float fontSize, float lineHeight, float letterSpacing, int overflow, int maxLines, Integer minLines, int softWrap, TextAlign textAlign, Integer textColorOverride, boolean underline, int style, int flags, int lineCount) {
      super();
      this.text = text;
      this.contentDescription = contentDescription;
      this.enabled = enabled;
      this.color = color;
      this.colorOverride = colorOverride;
      this.fontWeight = fontWeight;
      this.modifier = modifier;
      this.fontSize = fontSize;
      this.lineHeight = lineHeight;
      this.letterSpacing = letterSpacing;
      this.overflow = overflow;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.softWrap = softWrap;
      this.textAlign = textAlign;
      this.textColorOverride = textColorOverride;
      this.underline = underline;
      this.style = style;
      this.flags = flags;
      this.lineCount = lineCount;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer is cast to Composer and the changed value to Integer. Any other type fails
      // with a ClassCastException before the text is drawn.
      return StyledText.styledTextWithSpacing(this.text, this.contentDescription, this.enabled, this.color, this.colorOverride, this.fontWeight, this.modifier, this.fontSize, this.lineHeight, this.letterSpacing, this.overflow, this.maxLines, this.minLines, this.softWrap, this.textAlign, this.textColorOverride, this.underline, this.style, this.flags, this.lineCount, (Composer) composer, (Integer) changed);
   }
}
