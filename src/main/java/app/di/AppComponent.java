/*
 * Declares the graph's entry points: void inject methods fill members of an activity or fragment,
 * and getters hand out view models and a ContactLineRepository. The default inject overloads pick
 * the matching injectX method by the argument's declared type. Each default alias forwards to one
 * abstract getter, so an alias always yields whatever that getter yields. ComponentFactory is how
 * a component is created from an Android Context.
 */
package app.di;

import android.content.Context;

import app.language.LanguageViewModel;
import com.eltara.ma.app.MainActivity;
import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkViewModel;
import com.eltara.ma.app.ui.assistance.AssistanceViewModel;
import com.eltara.ma.app.ui.assistance.agence.AgenceViewModel;
import com.eltara.ma.app.ui.assistance.codePukModal.FirstCodePukFragment;
import com.eltara.ma.app.ui.assistance.codePukModal.ThirdCodePukFragment;
import com.eltara.ma.app.ui.assistance.faq.FaqViewModel;
import com.eltara.ma.app.ui.assistance.help.chatbot.ChatBotFragment;
import com.eltara.ma.app.ui.assistance.sav.SAVViewModel;
import com.eltara.ma.app.ui.bills.BillsFragment;
import com.eltara.ma.app.ui.bills.BillsOtherFragment;
import com.eltara.ma.app.ui.bills.BillsViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.LivraisonViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationViewModel;
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel;
import com.eltara.ma.app.ui.chooseNumber.ChooseNumberViewModel;
import com.eltara.ma.app.ui.renveLin.FinalPanierRenveLinFragment;
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel;
import com.eltara.ma.app.ui.convertin.ConvertinViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.createPassword.EnterPasswordMobileClientViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel;
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel;
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel;
import com.eltara.ma.app.ui.dashboard.CardViewModel;
import com.eltara.ma.app.ui.dashboard.ComposeDashboardFragment;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;
import com.eltara.ma.app.ui.dashboard.ShortcutsFragment;
import com.eltara.ma.app.ui.dashboard.ThirdPanierViewModel;
import com.eltara.ma.app.ui.esim.ESimViewModel;
import com.eltara.ma.app.ui.forgetPassword.ForgetPasswordViewModel;
import com.eltara.ma.app.ui.forgetPassword.newPassword.ForgetPasswordNewPasswordViewModel;
import com.eltara.ma.app.ui.home.CallViewModels;
import com.eltara.ma.app.ui.home.HomeViewModel;
import com.eltara.ma.app.ui.identification.IdentificationViewModel;
import com.eltara.ma.app.ui.identification.identificationModal.IdentificationBottomSheetFragment;
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel;
import com.eltara.ma.app.ui.login.LoginViewModel;
import com.eltara.ma.app.ui.myLine.ChangeNumberViewModel;
import com.eltara.ma.app.ui.myLine.Etoile33ViewModel;
import com.eltara.ma.app.ui.myLine.MyLineFragment;
import com.eltara.ma.app.ui.myLine.MyLineViewModel;
import com.eltara.ma.app.ui.myLine.RoamingViewModel;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeErrorFragment;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeListFragment;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeSuccessFragment;
import com.eltara.ma.app.ui.myLine.campus.CampusViewModel;
import com.eltara.ma.app.ui.myLine.changeContactLine.ChangeContactLineViewModel;
import com.eltara.ma.app.ui.myLine.qrcode.QrCodeViewModel;
import com.eltara.ma.app.ui.myLine.volte.VoLTEViewModel;
import com.eltara.ma.app.ui.notification.NotificationViewModel;
import com.eltara.ma.app.ui.orderTracking.OrderTrackingViewModel;
import com.eltara.ma.app.ui.payment.CardRechargeViewModel;
import com.eltara.ma.app.ui.payment.PaymentsMethodeListViewModel;
import com.eltara.ma.app.ui.profile.ProfileFragment;
import com.eltara.ma.app.ui.profile.address.AddressViewModel;
import com.eltara.ma.app.ui.profile.ui.AddressFragment;
import com.eltara.ma.app.ui.profile.ui.UpdatePhotoFragment;
import com.eltara.ma.app.ui.profile.updatePhotoModal.UpdatePhotoBottomSheetFragment;
import com.eltara.ma.app.ui.profile.updatename.UpdateUserBottomSheet;
import com.eltara.ma.app.ui.recharge.RechargeFragment;
import com.eltara.ma.app.ui.recharge.RechargeViewModel;
import com.eltara.ma.app.ui.services.VasViewModel;
import com.eltara.ma.app.ui.services.gaming.InwiGamingViewModel;
import com.eltara.ma.app.ui.splashScreen.SplashScreenViewModel;

import viewmodel.ContactLineRepository;

/**
 * An implementation must supply every abstract method here; the default methods need no override
 * and add nothing beyond forwarding.
 */
public interface AppComponent {
    /**
     * Injection methods fill members of an instance that already exists and return nothing, so
     * each must run before that instance reads any injected member.
     */
    void injectMainActivity(MainActivity instance);
    void injectFinalPanierRenveLinFragment(FinalPanierRenveLinFragment fragment);
    /**
     * Overriding a default alias to return something other than its getter would make two names
     * for one binding disagree, so aliases should keep forwarding.
     */
    EnterOtpMobileClientViewModel getEnterOtpMobileClientViewModel();
    EnterMobileNumberClientViewModel getEnterMobileNumberClientViewModel();
    void injectShortcutsFragment(ShortcutsFragment fragment);
    void injectChatBotFragment(ChatBotFragment fragment);
    LivraisonViewModel getLivraisonViewModel();
    EnterWifiNumberViewModel getEnterWifiNumberViewModel();
    VasViewModel getVasViewModel();
    Etoile33ViewModel getEtoile33ViewModel();
    OrderTrackingViewModel getOrderTrackingViewModel();
    LoginViewModel getLoginViewModel();
    RegistrationViewModel getRegistrationViewModel();
    BillsViewModel getBillsViewModel();
    StoreViewModel getStoreViewModel();
    CampusViewModel getCampusViewModel();
    VerifyIdentityViewModel getVerifyIdentityViewModel();
    ForgetPasswordViewModel getForgetPasswordViewModel();
    ForgetPasswordNewPasswordViewModel getForgetPasswordNewPasswordViewModel();
    QrCodeViewModel getQrCodeViewModel();
    CardRechargeViewModel getCardRechargeViewModel();
    PaymentsMethodeListViewModel getPaymentsMethodeListViewModel();
    RoamingViewModel getRoamingViewModel();
    VoLTEViewModel getVoLTEViewModel();
    EnterCinViewModel getEnterCinViewModel();
    ChooseNumberViewModel getChooseNumberViewModel();
    ESimViewModel getESimViewModel();
    AgenceViewModel getAgenceViewModel();
    FaqViewModel getFaqViewModel();
    SAVViewModel getSAVViewModel();
    SplashScreenViewModel getSplashScreenViewModel();
    void injectUpdateUserBottomSheet(UpdateUserBottomSheet fragment);
    CallViewModels getCallViewModels();
    ThirdPanierViewModel getThirdPanierViewModel();
    MyLineViewModel getMyLineViewModel();
    HomeViewModel getHomeViewModel();
    /**
     * Only the fragments and activity listed with an injectX method can be injected through this
     * interface; any other class has no injector here.
     */
    void injectBillsFragment(BillsFragment fragment);
    void injectBillsOtherFragment(BillsOtherFragment fragment);
    void injectFirstCodePukFragment(FirstCodePukFragment fragment);
    void injectThirdCodePukFragment(ThirdCodePukFragment fragment);
    void injectUpdatePhotoBottomSheetFragment(UpdatePhotoBottomSheetFragment fragment);
    void injectIdentificationBottomSheetFragment(IdentificationBottomSheetFragment fragment);
    void injectMyLineFragment(MyLineFragment fragment);
    DashboardViewModel getDashboardViewModel();
    void injectComposeDashboardFragment(ComposeDashboardFragment fragment);
    CardViewModel getCardViewModel();
    void injectRechargeFragment(RechargeFragment fragment);
    void injectAvanceRechargeSuccessFragment(AvanceRechargeSuccessFragment fragment);
    void injectAvanceRechargeErrorFragment(AvanceRechargeErrorFragment fragment);
    void injectAvanceRechargeListFragment(AvanceRechargeListFragment fragment);
    LoyaltyProfileViewModel getLoyaltyProfileViewModel();
    ChangeContactLineViewModel getChangeContactLineViewModel();
    AddressViewModel getAddressViewModel();
    void injectAddressFragment(AddressFragment fragment);
    IdentificationViewModel getIdentificationViewModel();
    EnterPasswordMobileClientViewModel getEnterPasswordMobileClientViewModel();
    void injectProfileFragment(ProfileFragment fragment);
    RechargeViewModel getRechargeViewModel();
    AssistanceViewModel getAssistanceViewModel();
    NotificationViewModel getNotificationViewModel();
    void injectUpdatePhotoFragment(UpdatePhotoFragment fragment);
    ChangeNumberViewModel getChangeNumberViewModel();
    /**
     * The one getter typed as a repository; callers can also reach it through
     * contactLineRepository.
     */
    ContactLineRepository getContactLineRepository();
    /**
     * Typed LanguageViewModel. The aliases languageViewModel and getLanguageViewModel both forward
     * here, so all three return what the implementation gives for this method.
     */
    LanguageViewModel getSessionStore();
    ConvertinViewModel getConvertinViewModel();
    ChangeOfferViewModel getChangeOfferViewModel();
    SharedViewModel getSharedViewModel();
    DeepLinkViewModel getDeepLinkViewModel();
    InwiGamingViewModel getInwiGamingViewModel();

    /**
     * Overloads are chosen at compile time from the argument's declared type. A MainActivity held
     * in a variable of a wider type matches no overload and fails to compile, so callers must pass
     * the concrete type.
     */
    default void inject(MainActivity instance) { injectMainActivity(instance); }
    /**
     * Each overload forwards to exactly one injectX method with the same parameter type. Adding an
     * injectable class needs both an abstract injectX method and a matching overload here.
     */
    default void inject(FinalPanierRenveLinFragment fragment) { injectFinalPanierRenveLinFragment(fragment); }
    default void inject(ShortcutsFragment fragment) { injectShortcutsFragment(fragment); }
    default void inject(ChatBotFragment fragment) { injectChatBotFragment(fragment); }
    default void inject(UpdateUserBottomSheet fragment) { injectUpdateUserBottomSheet(fragment); }
    default void inject(BillsFragment fragment) { injectBillsFragment(fragment); }
    default void inject(BillsOtherFragment fragment) { injectBillsOtherFragment(fragment); }
    default void inject(FirstCodePukFragment fragment) { injectFirstCodePukFragment(fragment); }
    default void inject(ThirdCodePukFragment fragment) { injectThirdCodePukFragment(fragment); }
    default void inject(UpdatePhotoBottomSheetFragment fragment) { injectUpdatePhotoBottomSheetFragment(fragment); }
    default void inject(IdentificationBottomSheetFragment fragment) { injectIdentificationBottomSheetFragment(fragment); }
    default void inject(MyLineFragment fragment) { injectMyLineFragment(fragment); }
    default void inject(ComposeDashboardFragment fragment) { injectComposeDashboardFragment(fragment); }
    default void inject(RechargeFragment fragment) { injectRechargeFragment(fragment); }
    default void inject(AvanceRechargeSuccessFragment fragment) { injectAvanceRechargeSuccessFragment(fragment); }
    default void inject(AvanceRechargeErrorFragment fragment) { injectAvanceRechargeErrorFragment(fragment); }
    default void inject(AvanceRechargeListFragment fragment) { injectAvanceRechargeListFragment(fragment); }
    default void inject(AddressFragment fragment) { injectAddressFragment(fragment); }
    default void inject(ProfileFragment fragment) { injectProfileFragment(fragment); }
    /**
     * If an overload called a different injectX method, it could still compile when the types fit,
     * yet leave that class's members unset.
     */
    default void inject(UpdatePhotoFragment fragment) { injectUpdatePhotoFragment(fragment); }

    // The names callers use for the getters above.
    default EnterOtpMobileClientViewModel enterOtpMobileClientViewModel() { return getEnterOtpMobileClientViewModel(); }
    /**
     * Three names reach the OTP view model: enterOtpMobileClientViewModel, enterOtpViewModel and
     * mobileClientViewModel.
     */
    default EnterOtpMobileClientViewModel enterOtpViewModel() { return getEnterOtpMobileClientViewModel(); }
    default EnterOtpMobileClientViewModel mobileClientViewModel() { return getEnterOtpMobileClientViewModel(); }
    /**
     * Six aliases reach the mobile-number view model. clientViewModel returns this one, while
     * mobileClientViewModel returns the OTP view model.
     */
    default EnterMobileNumberClientViewModel enterMobileNumberClientViewModel() { return getEnterMobileNumberClientViewModel(); }
    default EnterMobileNumberClientViewModel enterMobileNumberViewModel() { return getEnterMobileNumberClientViewModel(); }
    /**
     * Differs from the abstract getter only by the missing word Client. A class that implements
     * this alias instead of getEnterMobileNumberClientViewModel leaves the abstract method
     * unimplemented and fails to compile.
     */
    default EnterMobileNumberClientViewModel getEnterMobileNumberViewModel() { return getEnterMobileNumberClientViewModel(); }
    /**
     * The create and provide prefixes build nothing; these aliases return whatever the abstract
     * getter returns.
     */
    default EnterMobileNumberClientViewModel createEnterMobileViewModel() { return getEnterMobileNumberClientViewModel(); }
    default EnterMobileNumberClientViewModel provideEnterMobileViewModel() { return getEnterMobileNumberClientViewModel(); }
    default EnterMobileNumberClientViewModel clientViewModel() { return getEnterMobileNumberClientViewModel(); }
    /**
     * Paired names such as livraisonViewModel and provideLivraisonViewModel forward to one getter
     * and can be used interchangeably.
     */
    default LivraisonViewModel livraisonViewModel() { return getLivraisonViewModel(); }
    default LivraisonViewModel provideLivraisonViewModel() { return getLivraisonViewModel(); }
    /**
     * Four names reach EnterWifiNumberViewModel, all forwarding to getEnterWifiNumberViewModel.
     */
    default EnterWifiNumberViewModel enterWifiNumberViewModel() { return getEnterWifiNumberViewModel(); }
    default EnterWifiNumberViewModel wifiViewModel() { return getEnterWifiNumberViewModel(); }
    default EnterWifiNumberViewModel createEnterWifiViewModel() { return getEnterWifiNumberViewModel(); }
    default EnterWifiNumberViewModel createEnterWifiNumberViewModel() { return getEnterWifiNumberViewModel(); }
    default VasViewModel vasViewModel() { return getVasViewModel(); }
    default Etoile33ViewModel etoile33ViewModel() { return getEtoile33ViewModel(); }
    default OrderTrackingViewModel orderTrackingViewModel() { return getOrderTrackingViewModel(); }
    default LoginViewModel loginViewModel() { return getLoginViewModel(); }
    default RegistrationViewModel registrationViewModel() { return getRegistrationViewModel(); }
    default RegistrationViewModel provideRegistrationViewModel() { return getRegistrationViewModel(); }
    default BillsViewModel billsViewModel() { return getBillsViewModel(); }
    default BillsViewModel provideBillsViewModel() { return getBillsViewModel(); }
    default StoreViewModel storeViewModel() { return getStoreViewModel(); }
    default CampusViewModel campusViewModel() { return getCampusViewModel(); }
    default VerifyIdentityViewModel verifyIdentityViewModel() { return getVerifyIdentityViewModel(); }
    default ForgetPasswordViewModel forgetPasswordViewModel() { return getForgetPasswordViewModel(); }
    default ForgetPasswordNewPasswordViewModel forgetPasswordNewPasswordViewModel() { return getForgetPasswordNewPasswordViewModel(); }
    default QrCodeViewModel qrCodeViewModel() { return getQrCodeViewModel(); }
    default CardRechargeViewModel cardRechargeViewModel() { return getCardRechargeViewModel(); }
    default PaymentsMethodeListViewModel paymentsMethodeListViewModel() { return getPaymentsMethodeListViewModel(); }
    /**
     * providePaymentsViewModel forwards to the same getter as paymentsMethodeListViewModel despite
     * its shorter name.
     */
    default PaymentsMethodeListViewModel providePaymentsViewModel() { return getPaymentsMethodeListViewModel(); }
    default RoamingViewModel roamingViewModel() { return getRoamingViewModel(); }
    /**
     * A method may share its name with the RoamingViewModel type because Java keeps method names
     * and type names apart; callers write component.RoamingViewModel().
     */
    default RoamingViewModel RoamingViewModel() { return getRoamingViewModel(); }
    /**
     * coreService also returns RoamingViewModel, which gives that getter three alias names.
     */
    default RoamingViewModel coreService() { return getRoamingViewModel(); }
    default VoLTEViewModel voLTEViewModel() { return getVoLTEViewModel(); }
    default EnterCinViewModel enterCinViewModel() { return getEnterCinViewModel(); }
    default ChooseNumberViewModel chooseNumberViewModel() { return getChooseNumberViewModel(); }
    default ChooseNumberViewModel createChooseNumberViewModel() { return getChooseNumberViewModel(); }
    /**
     * eSimViewModel and esimViewModel differ only in case and are separate methods in Java; both,
     * along with provideEsimViewModel, forward to getESimViewModel.
     */
    default ESimViewModel eSimViewModel() { return getESimViewModel(); }
    default ESimViewModel esimViewModel() { return getESimViewModel(); }
    default ESimViewModel provideEsimViewModel() { return getESimViewModel(); }
    default AgenceViewModel agenceViewModel() { return getAgenceViewModel(); }
    default FaqViewModel faqViewModel() { return getFaqViewModel(); }
    default SAVViewModel savViewModel() { return getSAVViewModel(); }
    /**
     * getSavViewModel is a default alias, not the abstract getSAVViewModel, so an implementation
     * must still define the upper-case method.
     */
    default SAVViewModel getSavViewModel() { return getSAVViewModel(); }
    default SplashScreenViewModel splashScreenViewModel() { return getSplashScreenViewModel(); }
    default CallViewModels callViewModels() { return getCallViewModels(); }
    default ThirdPanierViewModel thirdPanierViewModel() { return getThirdPanierViewModel(); }
    default MyLineViewModel myLineViewModel() { return getMyLineViewModel(); }
    default HomeViewModel homeViewModel() { return getHomeViewModel(); }
    default HomeViewModel provideHomeViewModel() { return getHomeViewModel(); }
    default DashboardViewModel dashboardViewModel() { return getDashboardViewModel(); }
    default CardViewModel cardViewModel() { return getCardViewModel(); }
    default CardViewModel provideCardViewModel() { return getCardViewModel(); }
    default LoyaltyProfileViewModel loyaltyProfileViewModel() { return getLoyaltyProfileViewModel(); }
    default LoyaltyProfileViewModel provideLoyaltyProfileViewModel() { return getLoyaltyProfileViewModel(); }
    default ChangeContactLineViewModel changeContactLineViewModel() { return getChangeContactLineViewModel(); }
    default AddressViewModel addressViewModel() { return getAddressViewModel(); }
    default IdentificationViewModel identificationViewModel() { return getIdentificationViewModel(); }
    default EnterPasswordMobileClientViewModel enterPasswordMobileClientViewModel() { return getEnterPasswordMobileClientViewModel(); }
    default RechargeViewModel rechargeViewModel() { return getRechargeViewModel(); }
    default AssistanceViewModel assistanceViewModel() { return getAssistanceViewModel(); }
    default AssistanceViewModel provideAssistanceViewModel() { return getAssistanceViewModel(); }
    default NotificationViewModel notificationViewModel() { return getNotificationViewModel(); }
    default ChangeNumberViewModel changeNumberViewModel() { return getChangeNumberViewModel(); }
    default ChangeNumberViewModel provideChangeNumberViewModel() { return getChangeNumberViewModel(); }
    default ContactLineRepository contactLineRepository() { return getContactLineRepository(); }
    default LanguageViewModel languageViewModel() { return getSessionStore(); }
    default LanguageViewModel getLanguageViewModel() { return getSessionStore(); }
    default ConvertinViewModel convertinViewModel() { return getConvertinViewModel(); }
    default ChangeOfferViewModel changeOfferViewModel() { return getChangeOfferViewModel(); }
    default SharedViewModel sharedViewModel() { return getSharedViewModel(); }
    default DeepLinkViewModel deepLinkViewModel() { return getDeepLinkViewModel(); }
    default InwiGamingViewModel inwiGamingViewModel() { return getInwiGamingViewModel(); }
    /**
     * Forwards to the same getter as inwiGamingViewModel, so the two names are interchangeable.
     */
    default InwiGamingViewModel provideGamingViewModel() { return getInwiGamingViewModel(); }

    /**
     * Nested interfaces are implicitly public and static, so this is used as
     * AppComponent.ComponentFactory; its create takes an Android Context and returns an
     * AppComponent.
     */
    interface ComponentFactory {
        AppComponent create(Context context);
    }
}
