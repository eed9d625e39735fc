/*
 * Captures one password card's inputs (expanded flag, title, state holder, hint, value-change
 * callback, enabled flag, error text and click callback) and replays them as a column-scoped
 * content block. Invoking it passes them to showPasswordCard. All fields are final, so changed
 * inputs need a new instance.
 */
package com.eltara.ma.app.ui.profile.ui.sections;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChangePasswordFieldLambda implements Function3 {
    public final boolean expanded;
    public final String fieldTitle;
    public final MutableState fieldState;
    public final String fieldHint;
    public final Function1 onFieldValueChange;
    public final boolean fieldEnabled;
    public final String fieldErrorText;
    public final Function0 onFieldClick;

    /**
     * The parameter fieldEnabled1 is stored as fieldEnabled; every other argument keeps its name.
     */
    public ChangePasswordFieldLambda(boolean expanded, String fieldTitle, MutableState fieldState, String fieldHint, Function1 onFieldValueChange, boolean fieldEnabled1, String fieldErrorText, Function0 onFieldClick) {
        this.expanded = expanded;
        this.fieldTitle = fieldTitle;
        this.fieldState = fieldState;
        this.fieldHint = fieldHint;
        this.onFieldValueChange = onFieldValueChange;
        this.fieldEnabled = fieldEnabled1;
        this.fieldErrorText = fieldErrorText;
        this.onFieldClick = onFieldClick;
    }

    /**
     * Arguments arrive as ColumnScope, Composer and int flags. The captured values go first, in
     * constructor order, and showPasswordCard's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = this.expanded;
        String str = this.fieldTitle;
        MutableState mutableState = this.fieldState;
        String str2 = this.fieldHint;
        Function1 function1 = this.onFieldValueChange;
        boolean z2 = this.fieldEnabled;
        String str3 = this.fieldErrorText;
        Function0 function0 = this.onFieldClick;
        return ChangePasswordScreenKt.showPasswordCard(z, str, mutableState, str2, function1, z2, str3, function0, (ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
