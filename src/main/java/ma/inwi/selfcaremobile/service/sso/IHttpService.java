/*
 * Declares the app's HTTP endpoints as Retrofit methods. A Retrofit instance turns each annotated
 * method into a request. It resolves the relative path against its base URL, fills each
 * {placeholder} from the matching @Path argument, appends @Query arguments and serializes any
 * @Body object with its converter. Every method returns a Call that sends nothing until it is
 * executed or enqueued, and a Call runs only once, so a repeat needs clone() or a new call. Many
 * "api/" paths carry the line number as an mdn segment, while the "guest/" paths take no mdn and
 * mirror several of them.
 */
package ma.inwi.selfcaremobile.service.sso;

import java.util.List;
import java.util.Map;

import ma.inwi.selfcaremobile.model.MyApplications.ApplicationItem;
import ma.inwi.selfcaremobile.model.Pass.Pass;
import ma.inwi.selfcaremobile.model.adsl.Cpe;
import ma.inwi.selfcaremobile.model.adsl.Key;
import ma.inwi.selfcaremobile.model.adsl.WifiState;
import ma.inwi.selfcaremobile.model.assistance.CallBackAvailability;
import ma.inwi.selfcaremobile.model.assistance.GetChat;
import ma.inwi.selfcaremobile.model.assistance.InternetConfig;
import ma.inwi.selfcaremobile.model.assistance.Password;
import ma.inwi.selfcaremobile.model.assistance.RSApplication;
import ma.inwi.selfcaremobile.model.assistance.RequeteB2B2C;
import ma.inwi.selfcaremobile.model.assistance.RequeteB2C;
import ma.inwi.selfcaremobile.model.assistance.ReturnPUK;
import ma.inwi.selfcaremobile.model.assistance.SendMessageB2B2C;
import ma.inwi.selfcaremobile.model.assistance.SendMessageB2C;
import ma.inwi.selfcaremobile.model.assistance.SuspendLine;
import ma.inwi.selfcaremobile.model.assistance.TchatAvailability;
import ma.inwi.selfcaremobile.model.bills.Bills;
import ma.inwi.selfcaremobile.model.boite_vocale.ResponseBoiteVocale;
import ma.inwi.selfcaremobile.model.call_history.History;
import ma.inwi.selfcaremobile.model.change_mail.Mail;
import ma.inwi.selfcaremobile.model.change_mail.changeMail;
import ma.inwi.selfcaremobile.model.change_number.ChangeNumberItem;
import ma.inwi.selfcaremobile.model.changepassword.ChangePassword;
import ma.inwi.selfcaremobile.model.changepassword.ChangePasswordAnswer;
import ma.inwi.selfcaremobile.model.club_inwi.RenveLinCampaign;
import ma.inwi.selfcaremobile.model.club_inwi.GiftPointsBalance;
import ma.inwi.selfcaremobile.model.club_inwi.GiftsHistory;
import ma.inwi.selfcaremobile.model.club_inwi.InfoClub;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep1RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep2RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep3RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStepResponse;
import ma.inwi.selfcaremobile.model.create_account.CreateProspectAccountStep1Body;
import ma.inwi.selfcaremobile.model.create_account.CreateProspectAccountStep2Body;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
import ma.inwi.selfcaremobile.model.cvm.ResponseCvmHistory;
import ma.inwi.selfcaremobile.model.forgot_password.ForgotPasswordResponse;
import ma.inwi.selfcaremobile.model.forgot_password.RecoveryMethods;
import ma.inwi.selfcaremobile.model.forgot_password.RecoveryType;
import ma.inwi.selfcaremobile.model.forgot_password.ResetPassword;
import ma.inwi.selfcaremobile.model.forgot_password.VerifySecretCode;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.model.home.Ckdo;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.identification.ClientData;
import ma.inwi.selfcaremobile.model.identification.GeneralResponse;
import ma.inwi.selfcaremobile.model.line.FavouriteNumberAnswer;
import ma.inwi.selfcaremobile.model.line.MonOffre;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOCredentials;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOResponse;
import ma.inwi.selfcaremobile.model.login_sso.RefreshTokenParams;
import ma.inwi.selfcaremobile.model.login_sso.UserProfile;
import ma.inwi.selfcaremobile.model.mes_lignes.AjoutStep1;
import ma.inwi.selfcaremobile.model.mes_lignes.AjoutStep2;
import ma.inwi.selfcaremobile.model.mes_lignes.Mdn;
import ma.inwi.selfcaremobile.model.mes_lignes.MdnSmsCode;
import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.model.mes_services.PassesVideo;
import ma.inwi.selfcaremobile.model.mes_services.ServiceActivate;
import ma.inwi.selfcaremobile.model.mes_services.ServicesItem;
import ma.inwi.selfcaremobile.model.message.Message;
import ma.inwi.selfcaremobile.model.message.MessageInfo;
import ma.inwi.selfcaremobile.model.offre_activity.OfferPrice;
import ma.inwi.selfcaremobile.model.offre_activity.OfferPriceRequest;
import ma.inwi.selfcaremobile.model.offre_activity.RequestChangeOffre;
import ma.inwi.selfcaremobile.model.profile.ChangeInformation;
import ma.inwi.selfcaremobile.model.profile.ChangeProfilRespnse;
import ma.inwi.selfcaremobile.model.profile.Utilisateur;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPass;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPassResponse;
import ma.inwi.selfcaremobile.model.roaming.ChangeRoaming;
import ma.inwi.selfcaremobile.model.roaming.PassRoaming;
import ma.inwi.selfcaremobile.model.roaming.Roaming;
import ma.inwi.selfcaremobile.model.satisfaction_survey.SatisfactionSurvey;
import ma.inwi.selfcaremobile.model.transaction_history.TransactionItem;
import ma.inwi.selfcaremobile.model.version.Version;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IHttpService {

    ////My Applications
    @GET("api/applications")
    Call<List<ApplicationItem>> getApplications();

    ////My Applications guest
    @GET("guest/applications")
    Call<List<ApplicationItem>> getApplicationsforGuest();

    ////Pass Vidéo
    @GET("api/services/passvideo/{mdn}")
    Call<List<PassesVideo>> getPasseVideos(@Path("mdn") String mdn);

    ////le jeu
    @GET("api/services/game")
    Call<List<Game>> getGames();

    /**
     * The int id is converted with toString, so getGame(7) requests api/services/game/7.
     */
    @GET("api/services/game/{id}")
    Call<Game> getGame(@Path("id") int id);

    //// Info Bucket
    @GET("api/services/infobucket")
    Call<List<BouquetInfo>> getInfoBucket();

    ////Boite vocale
    @GET("api/services/vocalbox")
    Call<ResponseBoiteVocale> getVocalBox();

    ////Pass Roaming
    @GET("api/pass/{mdn}")
    Call<List<Pass>> getAllPasse(@Path("mdn") String mdn);

    ////Changer numéro
    @GET("api/changemdn/offre/{mdn}")
    Call<List<ChangeNumberItem>> getChangeNumbers(@Path("mdn") String mdn, @Query("offre") String offre);

    /**
     * Uses a different path from getChangeNumbers, and the single query key is new_mdn instead of
     * offre. A null newMdn drops the query entirely rather than sending an empty value.
     */
    @GET("api/changemdn/number/{mdn}")
    Call<List<ChangeNumberItem>> getChangeNumbersCustom(@Path("mdn") String mdn, @Query("new_mdn") String newMdn);

    /**
     * The POST body is the ChangeNumberItem the user picked. The response is typed Object, so its
     * runtime shape depends on the converter and callers must inspect it themselves.
     */
    @POST("api/changemdn/{mdn}")
    Call<Object> ChangeMdn(@Path("mdn") String mdn, @Body ChangeNumberItem changeNumber);

    ////Acheter pass Roaming
    @POST("api/pass/{mdn}")
    Call<BuyRoamingPassResponse> buyPasseRoaming(@Path("mdn") String mdn, @Body BuyRoamingPass buyRoamingPass);

    /////Demande configuration Internet
    @GET("api/assistance/internetconfig/{mdn}")
    Call<InternetConfig> ConfigInternet(@Path("mdn") String mdn);

    ///Création demande suspendre ligne
    //POST /assistance/suspend/{mdn}
    @POST("api/assistance/suspend/{mdn}")
    Call<SuspendLine> Suspend(@Path("mdn") String mdn,@Body Password password);

    ////Ajouter une ligne
    @POST("api/lines/add/step1")
    Call<AjoutStep1> addStep1(@Body Mdn mdn);

    ////Confirmer ajout ligne
    @POST("api/lines/add/step2")
    Call<AjoutStep2> addStep2(@Body MdnSmsCode mdnSmsCode);

    ////Soliciter un rappel
    @GET("api/assistance/callback/{mdn}")
    Call<Object> getCallBack(@Path("mdn") String mdn);

    //// Disponibilité tchat
    @GET("api/assistance/chat/availability/{mdn}")
    Call<TchatAvailability> getAvailability(@Path("mdn") String mdn);

    ////Disponibilité callback
    @GET("api/assistance/callback/availability/{mdn}")
    Call<CallBackAvailability> getCallBackAvailability(@Path("mdn") String mdn);

    ////Disponibilité RS
    @GET("api/assistance/rs/{mdn}")
    Call<List<RSApplication>> getRSAvailability(@Path("mdn") String mdn);

    ////Demande code PUK
    //POST /assistance/puk/{mdn}
    @POST("api/assistance/puk/{mdn}")
    Call<ReturnPUK> getPuk(@Path("mdn") String mdn, @Body Password password);

    ////Tchat
    @GET("api/assistance/chat/{mdn}")
    Call<GetChat> chat(@Path("mdn") String mdn);

    ////Création requête assistance np B2B2C
    @POST("api/assistance/contact/{mdn}")
    Call<SendMessageB2B2C> SendMessageB2B2C(@Path("mdn") String mdn, @Body RequeteB2B2C requeteB2B2C);

    ////Création requête assistance np B2C Inwi
    @POST("api/assistance/contact/{mdn}")
    Call<SendMessageB2C> SendMessageB2C(@Path("mdn") String mdn, @Body RequeteB2C requeteB2C);


    ////Paiement
    @GET("api/recharge/{language}/{mdn}")
    Call<Object> getRechargeScratchCard(@Path("mdn") String mdn, @Path("language") String language, @Query("canal") String canal);


    @GET("api/recharge/onbill/{language}/{mdn}")
    Call<Object> getRechargeReportOnbill(@Path("mdn") String mdn, @Path("language") String language, @Query("canal") String canal);

    /**
     * Follows the same language/mdn order and canal query as the scratch-card and onbill recharge
     * calls; only the middle segment differs.
     */
    @GET("api/recharge/bankcard/{language}/{mdn}")
    Call<Object> getRechargeBankCard(@Path("mdn") String mdn, @Path("language") String language, @Query("canal") String canal);

    /**
     * This guest variant has no mdn segment, so the path is built from the language and canal
     * alone.
     */
    @GET("guest/recharge/{language}")
    Call<Object> getRechargeForGuest(@Path("language") String language, @Query("canal") String canal);

    ////Mes lignes
    @DELETE("api/lines/{mdn}")
    Call<Void> delete(@Path("mdn") String mdn);

    /**
     * The "agg" endpoint returns a list of Balance entries for one line, not a single object.
     */
    @GET("api/lines/agg/{mdn}")
    Call<List<Balance>> getLineBalance(@Path("mdn") String mdn);

    /**
     * Returns one MonOffre for the line, while getOffres, the change-offer call, returns a list of
     * MonOffre.
     */
    @GET("api/lines/offer/{mdn}")
    Call<MonOffre> getMonOffre(@Path("mdn") String mdn);


    /**
     * The whole History for the line is converted into one object.
     */
    @GET("api/lines/history/{mdn}")
    Call<History> getHistory(@Path("mdn") String mdn);

    ////Factures
    @GET("api/bills/{mdn}")
    Call<Bills> getBills(@Path("mdn") String mdn);

    ////Télécharger les factures
    @GET("api/bills/file/{mdn}/{billNo}")
    Call<ResponseBody> downloadBill(@Path("billNo") String billNo, @Path("mdn") String mdn);

    @GET("api/bills/pay/{language}/{mdn}")
    Call<Object> getPaiementUrl(@Path("mdn") String mdn, @Path("language") String language, @Query("bills") String bills, @Query("canal") String canal);

    /**
     * Takes no mdn, unlike getPaiementUrl, so only the language and canal shape the request.
     */
    @GET("api/bills/payforother/{language}")
    Call<Object> getPaiementUrlOthers(@Path("language") String language, @Query("canal") String canal);

    /**
     * This guest counterpart of the bills payment URL call is likewise typed Object.
     */
    @GET("guest/bills/{language}")
    Call<Object> getBillsUrlForGuest(@Path("language") String language, @Query("canal") String canal);

    ////Mes services
    @GET("api/services/{mdn}")
    Call<List<ServicesItem>> getServices(@Path("mdn") String mdn );

    /**
     * Shares its path with getServices and differs only in the HTTP method. The ServiceActivate
     * body says what to activate on that line.
     */
    @POST("api/services/{mdn}")
    Call<Object> activateService(@Path("mdn") String mdn, @Body ServiceActivate activate);

    ////Mon profil
    @GET("api/user/profile")
    Call<UserProfile> getUserProfile(@Query("canal") String canal);

    /**
     * This call and the next three send the same ChangeInformation body type and expect
     * ChangeProfilRespnse; only the final path segment selects which field changes.
     */
    @PUT("api/user/changeMainMdn")
    Call<ChangeProfilRespnse> changeMainMdn(@Body ChangeInformation changeInformation);

    /**
     * The overload below, also named changePassword, targets this same path. Java picks between
     * them by argument type, ChangeInformation here and ChangePassword there, and each converts a
     * different response type.
     */
    @PUT("api/user/changePassword")
    Call<ChangeProfilRespnse> changePassword(@Body ChangeInformation changeInformation);

    /**
     * Like its siblings, this sends the full ChangeInformation object, so whatever fields it holds
     * are serialized.
     */
    @PUT("api/user/changeContactNumber")
    Call<ChangeProfilRespnse> changeContactNumber(@Body ChangeInformation changeInformation);

    /**
     * changeLoginMail PUTs to this same path with a Mail body and a changeMail response.
     */
    @PUT("api/user/changeMail")
    Call<ChangeProfilRespnse> changeMail(@Body ChangeInformation changeInformation);

    @Multipart
    @POST("api/user/icon")
    Call<ResponseBody> uploadProfileImage(@Part MultipartBody.Part imgFile);

    /**
     * A raw ResponseBody skips the converter, so the caller reads the image bytes itself and must
     * close the body afterwards to release the connection.
     */
    @GET("api/user/icon")
    Call<ResponseBody> getProfileImage();

    /**
     * Void tells Retrofit to discard the response body; success or failure shows only in the
     * status code.
     */
    @DELETE("api/user/icon")
    Call<Void> deleteProfileImage();

    /**
     * The token goes into the path, so it must not contain unescaped slashes. Retrofit
     * percent-encodes it by default, and origin travels as a query parameter.
     */
    @PUT("api/user/token/{token}")
    Call<Object> updateFireBaseToken(@Path("token") String token, @Query("origin") String app_phone_type);

    /**
     * This POST and the two below send no body at all. The mdn path segment alone identifies the
     * line.
     */
    @POST("api/adsl/reboot/{mdn}")
    Call<Object> rebootAdsl(@Path("mdn") String mdn);

    /**
     * Declared as POST despite its "get" name, so it is sent with the POST method and an empty
     * body.
     */
    @POST("api/adsl/defaultConfig/{mdn}")
    Call<Object> getDefaultConfig(@Path("mdn") String mdn);

    /**
     * As with reboot, the reply is untyped Object.
     */
    @POST("api/adsl/reset/{mdn}")
    Call<Object> resetAdsl(@Path("mdn") String mdn);

    ////Mes préférences / Indiquer un changement de mail
    @PUT("api/user/changeMail")
    Call<changeMail> changeLoginMail(@Body Mail mail);


    ////Mobile / ADSL
    @GET("api/adsl/{mdn}")
    Call<Cpe> getCpeState(@Path("mdn") String mdn);

    /**
     * Neither key generator takes a line number; both return a Key object.
     */
    @GET("api/adsl/wifi/generateWPA")
    Call<Key> generateKeyWPA();

    /**
     * Same shape as generateKeyWPA; only the path segment differs.
     */
    @GET("api/adsl/wifi/generateWEP")
    Call<Key> generateKeyWEP();

    /**
     * Reads the Wi-Fi state that updateWifiState writes to the same path.
     */
    @GET("api/adsl/wifi/{mdn}")
    Call<WifiState> getWifiState(@Path("mdn") String mdn);

    /**
     * The WifiState passed in is serialized as the body, and the converted reply is returned as a
     * new WifiState.
     */
    @POST("api/adsl/wifi/{mdn}")
    Call<WifiState> updateWifiState(@Path("mdn") String mdn, @Body WifiState wifiState);

    ////Mobile / Cadeaux club inwi
    @POST("api/renvelin/order/{mdn}")
    Call<Object> benefitOrOfferGift(@Path("mdn") String mdn, @Query("gift") Long gift, @Query("type") String type, @Query("canal") String c, @Query("offerTo") String offerTo);

    ////Mobile / Roaming
    @GET("api/roaming/passes/{mdn}")
    Call<List<PassRoaming>> getPasseRoaming(@Path("mdn") String Mdn);

    /**
     * Shares its path with changeRoaming; GET reads the Roaming status for the line.
     */
    @GET("api/roaming/{mdn}")
    Call<Roaming> getRoaming(@Path("mdn") String Mdn);

    /**
     * The POST sends a ChangeRoaming request and returns the resulting Roaming object.
     */
    @POST("api/roaming/{mdn}")
    Call<Roaming> changeRoaming(@Path("mdn") String Mdn, @Body ChangeRoaming changeRoaming);

    ////Mobile / Fidélité
    @GET("api/renvelin/{mdn}")
    Call<InfoClub> getPoints(@Path("mdn") String Mdn);

    /**
     * The lang query is appended to the path; the untyped reply is left to the caller to
     * interpret.
     */
    @GET("api/sso/renvelin/{mdn}")
    Call<Object> getCkdoUrl(@Path("mdn") String mdn, @Query("lang") String lang);

    ////Fidéliser
    @GET("api/renvelin/ckdo/{mdn}")
    Call<Ckdo> getCkdo(@Path("mdn") String Mdn);

    //Bénéficier des avantages d’une campagne
    @GET("api/renvelin/gifts/{mdn}")
    Call<RenveLinCampaign> getGiftsCategories(@Path("mdn") String mdn);

    //Consulter l’historique des cadeaux
    @GET("api/renvelin/historic/{mdn}")
    Call<List<GiftsHistory>> getGiftsHistory(@Path("mdn") String mdn);

    //Consulter les soldes des points par catégories de cadeaux
    @GET("api/renvelin/points/{mdn}")
    Call<Map<String, List<GiftPointsBalance>>> getGiftsPointsBalances(@Path("mdn") String mdn);

    ////Lignes
    @GET("api/lines")
    Call<List<Line>> getLines();

    ////Mobile / Mon compte
    @GET("api/user/history")
    Call<List<TransactionItem>> getTransactions();

    /**
     * Returns the Utilisateur for the logged-in account, with no mdn or query.
     */
    @GET("api/user")
    Call<Utilisateur> getUser();

    /**
     * Guest counterpart of getUser; it returns the same Utilisateur type from the guest path.
     */
    @GET("guest/user")
    Call<Utilisateur> getUserAsGuest();

    /**
     * The guest calls from here through getAvailabilityForGuest mirror api calls but carry no mdn
     * segment.
     */
    @GET("guest/lines")
    Call<List<Line>> getLinesOfGuest();

    /**
     * Returns List<Balance>, the same type as getLineBalance.
     */
    @GET("guest/balances")
    Call<List<Balance>> getBalanceForGuest();

    /**
     * Returns the same ServicesItem list type as getServices.
     */
    @GET("guest/services")
    Call<List<ServicesItem>> getServicesForGuest();

    /**
     * Guest mirror of getRoaming.
     */
    @GET("guest/roaming")
    Call<Roaming> getRoamingForGuest();

    /**
     * Guest mirror of getPasseRoaming, returning the same PassRoaming list.
     */
    @GET("guest/passesRoaming")
    Call<List<PassRoaming>> getPasseRoamingForGuest();

    /**
     * Guest mirror of getRSAvailability.
     */
    @GET("guest/availableRS")
    Call<List<RSApplication>> getRSAvailabilityForGuest();

    /**
     * Guest mirror of getAvailability, returning a TchatAvailability.
     */
    @GET("guest/chatAvailability")
    Call<TchatAvailability> getAvailabilityForGuest();


    /**
     * Takes the language path and canal query like getRechargeBankCard, without the mdn.
     */
    @GET("guest/rechargeBankCard/{language}")
    Call<Object> getRechargeBankCardForGuest(@Path("language") String language, @Query("canal") String canal);


    ////Mobile / Mes Offres et Services
    @GET("api/changeoffer/{mdn}")
    Call<List<MonOffre>> getOffres(@Path("mdn") String Mdn);

    /**
     * The body comes before the path parameter in the signature; Retrofit matches the annotations,
     * so the order has no effect on the URL.
     */
    @POST("api/changeoffer/price/{mdn}")
    Call<OfferPrice> getOffrePrice(@Body OfferPriceRequest priceRequest, @Path("mdn") String mdn);

    /**
     * Same path as getOffres but POST, carrying the chosen RequestChangeOffre.
     */
    @POST("api/changeoffer/{mdn}")
    Call<Object> changeOffer(@Path("mdn") String mdn, @Body RequestChangeOffre request);

    ////Acheter un Pass Vidéo / Acheter une offre Streaming
    @GET("api/services/passvideo/{mdn}")
    Call<List<PassRoaming>> getVideoPass(@Path("mdn") String Mdn);

    /**
     * All five queries are optional in practice: a null one is dropped. A Boolean is written with
     * toString, so pstar=true appears as "true".
     */
    @GET("api/pass/pay/{mdn}")
    Call<Object> redirect_bank_card(@Path("mdn") String mdn, @Query("pstar") Boolean pstar,@Query("pass") String code,@Query("price") String price,@Query("lang") String lang,@Query("canal") String canal);


    /**
     * Has no "api/" or "guest/" prefix and takes no arguments, so the path is the base URL plus
     * "version".
     */
    @GET("version")
    Call<Version> getVersion();

    ////Identification
    @POST("api/identification/extractInfo")
    @Multipart
    Call<ClientData> getClientInfo(@Part MultipartBody.Part image, @Part MultipartBody.Part image_recto,
                                   @Part("typeFile") RequestBody typeFile);

    /**
     * A GET with only the mdn; the reply is a GeneralResponse.
     */
    @GET("api/identification/sendSms/{mdn}")
    Call<GeneralResponse> sendSmsCode(@Path("mdn") String mdn);

    /**
     * Sends three file parts whose names come from each MultipartBody.Part. The two named
     * RequestBody parts, "identification" and "canal", are written as form fields of the same
     * multipart request.
     */
    @Multipart
    @POST("api/identification/validate/{mdn}")
    Call<GeneralResponse> validateLineIdentification(@Path("mdn") String mdn,
                                                     @Part MultipartBody.Part imageVerso,
                                                     @Part MultipartBody.Part imageRecto,
                                                     @Part MultipartBody.Part selfie,
                                                     @Part("identification") RequestBody cin,
                                                     @Part("canal") RequestBody canal);

    /**
     * The code goes in the smsCode query, so it appears in the request URL, not in a body.
     */
    @GET("api/identification/validateSms/{mdn}")
    Call<GeneralResponse> validateSmsCode(@Path("mdn") String mdn, @Query("smsCode") String smsCode);

    ////Fidèliser_Parrainer des ami(e)s

    @GET("api/sso/reengagementv2/{mdn}")
    Call<Object> getFidelineUrl(@Path("mdn") String mdn);

    ////Authentification SSO
    @POST("api/login")
    Call<LoginSSOResponse> loginSSO(@Body LoginSSOCredentials body);

    /**
     * Returns the same LoginSSOResponse type as loginSSO, so one handler can process both the
     * login and refresh replies.
     */
    @POST("api/refreshAccessToken")
    Call<LoginSSOResponse> refreshToken(@Body RefreshTokenParams body);


    //////////create account
    @Headers("Accept: application/json")
    @POST("inscription/step1")
    Call<CreateAccountStepResponse> createAccountStep1(@Body CreateAccountStep1RequestBody requestBody);

    /**
     * Only step1 declares the Accept header; steps 2 and 3 send only the headers the client adds
     * by default.
     */
    @PUT("inscription/step2")
    Call<CreateAccountStepResponse> createAccountStep2(@Body CreateAccountStep2RequestBody requestBody);

    /**
     * The last of the three steps, sent with PUT like step2.
     */
    @PUT("inscription/step3")
    Call<CreateAccountStepResponse> createAccountStep3(@Body CreateAccountStep3RequestBody requestBody);



    /////change password
    @PUT("api/user/changePassword")
    Call<ChangePasswordAnswer> changePassword(@Body ChangePassword requestBody);

    /**
     * Takes an mdn under "api/", unlike getMaintenanceMessage, which reads the top-level "message"
     * path.
     */
    @GET("api/message/{mdn}")
    Call<MessageInfo> getInfoMessage(@Path("mdn") String mdn);


    //////recover password
    @GET("recover_password/step1")
    Call<RecoveryMethods> forgetPasswordGetRecoveryMethods(@Query("username") String username);

    /**
     * Each recovery step repeats the username query; step2 adds a RecoveryType body.
     */
    @POST("recover_password/step2")
    Call<ForgotPasswordResponse> forgetPasswordGetSendRecoveryType(@Query("username") String username, @Body RecoveryType recoveryType);

    /**
     * Sent with PUT and a VerifySecretCode body; the username query is repeated.
     */
    @PUT("recover_password/step3")
    Call<ForgotPasswordResponse> forgetPasswordVerifySecretCode(@Query("username") String username, @Body VerifySecretCode verifySecretCode);

    /**
     * Final recovery step: sends the new password object, again keyed by the username query.
     */
    @PUT("recover_password/step4")
    Call<ForgotPasswordResponse> resetPassword(@Query("username") String username, @Body ResetPassword resetPassword);
    //get maintenance message
    @GET("message")
    Call<Message> getMaintenanceMessage();

    ////satisfaction survey
    @GET("api/survey/{mdn}")
    Call<SatisfactionSurvey> verifiySatisfactionSurvey(@Path("mdn") String mdn, @Query("surveyTarget") String surveyTarget, @Query("surveySubTarget") String surveySubTarget);

    /**
     * Same GET path as verifiySatisfactionSurvey but without surveyTarget and surveySubTarget. The
     * request therefore carries no query, just as the other call does when both are null.
     */
    @GET("api/survey/{mdn}")
    Call<SatisfactionSurvey> verifiyPeriodicSatisfactionSurvey(@Path("mdn") String mdn);

    /**
     * The same SatisfactionSurvey type that the GET calls return is posted back as the body.
     */
    @POST("api/survey/{mdn}")
    Call<Object> sendSatisfactionSurvey(@Path("mdn") String mdn, @Body SatisfactionSurvey satisfactionSurvey);

    ////cvm
    @GET("api/cvm/offers/{mdn}")
    Call<List<CvmOffer>> getCvmOffers(@Path("mdn") String mdn);

    /**
     * Returns a list of ResponseCvmHistory records for the line.
     */
    @GET("api/cvm/historic/{mdn}")
    Call<List<ResponseCvmHistory>> getCvmHistory(@Path("mdn") String mdn);

    /**
     * Posts one CvmOffer, from the list getCvmOffers returns, to activate it.
     */
    @POST("api/cvm/{mdn}")
    Call<Object> activateCvmOffer(@Path("mdn") String mdn, @Body CvmOffer cvmOffer);

    //////create proespect account
    @POST("api/prospect/registration")
    Call<GeneralResponse> createProspectAccountStep1(@Body CreateProspectAccountStep1Body requestBody);

    /**
     * Second prospect step, sent with PUT to a different path from the POST step1.
     */
    @PUT("api/prospect/validation")
    Call<GeneralResponse> createProspectAccountStep2(@Body CreateProspectAccountStep2Body requestBody);

    ///filleul parrain
    @GET("api/favorites/{mdn}")
    Call<FavouriteNumberAnswer> getFavouriteNumbers(@Path("mdn") String mdn);

    /**
     * The favourite number is a query parameter, not a body, and this holds for add, delete and
     * update alike.
     */
    @POST("api/favorites/{mdn}")
    Call<Object> addFavouriteNumber(@Path("mdn") String mdn, @Query("number") String favouriteNumber);

    /**
     * A DELETE whose target number goes in the query string; Retrofit sends no body.
     */
    @DELETE("api/favorites/{mdn}")
    Call<Object> deleteFavouriteNumber(@Path("mdn") String mdn, @Query("number") String favouriteNumber);

    /**
     * Sends both old_number and new_number as queries; a null one is left out of the URL.
     */
    @PUT("api/favorites/{mdn}")
    Call<Object> updateFavouriteNumber(@Path("mdn") String mdn, @Query("old_number") String oldNumber, @Query("new_number") String newNumber);


    ///download file
    @GET("api/renvelin/file/{campaign}")
    Call<ResponseBody> downloadCampaignRulesFile(@Path("campaign") long campaign);
}
