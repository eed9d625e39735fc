/*
 * Captures the email field's inputs (text, enabled and loading flags, error, state holder, change
 * callback and helper text) so they can be passed on as a column-scoped content block. The values
 * are fixed when the object is built, so new inputs need a new instance.
 */
package com.eltara.ma.app.ui.profile.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class UpdateEmailScreenLambda implements Function3 {
    public final String email;
    public final boolean enabled;
    public final boolean loading;
    public final String emailError;
    public final MutableState emailState;
    public final Function1 onEmailChange;
    public final String helperText;

    public UpdateEmailScreenLambda(String email, boolean enabled, boolean loading, String emailError, MutableState emailState, Function1 onEmailChange, String helperText) {
        this.email = email;
        this.enabled = enabled;
        this.loading = loading;
        this.emailError = emailError;
        this.emailState = emailState;
        this.onEmailChange = onEmailChange;
        this.helperText = helperText;
    }

    /**
     * Casts the arguments to ColumnScope, Composer and an int. It then passes the seven captured
     * values, in constructor order, followed by those three, to InputFieldContentScope and returns
     * its result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.email;
        boolean z = this.enabled;
        boolean z2 = this.loading;
        String str2 = this.emailError;
        MutableState mutableState = this.emailState;
        Function1 function1 = this.onEmailChange;
        String str3 = this.helperText;
        return UpdateEmailScreenKt.InputFieldContentScope(str, z, z2, str2, mutableState, function1, str3, (ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
