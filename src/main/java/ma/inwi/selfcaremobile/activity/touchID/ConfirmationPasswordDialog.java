/*
 * Shows a modal password-confirmation prompt and reports what the user does through Callback; it
 * never checks the password itself. After onCreate binds the views and calls prepareView, the
 * dialog is in an input state. validate passes a non-empty entry to onValidate. The owner is then
 * expected to call updateViews to show the loader, and later setPasswordError to go back to input
 * with an error message. Whether the loader is visible is the shared state that tells close
 * whether a request is still running.
 */
package ma.inwi.selfcaremobile.activity.touchID;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class ConfirmationPasswordDialog extends AppCompatDialog {


    @BindView(R.id.closeA)
    public ImageView close;
    @BindView(R.id.cancelA)
    public TextView cancel;
    @BindView(R.id.validateA)
    public TextView valider;
    @BindView(R.id.titleA)
    public TextView myTitle;
    @BindView(R.id.bodyA)
    public TextView myBody;
    /**
     * Receives the validate, cancel and close events; it is set once in the constructor and used
     * without a null check.
     */
    public final Callback callback;
    public String emptyPasswordError;

    public String invalidPasswordError;

    public String validateMessage;
    public String validate;

    @BindView(R.id.editText_confirm_password)
    public EditTextWithClickableDrawable confirmPasword;

    @BindView(R.id.confirmation_loader)
    public AVLoadingIndicatorView loader;

    @BindView(R.id.validation_layout)
    public RelativeLayout validationLayout;

    @BindView(R.id.text_password)
    public TextInputLayout layoutPassword;

    /**
     * Only stores the texts and the callback; the views are bound in onCreate, so any method that
     * touches them needs the dialog to have been created first.
     */
    public ConfirmationPasswordDialog(Context context , String validateMsg , String validateText , String invalidPasswordError  , String emptyPasswordError , Callback callback) {
        super(context);
        this.validate = validateText;
        this.validateMessage = validateMsg;

        this.callback = callback;
        this.invalidPasswordError = invalidPasswordError;
        this.emptyPasswordError = emptyPasswordError;

    }

    @OnClick(R.id.cancelA)
    public void cancel_dialog()
    {
        callback.onCancel();
    }


    @OnClick(R.id.closeA)
    public void close()
    {
        // While the loader is visible, meaning a validation is running, the close icon does
        // nothing; the cancel text has no such guard.
        if(loader.getVisibility() == View.GONE){
            callback.onClose();
        }
    }


    /**
     * Returns an empty string rather than null when the field has no text.
     */
    public String getPassword(){
        String password;
        if(confirmPasword.getText() == null){
            password = "";
        }
        else {
            password = confirmPasword.getText().toString();
        }
        return password;
    }

    public void hideKeyboard()
    {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void initListners(){
        confirmPasword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the field clears the previous error; returning false lets the field
                // still get the touch for focus and cursor placement.
                layoutPassword.setError("");
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assistance_confirm_password);
        // Binding must happen before prepareView and initListners, because both dereference the
        // bound views.
        ButterKnife.bind(this);

        prepareView();
        initListners();
        // Back presses and outside taps cannot dismiss the dialog; it closes only through the
        // owner reacting to the callback.
        setCancelable(false);
    }


    public void prepareView()
    {
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.color.colorTransparent, null));

        setCancelable(false);
        // The font follows the stored language: "fr" gets the first font and every other value
        // gets the second.
        String currentLanguage = SharedPreferencesUtil.getValue(this.getContext(), "language");

        if(currentLanguage.equals("fr")){
            Utils.changeLayoutFont(this.getContext(), layoutPassword, "inwi-medium.otf");
            Utils.changeInputTextFont(this.getContext(), confirmPasword, "inwi-medium.otf");

        }
        else {
            Utils.changeLayoutFont(this.getContext(), layoutPassword, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this.getContext(), confirmPasword, "hacen_casablanca.ttf");

        }

        // Starts in the input state, with the loader hidden and the field and buttons shown.
        loader.setVisibility(View.GONE);
        confirmPasword.setVisibility(View.VISIBLE);
        validationLayout.setVisibility(View.VISIBLE);
        myBody.setText(validateMessage);
        valider.setText(validate);

        confirmPasword.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        // The LEFT and RIGHT cases both toggle between masked (TEXT | PASSWORD)
                        // and plain TEXT, redrawing the icon on the side that was tapped; the
                        // "show" icon appears while the text is visible. Any other input type is
                        // left unchanged.
                        if (confirmPasword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPasword.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Changing the input type can move the cursor, so it is put back at
                            // the end of the text.
                            confirmPasword.setSelection(confirmPasword.getText().length());
                            confirmPasword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        }
                        else if (confirmPasword.getInputType() == InputType.TYPE_CLASS_TEXT){
                            confirmPasword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPasword.setSelection(confirmPasword.getText().length());
                            confirmPasword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);

                        }
                        break;
                    case RIGHT:
                        if (confirmPasword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPasword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPasword.setSelection(confirmPasword.getText().length());
                            confirmPasword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        }
                        else if (confirmPasword.getInputType() == InputType.TYPE_CLASS_TEXT){
                            confirmPasword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPasword.setSelection(confirmPasword.getText().length());
                            confirmPasword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                        }

                        break;

                    default:
                        break;
                }
            }
        });

    }

    public void setPasswordError()
    {
        // Goes from the loading state back to the input state, then picks the message:
        // invalidPasswordError if anything was typed, emptyPasswordError if the field is blank.
        // Example: tapping validate on an empty field lands here and shows emptyPasswordError.
        layoutPassword.setErrorEnabled(true);
        validationLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);

        if(!confirmPasword.getText().toString().isEmpty()){
            layoutPassword.setError(invalidPasswordError);
        }
        else{
            layoutPassword.setError(emptyPasswordError);
        }
    }

    public void updateViews(){
        // Looks the views up by the same IDs the bound fields use, so these are the same widgets.
        AVLoadingIndicatorView loader = findViewById(R.id.confirmation_loader);
        RelativeLayout validationLayout = findViewById(R.id.validation_layout);
        EditTextWithClickableDrawable confirmPasword = findViewById(R.id.editText_confirm_password);
        TextInputLayout layoutPassword = findViewById(R.id.text_password);
        // Enters the loading state: the old error is cleared, the buttons are hidden so they can't
        // be pressed again, the loader is shown and the keyboard is dismissed.
        layoutPassword.setError(null);

        validationLayout.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        hideKeyboard();

    }

    /**
     * Implemented by the dialog's owner; the dialog never calls dismiss itself, so each method is
     * where the owner decides what happens next.
     */
    public interface Callback{

        void onValidate();

        void onCancel();

        void onClose();
    }

    @OnClick(R.id.validateA)
    public void validate()
    {
        // Only emptiness is checked here; a typed password goes straight to onValidate for the
        // owner to verify.
        if(!confirmPasword.getText().toString().isEmpty()){
            callback.onValidate();
        }
        else{
            setPasswordError();
        }

    }
}
