/*
 * Captures layout values and a content function so Compose can run them later as a three-argument
 * function. The constructor stores all six values once. Each invoke forwards them to
 * radialGradientContainer along with the BoxWithConstraintsScope, Composer and Integer given at
 * call time, and returns that call's result.
 */
package com.eltara.ma.app.ui.boutique;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class MarketPlaceContentLambda implements Function3 {
    public final Function3 content;
    public final float cornerRadius;
    public final long backgroundColor;
    public final long contentColor;
    public final float horizontalPadding;
    public final float verticalSpacing;

    /**
     * The parameter order differs from the field order. The two floats and the two long colours
     * each share a type, so swapped arguments compile without error.
     */
    public MarketPlaceContentLambda(float horizontalPadding, float verticalSpacing, float cornerRadius, long backgroundColor, long contentColor, Function3 content) {
        this.horizontalPadding = horizontalPadding;
        this.verticalSpacing = verticalSpacing;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposeMarketPlaceFragmentKt.radialGradientContainer(this.horizontalPadding, this.verticalSpacing, this.cornerRadius, this.backgroundColor, this.contentColor, this.content, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
