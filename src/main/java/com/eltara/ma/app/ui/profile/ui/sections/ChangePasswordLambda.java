/*
 * Holds every input of the change-password form: the old, new and confirmation text with their
 * change callbacks, visibility flags and toggles for the old and new fields, two error texts,
 * submit state and callback, title, subtitle, a loading flag and two padding ints. As a Function2
 * it is composable content that takes a Composer and int flags. Its invoke passes all nineteen
 * captured values, then those two, to bridgeChangePasswordForm. The fields are final, so a new
 * instance is needed whenever any input changes.
 */
package com.eltara.ma.app.ui.profile.ui.sections;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangePasswordLambda implements Function2 {
    public final String oldPassword;
    public final Function1 onOldPasswordChange;
    public final boolean oldPasswordVisible;
    public final Function0 onToggleOldVisibility;
    public final String newPassword;
    public final String confirmPassword;
    public final Function1 onNewPasswordChange;
    public final boolean newPasswordVisible;
    public final Function0 onToggleNewVisibility;
    public final String oldPasswordError;
    public final String newPasswordError;
    public final Function1 onConfirmChange;
    public final boolean submitEnabled;
    public final Function0 onSubmit;
    public final String title;
    public final String subtitle;
    public final boolean loadingState;
    /**
     * Plain ints passed on as the last two captured values; nothing here converts them.
     */
    public final int paddingStart;
    public final int paddingEnd;

    /**
     * The parameter oldPasswordVisible1 is stored as oldPasswordVisible; the other arguments map
     * one to one onto the fields, in the listed order.
     */
    public ChangePasswordLambda(String oldPassword, Function1 onOldPasswordChange, boolean oldPasswordVisible1, Function0 onToggleOldVisibility, String newPassword, String confirmPassword, Function1 onNewPasswordChange, boolean newPasswordVisible, Function0 onToggleNewVisibility, String oldPasswordError, String newPasswordError, Function1 onConfirmChange, boolean submitEnabled, Function0 onSubmit, String title, String subtitle, boolean loadingState, int paddingStart, int paddingEnd) {
        this.oldPassword = oldPassword;
        this.onOldPasswordChange = onOldPasswordChange;
        this.oldPasswordVisible = oldPasswordVisible1;
        this.onToggleOldVisibility = onToggleOldVisibility;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.onNewPasswordChange = onNewPasswordChange;
        this.newPasswordVisible = newPasswordVisible;
        this.onToggleNewVisibility = onToggleNewVisibility;
        this.oldPasswordError = oldPasswordError;
        this.newPasswordError = newPasswordError;
        this.onConfirmChange = onConfirmChange;
        this.submitEnabled = submitEnabled;
        this.onSubmit = onSubmit;
        this.title = title;
        this.subtitle = subtitle;
        this.loadingState = loadingState;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * Casts the first argument to Composer and unboxes the second as an int; a wrong type or a
     * null flag throws before the form is built.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.oldPassword;
        Function1 function1 = this.onOldPasswordChange;
        Function0 function0 = this.onToggleOldVisibility;
        String str2 = this.newPassword;
        String str3 = this.confirmPassword;
        Function1 function12 = this.onNewPasswordChange;
        Function0 function02 = this.onToggleNewVisibility;
        String str4 = this.oldPasswordError;
        String str5 = this.newPasswordError;
        Function1 function13 = this.onConfirmChange;
        Function0 function03 = this.onSubmit;
        String str6 = this.title;
        String str7 = this.subtitle;
        // The argument order must match bridgeChangePasswordForm's positional parameters exactly.
        // Several neighbouring parameters share a type (String, Function0, Function1 or boolean),
        // so a swap would still compile.
        return ChangePasswordScreenKt.bridgeChangePasswordForm(str, function1, this.oldPasswordVisible, function0, str2, str3, function12, this.newPasswordVisible, function02, str4, str5, function13, this.submitEnabled, function03, str6, str7, this.loadingState, this.paddingStart, this.paddingEnd, (Composer) obj, ((Number) obj2).intValue());
    }
}
