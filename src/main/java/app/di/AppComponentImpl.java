/*
 * Builds and hands out the app's objects from one AppModule: the shared pieces become providers
 * wrapped in DoubleCheck.provider, and repositories, ViewModels and injected fields are made from
 * those providers on request. The constructor runs initialize, which creates every provider in
 * dependency order. After that, each repository method pairs the RetrofitRunner and ApiService
 * provider values with a new repository object, and each ViewModel getter wraps newly built
 * repositories in a new ViewModel. Activities and fragments get app-wide objects through the
 * inject methods, which copy the SharedViewModel, DeepLinkHandler or BottomSheetManager provider
 * values into the target.
 */
package app.di;

import android.content.Context;

import app.language.LanguageViewModel;
import com.eltara.ma.app.MainActivity;
import com.eltara.ma.app.MainActivityInjector;
import com.eltara.ma.app.common.BottomSheetManager;
import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkHandler;
import com.eltara.ma.app.common.deeplink.DeepLinkViewModel;
import com.eltara.ma.app.data.net.ApiService;
import com.eltara.ma.app.data.net.BillsApi;
import com.eltara.ma.app.data.net.RetrofitRunner;
import com.eltara.ma.app.data.net.RetrofitRunnerFactory;
import com.eltara.ma.app.data.repositories.AgenceRepository;
import com.eltara.ma.app.data.repositories.AssistanceRepository;
import com.eltara.ma.app.data.repositories.BillsRepository;
import com.eltara.ma.app.data.repositories.BoutiqueInfoClientRepo;
import com.eltara.ma.app.data.repositories.CallRepository;
import com.eltara.ma.app.data.repositories.CampusRepository;
import com.eltara.ma.app.data.repositories.CardRepository;
import com.eltara.ma.app.data.repositories.ChangeContactLineRepository;
import com.eltara.ma.app.data.repositories.ChangeNumberRepository;
import com.eltara.ma.app.data.repositories.ChangeOfferRepository;
import com.eltara.ma.app.data.repositories.CheckCinRepository;
import com.eltara.ma.app.data.repositories.ClientsRepository;
import com.eltara.ma.app.data.repositories.ConfigurationAppRepository;
import com.eltara.ma.app.data.repositories.ConvertinRepository;
import com.eltara.ma.app.data.repositories.ESimRepository;
import com.eltara.ma.app.data.repositories.Etoile33Repository;
import com.eltara.ma.app.data.repositories.FaqRepository;
import com.eltara.ma.app.data.repositories.GetContactRepository;
import com.eltara.ma.app.data.repositories.GetRechargeResponse;
import com.eltara.ma.app.data.repositories.HomeRepository;
import com.eltara.ma.app.data.repositories.IdentificationRepository;
import com.eltara.ma.app.data.repositories.IdentityOcrRepository;
import com.eltara.ma.app.data.repositories.InwiGamesRepository;
import com.eltara.ma.app.data.repositories.LivraisonRepository;
import com.eltara.ma.app.data.repositories.LoyaltyProfileRepository;
import com.eltara.ma.app.data.repositories.MyLineRepository;
import com.eltara.ma.app.data.repositories.NotificationRepository;
import com.eltara.ma.app.data.repositories.OrderTrackingRepository;
import com.eltara.ma.app.data.repositories.OtpRepository;
import com.eltara.ma.app.data.repositories.PassWordRepository;
import com.eltara.ma.app.data.repositories.PaymentRepository;
import com.eltara.ma.app.data.repositories.QrCodeRepository;
import com.eltara.ma.app.data.repositories.RechargeRepository;
import com.eltara.ma.app.data.repositories.ResetPasswordRepository;
import com.eltara.ma.app.data.repositories.RetrofitServiceHolder;
import com.eltara.ma.app.data.repositories.SAVRepository;
import com.eltara.ma.app.data.repositories.StoreRepository;
import com.eltara.ma.app.data.repositories.VasRepository;
import com.eltara.ma.app.data.repositories.VoLTERepository;
import com.eltara.ma.app.ui.assistance.AssistanceViewModel;
import com.eltara.ma.app.ui.assistance.agence.AgenceViewModel;
import com.eltara.ma.app.ui.assistance.codePukModal.FirstCodePukFragment;
import com.eltara.ma.app.ui.assistance.codePukModal.FirstCodePukFragmentMembersInjector;
import com.eltara.ma.app.ui.assistance.codePukModal.ThirdCodePukFragment;
import com.eltara.ma.app.ui.assistance.codePukModal.ThirdCodePukFragmentMembersInjector;
import com.eltara.ma.app.ui.assistance.faq.FaqViewModel;
import com.eltara.ma.app.ui.assistance.help.chatbot.ChatBotFragment;
import com.eltara.ma.app.ui.assistance.help.chatbot.ChatBotFragmentMembersInjector;
import com.eltara.ma.app.ui.assistance.sav.SAVViewModel;
import com.eltara.ma.app.ui.bills.BillsFragment;
import com.eltara.ma.app.ui.bills.BillsFragmentMembersInjector;
import com.eltara.ma.app.ui.bills.BillsOtherFragment;
import com.eltara.ma.app.ui.bills.BillsOtherFragmentMembersInjector;
import com.eltara.ma.app.ui.bills.BillsViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.LivraisonViewModel;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationViewModel;
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel;
import com.eltara.ma.app.ui.chooseNumber.ChooseNumberViewModel;
import com.eltara.ma.app.ui.renveLin.FinalPanierRenveLinFragment;
import com.eltara.ma.app.ui.renveLin.FinalPanierRenveLinFragmentMembersInjector;
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel;
import com.eltara.ma.app.ui.convertin.ConvertinViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.createPassword.EnterPasswordMobileClientViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel;
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel;
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel;
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel;
import com.eltara.ma.app.ui.dashboard.CardViewModel;
import com.eltara.ma.app.ui.dashboard.ComposeDashboardFragment;
import com.eltara.ma.app.ui.dashboard.ComposeDashboardFragmentMembersInjector;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;
import com.eltara.ma.app.ui.dashboard.ShortcutsFragment;
import com.eltara.ma.app.ui.dashboard.ShortcutsFragmentMembersInjector;
import com.eltara.ma.app.ui.dashboard.ThirdPanierViewModel;
import com.eltara.ma.app.ui.esim.ESimViewModel;
import com.eltara.ma.app.ui.forgetPassword.ForgetPasswordViewModel;
import com.eltara.ma.app.ui.forgetPassword.newPassword.ForgetPasswordNewPasswordViewModel;
import com.eltara.ma.app.ui.home.CallViewModels;
import com.eltara.ma.app.ui.home.HomeViewModel;
import com.eltara.ma.app.ui.identification.IdentificationViewModel;
import com.eltara.ma.app.ui.identification.identificationModal.IdentificationBottomSheetFragment;
import com.eltara.ma.app.ui.identification.identificationModal.IdentificationBottomSheetInjector;
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel;
import com.eltara.ma.app.ui.login.LoginViewModel;
import com.eltara.ma.app.ui.myLine.ChangeNumberViewModel;
import com.eltara.ma.app.ui.myLine.Etoile33ViewModel;
import com.eltara.ma.app.ui.myLine.MyLineFragment;
import com.eltara.ma.app.ui.myLine.MyLineFragmentInjector;
import com.eltara.ma.app.ui.myLine.MyLineViewModel;
import com.eltara.ma.app.ui.myLine.RoamingViewModel;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeErrorFragment;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeErrorFragmentInjector;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeListFragment;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeListFragmentInjector;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeSuccessFragment;
import com.eltara.ma.app.ui.myLine.avancerecharge.AvanceRechargeSuccessFragmentInjector;
import com.eltara.ma.app.ui.myLine.campus.CampusViewModel;
import com.eltara.ma.app.ui.myLine.changeContactLine.ChangeContactLineViewModel;
import com.eltara.ma.app.ui.myLine.qrcode.QrCodeViewModel;
import com.eltara.ma.app.ui.myLine.volte.VoLTEViewModel;
import com.eltara.ma.app.ui.notification.NotificationViewModel;
import com.eltara.ma.app.ui.orderTracking.OrderTrackingViewModel;
import com.eltara.ma.app.ui.payment.CardRechargeViewModel;
import com.eltara.ma.app.ui.payment.PaymentsMethodeListViewModel;
import com.eltara.ma.app.ui.profile.ProfileFragment;
import com.eltara.ma.app.ui.profile.ProfileFragmentInjector;
import com.eltara.ma.app.ui.profile.address.AddressViewModel;
import com.eltara.ma.app.ui.profile.ui.AddressFragment;
import com.eltara.ma.app.ui.profile.ui.AddressFragmentInjector;
import com.eltara.ma.app.ui.profile.ui.UpdatePhotoFragment;
import com.eltara.ma.app.ui.profile.ui.UpdatePhotoFragmentInjector;
import com.eltara.ma.app.ui.profile.updatePhotoModal.UpdatePhotoBottomSheetFragment;
import com.eltara.ma.app.ui.profile.updatePhotoModal.UpdatePhotoBottomSheetInjector;
import com.eltara.ma.app.ui.profile.updatename.UpdateUserBottomSheet;
import com.eltara.ma.app.ui.profile.updatename.UpdateUserBottomSheetInjector;
import com.eltara.ma.app.ui.recharge.RechargeFragment;
import com.eltara.ma.app.ui.recharge.RechargeInjector;
import com.eltara.ma.app.ui.recharge.RechargeViewModel;
import com.eltara.ma.app.ui.services.CategoryViewModel;
import com.eltara.ma.app.ui.services.ServiceStateModule_Factory;
import com.eltara.ma.app.ui.services.VasViewModel;
import com.eltara.ma.app.ui.services.gaming.InwiGamingViewModel;
import com.eltara.ma.app.ui.splashScreen.SplashScreenViewModel;
import viewmodel.ContactLineRepository;
import app.inject.DoubleCheck;
import app.inject.Preconditions;
import javax.inject.Provider;
import app.session.ShortcutRepository;

/**
 * Implements AppComponent using raw Provider fields, so each use site casts the result of get() to
 * the type it expects. A provider that yields some other type fails with ClassCastException at
 * that cast, not when the provider is wired. All provider fields are assigned by initialize, which
 * the constructor calls, so none is null once construction returns.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Despite the name, this holds what AppConfigurationProviderFactory produces. Only the
   * dashboardConfigProvider wiring reads it; the SharedViewModel handed out lives in
   * sharedViewModelProvider2.
   */
  public Provider sharedViewModelProvider;

  /**
   * Built by ConfigRepositoryFactory from sharedViewModelProvider. DashboardViewModel receives its
   * value cast to ShortcutRepository, and SharedViewModelFactory is also given this provider.
   */
  public Provider dashboardConfigProvider;

  /**
   * Built from dashboardConfigProvider. getSharedViewModel, the Dashboard, DeepLink and Vas
   * ViewModels, and every inject helper except the MyLineFragment one read their SharedViewModel
   * from here.
   */
  public Provider sharedViewModelProvider2;

  /**
   * Its factory takes only the module. MainActivity, ComposeDashboardFragment and MyLineFragment
   * receive its value as their deep-link handler.
   */
  public Provider deepLinkHandlerProvider;

  /**
   * Read only by the MainActivity and ComposeDashboardFragment inject helpers; its factory takes
   * only the module.
   */
  public Provider bottomSheetManagerProvider;

  /**
   * Holds what GsonFactory produces. The same provider object is passed to RetrofitRunnerFactory
   * and to both Retrofit factories, so all three chains are built on it.
   */
  public Provider networkModuleProvider;

  /**
   * Every repository method passes this provider's value, together with apiServiceProvider's
   * value, into the repository constructor.
   */
  public Provider retrofitRunnerProvider;

  /**
   * Passed to both AltRetrofitFactory and RetrofitFactory, so the two Retrofit chains are given
   * one and the same client provider.
   */
  public Provider httpClientProvider;

  /**
   * Built by AltRetrofitFactory. Its only reader is ApiServiceFactory, so the ApiService every
   * repository uses comes through this chain.
   */
  public Provider retrofitProvider;

  /**
   * Every repository built in this class receives this provider's value as its ApiService.
   */
  public Provider apiServiceProvider;

  /**
   * Built by RetrofitFactory from the same client and networkModuleProvider inputs that
   * retrofitProvider uses. Its only reader is ApiClientFactory, which turns it into the BillsApi
   * provider.
   */
  public Provider authProvider;

  /**
   * Read only by billsRepository. That makes BillsRepository the single repository here that
   * reaches the second Retrofit chain.
   */
  public Provider billsApiProvider;

  /**
   * ServiceStateModule_Factory builds it with no inputs. DashboardViewModel receives its value
   * cast to CategoryViewModel.
   */
  public Provider serviceStateProvider;

  /**
   * Normally reached through Factory.create, which has already rejected a null Context. The
   * providers are all wired before the constructor returns, so no getter can run against an unset
   * field.
   */
  public AppComponentImpl(AppModule appModuleParam, Context contextParam) {

    initialize(appModuleParam, contextParam);
  }

  /**
   * Returns a new Factory on each call. The factory keeps no state, so it makes no difference
   * which Factory instance creates a component.
   */
  public static ComponentFactory factory() {
    return new Factory();
  }

  /**
   * Every repository method below follows this shape: each call makes a new instance from the
   * current values of retrofitRunnerProvider and apiServiceProvider. Two ViewModels that need the
   * same repository type therefore get separate repository objects, and any state a repository
   * holds is never shared between them. Its only consumer is ChangeNumberViewModel.
   */
  public final ChangeNumberRepository changeNumberRepository() {
    return new ChangeNumberRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Called by getDeepLinkViewModel and getChangeOfferViewModel; each of those calls gets its own
   * ChangeOfferRepository.
   */
  public final ChangeOfferRepository changeOfferRepository() {
    return new ChangeOfferRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final CheckCinRepository checkCinRepository() {
    return new CheckCinRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final ClientsRepository clientsRepository() {
    return new ClientsRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Only SplashScreenViewModel is built from this repository.
   */
  public final ConfigurationAppRepository configurationAppRepository() {
    return new ConfigurationAppRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final ConvertinRepository convertinRepository() {
    return new ConvertinRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final ESimRepository esimRepository() {
    return new ESimRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final Etoile33Repository etoile33Repository() {
    return new Etoile33Repository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final FaqRepository faqRepository() {
    return new FaqRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Despite the method name it builds a RetrofitServiceHolder. Its only caller is getSessionStore,
   * which wraps the holder in a LanguageViewModel.
   */
  public final RetrofitServiceHolder dataSourceRepository() {
    return new RetrofitServiceHolder((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Called by getDeepLinkViewModel, getForgetPasswordViewModel and getEnterWifiNumberViewModel,
   * and each call builds its own GetContactRepository.
   */
  public final GetContactRepository getContactRepository() {
    return new GetContactRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Builds a GetRechargeResponse with the same two constructor arguments the repositories take.
   * ThirdPanierViewModel is its only consumer.
   */
  public final GetRechargeResponse rechargeResponseRepository() {
    return new GetRechargeResponse((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Has four callers: the Address, Dashboard, DeepLink and Home ViewModels. Each of them receives
   * a separate HomeRepository.
   */
  public final HomeRepository homeRepository() {
    return new HomeRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Feeds IdentificationViewModel and DeepLinkViewModel.
   */
  public final IdentificationRepository identificationRepository() {
    return new IdentificationRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final IdentityOcrRepository identityOcrRepository() {
    return new IdentityOcrRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final InwiGamesRepository inwiGamesRepository() {
    return new InwiGamesRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final LivraisonRepository livraisonRepository() {
    return new LivraisonRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Feeds the Dashboard, DeepLink and LoyaltyProfile ViewModels.
   */
  public final LoyaltyProfileRepository loyaltyProfileRepository() {
    return new LoyaltyProfileRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Read by the MyLine, Roaming, Dashboard and DeepLink ViewModels. MyLine and Roaming each get
   * their own copy, even though they use the same repository type.
   */
  public final MyLineRepository myLineRepository() {
    return new MyLineRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Used by NotificationViewModel and DashboardViewModel.
   */
  public final NotificationRepository notificationRepository() {
    return new NotificationRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final OrderTrackingRepository orderTrackingRepository() {
    return new OrderTrackingRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Has more callers than any other repository here: the Dashboard, DeepLink,
   * EnterOtpMobileClient, ChooseNumber and EnterMobileNumberClient ViewModels.
   */
  public final OtpRepository otpRepository() {
    return new OtpRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final PassWordRepository passwordRepository() {
    return new PassWordRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * PaymentsMethodeListViewModel and CardRechargeViewModel each receive a separate
   * PaymentRepository from this method.
   */
  public final PaymentRepository paymentRepository() {
    return new PaymentRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final QrCodeRepository qrCodeRepository() {
    return new QrCodeRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Feeds the Dashboard, DeepLink and Recharge ViewModels.
   */
  public final RechargeRepository rechargeRepository() {
    return new RechargeRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final ResetPasswordRepository resetPasswordRepository() {
    return new ResetPasswordRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final SAVRepository savRepository() {
    return new SAVRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final StoreRepository storeRepository() {
    return new StoreRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Used by DashboardViewModel and VasViewModel.
   */
  public final VasRepository vasRepository() {
    return new VasRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final VoLTERepository volteRepository() {
    return new VoLTERepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Feeds AssistanceViewModel and DeepLinkViewModel.
   */
  public final AssistanceRepository assistanceRepository() {
    return new AssistanceRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * The only repository built with a third argument: the BillsApi from billsApiProvider, which
   * comes from the authProvider chain rather than from retrofitProvider. Feeds the Dashboard,
   * DeepLink and Bills ViewModels.
   */
  public final BillsRepository billsRepository() {
    return new BillsRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get(), (BillsApi) billsApiProvider.get());
  }

  public final BoutiqueInfoClientRepo boutiqueInfoClientRepository() {
    return new BoutiqueInfoClientRepo((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * Read by DeepLinkViewModel and CallViewModels.
   */
  public final CallRepository callRepository() {
    return new CallRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final CampusRepository campusRepository() {
    return new CampusRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final CardRepository cardRepository() {
    return new CardRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final ChangeContactLineRepository changeContactLineRepository() {
    return new ChangeContactLineRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  public final AgenceRepository agenceRepository() {
    return new AgenceRepository((RetrofitRunner) retrofitRunnerProvider.get(), (ApiService) apiServiceProvider.get());
  }

  /**
   * The order of these lines matters. Each assignment passes fields set by earlier lines into a
   * factory, so moving a line above the one that sets its input would pass a field that is still
   * null. For example, sharedViewModelProvider feeds dashboardConfigProvider, which feeds
   * sharedViewModelProvider2. Likewise networkModuleProvider and httpClientProvider feed
   * retrofitProvider and authProvider, which in turn feed apiServiceProvider and billsApiProvider.
   * contextParam is not passed to any factory here.
   */
  public final void initialize(final AppModule appModuleParam, final Context contextParam) {
    // Must come first, because the next line reads this field.
    this.sharedViewModelProvider = DoubleCheck.provider(AppConfigurationProviderFactory.create(appModuleParam));
    this.dashboardConfigProvider = DoubleCheck.provider(ConfigRepositoryFactory.create(appModuleParam, this.sharedViewModelProvider));
    this.sharedViewModelProvider2 = DoubleCheck.provider(SharedViewModelFactory.create(appModuleParam, this.dashboardConfigProvider));
    // The deep-link and bottom-sheet providers take only the module, so they could sit anywhere in
    // this method.
    this.deepLinkHandlerProvider = DoubleCheck.provider(DeepLinkRouterFactory.create(appModuleParam));
    this.bottomSheetManagerProvider = DoubleCheck.provider(BottomSheetManagerFactory.create(appModuleParam));
    this.networkModuleProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    // RetrofitRunnerFactory takes just networkModuleProvider and not the module, so it has to
    // follow the line that sets that field.
    this.retrofitRunnerProvider = DoubleCheck.provider(RetrofitRunnerFactory.create(networkModuleProvider));
    this.httpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam));
    // The first Retrofit chain: AltRetrofitFactory with the client and networkModuleProvider. Both
    // inputs must already be set.
    this.retrofitProvider = DoubleCheck.provider(AltRetrofitFactory.create(appModuleParam, httpClientProvider, networkModuleProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, retrofitProvider));
    // The second Retrofit chain gets the same two inputs as the first, through RetrofitFactory.
    // The first chain leads to ApiService and this one leads to BillsApi.
    this.authProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, httpClientProvider, networkModuleProvider));
    this.billsApiProvider = DoubleCheck.provider(ApiClientFactory.create(appModuleParam, authProvider));
    // ServiceStateModule_Factory takes no input, so this line has no ordering constraint.
    this.serviceStateProvider = DoubleCheck.provider(ServiceStateModule_Factory.create());
  }

  @Override
  public CampusViewModel getCampusViewModel() {
    // Single-repository getters like this one build a new repository and a new ViewModel on every
    // call. Nothing is cached here, so it is up to whoever calls the getter how long the result
    // lives.
    return new CampusViewModel(campusRepository());
  }

  @Override
  public AddressViewModel getAddressViewModel() {
    return new AddressViewModel(homeRepository());
  }

  @Override
  public DashboardViewModel getDashboardViewModel() {
    // Has the widest set of inputs in this class: eight newly built repositories plus three
    // provider values. The casts require dashboardConfigProvider to yield a ShortcutRepository and
    // serviceStateProvider to yield a CategoryViewModel, or this getter throws ClassCastException.
    return new DashboardViewModel(homeRepository(), loyaltyProfileRepository(), billsRepository(), notificationRepository(), myLineRepository(), rechargeRepository(), otpRepository(), vasRepository(), (ShortcutRepository) dashboardConfigProvider.get(), (SharedViewModel) sharedViewModelProvider2.get(), (CategoryViewModel) serviceStateProvider.get());
  }

  /**
   * Each public inject override hands off to a final helper that sets the fields and returns the
   * instance. The override throws that return value away.
   */
  @Override
  public void injectAvanceRechargeSuccessFragment(
      AvanceRechargeSuccessFragment instance) {
    injectAvanceRechargeSuccessFragment2(instance);
  }

  @Override
  public EnterOtpMobileClientViewModel getEnterOtpMobileClientViewModel() {
    return new EnterOtpMobileClientViewModel(otpRepository());
  }

  @Override
  public DeepLinkViewModel getDeepLinkViewModel() {
    // Builds eleven new repositories on every call: home, loyalty, bills, change offer,
    // identification, my line, recharge, OTP, contact, call and assistance. It then adds the value
    // of sharedViewModelProvider2.
    return new DeepLinkViewModel(homeRepository(), loyaltyProfileRepository(), billsRepository(), changeOfferRepository(), identificationRepository(), myLineRepository(), rechargeRepository(), otpRepository(), getContactRepository(), callRepository(), assistanceRepository(), (SharedViewModel) sharedViewModelProvider2.get());
  }

  @Override
  public SplashScreenViewModel getSplashScreenViewModel() {
    return new SplashScreenViewModel(configurationAppRepository());
  }

  @Override
  public SAVViewModel getSAVViewModel() {
    return new SAVViewModel(savRepository());
  }

  @Override
  public VasViewModel getVasViewModel() {
    // One of only three ViewModels built here with the SharedViewModel, alongside the Dashboard
    // and DeepLink ViewModels.
    return new VasViewModel(vasRepository(), (SharedViewModel) sharedViewModelProvider2.get());
  }

  @Override
  public MyLineViewModel getMyLineViewModel() {
    return new MyLineViewModel(myLineRepository());
  }

  @Override
  public StoreViewModel getStoreViewModel() {
    return new StoreViewModel(storeRepository());
  }

  @Override
  public NotificationViewModel getNotificationViewModel() {
    return new NotificationViewModel(notificationRepository());
  }

  @Override
  public IdentificationViewModel getIdentificationViewModel() {
    return new IdentificationViewModel(identificationRepository());
  }

  @Override
  public VerifyIdentityViewModel getVerifyIdentityViewModel() {
    return new VerifyIdentityViewModel(identityOcrRepository());
  }

  @Override
  public QrCodeViewModel getQrCodeViewModel() {
    return new QrCodeViewModel(qrCodeRepository());
  }

  @Override
  public Etoile33ViewModel getEtoile33ViewModel() {
    return new Etoile33ViewModel(etoile33Repository());
  }

  @Override
  public ChangeOfferViewModel getChangeOfferViewModel() {
    return new ChangeOfferViewModel(changeOfferRepository());
  }

  @Override
  public ESimViewModel getESimViewModel() {
    return new ESimViewModel(esimRepository());
  }

  @Override
  public PaymentsMethodeListViewModel getPaymentsMethodeListViewModel() {
    return new PaymentsMethodeListViewModel(paymentRepository());
  }

  @Override
  public CardRechargeViewModel getCardRechargeViewModel() {
    // Uses the same repository type as PaymentsMethodeListViewModel, but paymentRepository gives
    // it a separate instance.
    return new CardRechargeViewModel(paymentRepository());
  }

  @Override
  public InwiGamingViewModel getInwiGamingViewModel() {
    return new InwiGamingViewModel(inwiGamesRepository());
  }

  @Override
  public ConvertinViewModel getConvertinViewModel() {
    return new ConvertinViewModel(convertinRepository());
  }

  @Override
  public BillsViewModel getBillsViewModel() {
    return new BillsViewModel(billsRepository());
  }

  @Override
  public FaqViewModel getFaqViewModel() {
    return new FaqViewModel(faqRepository());
  }

  @Override
  public AssistanceViewModel getAssistanceViewModel() {
    return new AssistanceViewModel(assistanceRepository());
  }

  @Override
  public SharedViewModel getSharedViewModel() {
    // Builds nothing itself. It returns whatever sharedViewModelProvider2 yields, which is the
    // same provider every SharedViewModel injection below reads.
    return (SharedViewModel) sharedViewModelProvider2.get();
  }

  @Override
  public LoyaltyProfileViewModel getLoyaltyProfileViewModel() {
    return new LoyaltyProfileViewModel(loyaltyProfileRepository());
  }

  @Override
  public ChangeNumberViewModel getChangeNumberViewModel() {
    return new ChangeNumberViewModel(changeNumberRepository());
  }

  @Override
  public CardViewModel getCardViewModel() {
    return new CardViewModel(cardRepository());
  }

  @Override
  public OrderTrackingViewModel getOrderTrackingViewModel() {
    return new OrderTrackingViewModel(orderTrackingRepository());
  }

  @Override
  public ChooseNumberViewModel getChooseNumberViewModel() {
    // Built on otpRepository, like the two mobile-client entry ViewModels.
    return new ChooseNumberViewModel(otpRepository());
  }

  @Override
  public ThirdPanierViewModel getThirdPanierViewModel() {
    return new ThirdPanierViewModel(rechargeResponseRepository());
  }

  @Override
  public RechargeViewModel getRechargeViewModel() {
    return new RechargeViewModel(rechargeRepository());
  }

  @Override
  public RegistrationViewModel getRegistrationViewModel() {
    return new RegistrationViewModel(boutiqueInfoClientRepository());
  }

  @Override
  public LivraisonViewModel getLivraisonViewModel() {
    return new LivraisonViewModel(livraisonRepository());
  }

  /**
   * Sets only the shared view model field. The override above reaches this helper.
   */
  public final AvanceRechargeSuccessFragment injectAvanceRechargeSuccessFragment2(
      AvanceRechargeSuccessFragment instance) {
    AvanceRechargeSuccessFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public HomeViewModel getHomeViewModel() {
    return new HomeViewModel(homeRepository());
  }

  @Override
  public void injectMyLineFragment(MyLineFragment instance) {
    injectMyLineFragment2(instance);
  }

  public final MyLineFragment injectMyLineFragment2(MyLineFragment instance) {
    // MyLineFragment is the only target here that receives a DeepLinkHandler without also
    // receiving a SharedViewModel.
    MyLineFragmentInjector.injectDeeplinkManager(instance, (DeepLinkHandler) deepLinkHandlerProvider.get());
    return instance;
  }

  @Override
  public void injectMainActivity(MainActivity instance) {
    injectMainActivity2(instance);
  }

  @Override
  public void injectIdentificationBottomSheetFragment(
      IdentificationBottomSheetFragment instance) {
    injectIdentificationBottomSheetFragment2(instance);
  }

  public final IdentificationBottomSheetFragment injectIdentificationBottomSheetFragment2(
      IdentificationBottomSheetFragment instance) {
    IdentificationBottomSheetInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectChatBotFragment(ChatBotFragment instance) {
    injectChatBotFragment2(instance);
  }

  public final ChatBotFragment injectChatBotFragment2(ChatBotFragment instance) {
    ChatBotFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectBillsFragment(BillsFragment instance) {
    injectBillsFragment2(instance);
  }

  public final MainActivity injectMainActivity2(MainActivity instance) {
    // MainActivity receives all three app-wide objects. Each get() runs in the order written:
    // shared view model, deep-link handler, then bottom-sheet manager.
    MainActivityInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    MainActivityInjector.injectDeeplinkManager(instance, (DeepLinkHandler) deepLinkHandlerProvider.get());
    MainActivityInjector.injectBottomSheetManager(instance, (BottomSheetManager) bottomSheetManagerProvider.get());
    return instance;
  }

  @Override
  public void injectShortcutsFragment(ShortcutsFragment instance) {
    injectShortcutsFragment2(instance);
  }

  public final ShortcutsFragment injectShortcutsFragment2(ShortcutsFragment instance) {
    ShortcutsFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  public final BillsFragment injectBillsFragment2(BillsFragment instance) {
    BillsFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectProfileFragment(ProfileFragment instance) {
    injectProfileFragment2(instance);
  }

  public final ProfileFragment injectProfileFragment2(ProfileFragment instance) {
    ProfileFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public EnterCinViewModel getEnterCinViewModel() {
    return new EnterCinViewModel(checkCinRepository());
  }

  @Override
  public RoamingViewModel getRoamingViewModel() {
    return new RoamingViewModel(myLineRepository());
  }

  @Override
  public ContactLineRepository getContactLineRepository() {
    // The only getter that takes nothing from this component: ContactLineRepository is constructed
    // with no arguments, so it uses neither RetrofitRunner nor ApiService.
    return new ContactLineRepository();
  }

  @Override
  public void injectUpdateUserBottomSheet(UpdateUserBottomSheet instance) {
    // Delegates to injectUpdateUserSheet, which does not follow the "2" suffix used by the other
    // helpers. Look for it by that name when tracing this injection.
    injectUpdateUserSheet(instance);
  }

  @Override
  public VoLTEViewModel getVoLTEViewModel() {
    return new VoLTEViewModel(volteRepository());
  }

  @Override
  public ForgetPasswordViewModel getForgetPasswordViewModel() {
    // Built on getContactRepository. The reset-password repository goes to
    // ForgetPasswordNewPasswordViewModel instead.
    return new ForgetPasswordViewModel(getContactRepository());
  }

  @Override
  public void injectAvanceRechargeErrorFragment(
      AvanceRechargeErrorFragment instance) {
    injectAvanceRechargeErrorFragment2(instance);
  }

  @Override
  public ChangeContactLineViewModel getChangeContactLineViewModel() {
    return new ChangeContactLineViewModel(changeContactLineRepository());
  }

  public final AvanceRechargeErrorFragment injectAvanceRechargeErrorFragment2(
      AvanceRechargeErrorFragment instance) {
    AvanceRechargeErrorFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  public final AvanceRechargeListFragment injectAvanceRechargeListFragment2(
      AvanceRechargeListFragment instance) {
    // Reached from the injectAvanceRechargeListFragment override further down.
    AvanceRechargeListFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public AgenceViewModel getAgenceViewModel() {
    return new AgenceViewModel(agenceRepository());
  }

  @Override
  public LanguageViewModel getSessionStore() {
    // Despite its name, getSessionStore returns a LanguageViewModel built on the
    // RetrofitServiceHolder from dataSourceRepository.
    return new LanguageViewModel(dataSourceRepository());
  }

  @Override
  public EnterMobileNumberClientViewModel getEnterMobileNumberClientViewModel() {
    return new EnterMobileNumberClientViewModel(otpRepository());
  }

  @Override
  public EnterWifiNumberViewModel getEnterWifiNumberViewModel() {
    return new EnterWifiNumberViewModel(getContactRepository());
  }

  @Override
  public ForgetPasswordNewPasswordViewModel getForgetPasswordNewPasswordViewModel() {
    return new ForgetPasswordNewPasswordViewModel(resetPasswordRepository());
  }

  @Override
  public EnterPasswordMobileClientViewModel getEnterPasswordMobileClientViewModel() {
    return new EnterPasswordMobileClientViewModel(passwordRepository());
  }

  @Override
  public LoginViewModel getLoginViewModel() {
    return new LoginViewModel(clientsRepository());
  }

  @Override
  public CallViewModels getCallViewModels() {
    return new CallViewModels(callRepository());
  }

  @Override
  public void injectFirstCodePukFragment(FirstCodePukFragment instance) {
    injectFirstCodePukFragment2(instance);
  }

  @Override
  public void injectComposeDashboardFragment(ComposeDashboardFragment instance) {
    injectComposeDashboardFragment2(instance);
  }

  public final ComposeDashboardFragment injectComposeDashboardFragment2(
      ComposeDashboardFragment instance) {
    // ComposeDashboardFragment receives the same three kinds of object as MainActivity, but in a
    // different order: bottom-sheet manager, shared view model, then deep-link handler.
    ComposeDashboardFragmentMembersInjector.injectBottomSheetManager(instance, (BottomSheetManager) bottomSheetManagerProvider.get());
    ComposeDashboardFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    ComposeDashboardFragmentMembersInjector.injectDeeplinkManager(instance, (DeepLinkHandler) deepLinkHandlerProvider.get());
    return instance;
  }

  @Override
  public void injectFinalPanierRenveLinFragment(
      FinalPanierRenveLinFragment instance) {
    // Delegates to injectFinalPanierFragment, another helper that breaks the "2" suffix naming.
    injectFinalPanierFragment(instance);
  }

  public final FirstCodePukFragment injectFirstCodePukFragment2(FirstCodePukFragment instance) {
    FirstCodePukFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectBillsOtherFragment(BillsOtherFragment instance) {
    injectBillsOtherFragment2(instance);
  }

  public final BillsOtherFragment injectBillsOtherFragment2(BillsOtherFragment instance) {
    BillsOtherFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectAddressFragment(AddressFragment instance) {
    injectAddressFragment2(instance);
  }

  public final AddressFragment injectAddressFragment2(AddressFragment instance) {
    AddressFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectAvanceRechargeListFragment(
      AvanceRechargeListFragment instance) {
    injectAvanceRechargeListFragment2(instance);
  }

  @Override
  public void injectUpdatePhotoBottomSheetFragment(
      UpdatePhotoBottomSheetFragment instance) {
    injectUpdatePhotoBottomSheetFragment2(instance);
  }

  public final UpdatePhotoBottomSheetFragment injectUpdatePhotoBottomSheetFragment2(
      UpdatePhotoBottomSheetFragment instance) {
    UpdatePhotoBottomSheetInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectUpdatePhotoFragment(UpdatePhotoFragment instance) {
    injectUpdatePhotoFragment2(instance);
  }

  public final UpdatePhotoFragment injectUpdatePhotoFragment2(UpdatePhotoFragment instance) {
    UpdatePhotoFragmentInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectThirdCodePukFragment(ThirdCodePukFragment instance) {
    injectThirdCodePukFragment2(instance);
  }

  public final ThirdCodePukFragment injectThirdCodePukFragment2(ThirdCodePukFragment instance) {
    ThirdCodePukFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  /**
   * Sets only the shared view model on the fragment, reading sharedViewModelProvider2 like the
   * other inject helpers.
   */
  public final FinalPanierRenveLinFragment injectFinalPanierFragment(FinalPanierRenveLinFragment instance) {
    FinalPanierRenveLinFragmentMembersInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  @Override
  public void injectRechargeFragment(RechargeFragment instance) {
    injectRechargeFragment2(instance);
  }

  public final RechargeFragment injectRechargeFragment2(RechargeFragment instance) {
    RechargeInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  public final UpdateUserBottomSheet injectUpdateUserSheet(UpdateUserBottomSheet instance) {
    UpdateUserBottomSheetInjector.injectSharedViewModel(instance, (SharedViewModel) sharedViewModelProvider2.get());
    return instance;
  }

  /**
   * The entry point to the graph. Each create call builds a new AppModule and a new component, so
   * two calls produce two separate sets of providers with nothing shared between them.
   */
  public static final class Factory implements AppComponent.ComponentFactory {
    @Override
    public AppComponent create(Context contextParam) {
      // A null Context is rejected here, before the module or any provider is built.
      Preconditions.requireNonNull(contextParam);
      // The module is always created here rather than supplied by the caller, so every component
      // gets its own new AppModule.
      return new app.di.AppComponentImpl(new AppModule(), contextParam);
    }
  }
}
