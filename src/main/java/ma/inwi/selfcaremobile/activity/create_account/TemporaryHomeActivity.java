/*
 * Shows a temporary home screen. When it is launched with redirectFromCreateAccount set to true,
 * it opens a non-cancelable information popup over its layout. Whether the popup is still pending
 * is saved across recreation, so a rotation or restore shows it again. This repeats until the user
 * taps close or OK, which clear the flag and dismiss the dialog.
 */
package ma.inwi.selfcaremobile.activity.create_account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;

public class TemporaryHomeActivity extends AppCompatActivity {

    public boolean showCreateAccountPopup;
    public DialogPlus felicitationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_home);
        // Extras are read only on a fresh start. On recreation the saved flag takes precedence, so
        // a popup that was already dismissed is not reopened from the original intent.
        if (savedInstanceState == null)
            getExtras();
        else
            showCreateAccountPopup = savedInstanceState.getBoolean("showCreateAccountPopup");
        if (showCreateAccountPopup)
            showFelicitationPopup();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showCreateAccountPopup", showCreateAccountPopup);
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // getBoolean yields false when the key is missing, which leaves the popup hidden.
            showCreateAccountPopup = bundle.getBoolean("redirectFromCreateAccount");
        }
    }

    private void showFelicitationPopup() {
        LayoutInflater layoutInflater = getLayoutInflater();
        @SuppressLint("InflateParams") View ws_popup = layoutInflater.inflate(R.layout.ws_popup_information, null);
        TextView popup_title_tv = ws_popup.findViewById(R.id.title);
        TextView popup_body_tv = ws_popup.findViewById(R.id.body);
        Button ok_btn = ws_popup.findViewById(R.id.ok_btn);

        popup_title_tv.setText(getString(R.string.popup_information));
        popup_body_tv.setText(getString(R.string.M10011));
        ok_btn.setVisibility(View.VISIBLE);

        // The dialog is built once per activity instance and cannot be canceled by back or an
        // outside tap, so only the button handlers below dismiss it. A later call would reuse the
        // first dialog, and the view inflated in that call would go unused.
        if (felicitationDialog == null)
            felicitationDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(ws_popup))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @SuppressLint("NonConstantResourceId")
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Both buttons clear the flag before dismissing, so that
                            // onSaveInstanceState afterwards stores false and recreation does not
                            // reopen the popup.
                            switch (view.getId()) {
                                case R.id.close:
                                    showCreateAccountPopup = false;
                                    getFelicitationDialog(TemporaryHomeActivity.this).dismiss();
                                    break;
                                case R.id.ok_btn:
                                    showCreateAccountPopup = false;
                                    getFelicitationDialog(TemporaryHomeActivity.this).dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();

        felicitationDialog.show();
    }

    /**
     * This static accessor lets the anonymous click handler reach the dialog field through the
     * activity instance.
     */
    public static DialogPlus getFelicitationDialog(TemporaryHomeActivity activity) {
        return activity.felicitationDialog;
    }
}
