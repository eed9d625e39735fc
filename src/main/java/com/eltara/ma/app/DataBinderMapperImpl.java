/*
 * Maps the app's layout resources to the data-binding classes built over their inflated views. A
 * static SparseIntArray gives each registered R.layout id a local number from 1 to 355.
 * getDataBinder reads that number and picks one of eight getBindingGroupN methods by (number - 1)
 * / 50. The chosen method compares the root view's tag with the exact string expected for that
 * layout before it constructs the binding. getLayoutId works the other way: it turns a tag of the
 * form layout/<name>_0 into an R.layout id by reflection, keeping it only if the table holds it.
 * collectDependencies supplies two library mappers, while convertBrIdToString and the multi-view
 * getDataBinder hand back null whenever they return.
 */
package com.eltara.ma.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccountCreationBinding;
import app.databinding.BottomSheetAdslRecapBindingImpl;
import app.databinding.ClubGiftConsumeBottomSheetBindingImpl;
import app.databinding.FragmentChangeOfferStepsBinding;
import app.databinding.InwiGameBinding;
import app.databinding.PlanDetailBinding;
import app.databinding.SlideImageBinding;
import app.databinding.AccountCreationBinding2;
import app.databinding.AccountCreationBinding3;
import app.databinding.AccountCreationBinding4;
import app.databinding.AccountCreationOtpBinding;
import app.databinding.AccountCreationStepBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.AddressChooserBinding;
import app.databinding.AddressFormBinding3;
import app.databinding.AdslFormBinding;
import app.databinding.AdslSubscriptionBinding;
import app.databinding.AdvanceRechargeBinding;
import app.databinding.AdvanceRechargeBinding2;
import app.databinding.AgencyDetailBinding;
import app.databinding.AgencySearchBinding;
import app.databinding.AnimationBinding;
import app.databinding.AssistanceListBinding;
import app.databinding.BackArrowDeleteImageBinding;
import app.databinding.BasketBinding;
import app.databinding.BillBasketBinding;
import app.databinding.BillPaymentBinding;
import app.databinding.BillsListBinding;
import app.databinding.BillsNavBinding;
import app.databinding.BiometricLoginBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BoutiqueBinding;
import app.databinding.ButtonLayoutBinding;
import app.databinding.CadeauxBasketBinding;
import app.databinding.CameraBinding;
import app.databinding.CameraSlideBinding;
import app.databinding.CampusSlideBinding;
import app.databinding.CardImageBinding;
import app.databinding.CartBinding;
import app.databinding.CartBinding2;
import app.databinding.CartBinding3;
import app.databinding.CategoriesFilterBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.ChangeNumberBinding;
import app.databinding.ChangeOfferBinding;
import app.databinding.ChangePasswordHomeBinding2;
import app.databinding.ChannelBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ChatbotBinding;
import app.databinding.ChoicesListBinding;
import app.databinding.CinFormBinding;
import app.databinding.CivilityFormBinding;
import app.databinding.ClickSlideBinding;
import app.databinding.ClickableSlideBinding;
import app.databinding.ClubAdvantagesItemBinding;
import app.databinding.ClubFaqItemBinding;
import app.databinding.ClubFormBinding;
import app.databinding.ClubGiftHistoryItemBinding;
import app.databinding.RenveLinHostBinding;
import app.databinding.ComposeBinding;
import app.databinding.ComposeHostBinding2;
import app.databinding.ConditionCheckBinding;
import app.databinding.ConditionsDialogBinding;
import app.databinding.ConditionsDialogBindingImpl;
import app.databinding.ConfirmAnimationBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.ConfirmFormBinding;
import app.databinding.ConfirmationBinding;
import app.databinding.ConfirmationBinding2;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.ConfirmationScreenBinding;
import app.databinding.ConfirmationSlideBinding;
import app.databinding.CongratulationsBinding;
import app.databinding.ConnectionTypeBinding;
import app.databinding.ConsumptionListBinding;
import app.databinding.ContactBinding;
import app.databinding.ContactFormBinding;
import app.databinding.ContactFormBinding2;
import app.databinding.ContinueItemBinding;
import app.databinding.ConvertOptionBinding;
import app.databinding.ConvertinBinding;
import app.databinding.CountryCheckBinding;
import app.databinding.CountryChipBinding;
import app.databinding.CountryItemViewBinding;
import app.databinding.CountryLabelBinding;
import app.databinding.DateSelectorBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.DeletePhotoBinding;
import app.databinding.DetailListItemBinding;
import app.databinding.DialogBinding;
import app.databinding.DismissDialogBinding;
import app.databinding.DocumentCaptureBinding;
import app.databinding.DocumentCaptureBinding2;
import app.databinding.EmailDialogBinding;
import app.databinding.EmailInputBinding;
import app.databinding.EmailInputBinding3;
import app.databinding.EmailVerificationBinding;
import app.databinding.EntrepriseFormBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.ErrorDialogBinding2;
import app.databinding.ErrorStateBinding;
import app.databinding.ErrorStateBinding2;
import app.databinding.EsimBinding;
import app.databinding.EsimBinding2;
import app.databinding.EsimDetailsBinding;
import app.databinding.EsimFeesBinding;
import app.databinding.EsimFormBinding;
import app.databinding.EsimPaymentBinding;
import app.databinding.EsimTypeBinding;
import app.databinding.EsimTypeBinding2;
import app.databinding.Etoile33ActivationBinding;
import app.databinding.FactureBinding;
import app.databinding.FaqBinding;
import app.databinding.FaqItemBinding2;
import app.databinding.FavoritesBinding;
import app.databinding.FeatureItemBinding;
import app.databinding.FeatureListBinding;
import app.databinding.FeatureListBinding2;
import app.databinding.FilterBinding;
import app.databinding.FilterItemBinding;
import app.databinding.ForfaitDetailBinding;
import app.databinding.ForfaitDetailBinding2;
import app.databinding.ForfaitDetailBinding3;
import app.databinding.ForfaitDetailBinding4;
import app.databinding.ForfaitDetailBinding5;
import app.databinding.ForfaitListBinding;
import app.databinding.ForfaitListBinding2;
import app.databinding.ForfaitPaymentBinding;
import app.databinding.FormulaItemBinding;
import app.databinding.FtthPlacesBinding;
import app.databinding.FtthSubscriptionFormBinding;
import app.databinding.GamesBinding;
import app.databinding.GenerosityBinding;
import app.databinding.GenerosityItemBinding2;
import app.databinding.GiftConfirmBinding;
import app.databinding.GiftItemBinding;
import app.databinding.GiftItemBinding3;
import app.databinding.GiftListBindingImpl;
import app.databinding.GiftLoadingBinding;
import app.databinding.HeaderCardBinding;
import app.databinding.HeaderFormBinding;
import app.databinding.HeaderIconBinding;
import app.databinding.HeaderProfileBinding;
import app.databinding.HelpBinding;
import app.databinding.HistoryAnimationBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.HomeOffersBinding;
import app.databinding.IconBinding;
import app.databinding.IconHeaderBinding;
import app.databinding.IconItemBinding;
import app.databinding.IconRowBinding;
import app.databinding.IdCardPhotosBinding;
import app.databinding.IdentificationBinding;
import app.databinding.IdentityCardBinding;
import app.databinding.IdentityFormBinding;
import app.databinding.IdentityTypeBinding;
import app.databinding.IdentityTypeBinding2;
import app.databinding.IdentityTypeBinding3;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageItemBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.ImageSlideBinding;
import app.databinding.ImageSlideBinding2;
import app.databinding.ImageUploadStepBinding;
import app.databinding.InfoCardBinding;
import app.databinding.InputFormBinding6;
import app.databinding.InternetSwitchTutoBinding;
import app.databinding.InvoiceDetailsBinding;
import app.databinding.InvoiceDetailsBindingImpl;
import app.databinding.InvoiceSummaryBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.ItemDescriptionBinding;
import app.databinding.ItemImageBinding;
import app.databinding.LastMileBinding;
import app.databinding.LastMileItemBinding;
import app.databinding.LevelProgressBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoyaltyPointsBinding;
import app.databinding.MainBinding;
import app.databinding.MaligneTutoBinding;
import app.databinding.ManageLinesBinding;
import app.databinding.MapLocationBinding;
import app.databinding.MigrationBinding;
import app.databinding.MigrationBinding2;
import app.databinding.MobileLineStepBinding;
import app.databinding.MobileNumberEntryBinding;
import app.databinding.ModemOfferBinding;
import app.databinding.NameFormBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NumberBinding;
import app.databinding.OfferCardBindingImpl;
import app.databinding.OfferDetailBinding2;
import app.databinding.OfferDetailBinding3;
import app.databinding.OfferFormBinding;
import app.databinding.OfferGiftBinding;
import app.databinding.OfferItemBinding;
import app.databinding.OfferListBinding2;
import app.databinding.OfferListBinding4;
import app.databinding.OfferProgressBinding;
import app.databinding.OfferServicesBinding;
import app.databinding.OfferShimmerBinding;
import app.databinding.OfferSpinnerBinding2;
import app.databinding.OfferSummaryBinding;
import app.databinding.OffrirBinding;
import app.databinding.OnboardingChoiceBinding;
import app.databinding.OnboardingSlideBinding;
import app.databinding.OnboardingSlideBinding2;
import app.databinding.OpenSheetBinding;
import app.databinding.OrderTrackingBinding2;
import app.databinding.OrderTrackingFormBinding;
import app.databinding.OrderTrackingItemBinding;
import app.databinding.OrderTrackingStatusBinding;
import app.databinding.OtpBinding;
import app.databinding.OtpBinding2;
import app.databinding.OtpInputBinding2;
import app.databinding.OtpReceiveBinding;
import app.databinding.OtpStepBinding;
import app.databinding.OtpVerificationBinding;
import app.databinding.OtpVerificationBinding2;
import app.databinding.OtpVerificationBinding3;
import app.databinding.OtpVerificationBinding5;
import app.databinding.PackageDetailBinding;
import app.databinding.PackageSelectionBinding;
import app.databinding.PanierBinding;
import app.databinding.PartnerAdvantageBinding;
import app.databinding.PartnerAdvantageDetailBinding;
import app.databinding.PartnersListBinding;
import app.databinding.PasswordEntryBinding;
import app.databinding.PasswordScreenBinding;
import app.databinding.PasswordSetupBinding;
import app.databinding.PasswordStepBinding;
import app.databinding.PasswordVerificationBindingImpl;
import app.databinding.PaymentDetailsBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentMethodItemBinding;
import app.databinding.PaymentWebViewBinding2;
import app.databinding.PdfViewerBinding2;
import app.databinding.PersonalInfoBinding;
import app.databinding.PhoneNumberEntryBinding;
import app.databinding.PhoneNumberStepBinding;
import app.databinding.PhoneVerificationBinding;
import app.databinding.PhotoEditBindingImpl;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PhotoSelectBinding;
import app.databinding.PlanDetailBinding2;
import app.databinding.PointsItemBinding;
import app.databinding.PrepayeHomeBinding;
import app.databinding.PriceItemBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfilePageBindingImpl;
import app.databinding.ProgressListBinding;
import app.databinding.PukCodeBinding;
import app.databinding.QrCodeBinding;
import app.databinding.QrCodeRechargeBinding3;
import app.databinding.RechargeBinding;
import app.databinding.RechargeFormBinding;
import app.databinding.RechargeItemBinding;
import app.databinding.RechargeQrCodeBinding;
import app.databinding.RectoVersoPreviewBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.ResultBinding;
import app.databinding.ReviewBinding;
import app.databinding.RoamingBasketBinding;
import app.databinding.RoamingBinding;
import app.databinding.RoamingBinding2;
import app.databinding.RouterSetupBinding;
import app.databinding.ScratchRouletteBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchInputBinding2;
import app.databinding.SearchListBinding2;
import app.databinding.SearchListBinding4;
import app.databinding.SearchResultsBinding;
import app.databinding.SearchSectionBinding;
import app.databinding.SecondaryLabelBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.ServiceDetailBinding;
import app.databinding.ServiceDetailBinding4;
import app.databinding.ServiceItemBinding;
import app.databinding.ServiceItemBinding3;
import app.databinding.ServiceItemBinding4;
import app.databinding.ServicesListBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsSwitchesBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.ShimmerListBinding2;
import app.databinding.ShimmerListBinding4;
import app.databinding.ShimmerListBinding5;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.ShortcutsBinding;
import app.databinding.SignatureStepBinding;
import app.databinding.SimSwitchBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.SingleViewBinding;
import app.databinding.SlideBannerBinding;
import app.databinding.SlideBinding;
import app.databinding.SlideBinding2;
import app.databinding.SlideConfirmBinding;
import app.databinding.SlideConfirmBinding2;
import app.databinding.SlideConfirmationBinding;
import app.databinding.SlideItemBinding;
import app.databinding.SlideItemBinding2;
import app.databinding.SlideItemBinding3;
import app.databinding.SlideItemBinding4;
import app.databinding.SlideItemBinding5;
import app.databinding.SlideTotalBinding;
import app.databinding.SlideTotalBinding2;
import app.databinding.SliderItemBinding;
import app.databinding.SocialShareBinding;
import app.databinding.StatusResultBinding;
import app.databinding.StepImageBindingImpl;
import app.databinding.StepInfoBinding;
import app.databinding.StepPhoneInputBinding;
import app.databinding.StepperFormBinding;
import app.databinding.StepperScreenBinding;
import app.databinding.StoryContainerBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.SubscriptionFtthBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.SwapFtthBinding;
import app.databinding.TabsBinding;
import app.databinding.ThirdDetailBinding;
import app.databinding.TicketingCategoryBindingImpl;
import app.databinding.TicketingItemBinding2;
import app.databinding.TitleImageBinding;
import app.databinding.TombolaBinding;
import app.databinding.TombolaBinding2;
import app.databinding.ToolbarBinding;
import app.databinding.TouchIdBinding;
import app.databinding.TransactionHistoryBinding;
import app.databinding.TrustedDeviceBinding;
import app.databinding.TutorialDialogBinding;
import app.databinding.VideoIntroBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.VisitorImageBinding;
import app.databinding.VisitorLoginBinding;
import app.databinding.VoLTEItemBinding;
import app.databinding.VolteInfoBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding5;
import app.databinding.WebViewBinding6;
import app.databinding.WebViewBinding8;
import app.databinding.WebViewBindingImpl;
import app.databinding.WhatsNewBindingImpl;

/**
 * Has no instance fields. Every method reads only the static table below, so separate instances
 * give the same answer to every query.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids; values are the local numbers 1 to 355 that choose a group and then a
   * case within it. The initial capacity equals the number of put calls in the static block, so
   * the table never has to grow while it is filled. SparseIntArray.get returns 0 for a missing
   * key, and no put uses 0, so every reader here treats 0 as "not handled by this mapper".
   */
  public static final SparseIntArray binding = new SparseIntArray(355);

  static {
    // Runs once when the class loads, before any method can read the table. The values form an
    // unbroken run from 1 in put order, and getDataBinder depends on that because it routes by
    // arithmetic on the value rather than by key. Putting the same R.layout key twice would keep
    // only the later value. Reusing a value would send two layouts to one case, and that case's
    // tag check accepts only one of them, so the other would throw.
    binding.put(R.layout.activity_camerax, 1);
    binding.put(R.layout.adapter_esim_interm_item, 2);
    binding.put(R.layout.adsl_generosity_item, 3);
    binding.put(R.layout.adsl_router_choice_item, 4);
    binding.put(R.layout.advance_recharge_error_bottom_sheet, 5);
    binding.put(R.layout.area_country_item, 6);
    binding.put(R.layout.auth_bottom_sheet_content, 7);
    binding.put(R.layout.bill_item, 8);
    binding.put(R.layout.bills_bottom_sheet, 9);
    binding.put(R.layout.bills_show_bottom_sheet, 10);
    binding.put(R.layout.boite_vocal_item, 11);
    binding.put(R.layout.bottom_sheet_adsl_recap, 12);
    binding.put(R.layout.bottom_sheet_city_eligibility_result, 13);
    binding.put(R.layout.bottom_sheet_forfait_post, 14);
    binding.put(R.layout.bottom_sheet_historic_rappel, 15);
    binding.put(R.layout.bottom_sheet_icc_info, 16);
    binding.put(R.layout.bottom_sheet_layout_connect, 17);
    binding.put(R.layout.bottom_sheet_layout_declaration, 18);
    binding.put(R.layout.bottom_sheet_recharge_proche, 19);
    binding.put(R.layout.bottom_sheet_sim_info, 20);
    binding.put(R.layout.bottom_sheet_suspend, 21);
    binding.put(R.layout.bottom_sheet_update_passowrd_result, 22);
    binding.put(R.layout.cadeau_club_inwi, 23);
    binding.put(R.layout.cart_bottom_sheet, 24);
    binding.put(R.layout.cglayout_aquisition, 25);
    binding.put(R.layout.cgu_pop_un, 26);
    binding.put(R.layout.change_line_contact_state_bottom_sheet, 27);
    binding.put(R.layout.change_number_annulation_bottom_sheet, 28);
    binding.put(R.layout.change_number_bottom_sheet, 29);
    binding.put(R.layout.change_offer_payment_bottom_sheet, 30);
    binding.put(R.layout.change_offer_success_bottom_sheet, 31);
    binding.put(R.layout.club_inwi_advantage_show_n_go_popup, 32);
    binding.put(R.layout.club_inwi_advantage_voucher_popup, 33);
    binding.put(R.layout.club_inwi_advantages_item, 34);
    binding.put(R.layout.club_inwi_bottom_sheet, 35);
    binding.put(R.layout.club_inwi_kdo_consume_bottom_sheet, 36);
    binding.put(R.layout.club_inwi_kdo_history_item, 37);
    binding.put(R.layout.club_inwi_kdo_item, 38);
    binding.put(R.layout.club_inwi_kdo_next_level_item, 39);
    binding.put(R.layout.club_inwi_kdo_section_item, 40);
    binding.put(R.layout.club_inwi_points_item, 41);
    binding.put(R.layout.code_puk_bottom_sheet, 42);
    binding.put(R.layout.condition_generale_dialog, 43);
    binding.put(R.layout.condition_generale_layout_info_client, 44);
    binding.put(R.layout.condition_generale_roulette_dialog, 45);
    binding.put(R.layout.confirm_campus_swap_bottom_sheet, 46);
    binding.put(R.layout.confirm_intent_param, 47);
    binding.put(R.layout.confirmation_bottom_sheet, 48);
    binding.put(R.layout.containt_gadeaux_failure, 49);
    // Value 50 is the last one in group 0, since (50 - 1) / 50 = 0 in integer division.
    binding.put(R.layout.containt_progress, 50);
    // Value 51 starts group 1 because (51 - 1) / 50 = 1. Each group spans fifty values, so the
    // boundaries fall right after 50, 100, 150 and so on up to 350.
    binding.put(R.layout.containt_spiner, 51);
    binding.put(R.layout.convertin_bottom_sheet, 52);
    binding.put(R.layout.convertin_item, 53);
    binding.put(R.layout.country_bottom_sheet, 54);
    binding.put(R.layout.country_checkbox_item, 55);
    binding.put(R.layout.country_item, 56);
    binding.put(R.layout.credit_card_webview_bottom_sheet, 57);
    binding.put(R.layout.credit_cart_bottom_sheet, 58);
    binding.put(R.layout.current_offer_layout, 59);
    binding.put(R.layout.dashboard_line_management_item, 60);
    binding.put(R.layout.detail_club_inwi, 61);
    binding.put(R.layout.device_not_allowed_popup, 62);
    binding.put(R.layout.dialog_tuto_appbar, 63);
    binding.put(R.layout.email_bottom_sheet, 64);
    binding.put(R.layout.esim_basket_item, 65);
    binding.put(R.layout.esim_eligibility_bottom_sheet, 66);
    binding.put(R.layout.esim_email_bottom_sheet, 67);
    binding.put(R.layout.esim_payment_method_item, 68);
    binding.put(R.layout.exit_identification_bottom_sheet, 69);
    binding.put(R.layout.faq_item, 70);
    binding.put(R.layout.faq_section_item, 71);
    binding.put(R.layout.first_services_item, 72);
    binding.put(R.layout.forfait_ftth_item, 73);
    binding.put(R.layout.forfait_item, 74);
    binding.put(R.layout.form_contact_bottom_sheet, 75);
    binding.put(R.layout.formules_number_item, 76);
    binding.put(R.layout.fragment_acquisition_choice, 77);
    binding.put(R.layout.fragment_acquisition_confirm_change_offer, 78);
    binding.put(R.layout.fragment_acquisition_mdn_list, 79);
    binding.put(R.layout.fragment_add_line_final, 80);
    binding.put(R.layout.fragment_add_mobile_one, 81);
    binding.put(R.layout.fragment_add_mobile_otp, 82);
    binding.put(R.layout.fragment_add_number, 83);
    binding.put(R.layout.fragment_address_search, 84);
    binding.put(R.layout.fragment_adsl_router_choice, 85);
    binding.put(R.layout.fragment_agance_maps, 86);
    binding.put(R.layout.fragment_assistance, 87);
    binding.put(R.layout.fragment_bills, 88);
    binding.put(R.layout.fragment_bills_other, 89);
    binding.put(R.layout.fragment_biometric, 90);
    binding.put(R.layout.fragment_bouquet_info_services, 91);
    binding.put(R.layout.fragment_boutique, 92);
    binding.put(R.layout.fragment_calls_history_fragement, 93);
    binding.put(R.layout.fragment_campus_swap_result_layout, 94);
    binding.put(R.layout.fragment_cart, 95);
    binding.put(R.layout.fragment_cart_nav_container, 96);
    binding.put(R.layout.fragment_carte_recharge, 97);
    binding.put(R.layout.fragment_change_contact_line, 98);
    binding.put(R.layout.fragment_change_forfait_success, 99);
    binding.put(R.layout.fragment_change_number, 100);
    // Value 101 is the first one routed to getBindingGroup2, as (101 - 1) / 50 = 2. The value 100
    // just above it still goes to group 1 because 99 / 50 = 1.
    binding.put(R.layout.fragment_change_number_recap, 101);
    binding.put(R.layout.fragment_change_offer_steps, 102);
    binding.put(R.layout.fragment_change_offer_with_bill, 103);
    binding.put(R.layout.fragment_change_password_home, 104);
    binding.put(R.layout.fragment_chat_bot, 105);
    binding.put(R.layout.fragment_choose_client, 106);
    binding.put(R.layout.fragment_choose_language, 107);
    binding.put(R.layout.fragment_choose_number, 108);
    binding.put(R.layout.fragment_choose_number_add_line, 109);
    binding.put(R.layout.fragment_city_eligibility_adsl, 110);
    binding.put(R.layout.fragment_club_inwi, 111);
    binding.put(R.layout.fragment_club_inwi_advantages, 112);
    binding.put(R.layout.fragment_club_inwi_cgu, 113);
    binding.put(R.layout.fragment_club_inwi_faq, 114);
    binding.put(R.layout.fragment_club_inwi_gifts, 115);
    binding.put(R.layout.fragment_club_inwi_historic_gifts, 116);
    binding.put(R.layout.fragment_club_inwi_historic_points, 117);
    binding.put(R.layout.fragment_club_inwi_home, 118);
    binding.put(R.layout.fragment_club_inwi_kdo, 119);
    binding.put(R.layout.fragment_club_inwi_levels, 120);
    binding.put(R.layout.fragment_club_inwi_lists, 121);
    binding.put(R.layout.fragment_club_inwi_refonte, 122);
    binding.put(R.layout.fragment_comfirmation_swipe_sim, 123);
    binding.put(R.layout.fragment_compose_dashboard, 124);
    binding.put(R.layout.fragment_confirm_avance, 125);
    binding.put(R.layout.fragment_confirm_contrat, 126);
    binding.put(R.layout.fragment_confirm_identity, 127);
    binding.put(R.layout.fragment_convertin, 128);
    binding.put(R.layout.fragment_create_account_from_forget_password, 129);
    binding.put(R.layout.fragment_credit_card_payment, 130);
    binding.put(R.layout.fragment_dashboard, 131);
    binding.put(R.layout.fragment_delete_ligne, 132);
    binding.put(R.layout.fragment_details_agency_bottom_sheet, 133);
    binding.put(R.layout.fragment_display_mdn_qr_code, 134);
    binding.put(R.layout.fragment_enter_account_info_mobile_client, 135);
    binding.put(R.layout.fragment_enter_cin_add_line, 136);
    binding.put(R.layout.fragment_enter_mobile_number_mobile_client, 137);
    binding.put(R.layout.fragment_enter_number_cin_client, 138);
    binding.put(R.layout.fragment_enter_number_wifi_client, 139);
    binding.put(R.layout.fragment_enter_otp_identification, 140);
    binding.put(R.layout.fragment_enter_otp_mobile_client, 141);
    binding.put(R.layout.fragment_enter_password_mobile_client, 142);
    binding.put(R.layout.fragment_error_avance, 143);
    binding.put(R.layout.fragment_esim, 144);
    binding.put(R.layout.fragment_esim_qr_display, 145);
    binding.put(R.layout.fragment_etoile33, 146);
    binding.put(R.layout.fragment_etoile9, 147);
    binding.put(R.layout.fragment_facture_panier, 148);
    binding.put(R.layout.fragment_faq, 149);
    binding.put(R.layout.fragment_felicitations, 150);
    // Value 151 opens group 3: (151 - 1) / 50 = 3.
    binding.put(R.layout.fragment_filtre_bootom_sheet, 151);
    binding.put(R.layout.fragment_final_bills_panier, 152);
    binding.put(R.layout.fragment_final_change_number, 153);
    binding.put(R.layout.fragment_final_club_inwi, 154);
    binding.put(R.layout.fragment_final_delete_ligne, 155);
    binding.put(R.layout.fragment_final_panier, 156);
    binding.put(R.layout.fragment_final_roaming_panier, 157);
    binding.put(R.layout.fragment_final_services, 158);
    binding.put(R.layout.fragment_first_change_number, 159);
    binding.put(R.layout.fragment_first_club_inwi, 160);
    binding.put(R.layout.fragment_first_code_puk, 161);
    binding.put(R.layout.fragment_first_notation, 162);
    binding.put(R.layout.fragment_first_panier, 163);
    binding.put(R.layout.fragment_first_panier_bill, 164);
    binding.put(R.layout.fragment_first_panier_roaming, 165);
    binding.put(R.layout.fragment_first_post_paye_forfait, 166);
    binding.put(R.layout.fragment_first_services, 167);
    binding.put(R.layout.fragment_first_step_change_offer, 168);
    binding.put(R.layout.fragment_forfait_choice, 169);
    binding.put(R.layout.fragment_forget_password, 170);
    binding.put(R.layout.fragment_forget_password_new_password, 171);
    binding.put(R.layout.fragment_forget_password_select_number, 172);
    binding.put(R.layout.fragment_forth_notation, 173);
    binding.put(R.layout.fragment_fourth_panier, 174);
    binding.put(R.layout.fragment_ftth_acquisition_form, 175);
    binding.put(R.layout.fragment_ftth_map, 176);
    binding.put(R.layout.fragment_ftth_router_choice, 177);
    binding.put(R.layout.fragment_game_launcher, 178);
    binding.put(R.layout.fragment_gerer_lines, 179);
    binding.put(R.layout.fragment_help, 180);
    binding.put(R.layout.fragment_home, 181);
    binding.put(R.layout.fragment_icc_and_new_number, 182);
    binding.put(R.layout.fragment_identification_echec, 183);
    binding.put(R.layout.fragment_identification_steps, 184);
    binding.put(R.layout.fragment_identification_success, 185);
    binding.put(R.layout.fragment_identity_choice, 186);
    binding.put(R.layout.fragment_indisponible, 187);
    binding.put(R.layout.fragment_indisponible_migration, 188);
    binding.put(R.layout.fragment_indisponible_with_bill, 189);
    binding.put(R.layout.fragment_info_tchat, 190);
    binding.put(R.layout.fragment_inwi_gaming, 191);
    binding.put(R.layout.fragment_list_avance, 192);
    binding.put(R.layout.fragment_livraion_domicile_bootom_sheet, 193);
    binding.put(R.layout.fragment_livraison, 194);
    binding.put(R.layout.fragment_login, 195);
    binding.put(R.layout.fragment_login_review, 196);
    binding.put(R.layout.fragment_methode_paiment, 197);
    binding.put(R.layout.fragment_migration_steps, 198);
    binding.put(R.layout.fragment_my_balance, 199);
    // Value 200 stays in group 3 because 199 / 50 = 3; the next put starts group 4.
    binding.put(R.layout.fragment_eltara_cgu, 200);
    binding.put(R.layout.fragment_eltara_device, 201);
    binding.put(R.layout.fragment_eltara_identity_choice, 202);
    binding.put(R.layout.fragment_eltara_identity_not_verified, 203);
    binding.put(R.layout.fragment_eltara_identity_recap, 204);
    binding.put(R.layout.fragment_eltara_identity_scan, 205);
    binding.put(R.layout.fragment_eltara_list, 206);
    binding.put(R.layout.fragment_eltara_payment_webview, 207);
    binding.put(R.layout.fragment_eltara_tutorial, 208);
    binding.put(R.layout.fragment_myline, 209);
    binding.put(R.layout.fragment_new_contact_line, 210);
    binding.put(R.layout.fragment_no_internet, 211);
    binding.put(R.layout.fragment_notationlike, 212);
    binding.put(R.layout.fragment_notification, 213);
    binding.put(R.layout.fragment_offres_adsl, 214);
    binding.put(R.layout.fragment_offres_forfais, 215);
    binding.put(R.layout.fragment_offres_ftth, 216);
    binding.put(R.layout.fragment_offres_idar, 217);
    binding.put(R.layout.fragment_order_tracking_info, 218);
    binding.put(R.layout.fragment_order_tracking_status, 219);
    binding.put(R.layout.fragment_paimentforfait, 220);
    binding.put(R.layout.fragment_profile, 221);
    binding.put(R.layout.fragment_qr_code_recharge, 222);
    binding.put(R.layout.fragment_raccourcis, 223);
    binding.put(R.layout.fragment_recap_change_forfait, 224);
    binding.put(R.layout.fragment_recharge, 225);
    binding.put(R.layout.fragment_registration, 226);
    binding.put(R.layout.fragment_remove_accountwith_cin, 227);
    binding.put(R.layout.fragment_roaming, 228);
    binding.put(R.layout.fragment_roulette, 229);
    binding.put(R.layout.fragment_sav_choice, 230);
    binding.put(R.layout.fragment_sav_identification, 231);
    binding.put(R.layout.fragment_sav_line_state, 232);
    binding.put(R.layout.fragment_sav_new_ligne, 233);
    binding.put(R.layout.fragment_sav_otp, 234);
    binding.put(R.layout.fragment_sav_recap, 235);
    binding.put(R.layout.fragment_sav_result, 236);
    binding.put(R.layout.fragment_sav_scan, 237);
    binding.put(R.layout.fragment_sav_verify_password, 238);
    binding.put(R.layout.fragment_sava_ligne_detail, 239);
    binding.put(R.layout.fragment_save_ligne, 240);
    binding.put(R.layout.fragment_search_countries, 241);
    binding.put(R.layout.fragment_search_faq, 242);
    binding.put(R.layout.fragment_second, 243);
    binding.put(R.layout.fragment_second_change_number, 244);
    binding.put(R.layout.fragment_second_code_puk, 245);
    binding.put(R.layout.fragment_second_notation, 246);
    binding.put(R.layout.fragment_second_panier, 247);
    binding.put(R.layout.fragment_second_services, 248);
    binding.put(R.layout.fragment_sections_faq, 249);
    binding.put(R.layout.fragment_services, 250);
    // Value 251 begins group 5: 250 / 50 = 5.
    binding.put(R.layout.fragment_services_detail, 251);
    binding.put(R.layout.fragment_settings, 252);
    binding.put(R.layout.fragment_signature, 253);
    binding.put(R.layout.fragment_sim_type_choice, 254);
    binding.put(R.layout.fragment_splash_screen, 255);
    binding.put(R.layout.fragment_store_identity_choice, 256);
    binding.put(R.layout.fragment_store_identity_scan, 257);
    binding.put(R.layout.fragment_store_registration, 258);
    binding.put(R.layout.fragment_stories, 259);
    binding.put(R.layout.fragment_success_avance, 260);
    binding.put(R.layout.fragment_swap_ver_wifi6, 261);
    binding.put(R.layout.fragment_swap_wifi6_result, 262);
    binding.put(R.layout.fragment_swip_sim_enter_information, 263);
    binding.put(R.layout.fragment_tchat, 264);
    binding.put(R.layout.fragment_third_code_puk, 265);
    binding.put(R.layout.fragment_third_panier, 266);
    binding.put(R.layout.fragment_thrid_notation, 267);
    binding.put(R.layout.fragment_ticketing, 268);
    binding.put(R.layout.fragment_verify_identity, 269);
    binding.put(R.layout.fragment_video_player, 270);
    binding.put(R.layout.fragment_video_screen, 271);
    binding.put(R.layout.fragment_volte, 272);
    binding.put(R.layout.fragment_volte_countries_list, 273);
    binding.put(R.layout.ftth_address_search_item, 274);
    binding.put(R.layout.ftth_generosity_item, 275);
    binding.put(R.layout.game_bottom_sheet, 276);
    binding.put(R.layout.historic_points_club_inwi, 277);
    binding.put(R.layout.identification_bottom_sheet, 278);
    binding.put(R.layout.internet_pram_layout, 279);
    binding.put(R.layout.inwi_gaming_bottom_sheet, 280);
    binding.put(R.layout.inwi_gaming_state_popup, 281);
    binding.put(R.layout.item_order_tracking_status_separator, 282);
    binding.put(R.layout.item_order_tracking_status_step, 283);
    binding.put(R.layout.item_order_tracking_status_sub_step, 284);
    binding.put(R.layout.item_whats_new_feature, 285);
    binding.put(R.layout.layoul_popuo_call_romming, 286);
    binding.put(R.layout.layout_bills_other_payemnt, 287);
    binding.put(R.layout.layout_bottom_cart, 288);
    binding.put(R.layout.layout_btm_sheet_change_forfait, 289);
    binding.put(R.layout.layout_choix_modem_acquisition_item, 290);
    binding.put(R.layout.layout_choix_num_acquisition, 291);
    binding.put(R.layout.layout_confirm_rm_account, 292);
    binding.put(R.layout.layout_engagement_aquisition_idar, 293);
    binding.put(R.layout.layout_enter_pw_bottom_sheet, 294);
    binding.put(R.layout.layout_final_remove_account, 295);
    binding.put(R.layout.layout_hide_modems, 296);
    binding.put(R.layout.layout_idar_notice, 297);
    binding.put(R.layout.layout_service_unvailable, 298);
    binding.put(R.layout.layout_tuto_romming, 299);
    binding.put(R.layout.layout_update_user_bottomsheet, 300);
    // Value 301 begins group 6: 300 / 50 = 6.
    binding.put(R.layout.line_save_management_item, 301);
    binding.put(R.layout.line_save_sous_management_item, 302);
    binding.put(R.layout.eltara_cgu_bottom_sheet, 303);
    binding.put(R.layout.eltara_cin_input_layout, 304);
    binding.put(R.layout.eltara_go_to_layout, 305);
    binding.put(R.layout.eltara_header_layout, 306);
    binding.put(R.layout.eltara_home_choose_canal_fragment, 307);
    binding.put(R.layout.eltara_identity_confirm_type, 308);
    binding.put(R.layout.eltara_info_layout, 309);
    binding.put(R.layout.eltara_informative_layout, 310);
    binding.put(R.layout.eltara_lines_spinner_dialog_layout, 311);
    binding.put(R.layout.eltara_lines_spinner_layout, 312);
    binding.put(R.layout.eltara_otp_layout, 313);
    binding.put(R.layout.eltara_otp_text_view, 314);
    binding.put(R.layout.eltara_phone_input_layout, 315);
    binding.put(R.layout.eltara_viewpager_layout, 316);
    binding.put(R.layout.navhost_avance_recharge, 317);
    binding.put(R.layout.numbers_item, 318);
    binding.put(R.layout.payment_bottom_sheet, 319);
    binding.put(R.layout.pin_details_dialog, 320);
    binding.put(R.layout.pop_in_mise_ajour, 321);
    binding.put(R.layout.pop_up_main_line, 322);
    binding.put(R.layout.profile_password_bottom_sheet, 323);
    binding.put(R.layout.qr_code_recharge_item, 324);
    binding.put(R.layout.qr_code_recharge_section, 325);
    binding.put(R.layout.rating_bottom_sheet, 326);
    binding.put(R.layout.recharge_item, 327);
    binding.put(R.layout.roaming_bottom_sheet, 328);
    binding.put(R.layout.router_choice_item, 329);
    binding.put(R.layout.sav_cgu_bottom_sheet, 330);
    binding.put(R.layout.search_input_text, 331);
    binding.put(R.layout.selected_country_item, 332);
    binding.put(R.layout.separator_item, 333);
    binding.put(R.layout.service_final_item, 334);
    binding.put(R.layout.services_bottom_sheet, 335);
    binding.put(R.layout.services_item, 336);
    binding.put(R.layout.sim_choice_item, 337);
    binding.put(R.layout.social_media_bottom_sheet, 338);
    binding.put(R.layout.store_email_input_layout, 339);
    binding.put(R.layout.store_forfait_item, 340);
    binding.put(R.layout.store_otp_layout, 341);
    binding.put(R.layout.ticketing_category_filter_item, 342);
    binding.put(R.layout.ticketing_form, 343);
    binding.put(R.layout.ticketing_form_result_popup, 344);
    binding.put(R.layout.ticketing_item, 345);
    binding.put(R.layout.touchid_bottom_sheet, 346);
    binding.put(R.layout.touchid_success_bottom_sheet, 347);
    binding.put(R.layout.trusted_device_confiramtion_layout, 348);
    binding.put(R.layout.update_email_bottom_sheet, 349);
    binding.put(R.layout.update_password_bottom_sheet, 350);
    // Value 351 begins group 7, the highest bucket getDataBinder's switch can reach: 350 / 50 = 7.
    binding.put(R.layout.update_photo_bottom_sheet, 351);
    binding.put(R.layout.validation_change_forfait_bottom_sheet, 352);
    binding.put(R.layout.validation_change_number_bottom_sheet, 353);
    binding.put(R.layout.volte_item, 354);
    // 355 is the highest value in the table. Values up to 400 would still land in bucket 7, so a
    // layout appended as 356 needs both a put here and a matching case in getBindingGroup7. A
    // value of 401 or more gives bucket 8, which getDataBinder's switch does not handle, so that
    // layout would get null.
    binding.put(R.layout.whats_new_bottom_sheet, 355);
  }

  /**
   * Lists the mappers of two libraries so the data-binding runtime can consult them for layouts
   * this class does not register. Each call builds a new list holding two new mapper instances;
   * nothing here caches them between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(2);
    // The base-adapters mapper goes in first and the signature pad library's mapper second, and
    // the list is returned in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a view tag back into the R.layout id it names. It returns 0 when the tag is malformed,
   * names no R.layout field, or names a layout missing from the table. Example:
   * "layout/fragment_home_0" passes the format checks, fragment_home is read from R.layout, and
   * the table holds that id (value 181), so the id itself is returned.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null, a tag without the "layout/" prefix and a tag not ending in "_0" are all rejected
    // before any reflection runs. A tag such as "layout-land/fragment_home_0" fails the prefix
    // test and yields 0, even though its base layout is registered.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the 7 characters of "layout/" and the 2 of "_0". For
      // "layout/bill_item_0", of length 18, it keeps indices 7 to 15, giving "bill_item". getField
      // finds only public fields, and getInt(null) works because R.layout fields are static ints.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Reflection can resolve any layout in R, including ones this mapper has no case for. The
      // table check narrows the answer to registered layouts and returns 0 for all others, since
      // get yields 0 for an absent key.
      return binding.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * No table from BR ids to names is kept here, so every id, valid or not, maps to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds the binding for a single root view. The R.layout id becomes its local number, the
   * number chooses a group method, and that method checks the tag and constructs the class. An
   * unregistered id gives null without the tag being read. A registered id with a null tag throws
   * RuntimeException. A non-null tag that does not match throws IllegalArgumentException from the
   * group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id not put in the static block, and the next test treats 0 as not
    // registered.
    int localizedLayoutId = binding.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of layouts this
      // mapper does not handle are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts fifty values in each bucket. Example: value 102 gives 101 / 50 = 2
      // and goes to getBindingGroup2; value 50 gives 49 / 50 = 0 and stays in group 0; value 355
      // gives 354 / 50 = 7. The group method receives the full value rather than the bucket,
      // because its switch cases use the full number.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return getBindingGroup0(component, view, localizedLayoutId, tag);
        case 1:
          return getBindingGroup1(component, view, localizedLayoutId, tag);
        case 2:
          return getBindingGroup2(component, view, localizedLayoutId, tag);
        case 3:
          return getBindingGroup3(component, view, localizedLayoutId, tag);
        case 4:
          return getBindingGroup4(component, view, localizedLayoutId, tag);
        case 5:
          return getBindingGroup5(component, view, localizedLayoutId, tag);
        case 6:
          return getBindingGroup6(component, view, localizedLayoutId, tag);
        case 7:
          return getBindingGroup7(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unregistered ids, and for a registered value whose bucket has no case in the
    // switch above; with values limited to 1 to 355 the second case cannot occur.
    return null;
  }

  /**
   * Variant for layouts whose root spans several views. For a registered id it looks up the number
   * and demands a tag on the first view, but it constructs no binding: after that check every path
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null and empty arrays return null before views[0] is read, which would otherwise throw on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = binding.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unregistered ids and registered ids whose first view has a non-null tag both end here with
    // null.
    return null;
  }

  /**
   * Handles local numbers 1 to 50 and expects a value from the table, not an R.layout id; an
   * R.layout id passed here would miss every case and return null. The method is public, so
   * callers other than getDataBinder skip the null-tag check made there. A null tag fails every
   * equals test and throws IllegalArgumentException instead of RuntimeException.
   */
  public final ViewDataBinding getBindingGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case compares the tag with the exact string "layout/<name>_0" and throws if it differs.
    // getLayoutId parses this same format, so the two must change together.
    switch(localizedLayoutId) {
      case  1: {
        if ("layout/activity_camerax_0".equals(tag)) {
          return new CameraBinding(component, view);
        }
        // A tag naming another layout, a tag with a different folder prefix, or a tag object that
        // is not a String all fail equals and land here. The message appends the received tag by
        // string concatenation, which prints "null" for a null tag.
        throw new IllegalArgumentException("The tag for activity_camerax is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/adapter_esim_interm_item_0".equals(tag)) {
          return new TitleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_esim_interm_item is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/adsl_generosity_item_0".equals(tag)) {
          return new GenerosityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adsl_generosity_item is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/adsl_router_choice_item_0".equals(tag)) {
          return new LastMileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adsl_router_choice_item is invalid. Received: " + tag);
      }
      // AdvanceRechargeBinding serves value 5 here, and AdvanceRechargeBinding2 serves value 192
      // in group 3.
      case  5: {
        if ("layout/advance_recharge_error_bottom_sheet_0".equals(tag)) {
          return new AdvanceRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for advance_recharge_error_bottom_sheet is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/area_country_item_0".equals(tag)) {
          return new CountryLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for area_country_item is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/auth_bottom_sheet_content_0".equals(tag)) {
          return new TouchIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_bottom_sheet_content is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bill_item_0".equals(tag)) {
          return new FactureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_item is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bills_bottom_sheet_0".equals(tag)) {
          return new SlideBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bills_bottom_sheet is invalid. Received: " + tag);
      }
      // Value 10 builds ConditionsDialogBinding, while value 44 builds
      // ConditionsDialogBindingImpl. Only the tag is checked, so swapping these two constructors
      // would still pass this method and give each layout the other layout's binding.
      case  10: {
        if ("layout/bills_show_bottom_sheet_0".equals(tag)) {
          return new ConditionsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bills_show_bottom_sheet is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/boite_vocal_item_0".equals(tag)) {
          return new ServiceItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for boite_vocal_item is invalid. Received: " + tag);
      }
      // Constructs a class whose name ends in Impl, as 13 other cases in this mapper do. For these
      // layouts the case names the concrete class, so the runtime type of the returned object is
      // exactly this class.
      case  12: {
        if ("layout/bottom_sheet_adsl_recap_0".equals(tag)) {
          return new BottomSheetAdslRecapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_adsl_recap is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/bottom_sheet_city_eligibility_result_0".equals(tag)) {
          return new OpenSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_city_eligibility_result is invalid. Received: " + tag);
      }
      // Value 14 gets PlanDetailBinding and value 54 gets PlanDetailBinding2. They are separate
      // classes, and each is tied to its own layout here.
      case  14: {
        if ("layout/bottom_sheet_forfait_post_0".equals(tag)) {
          return new PlanDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_forfait_post is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/bottom_sheet_historic_rappel_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_historic_rappel is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/bottom_sheet_icc_info_0".equals(tag)) {
          return new DismissDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_icc_info is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/bottom_sheet_layout_connect_0".equals(tag)) {
          return new VisitorLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_layout_connect is invalid. Received: " + tag);
      }
      // Value 18 builds ConfirmDialogBindingImpl and value 43 builds ConfirmDialogBinding. Keep
      // this pairing when editing either case, because nothing in this mapper checks a class
      // against its layout.
      case  18: {
        if ("layout/bottom_sheet_layout_declaration_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_layout_declaration is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/bottom_sheet_recharge_proche_0".equals(tag)) {
          return new EmailDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_recharge_proche is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/bottom_sheet_sim_info_0".equals(tag)) {
          return new ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sim_info is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/bottom_sheet_suspend_0".equals(tag)) {
          return new DeleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_suspend is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/bottom_sheet_update_passowrd_result_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_update_passowrd_result is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/cadeau_club_inwi_0".equals(tag)) {
          return new OfferSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cadeau_club_inwi is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/cart_bottom_sheet_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_bottom_sheet is invalid. Received: " + tag);
      }
      // ConfirmationBinding belongs to value 25; ConfirmationBinding2 is the class built for value
      // 52 in the next group.
      case  25: {
        if ("layout/cglayout_aquisition_0".equals(tag)) {
          return new ConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cglayout_aquisition is invalid. Received: " + tag);
      }
      // The suffixed ImageSlideBinding2 serves value 26, while the unsuffixed ImageSlideBinding
      // serves value 42 further down. Suffix order therefore does not follow value order.
      case  26: {
        if ("layout/cgu_pop_un_0".equals(tag)) {
          return new ImageSlideBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cgu_pop_un is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/change_line_contact_state_bottom_sheet_0".equals(tag)) {
          return new InfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_line_contact_state_bottom_sheet is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/change_number_annulation_bottom_sheet_0".equals(tag)) {
          return new ChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_number_annulation_bottom_sheet is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/change_number_bottom_sheet_0".equals(tag)) {
          return new BillsNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_number_bottom_sheet is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/change_offer_payment_bottom_sheet_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_payment_bottom_sheet is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/change_offer_success_bottom_sheet_0".equals(tag)) {
          // Layout 31 builds InvoiceDetailsBindingImpl, while layout 102 builds
          // FragmentChangeOfferStepsBinding. Each class is tied to its own layout.
          return new InvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_success_bottom_sheet is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/club_inwi_advantage_show_n_go_popup_0".equals(tag)) {
          return new PartnerAdvantageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_advantage_show_n_go_popup is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/club_inwi_advantage_voucher_popup_0".equals(tag)) {
          return new PartnerAdvantageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_advantage_voucher_popup is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/club_inwi_advantages_item_0".equals(tag)) {
          return new ClubAdvantagesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_advantages_item is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/club_inwi_bottom_sheet_0".equals(tag)) {
          return new SlideImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_bottom_sheet is invalid. Received: " + tag);
      }
      // Another layout whose case constructs an Impl-named class directly rather than an
      // unsuffixed counterpart.
      case  36: {
        if ("layout/club_inwi_kdo_consume_bottom_sheet_0".equals(tag)) {
          return new ClubGiftConsumeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_kdo_consume_bottom_sheet is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/club_inwi_kdo_history_item_0".equals(tag)) {
          return new ClubGiftHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_kdo_history_item is invalid. Received: " + tag);
      }
      // GiftItemBinding serves value 38 and GiftItemBinding3 serves value 39 right after it; no
      // GiftItemBinding2 is built anywhere in this mapper.
      case  38: {
        if ("layout/club_inwi_kdo_item_0".equals(tag)) {
          return new GiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_kdo_item is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/club_inwi_kdo_next_level_item_0".equals(tag)) {
          return new GiftItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_kdo_next_level_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/club_inwi_kdo_section_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_kdo_section_item is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/club_inwi_points_item_0".equals(tag)) {
          return new PointsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for club_inwi_points_item is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/code_puk_bottom_sheet_0".equals(tag)) {
          return new ImageSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for code_puk_bottom_sheet is invalid. Received: " + tag);
      }
      // The unsuffixed ConfirmDialogBinding pairs with value 43; the class whose name ends in Impl
      // belongs to value 18.
      case  43: {
        if ("layout/condition_generale_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for condition_generale_dialog is invalid. Received: " + tag);
      }
      // ConditionsDialogBindingImpl is built here, and ConditionsDialogBinding is built for value
      // 10.
      case  44: {
        if ("layout/condition_generale_layout_info_client_0".equals(tag)) {
          return new ConditionsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for condition_generale_layout_info_client is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/condition_generale_roulette_dialog_0".equals(tag)) {
          return new PdfViewerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for condition_generale_roulette_dialog is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/confirm_campus_swap_bottom_sheet_0".equals(tag)) {
          return new CampusSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_campus_swap_bottom_sheet is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/confirm_intent_param_0".equals(tag)) {
          return new ItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_intent_param is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/confirmation_bottom_sheet_0".equals(tag)) {
          return new SettingsSwitchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_bottom_sheet is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/containt_gadeaux_failure_0".equals(tag)) {
          return new HistoryAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for containt_gadeaux_failure is invalid. Received: " + tag);
      }
      // Last case of group 0. Value 51 is routed to getBindingGroup1, so a case for it in this
      // switch would never be reached through getDataBinder.
      case  50: {
        if ("layout/containt_progress_0".equals(tag)) {
          return new OfferProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for containt_progress is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 1 to 50, since getDataBinder sends only
    // values in that range to this method.
    return null;
  }

  /**
   * Covers local numbers 51 to 100, the values n for which (n - 1) / 50 equals 1. The parameters
   * and contract are the same as getBindingGroup0.
   */
  public final ViewDataBinding getBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A registered layout with the wrong tag throws rather than returning null, so the caller can
    // tell a tag mismatch apart from an unregistered layout, which yields null earlier in
    // getDataBinder.
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/containt_spiner_0".equals(tag)) {
          return new OfferSpinnerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for containt_spiner is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/convertin_bottom_sheet_0".equals(tag)) {
          return new ConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for convertin_bottom_sheet is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/convertin_item_0".equals(tag)) {
          return new ConvertOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for convertin_item is invalid. Received: " + tag);
      }
      // PlanDetailBinding2 serves value 54; the unsuffixed PlanDetailBinding serves value 14 in
      // group 0.
      case  54: {
        if ("layout/country_bottom_sheet_0".equals(tag)) {
          return new PlanDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for country_bottom_sheet is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/country_checkbox_item_0".equals(tag)) {
          return new CountryCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for country_checkbox_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/country_item_0".equals(tag)) {
          return new CountryChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
      }
      // WebViewBindingImpl is built for value 57, while the plain WebViewBinding is built for
      // value 264. Other numbered WebViewBinding classes serve values 113, 130, 178, 200 and 207,
      // each tied to its own layout.
      case  57: {
        if ("layout/credit_card_webview_bottom_sheet_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_webview_bottom_sheet is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/credit_cart_bottom_sheet_0".equals(tag)) {
          return new PaymentWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_cart_bottom_sheet is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/current_offer_layout_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for current_offer_layout is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dashboard_line_management_item_0".equals(tag)) {
          return new ServiceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_line_management_item is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/detail_club_inwi_0".equals(tag)) {
          return new OfferDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_club_inwi is invalid. Received: " + tag);
      }
      // ErrorDialogBinding2 handles value 62, and ErrorDialogBinding handles value 321 in group 6.
      case  62: {
        if ("layout/device_not_allowed_popup_0".equals(tag)) {
          return new ErrorDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for device_not_allowed_popup is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_tuto_appbar_0".equals(tag)) {
          return new TutorialDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tuto_appbar is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/email_bottom_sheet_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for email_bottom_sheet is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/esim_basket_item_0".equals(tag)) {
          return new EsimFeesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esim_basket_item is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/esim_eligibility_bottom_sheet_0".equals(tag)) {
          return new SliderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esim_eligibility_bottom_sheet is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/esim_email_bottom_sheet_0".equals(tag)) {
          return new EsimFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esim_email_bottom_sheet is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/esim_payment_method_item_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for esim_payment_method_item is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/exit_identification_bottom_sheet_0".equals(tag)) {
          return new ContinueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_identification_bottom_sheet is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/faq_item_0".equals(tag)) {
          return new FaqItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/faq_section_item_0".equals(tag)) {
          return new ClubFaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_section_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/first_services_item_0".equals(tag)) {
          return new PriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_services_item is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/forfait_ftth_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for forfait_ftth_item is invalid. Received: " + tag);
      }
      // ForfaitDetailBinding3 is one of five ForfaitDetailBinding classes. With suffixes none, 2,
      // 3, 4 and 5, they serve values 340, 224, 74, 168 and 169.
      case  74: {
        if ("layout/forfait_item_0".equals(tag)) {
          return new ForfaitDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for forfait_item is invalid. Received: " + tag);
      }
      // ContactFormBinding2 is built for value 75, and the unsuffixed ContactFormBinding for value
      // 190 in group 3.
      case  75: {
        if ("layout/form_contact_bottom_sheet_0".equals(tag)) {
          return new ContactFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for form_contact_bottom_sheet is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/formules_number_item_0".equals(tag)) {
          return new FormulaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for formules_number_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_acquisition_choice_0".equals(tag)) {
          return new ChoicesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acquisition_choice is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_acquisition_confirm_change_offer_0".equals(tag)) {
          return new HeaderProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acquisition_confirm_change_offer is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_acquisition_mdn_list_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acquisition_mdn_list is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_add_line_final_0".equals(tag)) {
          return new AccountCreationStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_line_final is invalid. Received: " + tag);
      }
      // AccountCreationBinding serves value 81. Its numbered siblings 2, 3 and 4 serve values 137,
      // 138 and 182.
      case  81: {
        if ("layout/fragment_add_mobile_one_0".equals(tag)) {
          return new AccountCreationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_mobile_one is invalid. Received: " + tag);
      }
      // OtpVerificationBinding serves value 82. The classes of that name with suffixes 2, 3 and 5
      // serve 140, 141 and 234, and no OtpVerificationBinding4 is constructed in this mapper.
      case  82: {
        if ("layout/fragment_add_mobile_otp_0".equals(tag)) {
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_mobile_otp is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_add_number_0".equals(tag)) {
          return new ConnectionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_number is invalid. Received: " + tag);
      }
      // SearchListBinding2 is built for value 84, and SearchListBinding4 for value 273.
      case  84: {
        if ("layout/fragment_address_search_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_adsl_router_choice_0".equals(tag)) {
          return new PartnersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adsl_router_choice is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_agance_maps_0".equals(tag)) {
          return new AgencySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agance_maps is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_assistance_0".equals(tag)) {
          return new AssistanceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assistance is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_bills_0".equals(tag)) {
          return new BillPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_bills_other_0".equals(tag)) {
          return new BillsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bills_other is invalid. Received: " + tag);
      }
      // Builds an Impl-named class; as with the other Impl cases, the constructor called here
      // fixes the exact runtime type returned.
      case  90: {
        if ("layout/fragment_biometric_0".equals(tag)) {
          return new ProfilePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biometric is invalid. Received: " + tag);
      }
      // ServiceDetailBinding4 serves value 91, and the unsuffixed ServiceDetailBinding serves
      // value 248.
      case  91: {
        if ("layout/fragment_bouquet_info_services_0".equals(tag)) {
          return new ServiceDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bouquet_info_services is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_boutique_0".equals(tag)) {
          return new BoutiqueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boutique is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_calls_history_fragement_0".equals(tag)) {
          return new ConsumptionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calls_history_fragement is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_campus_swap_result_layout_0".equals(tag)) {
          return new HeaderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campus_swap_result_layout is invalid. Received: " + tag);
      }
      // SlideTotalBinding2 is used for value 95, and SlideTotalBinding for value 288.
      case  95: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new SlideTotalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_cart_nav_container_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_nav_container is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_carte_recharge_0".equals(tag)) {
          return new RechargeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carte_recharge is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_change_contact_line_0".equals(tag)) {
          return new ContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_contact_line is invalid. Received: " + tag);
      }
      // ProfileHeaderBinding2 serves value 99, and ProfileHeaderBinding serves value 79 earlier in
      // this same group.
      case  99: {
        if ("layout/fragment_change_forfait_success_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_forfait_success is invalid. Received: " + tag);
      }
      // Last case of group 1, since (100 - 1) / 50 = 1; value 101 moves to group 2.
      case  100: {
        if ("layout/fragment_change_number_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_number is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 51 to 100.
    return null;
  }

  /**
   * Covers local numbers 101 to 150, bucket 2 in getDataBinder.
   */
  public final ViewDataBinding getBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // One case per value from 101 to 150 and no default; any other number drops through to the
    // trailing null.
    switch(localizedLayoutId) {
      // The unsuffixed InvoiceDetailsBinding belongs to value 101, while the class built for value
      // 31 carries the Impl ending. Despite the shared stem they are built for different layouts,
      // and only the tag check stands between them.
      case  101: {
        if ("layout/fragment_change_number_recap_0".equals(tag)) {
          return new InvoiceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_number_recap is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_change_offer_steps_0".equals(tag)) {
          // Layout 102 builds FragmentChangeOfferStepsBinding, not the InvoiceDetailsBindingImpl
          // used by layout 31.
          return new FragmentChangeOfferStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_offer_steps is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_change_offer_with_bill_0".equals(tag)) {
          return new ChangeOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_offer_with_bill is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_change_password_home_0".equals(tag)) {
          return new ChangePasswordHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password_home is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_chat_bot_0".equals(tag)) {
          return new ChatbotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_bot is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_choose_client_0".equals(tag)) {
          return new OnboardingChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_client is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_choose_language_0".equals(tag)) {
          return new ComposeHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_choose_number_0".equals(tag)) {
          return new RouterSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_number is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_choose_number_add_line_0".equals(tag)) {
          return new PhoneNumberEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_number_add_line is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_city_eligibility_adsl_0".equals(tag)) {
          return new AdslFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_eligibility_adsl is invalid. Received: " + tag);
      }
      // TombolaBinding serves value 111, and TombolaBinding2 serves value 115 in this group.
      case  111: {
        if ("layout/fragment_club_inwi_0".equals(tag)) {
          return new TombolaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_club_inwi_advantages_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_advantages is invalid. Received: " + tag);
      }
      // WebViewBinding4 is one of the numbered WebViewBinding classes, each used for exactly one
      // layout value; this one is used for 113.
      case  113: {
        if ("layout/fragment_club_inwi_cgu_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_cgu is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_club_inwi_faq_0".equals(tag)) {
          return new ProgressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_faq is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_club_inwi_gifts_0".equals(tag)) {
          return new TombolaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_gifts is invalid. Received: " + tag);
      }
      // Builds an Impl-named class directly for value 116.
      case  116: {
        if ("layout/fragment_club_inwi_historic_gifts_0".equals(tag)) {
          return new GiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_historic_gifts is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_club_inwi_historic_points_0".equals(tag)) {
          return new LoyaltyPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_historic_points is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_club_inwi_home_0".equals(tag)) {
          return new HomeOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_home is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_club_inwi_kdo_0".equals(tag)) {
          return new GiftLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_kdo is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_club_inwi_levels_0".equals(tag)) {
          return new LevelProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_levels is invalid. Received: " + tag);
      }
      // ShimmerListBinding2 serves value 121, while ShimmerListBinding4 and ShimmerListBinding5
      // serve values 216 and 206.
      case  121: {
        if ("layout/fragment_club_inwi_lists_0".equals(tag)) {
          return new ShimmerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_lists is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_club_inwi_refonte_0".equals(tag)) {
          return new RenveLinHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_inwi_refonte is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_comfirmation_swipe_sim_0".equals(tag)) {
          return new ImageUploadStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comfirmation_swipe_sim is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_compose_dashboard_0".equals(tag)) {
          return new ComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose_dashboard is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_confirm_avance_0".equals(tag)) {
          return new RechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_avance is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_confirm_contrat_0".equals(tag)) {
          return new OtpStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_contrat is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_confirm_identity_0".equals(tag)) {
          return new OfferFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_identity is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_convertin_0".equals(tag)) {
          return new ConvertinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_convertin is invalid. Received: " + tag);
      }
      // Another case that constructs an Impl-named class for its layout.
      case  129: {
        if ("layout/fragment_create_account_from_forget_password_0".equals(tag)) {
          return new PhotoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_from_forget_password is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_credit_card_payment_0".equals(tag)) {
          return new WebViewBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_card_payment is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_delete_ligne_0".equals(tag)) {
          return new PasswordStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_ligne is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_details_agency_bottom_sheet_0".equals(tag)) {
          return new AgencyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_agency_bottom_sheet is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_display_mdn_qr_code_0".equals(tag)) {
          return new RechargeQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_mdn_qr_code is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_enter_account_info_mobile_client_0".equals(tag)) {
          return new CivilityFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_account_info_mobile_client is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_enter_cin_add_line_0".equals(tag)) {
          return new MobileNumberEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_cin_add_line is invalid. Received: " + tag);
      }
      // AccountCreationBinding2 serves value 137 and AccountCreationBinding3 the next value, 138;
      // the unsuffixed class belongs to value 81.
      case  137: {
        if ("layout/fragment_enter_mobile_number_mobile_client_0".equals(tag)) {
          return new AccountCreationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_mobile_number_mobile_client is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_enter_number_cin_client_0".equals(tag)) {
          return new AccountCreationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_number_cin_client is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_enter_number_wifi_client_0".equals(tag)) {
          return new PhoneVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_number_wifi_client is invalid. Received: " + tag);
      }
      // OtpVerificationBinding2 serves value 140 and OtpVerificationBinding3 serves 141 right
      // after it.
      case  140: {
        if ("layout/fragment_enter_otp_identification_0".equals(tag)) {
          return new OtpVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_otp_identification is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_enter_otp_mobile_client_0".equals(tag)) {
          return new OtpVerificationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_otp_mobile_client is invalid. Received: " + tag);
      }
      // Value 142 receives an Impl-named class, like 13 other cases in this mapper.
      case  142: {
        if ("layout/fragment_enter_password_mobile_client_0".equals(tag)) {
          return new PasswordVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_password_mobile_client is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_error_avance_0".equals(tag)) {
          return new DeletePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_avance is invalid. Received: " + tag);
      }
      // OfferListBinding2 serves value 144, and OfferListBinding4 serves value 316 in group 6.
      case  144: {
        if ("layout/fragment_esim_0".equals(tag)) {
          return new OfferListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_esim_qr_display_0".equals(tag)) {
          return new EsimDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_qr_display is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_etoile33_0".equals(tag)) {
          return new Etoile33ActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_etoile33 is invalid. Received: " + tag);
      }
      // ErrorStateBinding is built for value 147, and ErrorStateBinding2 for value 322.
      case  147: {
        if ("layout/fragment_etoile9_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_etoile9 is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_facture_panier_0".equals(tag)) {
          return new VisitorImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_facture_panier is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      // Last case of group 2: (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/fragment_felicitations_0".equals(tag)) {
          return new EsimPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_felicitations is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 101 to 150.
    return null;
  }

  /**
   * Covers local numbers 151 to 200, bucket 3 in getDataBinder.
   */
  public final ViewDataBinding getBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Same per-case pattern as the other groups: exact tag match builds the class, mismatch
    // throws, unknown number falls through to null.
    switch(localizedLayoutId) {
      // First value of group 3: (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/fragment_filtre_bootom_sheet_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtre_bootom_sheet is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_final_bills_panier_0".equals(tag)) {
          return new PaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_bills_panier is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_final_change_number_0".equals(tag)) {
          return new InvoiceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_change_number is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_final_club_inwi_0".equals(tag)) {
          return new CadeauxBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_club_inwi is invalid. Received: " + tag);
      }
      // Constructs an Impl-named class directly for value 155.
      case  155: {
        if ("layout/fragment_final_delete_ligne_0".equals(tag)) {
          return new StepImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_delete_ligne is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_final_panier_0".equals(tag)) {
          return new ForfaitPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_panier is invalid. Received: " + tag);
      }
      // RoamingBinding serves value 157, and RoamingBinding2 serves value 228 in group 4.
      case  157: {
        if ("layout/fragment_final_roaming_panier_0".equals(tag)) {
          return new RoamingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_roaming_panier is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_final_services_0".equals(tag)) {
          return new GiftConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_final_services is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_first_change_number_0".equals(tag)) {
          return new ChannelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_change_number is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_first_club_inwi_0".equals(tag)) {
          return new OfferGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_club_inwi is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_first_code_puk_0".equals(tag)) {
          return new IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_code_puk is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_first_notation_0".equals(tag)) {
          return new PackageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_notation is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_first_panier_0".equals(tag)) {
          return new PanierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_panier is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_first_panier_bill_0".equals(tag)) {
          return new BillBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_panier_bill is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_first_panier_roaming_0".equals(tag)) {
          return new RoamingBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_panier_roaming is invalid. Received: " + tag);
      }
      // CartBinding2 is used here. CartBinding and CartBinding3 serve values 287 and 247.
      case  166: {
        if ("layout/fragment_first_post_paye_forfait_0".equals(tag)) {
          return new CartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_post_paye_forfait is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_first_services_0".equals(tag)) {
          return new OffrirBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_services is invalid. Received: " + tag);
      }
      // ForfaitDetailBinding4 serves value 168, and the next case, 169, uses
      // ForfaitDetailBinding5.
      case  168: {
        if ("layout/fragment_first_step_change_offer_0".equals(tag)) {
          return new ForfaitDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_step_change_offer is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_forfait_choice_0".equals(tag)) {
          return new ForfaitDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forfait_choice is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new StepPhoneInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_forget_password_new_password_0".equals(tag)) {
          return new PasswordSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_new_password is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_forget_password_select_number_0".equals(tag)) {
          return new MobileLineStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_select_number is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_forth_notation_0".equals(tag)) {
          return new EmailVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forth_notation is invalid. Received: " + tag);
      }
      // EmailInputBinding serves value 174, and EmailInputBinding3 serves value 349; no
      // EmailInputBinding2 is built in this mapper.
      case  174: {
        if ("layout/fragment_fourth_panier_0".equals(tag)) {
          return new EmailInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fourth_panier is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_ftth_acquisition_form_0".equals(tag)) {
          return new FtthSubscriptionFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ftth_acquisition_form is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_ftth_map_0".equals(tag)) {
          return new MapLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ftth_map is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_ftth_router_choice_0".equals(tag)) {
          return new SubscriptionFtthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ftth_router_choice is invalid. Received: " + tag);
      }
      // WebViewBinding5 is tied to value 178 alone among the numbered WebViewBinding classes.
      case  178: {
        if ("layout/fragment_game_launcher_0".equals(tag)) {
          return new WebViewBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_launcher is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_gerer_lines_0".equals(tag)) {
          return new HomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gerer_lines is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      // Full trace for fragment_home: the table maps its R.layout id to 181; getDataBinder
      // computes (181 - 1) / 50 = 3 and calls this group; here the tag must equal
      // "layout/fragment_home_0", and then HomeFragmentBinding is constructed. getLayoutId on that
      // same tag returns the R.layout id that started the trace.
      case  181: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // AccountCreationBinding4 is the highest-numbered sibling of AccountCreationBinding and
      // serves value 182.
      case  182: {
        if ("layout/fragment_icc_and_new_number_0".equals(tag)) {
          return new AccountCreationBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icc_and_new_number is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_identification_echec_0".equals(tag)) {
          return new StepInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identification_echec is invalid. Received: " + tag);
      }
      // MigrationBinding serves value 184, and MigrationBinding2 serves value 198 later in this
      // group.
      case  184: {
        if ("layout/fragment_identification_steps_0".equals(tag)) {
          return new MigrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identification_steps is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_identification_success_0".equals(tag)) {
          return new IdentificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identification_success is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_identity_choice_0".equals(tag)) {
          return new AccountCreationOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_choice is invalid. Received: " + tag);
      }
      // SlideBinding2 serves value 187 and the unsuffixed SlideBinding serves value 328. The next
      // two values, 188 and 189, use SlideItemBinding2 and SlideItemBinding3.
      case  187: {
        if ("layout/fragment_indisponible_0".equals(tag)) {
          return new SlideBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indisponible is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_indisponible_migration_0".equals(tag)) {
          return new SlideItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indisponible_migration is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_indisponible_with_bill_0".equals(tag)) {
          return new SlideItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indisponible_with_bill is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_info_tchat_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_tchat is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_inwi_gaming_0".equals(tag)) {
          return new GamesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inwi_gaming is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_list_avance_0".equals(tag)) {
          return new AdvanceRechargeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_avance is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_livraion_domicile_bootom_sheet_0".equals(tag)) {
          return new EntrepriseFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livraion_domicile_bootom_sheet is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_livraison_0".equals(tag)) {
          return new AddressFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livraison is invalid. Received: " + tag);
      }
      // fragment_login, value 195, builds LoginBinding2, while the next value, 196, builds the
      // unsuffixed LoginBinding. Here the suffix runs opposite to the value order.
      case  195: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_login_review_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_review is invalid. Received: " + tag);
      }
      // ForfaitListBinding serves value 197, and ForfaitListBinding2 serves value 215.
      case  197: {
        if ("layout/fragment_methode_paiment_0".equals(tag)) {
          return new ForfaitListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_methode_paiment is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_migration_steps_0".equals(tag)) {
          return new MigrationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_migration_steps is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_my_balance_0".equals(tag)) {
          return new PrepayeHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_balance is invalid. Received: " + tag);
      }
      // Last case of group 3, as 199 / 50 = 3. It uses WebViewBinding2, another member of the
      // numbered WebViewBinding family.
      case  200: {
        if ("layout/fragment_eltara_cgu_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_cgu is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 151 to 200.
    return null;
  }

  /**
   * Covers local numbers 201 to 250, bucket 4 in getDataBinder.
   */
  public final ViewDataBinding getBindingGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 201 to 250 inclusive; no default branch.
    switch(localizedLayoutId) {
      // EsimBinding serves value 201, and EsimBinding2 serves value 208 in this group.
      case  201: {
        if ("layout/fragment_eltara_device_0".equals(tag)) {
          return new EsimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_device is invalid. Received: " + tag);
      }
      // IdentityTypeBinding serves value 202; IdentityTypeBinding2 and IdentityTypeBinding3 serve
      // values 256 and 231.
      case  202: {
        if ("layout/fragment_eltara_identity_choice_0".equals(tag)) {
          return new IdentityTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_identity_choice is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_eltara_identity_not_verified_0".equals(tag)) {
          return new IconHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_identity_not_verified is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_eltara_identity_recap_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_identity_recap is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_eltara_identity_scan_0".equals(tag)) {
          return new IdCardPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_identity_scan is invalid. Received: " + tag);
      }
      // ShimmerListBinding5 serves value 206; its siblings with suffixes 2 and 4 serve values 121
      // and 216.
      case  206: {
        if ("layout/fragment_eltara_list_0".equals(tag)) {
          return new ShimmerListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_list is invalid. Received: " + tag);
      }
      // WebViewBinding6 is tied to value 207.
      case  207: {
        if ("layout/fragment_eltara_payment_webview_0".equals(tag)) {
          return new WebViewBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_payment_webview is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_eltara_tutorial_0".equals(tag)) {
          return new EsimBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eltara_tutorial is invalid. Received: " + tag);
      }
      // FeatureListBinding serves value 209, and FeatureListBinding2 serves value 240.
      case  209: {
        if ("layout/fragment_myline_0".equals(tag)) {
          return new FeatureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myline is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_new_contact_line_0".equals(tag)) {
          return new PhoneNumberStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_contact_line is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_no_internet_0".equals(tag)) {
          return new ConfirmAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_internet is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_notationlike_0".equals(tag)) {
          return new ClickSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notationlike is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new TransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_offres_adsl_0".equals(tag)) {
          return new AdslSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offres_adsl is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_offres_forfais_0".equals(tag)) {
          return new ForfaitListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offres_forfais is invalid. Received: " + tag);
      }
      // ShimmerListBinding4 serves value 216.
      case  216: {
        if ("layout/fragment_offres_ftth_0".equals(tag)) {
          return new ShimmerListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offres_ftth is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_offres_idar_0".equals(tag)) {
          return new PackageSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offres_idar is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_order_tracking_info_0".equals(tag)) {
          return new OrderTrackingFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracking_info is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_order_tracking_status_0".equals(tag)) {
          return new OrderTrackingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracking_status is invalid. Received: " + tag);
      }
      // SlideItemBinding5 is the highest-numbered SlideItemBinding class and serves value 220.
      case  220: {
        if ("layout/fragment_paimentforfait_0".equals(tag)) {
          return new SlideItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paimentforfait is invalid. Received: " + tag);
      }
      // ProfileBinding2 serves value 221, and the unsuffixed ProfileBinding serves value 300.
      case  221: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_qr_code_recharge_0".equals(tag)) {
          return new QrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_recharge is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_raccourcis_0".equals(tag)) {
          return new ShortcutsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raccourcis is invalid. Received: " + tag);
      }
      // ForfaitDetailBinding2 serves value 224 in the five-class ForfaitDetailBinding family.
      case  224: {
        if ("layout/fragment_recap_change_forfait_0".equals(tag)) {
          return new ForfaitDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recap_change_forfait is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_recharge_0".equals(tag)) {
          return new FavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new IdentityFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_remove_accountwith_cin_0".equals(tag)) {
          return new CinFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_accountwith_cin is invalid. Received: " + tag);
      }
      // RoamingBinding2 serves value 228; the unsuffixed RoamingBinding serves value 157.
      case  228: {
        if ("layout/fragment_roaming_0".equals(tag)) {
          return new RoamingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roaming is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_roulette_0".equals(tag)) {
          return new ScratchRouletteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roulette is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_sav_choice_0".equals(tag)) {
          return new SimSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_choice is invalid. Received: " + tag);
      }
      // IdentityTypeBinding3 serves value 231, which comes before value 256 that uses
      // IdentityTypeBinding2.
      case  231: {
        if ("layout/fragment_sav_identification_0".equals(tag)) {
          return new IdentityTypeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_identification is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_sav_line_state_0".equals(tag)) {
          return new StatusResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_line_state is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_sav_new_ligne_0".equals(tag)) {
          return new InputFormBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_new_ligne is invalid. Received: " + tag);
      }
      // OtpVerificationBinding5 serves value 234, the last of that family in value order.
      case  234: {
        if ("layout/fragment_sav_otp_0".equals(tag)) {
          return new OtpVerificationBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_otp is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_sav_recap_0".equals(tag)) {
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_recap is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/fragment_sav_result_0".equals(tag)) {
          return new ResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_result is invalid. Received: " + tag);
      }
      // DocumentCaptureBinding serves value 237, and DocumentCaptureBinding2 serves value 269.
      case  237: {
        if ("layout/fragment_sav_scan_0".equals(tag)) {
          return new DocumentCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_scan is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/fragment_sav_verify_password_0".equals(tag)) {
          return new ConfirmFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sav_verify_password is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/fragment_sava_ligne_detail_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sava_ligne_detail is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/fragment_save_ligne_0".equals(tag)) {
          return new FeatureListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_ligne is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/fragment_search_countries_0".equals(tag)) {
          return new BasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_countries is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/fragment_search_faq_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_faq is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/fragment_second_0".equals(tag)) {
          return new ButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/fragment_second_change_number_0".equals(tag)) {
          return new PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_change_number is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/fragment_second_code_puk_0".equals(tag)) {
          return new BiometricLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_code_puk is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/fragment_second_notation_0".equals(tag)) {
          return new HeaderIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_notation is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/fragment_second_panier_0".equals(tag)) {
          return new CartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_panier is invalid. Received: " + tag);
      }
      // The unsuffixed ServiceDetailBinding belongs to value 248, while ServiceDetailBinding4
      // belongs to value 91.
      case  248: {
        if ("layout/fragment_second_services_0".equals(tag)) {
          return new ServiceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_services is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/fragment_sections_faq_0".equals(tag)) {
          return new SearchSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sections_faq is invalid. Received: " + tag);
      }
      // Last case of group 4: 249 / 50 = 4.
      case  250: {
        if ("layout/fragment_services_0".equals(tag)) {
          return new ServicesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 201 to 250.
    return null;
  }

  /**
   * Covers local numbers 251 to 300, bucket 5 in getDataBinder.
   */
  public final ViewDataBinding getBindingGroup5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 251 to 300, each guarded by its own exact tag string.
    switch(localizedLayoutId) {
      case  251: {
        if ("layout/fragment_services_detail_0".equals(tag)) {
          return new OfferServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services_detail is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/fragment_signature_0".equals(tag)) {
          return new SignatureStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
      }
      // EsimTypeBinding2 serves value 254, and EsimTypeBinding serves value 339.
      case  254: {
        if ("layout/fragment_sim_type_choice_0".equals(tag)) {
          return new EsimTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sim_type_choice is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/fragment_splash_screen_0".equals(tag)) {
          return new AnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
      }
      // IdentityTypeBinding2 serves value 256.
      case  256: {
        if ("layout/fragment_store_identity_choice_0".equals(tag)) {
          return new IdentityTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_identity_choice is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/fragment_store_identity_scan_0".equals(tag)) {
          return new RectoVersoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_identity_scan is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/fragment_store_registration_0".equals(tag)) {
          return new IdentityCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_registration is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/fragment_stories_0".equals(tag)) {
          return new StoryContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/fragment_success_avance_0".equals(tag)) {
          return new BackArrowDeleteImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_avance is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/fragment_swap_ver_wifi6_0".equals(tag)) {
          return new SwapFtthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swap_ver_wifi6 is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/fragment_swap_wifi6_result_0".equals(tag)) {
          return new CongratulationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swap_wifi6_result is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/fragment_swip_sim_enter_information_0".equals(tag)) {
          return new NameFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swip_sim_enter_information is invalid. Received: " + tag);
      }
      // The unsuffixed WebViewBinding is built for value 264; the Impl-named one is built for
      // value 57.
      case  264: {
        if ("layout/fragment_tchat_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tchat is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/fragment_third_code_puk_0".equals(tag)) {
          return new PukCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_code_puk is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/fragment_third_panier_0".equals(tag)) {
          return new ThirdDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_panier is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/fragment_thrid_notation_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thrid_notation is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/fragment_ticketing_0".equals(tag)) {
          return new CategoriesFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticketing is invalid. Received: " + tag);
      }
      // DocumentCaptureBinding2 serves value 269, paired by name with value 237.
      case  269: {
        if ("layout/fragment_verify_identity_0".equals(tag)) {
          return new DocumentCaptureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_identity is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/fragment_video_screen_0".equals(tag)) {
          return new VideoIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_screen is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/fragment_volte_0".equals(tag)) {
          return new VolteInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_volte is invalid. Received: " + tag);
      }
      // SearchListBinding4 serves value 273; no SearchListBinding or SearchListBinding3 is built
      // in this mapper.
      case  273: {
        if ("layout/fragment_volte_countries_list_0".equals(tag)) {
          return new SearchListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_volte_countries_list is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/ftth_address_search_item_0".equals(tag)) {
          return new FtthPlacesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ftth_address_search_item is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/ftth_generosity_item_0".equals(tag)) {
          return new GenerosityItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ftth_generosity_item is invalid. Received: " + tag);
      }
      // SlideConfirmBinding serves value 276, and SlideConfirmBinding2 serves value 347.
      case  276: {
        if ("layout/game_bottom_sheet_0".equals(tag)) {
          return new SlideConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for game_bottom_sheet is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/historic_points_club_inwi_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for historic_points_club_inwi is invalid. Received: " + tag);
      }
      // OnboardingSlideBinding serves value 278, and OnboardingSlideBinding2 serves value 346.
      case  278: {
        if ("layout/identification_bottom_sheet_0".equals(tag)) {
          return new OnboardingSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_bottom_sheet is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/internet_pram_layout_0".equals(tag)) {
          return new ItemDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_pram_layout is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/inwi_gaming_bottom_sheet_0".equals(tag)) {
          return new InwiGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inwi_gaming_bottom_sheet is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/inwi_gaming_state_popup_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inwi_gaming_state_popup is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/item_order_tracking_status_separator_0".equals(tag)) {
          return new DateSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tracking_status_separator is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/item_order_tracking_status_step_0".equals(tag)) {
          return new OrderTrackingStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tracking_status_step is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/item_order_tracking_status_sub_step_0".equals(tag)) {
          return new OrderTrackingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tracking_status_sub_step is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/item_whats_new_feature_0".equals(tag)) {
          return new SecondaryLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_whats_new_feature is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/layoul_popuo_call_romming_0".equals(tag)) {
          return new InternetSwitchTutoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layoul_popuo_call_romming is invalid. Received: " + tag);
      }
      // CartBinding serves value 287; the next value, 288, uses SlideTotalBinding, whose suffixed
      // sibling serves 95.
      case  287: {
        if ("layout/layout_bills_other_payemnt_0".equals(tag)) {
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bills_other_payemnt is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/layout_bottom_cart_0".equals(tag)) {
          return new SlideTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_cart is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/layout_btm_sheet_change_forfait_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_btm_sheet_change_forfait is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/layout_choix_modem_acquisition_item_0".equals(tag)) {
          return new ModemOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choix_modem_acquisition_item is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/layout_choix_num_acquisition_0".equals(tag)) {
          return new ChangeNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choix_num_acquisition is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/layout_confirm_rm_account_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_rm_account is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/layout_engagement_aquisition_idar_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_engagement_aquisition_idar is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/layout_enter_pw_bottom_sheet_0".equals(tag)) {
          return new PasswordScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_enter_pw_bottom_sheet is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/layout_final_remove_account_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_final_remove_account is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/layout_hide_modems_0".equals(tag)) {
          return new ConditionCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hide_modems is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/layout_idar_notice_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_idar_notice is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/layout_service_unvailable_0".equals(tag)) {
          return new LastMileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_unvailable is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/layout_tuto_romming_0".equals(tag)) {
          return new MaligneTutoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tuto_romming is invalid. Received: " + tag);
      }
      // Last case of group 5: 299 / 50 = 5. ProfileBinding here pairs by name with ProfileBinding2
      // at value 221.
      case  300: {
        if ("layout/layout_update_user_bottomsheet_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_user_bottomsheet is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 251 to 300.
    return null;
  }

  /**
   * Covers local numbers 301 to 350, bucket 6 in getDataBinder.
   */
  public final ViewDataBinding getBindingGroup6(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 301 to 350; any other number falls through to the trailing null.
    switch(localizedLayoutId) {
      // First value of group 6: (301 - 1) / 50 = 6.
      case  301: {
        if ("layout/line_save_management_item_0".equals(tag)) {
          return new DetailListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for line_save_management_item is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/line_save_sous_management_item_0".equals(tag)) {
          return new FeatureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for line_save_sous_management_item is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/eltara_cgu_bottom_sheet_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_cgu_bottom_sheet is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/eltara_cin_input_layout_0".equals(tag)) {
          return new StepperFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_cin_input_layout is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/eltara_go_to_layout_0".equals(tag)) {
          return new IconRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_go_to_layout is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/eltara_header_layout_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_header_layout is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/eltara_home_choose_canal_fragment_0".equals(tag)) {
          return new StepperScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_home_choose_canal_fragment is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/eltara_identity_confirm_type_0".equals(tag)) {
          return new OtpReceiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_identity_confirm_type is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/eltara_info_layout_0".equals(tag)) {
          return new ShimmerPlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_info_layout is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/eltara_informative_layout_0".equals(tag)) {
          return new ConfirmationScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_informative_layout is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/eltara_lines_spinner_dialog_layout_0".equals(tag)) {
          return new ManageLinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_lines_spinner_dialog_layout is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/eltara_lines_spinner_layout_0".equals(tag)) {
          return new OfferShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_lines_spinner_layout is invalid. Received: " + tag);
      }
      // OtpBinding serves value 313, and OtpBinding2 serves value 341.
      case  313: {
        if ("layout/eltara_otp_layout_0".equals(tag)) {
          return new OtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_otp_layout is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/eltara_otp_text_view_0".equals(tag)) {
          return new OtpInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_otp_text_view is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/eltara_phone_input_layout_0".equals(tag)) {
          return new HeaderFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_phone_input_layout is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/eltara_viewpager_layout_0".equals(tag)) {
          return new OfferListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for eltara_viewpager_layout is invalid. Received: " + tag);
      }
      // The unsuffixed SlideItemBinding serves value 317; its suffixed siblings 2 to 5 serve
      // values 188, 189, 319 and 220.
      case  317: {
        if ("layout/navhost_avance_recharge_0".equals(tag)) {
          return new SlideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navhost_avance_recharge is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/numbers_item_0".equals(tag)) {
          return new NumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for numbers_item is invalid. Received: " + tag);
      }
      // SlideItemBinding4 serves value 319.
      case  319: {
        if ("layout/payment_bottom_sheet_0".equals(tag)) {
          return new SlideItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_bottom_sheet is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/pin_details_dialog_0".equals(tag)) {
          return new AddressChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_details_dialog is invalid. Received: " + tag);
      }
      // ErrorDialogBinding serves value 321, while ErrorDialogBinding2 serves value 62.
      case  321: {
        if ("layout/pop_in_mise_ajour_0".equals(tag)) {
          return new ErrorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_in_mise_ajour is invalid. Received: " + tag);
      }
      // ErrorStateBinding2 serves value 322, paired by name with ErrorStateBinding at value 147.
      case  322: {
        if ("layout/pop_up_main_line_0".equals(tag)) {
          return new ErrorStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_main_line is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/profile_password_bottom_sheet_0".equals(tag)) {
          return new PasswordEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_password_bottom_sheet is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/qr_code_recharge_item_0".equals(tag)) {
          return new RechargeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_recharge_item is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/qr_code_recharge_section_0".equals(tag)) {
          return new QrCodeRechargeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_code_recharge_section is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/rating_bottom_sheet_0".equals(tag)) {
          return new ReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_bottom_sheet is invalid. Received: " + tag);
      }
      // ServiceItemBinding serves value 327; ServiceItemBinding3 and ServiceItemBinding4 serve
      // values 11 and 336.
      case  327: {
        if ("layout/recharge_item_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_item is invalid. Received: " + tag);
      }
      // SlideBinding serves value 328, and SlideBinding2 serves value 187.
      case  328: {
        if ("layout/roaming_bottom_sheet_0".equals(tag)) {
          return new SlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_bottom_sheet is invalid. Received: " + tag);
      }
      // Constructs an Impl-named class directly for value 329.
      case  329: {
        if ("layout/router_choice_item_0".equals(tag)) {
          return new OfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for router_choice_item is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/sav_cgu_bottom_sheet_0".equals(tag)) {
          return new SlideConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sav_cgu_bottom_sheet is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/search_input_text_0".equals(tag)) {
          return new SearchInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_input_text is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/selected_country_item_0".equals(tag)) {
          return new CountryItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_country_item is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/separator_item_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for separator_item is invalid. Received: " + tag);
      }
      // OfferDetailBinding3 serves value 334, and OfferDetailBinding2 serves value 61.
      case  334: {
        if ("layout/service_final_item_0".equals(tag)) {
          return new OfferDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for service_final_item is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/services_bottom_sheet_0".equals(tag)) {
          return new ClickableSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for services_bottom_sheet is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/services_item_0".equals(tag)) {
          return new ServiceItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for services_item is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/sim_choice_item_0".equals(tag)) {
          return new ConfirmationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_choice_item is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/social_media_bottom_sheet_0".equals(tag)) {
          return new SocialShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_media_bottom_sheet is invalid. Received: " + tag);
      }
      // EsimTypeBinding serves value 339, paired by name with EsimTypeBinding2 at value 254.
      case  339: {
        if ("layout/store_email_input_layout_0".equals(tag)) {
          return new EsimTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_email_input_layout is invalid. Received: " + tag);
      }
      // The unsuffixed ForfaitDetailBinding serves value 340; all four numbered siblings serve
      // lower values.
      case  340: {
        if ("layout/store_forfait_item_0".equals(tag)) {
          return new ForfaitDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_forfait_item is invalid. Received: " + tag);
      }
      // OtpBinding2 serves value 341.
      case  341: {
        if ("layout/store_otp_layout_0".equals(tag)) {
          return new OtpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for store_otp_layout is invalid. Received: " + tag);
      }
      // Another Impl-named class, constructed directly for value 342.
      case  342: {
        if ("layout/ticketing_category_filter_item_0".equals(tag)) {
          return new TicketingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticketing_category_filter_item is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/ticketing_form_0".equals(tag)) {
          return new ClubFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ticketing_form is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/ticketing_form_result_popup_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ticketing_form_result_popup is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/ticketing_item_0".equals(tag)) {
          return new TicketingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ticketing_item is invalid. Received: " + tag);
      }
      // OnboardingSlideBinding2 serves value 346.
      case  346: {
        if ("layout/touchid_bottom_sheet_0".equals(tag)) {
          return new OnboardingSlideBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for touchid_bottom_sheet is invalid. Received: " + tag);
      }
      // SlideConfirmBinding2 serves value 347.
      case  347: {
        if ("layout/touchid_success_bottom_sheet_0".equals(tag)) {
          return new SlideConfirmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for touchid_success_bottom_sheet is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/trusted_device_confiramtion_layout_0".equals(tag)) {
          return new TrustedDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trusted_device_confiramtion_layout is invalid. Received: " + tag);
      }
      // EmailInputBinding3 serves value 349, paired by name with EmailInputBinding at value 174.
      case  349: {
        if ("layout/update_email_bottom_sheet_0".equals(tag)) {
          return new EmailInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for update_email_bottom_sheet is invalid. Received: " + tag);
      }
      // Last case of group 6: 349 / 50 = 6.
      case  350: {
        if ("layout/update_password_bottom_sheet_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_password_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only on a direct call with a number outside 301 to 350.
    return null;
  }

  /**
   * Covers local numbers 351 to 355, the only group with fewer than fifty cases. Bucket 7 spans
   * 351 to 400, so a layout appended to the table with value 356 or above belongs here.
   */
  public final ViewDataBinding getBindingGroup7(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 351 to 355 only; other numbers in this bucket have no case.
    switch(localizedLayoutId) {
      // First value of group 7: (351 - 1) / 50 = 7.
      case  351: {
        if ("layout/update_photo_bottom_sheet_0".equals(tag)) {
          return new PhotoSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_photo_bottom_sheet is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/validation_change_forfait_bottom_sheet_0".equals(tag)) {
          return new CameraSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for validation_change_forfait_bottom_sheet is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/validation_change_number_bottom_sheet_0".equals(tag)) {
          return new ConfirmationSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for validation_change_number_bottom_sheet is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/volte_item_0".equals(tag)) {
          return new VoLTEItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for volte_item is invalid. Received: " + tag);
      }
      // Highest value in the table. It also constructs an Impl-named class, the last of the 14
      // such cases.
      case  355: {
        if ("layout/whats_new_bottom_sheet_0".equals(tag)) {
          return new WhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for whats_new_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Through getDataBinder, this is the only group whose bucket includes values with no case.
    // Values 356 to 400 would arrive here and get null, although the table puts none of them.
    return null;
  }
}
