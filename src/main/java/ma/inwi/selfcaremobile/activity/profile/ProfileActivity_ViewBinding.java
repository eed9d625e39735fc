/*
 * Connects a ProfileActivity to its layout. The constructor finds thirty-seven required views by
 * resource id and stores them in the activity's fields. It also wires ten debounced click
 * listeners to the activity's handlers, such as changeProfilePicture, validateEditableField,
 * displayMyAdresses and showTransactions. Each clicked view is also kept in a field of this
 * binding, because unbind needs it to detach the listener after nulling every view field of the
 * activity. Construction runs on the UI thread once the layout is set, and unbind may be called
 * only once.
 */
package ma.inwi.selfcaremobile.activity.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.LockableScrollView;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  /**
   * Holds the ten clicked views, kept so unbind can clear their listeners. Seven of them are also
   * cast into activity fields; the last three are listener-only.
   */
  public View changePictureView;

  public View cancelFieldView;

  public View changePasswordLayoutView;

  public View validateFieldView;

  public View editEmailLayoutView;

  public View editMainMdnLayoutView;

  public View editContactMdnLayoutView;

  public View backButtonView;

  public View headerMesAdressesView;

  public View transactionDetailsView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. Calling this before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws, with the quoted description in its message, if the id is absent or
    // the view has another class. A layout that drops or retypes any of these views therefore
    // breaks construction instead of leaving a null field.
    target.headerProfileImage = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'headerProfileImage'", CircleImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
    // A view that is both a field and a click target is found once, with a description naming
    // both. castView then checks it is an ImageView before the same instance is stored, kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.change_picture, "field 'changePicture' and method 'changeProfilePicture'");
    target.changePicture = Utils.castView(view, R.id.change_picture, "field 'changePicture'", ImageView.class);
    changePictureView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the main thread
    // re-enables it, so a fast double tap calls changeProfilePicture only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfilePicture();
      }
    });
    target.testLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'testLayout'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.editField = Utils.findRequiredViewAsType(source, R.id.edit_field, "field 'editField'", EditText.class);
    target.editFieldError = Utils.findRequiredViewAsType(source, R.id.edit_field_error, "field 'editFieldError'", TextView.class);
    target.adrMailLabel = Utils.findRequiredViewAsType(source, R.id.adr_mail, "field 'adrMailLabel'", TextView.class);
    target.mailValue = Utils.findRequiredViewAsType(source, R.id.mail_text, "field 'mailValue'", TextView.class);
    target.numPrincipalLabel = Utils.findRequiredViewAsType(source, R.id.num_principal, "field 'numPrincipalLabel'", TextView.class);
    target.numPricipalValue = Utils.findRequiredViewAsType(source, R.id.numpricipal_text, "field 'numPricipalValue'", TextView.class);
    target.numContactLabel = Utils.findRequiredViewAsType(source, R.id.num_contact, "field 'numContactLabel'", TextView.class);
    target.numContactValue = Utils.findRequiredViewAsType(source, R.id.numdecontact_text, "field 'numContactValue'", TextView.class);
    target.editFieldLabel = Utils.findRequiredViewAsType(source, R.id.edit_field_label, "field 'editFieldLabel'", TextView.class);
    // cancel_field, change_password_layout and validate_field follow the same pattern. Each is
    // cast to RelativeLayout for the activity, kept here, and wired to cancelEditableField,
    // changePassword and validateEditableField.
    view = Utils.findRequiredView(source, R.id.cancel_field, "field 'cancelField' and method 'cancelEditableField'");
    target.cancelField = Utils.castView(view, R.id.cancel_field, "field 'cancelField'", RelativeLayout.class);
    cancelFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEditableField();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'changePassword'");
    target.changePasswordLayout = Utils.castView(view, R.id.change_password_layout, "field 'changePasswordLayout'", RelativeLayout.class);
    changePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_field, "field 'validateField' and method 'validateEditableField'");
    target.validateField = Utils.castView(view, R.id.validate_field, "field 'validateField'", RelativeLayout.class);
    validateFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateEditableField();
      }
    });
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.editFieldContainer = Utils.findRequiredViewAsType(source, R.id.edit_field_container, "field 'editFieldContainer'", RelativeLayout.class);
    // Each of the three edit rows below gets its own handler. All three must be RelativeLayouts,
    // or the castView check fails at construction.
    view = Utils.findRequiredView(source, R.id.edit_email_layout, "field 'editEmailLayout' and method 'editEmail'");
    target.editEmailLayout = Utils.castView(view, R.id.edit_email_layout, "field 'editEmailLayout'", RelativeLayout.class);
    editEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_main_mdn_layout, "field 'editMainMdnLayout' and method 'editMainMdn'");
    target.editMainMdnLayout = Utils.castView(view, R.id.edit_main_mdn_layout, "field 'editMainMdnLayout'", RelativeLayout.class);
    editMainMdnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMainMdn();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_contact_mdn_layout, "field 'editContactMdnLayout' and method 'editContactMdn'");
    target.editContactMdnLayout = Utils.castView(view, R.id.edit_contact_mdn_layout, "field 'editContactMdnLayout'", RelativeLayout.class);
    editContactMdnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editContactMdn();
      }
    });
    target.activityMasque = Utils.findRequiredViewAsType(source, R.id.activity_masque, "field 'activityMasque'", LinearLayout.class);
    target.profileEditEmail = Utils.findRequiredViewAsType(source, R.id.profile_edit_email, "field 'profileEditEmail'", ImageView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.languageSwitch = Utils.findRequiredViewAsType(source, R.id.language_chooser_switch, "field 'languageSwitch'", SwitchButton.class);
    target.francaisTextView = Utils.findRequiredViewAsType(source, R.id.language_chooser_francais, "field 'francaisTextView'", TextView.class);
    target.arabeTextView = Utils.findRequiredViewAsType(source, R.id.language_chooser_arabe, "field 'arabeTextView'", TextView.class);
    target.mesAdressesText = Utils.findRequiredViewAsType(source, R.id.profile_mesadresses_title, "field 'mesAdressesText'", TextView.class);
    target.mesAdressesTriangle = Utils.findRequiredViewAsType(source, R.id.profile_mesadresses_triangle, "field 'mesAdressesTriangle'", ImageView.class);
    target.mesAdressesHiddenLayout = Utils.findRequiredViewAsType(source, R.id.profile_mesadresses_hidden_layout, "field 'mesAdressesHiddenLayout'", LinearLayout.class);
    target.mesAdressesIndicateur = Utils.findRequiredViewAsType(source, R.id.profile_mesadresses_indicateur, "field 'mesAdressesIndicateur'", ImageView.class);
    target.mesAdressesList = Utils.findRequiredViewAsType(source, R.id.mesadresses_list, "field 'mesAdressesList'", ListView.class);
    target.loaderProfile = Utils.findRequiredViewAsType(source, R.id.loader_profile, "field 'loaderProfile'", RelativeLayout.class);
    // scroll_profile must be a LockableScrollView in the layout; a plain ScrollView fails the
    // typed lookup.
    target.scrollProfile = Utils.findRequiredViewAsType(source, R.id.scroll_profile, "field 'scrollProfile'", LockableScrollView.class);
    // The loader field is bound to R.id.loading, while loaderProfile uses R.id.loader_profile.
    // Renaming either id in the layout breaks only its own lookup.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loader'", RelativeLayout.class);
    // back_btn, header_mesadresses and transaction_voirdetails get listeners but no activity
    // field, so the binding's own fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_mesadresses, "method 'displayMyAdresses'");
    headerMesAdressesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayMyAdresses();
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_voirdetails, "method 'showTransactions'");
    transactionDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTransactions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Copying target to a local and nulling the field first makes unbind one-shot: a second call
    // sees null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view tree be released even if the activity object lives on.
    // Every field the constructor sets is cleared here, so a field added there needs a matching
    // line here.
    target.headerProfileImage = null;
    target.profilePicture = null;
    target.changePicture = null;
    target.testLayout = null;
    target.userName = null;
    target.header = null;
    target.editField = null;
    target.editFieldError = null;
    target.adrMailLabel = null;
    target.mailValue = null;
    target.numPrincipalLabel = null;
    target.numPricipalValue = null;
    target.numContactLabel = null;
    target.numContactValue = null;
    target.editFieldLabel = null;
    target.cancelField = null;
    target.changePasswordLayout = null;
    target.validateField = null;
    target.bannertitle = null;
    target.editFieldContainer = null;
    target.editEmailLayout = null;
    target.editMainMdnLayout = null;
    target.editContactMdnLayout = null;
    target.activityMasque = null;
    target.profileEditEmail = null;
    target.topBannerLayout = null;
    target.languageSwitch = null;
    target.francaisTextView = null;
    target.arabeTextView = null;
    target.mesAdressesText = null;
    target.mesAdressesTriangle = null;
    target.mesAdressesHiddenLayout = null;
    target.mesAdressesIndicateur = null;
    target.mesAdressesList = null;
    target.loaderProfile = null;
    target.scrollProfile = null;
    target.loader = null;

    // Each kept view has its listener removed and is then dropped. The listeners capture the
    // activity, so without this the views would keep it reachable.
    changePictureView.setOnClickListener(null);
    changePictureView = null;
    cancelFieldView.setOnClickListener(null);
    cancelFieldView = null;
    changePasswordLayoutView.setOnClickListener(null);
    changePasswordLayoutView = null;
    validateFieldView.setOnClickListener(null);
    validateFieldView = null;
    editEmailLayoutView.setOnClickListener(null);
    editEmailLayoutView = null;
    editMainMdnLayoutView.setOnClickListener(null);
    editMainMdnLayoutView = null;
    editContactMdnLayoutView.setOnClickListener(null);
    editContactMdnLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    headerMesAdressesView.setOnClickListener(null);
    headerMesAdressesView = null;
    transactionDetailsView.setOnClickListener(null);
    transactionDetailsView = null;
  }
}
