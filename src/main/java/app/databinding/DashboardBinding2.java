/*
 * Holds typed references to the views of one large layout: a header, a footer, twelve item
 * containers, a RecyclerView, five icon-title-subtitle rows, a ComposeView, an avatar, and a set
 * of action icons and dividers. The class is abstract and adds no binding logic. A concrete
 * subclass must locate the 62 views and pass them by position to the single constructor, which
 * stores each one in a public final field. Several parameters are named differently from the
 * fields they land in, so an argument's position, not its name, decides which field receives it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DashboardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the constructor parameter closeButton. It is an ImageButton, while the other
   * action icons are plain ImageViews.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ConstraintLayout itemContainerA;

  /**
   * Typed as ConstraintLayout despite the name. It is the second of the twelve item containers in
   * parameter order, between itemContainerA and itemContainerC.
   */
  @NonNull
  public final ConstraintLayout cguBtn;

  @NonNull
  public final ConstraintLayout itemContainerC;

  @NonNull
  public final ConstraintLayout itemContainerD;

  @NonNull
  public final ConstraintLayout itemContainerE;

  @NonNull
  public final ConstraintLayout itemContainerF;

  @NonNull
  public final ConstraintLayout itemContainerG;

  @NonNull
  public final ConstraintLayout itemContainerH;

  @NonNull
  public final ConstraintLayout itemContainerI;

  @NonNull
  public final ConstraintLayout itemContainerJ;

  @NonNull
  public final ConstraintLayout itemContainerK;

  @NonNull
  public final ConstraintLayout itemContainerL;

  /**
   * Receives the constructor parameter itemList.
   */
  @NonNull
  public final RecyclerView detailListAddress;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView langueTv;

  @NonNull
  public final TextView bottomDetailText;

  @NonNull
  public final ImageView rowIconA;

  @NonNull
  public final TextView rowTitleA;

  /**
   * Receives rowSubtitleA, so it is the third view of row A, after rowIconA and rowTitleA.
   */
  @NonNull
  public final TextView mailTv;

  @NonNull
  public final ImageView rowIconB;

  @NonNull
  public final TextView rowTitleB;

  /**
   * Receives rowSubtitleB and belongs to row B, alongside rowIconB and rowTitleB.
   */
  @NonNull
  public final TextView namePrincipaleTv;

  @NonNull
  public final ImageView rowIconC;

  @NonNull
  public final TextView rowTitleC;

  /**
   * Receives rowSubtitleC and belongs to row C, alongside rowIconC and rowTitleC.
   */
  @NonNull
  public final TextView numPrincipaleTv;

  @NonNull
  public final ImageView rowIconD;

  @NonNull
  public final TextView rowTitleD;

  @NonNull
  public final TextView rowSubtitleD;

  @NonNull
  public final ImageView rowIconE;

  @NonNull
  public final TextView rowTitleE;

  @NonNull
  public final TextView rowSubtitleE;

  /**
   * A ComposeView hosts Compose content inside this view hierarchy and shows nothing until content
   * is set on it. It receives the parameter composeView.
   */
  @NonNull
  public final ComposeView profileContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final ConstraintLayout footerLayoutA;

  @NonNull
  public final ConstraintLayout footerLayoutB;

  @NonNull
  public final ImageView dividerIconA;

  @NonNull
  public final ImageView languageBtn;

  @NonNull
  public final ImageView editEmailBtn;

  @NonNull
  public final ImageView editNameBtn;

  @NonNull
  public final ImageView linesBtn;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final ImageView editPasswordBtn;

  /**
   * Receives the parameter dividerIconH, not a parameter named after a photo button.
   */
  @NonNull
  public final ImageView editPhotoBtn;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final View dividerViewA;

  /**
   * Receives dividerViewB. It is a plain View rather than a button type, so clicks on it work only
   * through a listener set like on any View.
   */
  @NonNull
  public final View addressToggleBtn;

  @NonNull
  public final View dividerViewC;

  @NonNull
  public final View dividerViewD;

  /**
   * Also a plain View, and it is the last constructor parameter.
   */
  @NonNull
  public final View logoutBtn;

  public DashboardBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView headerIcon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView footerImage,
      @NonNull TextView footerTitle, @NonNull TextView footerSubtitle,
      @NonNull ConstraintLayout footerContainer, @NonNull ConstraintLayout itemContainerA,
      @NonNull ConstraintLayout cguBtn, @NonNull ConstraintLayout itemContainerC,
      @NonNull ConstraintLayout itemContainerD, @NonNull ConstraintLayout itemContainerE,
      @NonNull ConstraintLayout itemContainerF, @NonNull ConstraintLayout itemContainerG,
      @NonNull ConstraintLayout itemContainerH, @NonNull ConstraintLayout itemContainerI,
      @NonNull ConstraintLayout itemContainerJ, @NonNull ConstraintLayout itemContainerK,
      @NonNull ConstraintLayout itemContainerL, @NonNull RecyclerView itemList,
      @NonNull TextView itemCountText, @NonNull ConstraintLayout bottomContainer,
      @NonNull ImageView bottomIcon, @NonNull TextView bottomTitle,
      @NonNull TextView langueTv, @NonNull TextView bottomDetailText,
      @NonNull ImageView rowIconA, @NonNull TextView rowTitleA, @NonNull TextView rowSubtitleA,
      @NonNull ImageView rowIconB, @NonNull TextView rowTitleB, @NonNull TextView rowSubtitleB,
      @NonNull ImageView rowIconC, @NonNull TextView rowTitleC, @NonNull TextView rowSubtitleC,
      @NonNull ImageView rowIconD, @NonNull TextView rowTitleD, @NonNull TextView rowSubtitleD,
      @NonNull ImageView rowIconE, @NonNull TextView rowTitleE, @NonNull TextView rowSubtitleE,
      @NonNull ComposeView composeView, @NonNull ShapeableImageView avatarImage,
      @NonNull RelativeLayout relativeContainer, @NonNull ConstraintLayout footerLayoutA,
      @NonNull ConstraintLayout footerLayoutB, @NonNull ImageView dividerIconA,
      @NonNull ImageView languageBtn, @NonNull ImageView editEmailBtn,
      @NonNull ImageView editNameBtn, @NonNull ImageView linesBtn,
      @NonNull ImageView settingsBtn, @NonNull ImageView editPasswordBtn,
      @NonNull ImageView dividerIconH, @NonNull TextView dividerText, @NonNull View dividerViewA,
      @NonNull View dividerViewB, @NonNull View dividerViewC, @NonNull View dividerViewD,
      @NonNull View logoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // From here on, several parameters land in fields with other names. A subclass must keep its
    // argument order aligned with this parameter list, not with the field names.
    this.backBtn = closeButton;
    this.headerContainer = headerContainer;
    this.footerImage = footerImage;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerContainer = footerContainer;
    this.itemContainerA = itemContainerA;
    this.cguBtn = cguBtn;
    this.itemContainerC = itemContainerC;
    this.itemContainerD = itemContainerD;
    this.itemContainerE = itemContainerE;
    this.itemContainerF = itemContainerF;
    this.itemContainerG = itemContainerG;
    this.itemContainerH = itemContainerH;
    this.itemContainerI = itemContainerI;
    this.itemContainerJ = itemContainerJ;
    this.itemContainerK = itemContainerK;
    this.itemContainerL = itemContainerL;
    // Parameter itemList becomes detailListAddress.
    this.detailListAddress = itemList;
    this.itemCountText = itemCountText;
    this.bottomContainer = bottomContainer;
    this.bottomIcon = bottomIcon;
    this.bottomTitle = bottomTitle;
    this.langueTv = langueTv;
    this.bottomDetailText = bottomDetailText;
    this.rowIconA = rowIconA;
    this.rowTitleA = rowTitleA;
    this.mailTv = rowSubtitleA;
    this.rowIconB = rowIconB;
    this.rowTitleB = rowTitleB;
    this.namePrincipaleTv = rowSubtitleB;
    this.rowIconC = rowIconC;
    this.rowTitleC = rowTitleC;
    this.numPrincipaleTv = rowSubtitleC;
    this.rowIconD = rowIconD;
    this.rowTitleD = rowTitleD;
    this.rowSubtitleD = rowSubtitleD;
    this.rowIconE = rowIconE;
    this.rowTitleE = rowTitleE;
    this.rowSubtitleE = rowSubtitleE;
    // Parameter composeView becomes profileContainer.
    this.profileContainer = composeView;
    this.avatarImage = avatarImage;
    this.relativeContainer = relativeContainer;
    this.footerLayoutA = footerLayoutA;
    this.footerLayoutB = footerLayoutB;
    this.dividerIconA = dividerIconA;
    this.languageBtn = languageBtn;
    this.editEmailBtn = editEmailBtn;
    this.editNameBtn = editNameBtn;
    this.linesBtn = linesBtn;
    this.settingsBtn = settingsBtn;
    this.editPasswordBtn = editPasswordBtn;
    // Parameter dividerIconH becomes editPhotoBtn.
    this.editPhotoBtn = dividerIconH;
    this.dividerText = dividerText;
    this.dividerViewA = dividerViewA;
    // Parameter dividerViewB becomes addressToggleBtn.
    this.addressToggleBtn = dividerViewB;
    this.dividerViewC = dividerViewC;
    this.dividerViewD = dividerViewD;
    this.logoutBtn = logoutBtn;
  }
}
