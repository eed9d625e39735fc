/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation at runtime. Each method maps one request shape to a typed response: verb, fixed
 * path or @Url address, headers, query pairs and body. Most methods are suspend functions; those
 * returning a plain model throw HttpException on a non-2xx status, while those returning
 * Response<...> hand back the status for the caller to check. Two methods return retrofit2.Call
 * and send nothing until executed. Context travels in headers such as sdata, Authorization and
 * mdn-segmentation-token, passed one by one or as a prebuilt map, and relative paths resolve
 * against the Retrofit base URL.
 */
package com.eltara.ma.app.data.net

import com.eltara.ma.app.data.models.agence.AgenceResponse
import com.eltara.ma.app.data.models.assistance.ContactUsRequestG
import com.eltara.ma.app.data.models.assistance.SimSwapRequest
import com.eltara.ma.app.data.models.assistance.sav.CheckLineStatusResponse
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordResponse
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.data.models.assistance.sav.VerifyOcrResponse
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.VoiceListModelRequest
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequest
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequestMdn
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.data.models.boutique.livraison.ModeLivraison
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequest
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequestar
import com.eltara.ma.app.data.models.boutique.offers.FTTHPinResponse
import com.eltara.ma.app.data.models.boutique.offers.FtthFormBlockResponse
import com.eltara.ma.app.data.models.boutique.payment.BodyClient
import com.eltara.ma.app.data.models.boutique.payment.BodyClientAgence
import com.eltara.ma.app.data.models.boutique.payment.ReponseCash
import com.eltara.ma.app.data.models.calls.Call
import com.eltara.ma.app.data.models.card.AddCardRequest
import com.eltara.ma.app.data.models.card.AddCardResponse
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.card.PaymentEtoile9Request
import com.eltara.ma.app.data.models.card.PaymentEtoile9Response
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.ClientWithoutAccountRequest
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.client.LoginRequestV2
import com.eltara.ma.app.data.models.client.RefreshTokenRequest
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.renveLin.BurnTransaction
import com.eltara.ma.app.data.models.renveLin.CampaignKdoResponse
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageRequest
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageResponse
import com.eltara.ma.app.data.models.renveLin.GameEligibilityResponse
import com.eltara.ma.app.data.models.renveLin.GetDisplayLoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.HistoricResponseEarn
import com.eltara.ma.app.data.models.renveLin.KDOConsumeResponse
import com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.NextCompagne
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.data.models.renveLin.PointsItem
import com.eltara.ma.app.data.models.renveLin.Raffle
import com.eltara.ma.app.data.models.renveLin.RaffleCtaClickedResponse
import com.eltara.ma.app.data.models.renveLin.RaffleWinnersResponseItem
import com.eltara.ma.app.data.models.renveLin.RequestTakeLoyalty
import com.eltara.ma.app.data.models.renveLin.ResponseTakeLoyalty
import com.eltara.ma.app.data.models.renveLin.TicketingItem
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventRequest
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.configuration.CheckVersion
import com.eltara.ma.app.data.models.configuration.CheckVersionRequest
import com.eltara.ma.app.data.models.configuration.ConfigueResponse
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.dashboard.DashboardSortResponse
import com.eltara.ma.app.data.models.esim.ESIMEligibilityResponse
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse
import com.eltara.ma.app.data.models.esim.ESIMOrderResponse
import com.eltara.ma.app.data.models.esim.ESIMOrderResponseNew
import com.eltara.ma.app.data.models.esim.ESIMResponse
import com.eltara.ma.app.data.models.esim.ESIMSwapRequest
import com.eltara.ma.app.data.models.esim.ESIMSwapResponse
import com.eltara.ma.app.data.models.esim.device.Device
import com.eltara.ma.app.data.models.faq.Faq
import com.eltara.ma.app.data.models.home.OffresResponse
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.data.models.identification.IdentificationStatusResponse
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.identification.StoreOcrResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmResponse
import com.eltara.ma.app.data.models.linesManager.LineAddRequest
import com.eltara.ma.app.data.models.linesManager.LineRequest
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeRequest
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeResponse
import com.eltara.ma.app.data.models.myLine.ActivateConvertinRequest
import com.eltara.ma.app.data.models.myLine.CampusSwapRequest
import com.eltara.ma.app.data.models.myLine.CampusSwapResponse
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.CategoryListNumberRequest
import com.eltara.ma.app.data.models.myLine.ChangeContactLineRequest
import com.eltara.ma.app.data.models.myLine.ConvertinItem
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse
import com.eltara.ma.app.data.models.myLine.ForfaitResponse
import com.eltara.ma.app.data.models.myLine.GetDisplayRoamingStatusResponse
import com.eltara.ma.app.data.models.myLine.GetSimInfoResponse
import com.eltara.ma.app.data.models.myLine.Migration.RequestMigrationPaiment
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.myLine.PukResponse
import com.eltara.ma.app.data.models.myLine.RequestChangeNumberPayment
import com.eltara.ma.app.data.models.myLine.ReserveNumberRequest
import com.eltara.ma.app.data.models.myLine.RomingPublished
import com.eltara.ma.app.data.models.myLine.UpdateDisplayRoamingStatusRequest
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateRequest
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateResponse
import com.eltara.ma.app.data.models.myLine.VerifyOcrRequest
import com.eltara.ma.app.data.models.myLine.VoLTEStatusResponse
import com.eltara.ma.app.data.models.myLine.changeOffer.RequestChangeOfferPayment
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeQuickActionResponse
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.notification.response.ResponseNotification
import com.eltara.ma.app.data.models.offer.UpdateOfferRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingResponse
import com.eltara.ma.app.data.models.otp.CheckOTPRequestV2
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.OtpTokenchf
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.otp.SendOtpResponse
import com.eltara.ma.app.data.models.payment.Captcha
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlRequest
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlRequestMulti
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.payment.PaymentRequest
import com.eltara.ma.app.data.models.payment.ScratchAmountPayment
import com.eltara.ma.app.data.models.payment.ScratchCardPaymentRequest
import com.eltara.ma.app.data.models.profile.Address
import com.eltara.ma.app.data.models.profile.Adressmail
import com.eltara.ma.app.data.models.profile.CheckCinRemoveRequest
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.data.models.profile.DeleteAccountResponse
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.data.models.profile.RequestPassword
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.data.models.recharge.FavouriteRecharge
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.models.requestRechage.RechargeRequest
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordRequest
import com.eltara.ma.app.data.models.resetPassword.ResetPasswordResponse
import com.eltara.ma.app.data.models.services.ActivateVasRequest
import com.eltara.ma.app.data.models.services.ActivateVasResponse
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapRequest
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import com.eltara.ma.app.data.models.simSwap.GetSimSwapResponse
import com.eltara.ma.app.data.models.simType.ParcoursItem
import com.eltara.ma.app.data.models.store.MdnListeMock
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.RequestAddProduct
import com.eltara.ma.app.data.models.store.RequestAddProductMDN
import com.eltara.ma.app.data.models.store.RequestPhoneNumber
import com.eltara.ma.app.data.models.store.RequestRouter
import com.eltara.ma.app.data.models.store.Requestforfait
import com.eltara.ma.app.data.models.store.cart.AddTOCartResponse
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.data.models.transaction.TransactionItem
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Holds no state of its own: the Retrofit instance that creates it supplies the base URL, the
 * OkHttp client and the converters, so those decide how the model types here are serialized and
 * decoded.
 */
interface ApiService {

    /**
     * Sends the password check with sdata, Authorization and the segmentation token; a rejected
     * check with a non-2xx status comes out as an HttpException rather than as a
     * CheckPasswordResponse.
     */
    @POST("ms-iam/v1/verify-password")
    suspend fun verifyPassword(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body request: CheckPasswordRequest
    ): CheckPasswordResponse

    @HTTP(method = "DELETE", path = "ms-client/v1/delete-account", hasBody = true)
    suspend fun deleteAccount(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Body request: DeleteAccount
    ): DeleteAccountResponse


    /**
     * Same DELETE-with-body pattern, with every header taken from the map. Response<Unit> drops
     * any body and does not throw on error statuses, so callers must check isSuccessful.
     */
    @HTTP(method = "DELETE", path = "ms-client/v1/remove-line", hasBody = true)
    suspend fun removeLine(
        @HeaderMap headers: Map<String, String>,
        @Body line: LineRequest
    ): Response<Unit>

    /**
     * basicAuth is nullable: when it is null, Retrofit leaves the Authorization header out, so
     * callers with and without credentials can use the same method.
     */
    @POST("ms-client/v2/send-otp")
    suspend fun sendOtpV2(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String?,
        @Body request: RequestOtpV2
    ): SendOtpResponse


    /**
     * v2 counterpart of checkOtp: it adds the optional Authorization header, takes
     * CheckOTPRequestV2, and still decodes the reply into an OtpToken.
     */
    @POST("ms-client/v2/check-otp")
    suspend fun checkOtpV2(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String?,
        @Body request: CheckOTPRequestV2
    ): OtpToken


    /**
     * Sends only sdata, with no Authorization; the reply uses the same ClientResponse type that
     * the sign-in methods return.
     */
    @POST("ms-client/v1/signup")
    suspend fun signUp(
        @Header("sdata") header: String,
        @Body newUser: ClientRequest
    ): ClientResponse

    /**
     * v1 sign-in on ms-iam. signInV2 and signInLight return the same ClientResponse type from
     * different request bodies.
     */
    @POST("ms-iam/v1/signin")
    suspend fun signIn(
        @Header("sdata") header: String,
        @Body connexionRequest: LoginRequest
    ): ClientResponse


    /**
     * authHeader is nullable, so a caller without a session can pass null to omit Authorization;
     * sdata and the segmentation token are still sent.
     */
    @GET("ms-order/v1/catalog/dashboard")
    suspend fun getCatalogDashboard(
        @Header("Authorization") authHeader: String?,
        @Header("sdata") sdata: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): OffresResponse

    /**
     * The JSON array of sections decodes into a list in server order; an empty array gives an
     * empty list rather than an error.
     */
    @GET("ms-config/v1/super-app/sections")
    suspend fun getDashboardSections(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): List<DashboardSortResponse>

    /**
     * The reply is an object whose keys become map keys, each holding a list of CountryItem;
     * screen goes out as ?screen=value.
     */
    @GET("ms-config/v1/countries")
    suspend fun getCountries(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("screen") screen: String
    ): HashMap<String, List<CountryItem>>

    /**
     * At this level, headers come only from the map argument, so the caller decides which of
     * sdata, Authorization and the segmentation token are present.
     */
    @GET("ms-service/v1/list-number-category")
    suspend fun getNumberCategories(
        @HeaderMap headers: Map<String, String>
    ): ArrayList<CategoryListNumberItem>

    /**
     * Uses POST so the category filter travels in the request body; the numbers come back in a
     * mutable ArrayList.
     */
    @POST("ms-service/v2/list-available-number")
    suspend fun listAvailableNumbers(
        @HeaderMap headers: Map<String, String>,
        @Body request: CategoryListNumberRequest
    ): ArrayList<NumberItemResponse>

    /**
     * POST with no body, so Retrofit sends an empty one. Retrofit adds headers rather than
     * replacing them, so if the map also holds mdn-segmentation-token, the request carries that
     * header twice.
     */
    @POST("ms-service/v1/network-config")
    suspend fun updateNetworkConfig(
        @HeaderMap headers: Map<String, String>,
        @Header("mdn-segmentation-token") token: String
    ): Response<Unit>

    /**
     * Reads the line status for the line given by the segmentation token; there is no mdn query
     * here, unlike getSimInfo.
     */
    @GET("ms-service/v1/line-status")
    suspend fun getLineStatus(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): CheckLineStatusResponse

    /**
     * Every argument is nullable; a null sdata or authHeader is left out of the request instead of
     * being sent as an empty header.
     */
    @POST("ms-client/v1/check-identity-sim-swap")
    suspend fun checkIdentitySimSwap(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authHeader: String?,
        @Body request: CheckIdentitySimSwapRequest?
    ): CheckIdentitySimSwapResponse


    /**
     * Not a suspend function: it returns a Call, and nothing is sent until the caller runs
     * execute(), which blocks, or enqueue(), which uses a callback. It hits the same path as
     * getProfile.
     */
    @GET("ms-client/v1/profile")
    fun getProfileCall(
        @HeaderMap headers: Map<String, String>
    ): retrofit2.Call<DataProfile>

    /**
     * Success is judged only by the status of the Response<Unit>; a failed submission returns
     * normally, with isSuccessful false.
     */
    @POST("ms-service/v1/contact-us")
    suspend fun contactUs(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body request: ContactUsRequestG
    ): Response<Unit>

    /**
     * Paged: the three arguments become query pairs, so page 2, elements 10 and order "desc" give
     * ?page=2&elements=10&order=desc.
     */
    @GET("ms-client/v1/get-history-notifs-bycyble")
    suspend fun getNotificationHistory(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("page") page: Int,
        @Query("elements") elements: Int,
        @Query("order") order: String
    ): List<ResponseNotification>

    /**
     * POST with no body: the id travels as ?lastNotifId=, and the reply body is decoded straight
     * into a Boolean.
     */
    @POST("ms-client/v1/set-last-notification")
    suspend fun setLastNotification(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("lastNotifId") notificationId: Long
    ): Boolean

    /**
     * Retrofit expands the IntArray into one repeated pair per element, so type "x" with countries
     * [12, 34] gives ?type=x&countries=12&countries=34; an empty array adds no countries pair. No
     * Authorization header is sent.
     */
    @GET("ms-config/v1/get-published-roaming-list")
    suspend fun getPublishedRoamingList(
        @Header("sdata") sdata: String,
        @Query("type") type: String,
        @Query("countries") countries: IntArray
    ): ArrayList<RomingPublished>

    /**
     * Takes the line as an explicit mdn query in addition to the segmentation token header.
     */
    @GET("ms-service/v1/display-roaming-status")
    suspend fun getDisplayRoamingStatus(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("mdn") mdn: String
    ): GetDisplayRoamingStatusResponse

    /**
     * The reply body is decoded directly into an Int instead of a model object.
     */
    @POST("ms-client/v1/notification-count")
    suspend fun postNotificationCount(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: NotificationCountRequest
    ): Int

    /**
     * Posts an UpdateDisplayRoamingStatusRequest; the caller learns the outcome only from the
     * status code.
     */
    @POST("ms-service/v1/update-roaming-status")
    suspend fun updateRoamingStatus(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: UpdateDisplayRoamingStatusRequest
    ): Response<Unit>

    /**
     * PATCH with the same LineRequest body type that removeLine sends, and the headers again come
     * from a map.
     */
    @PATCH("ms-client/v1/update-main-line")
    suspend fun updateMainLine(
        @HeaderMap headers: Map<String, String>,
        @Body line: LineRequest
    ): Response<Unit>

    /**
     * Posts a RequesteRatingItem with the three usual headers; a failed status does not throw,
     * because the return type is Response<Unit>.
     */
    @POST("ms-client/v1/send-email-notation")
    suspend fun sendEmailNotation(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: RequesteRatingItem
    ): Response<Unit>


    /**
     * v1 catalog read that sends sdata and Authorization but no segmentation token.
     */
    @GET("ms-order/v1/get-catalog")
    suspend fun getCatalog(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String
    ): List<ForfaitResponse>

    /**
     * Takes a ClientWithoutAccountRequest in place of a LoginRequest and returns the same
     * ClientResponse as the other sign-in calls.
     */
    @POST("ms-client/v1/signin-light")
    suspend fun signInLight(
        @Header("sdata") sdata: String,
        @Body request: ClientWithoutAccountRequest
    ): ClientResponse

    /**
     * v2 sign-in on ms-iam, with LoginRequestV2 as the body and only sdata as a header.
     */
    @POST("ms-iam/v2/signin")
    suspend fun signInV2(
        @Header("sdata") sdata: String,
        @Body request: LoginRequestV2
    ): ClientResponse

    /**
     * v1 OTP request that returns only a status; a failure does not throw, so the caller must read
     * isSuccessful.
     */
    @POST("ms-client/v1/send-otp")
    suspend fun sendOtp(
        @Header("sdata") sdata: String,
        @Body request: RequestOtp
    ): Response<Unit>

    /**
     * v1 check that decodes an OtpToken; a wrong code with a non-2xx status throws HttpException
     * from the suspend call.
     */
    @POST("ms-client/v1/check-otp")
    suspend fun checkOtp(
        @Header("sdata") sdata: String,
        @Body request: CheckOtp
    ): OtpToken

    /**
     * Four methods post to this check-identity path. This one passes sdata as a single header with
     * a CheckCinRequest body; the others take a header map, and two of them send
     * CheckCinRemoveRequest.
     */
    @POST("ms-client/v1/check-identity")
    suspend fun checkIdentity(
        @Header("sdata") sdata: String,
        @Body request: CheckCinRequest
    ): OtpToken


    @GET("ms-client/v1/get-avatar")
    suspend fun getAvatar(
        @Header("sdata") header: String,
        @Header("Authorization") authorization: String
    ): ResponseBody

    @DELETE("ms-client/v1/remove-avatar")
    suspend fun removeAvatar(
        @Header("sdata") header: String,
        @Header("Authorization") authorization: String
    ): Response<Unit>


    /**
     * Same request as checkIdentity, but every header comes from the map, so extra headers can be
     * added without changing the signature.
     */
    @POST("ms-client/v1/check-identity")
    suspend fun checkIdentityByMap(
        @HeaderMap headers: Map<String, String>, @Body request: CheckCinRequest
    ): OtpToken

    /**
     * Map-based twin of checkOtp: same path, same CheckOtp body, same OtpToken result.
     */
    @POST("ms-client/v1/check-otp")
    suspend fun checkOtpMap(
        @HeaderMap headers: Map<String, String>, @Body request: CheckOtp
    ): OtpToken

    /**
     * Sends a CheckCinRemoveRequest to check-identity; checkIdentityRemoveCin below has an
     * identical signature and produces the same request.
     */
    @POST("ms-client/v1/check-identity")
    suspend fun checkIdentityRemoveCinMap(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckCinRemoveRequest
    ): OtpToken

    @POST("ms-client/v1/check-identity")
    suspend fun checkIdentityRemoveCin(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckCinRemoveRequest
    ): OtpToken

    /**
     * Sends only sdata; the outcome is the status code alone, since Response<Unit> carries no
     * decoded body.
     */
    @POST("ms-client/v1/check-client-contact")
    suspend fun checkClientContact(
        @Header("sdata") sdata: String,
        @Body request: GetContactRequestModel
    ): Response<Unit>

    /**
     * v2 reservation with a ReserveNumberRequest body; the caller checks the status, because
     * errors do not throw.
     */
    @POST("ms-service/v2/reserve-number")
    suspend fun reserveNumber(
        @HeaderMap headers: Map<String, String>,
        @Body body: ReserveNumberRequest
    ): Response<Unit>


    /**
     * Suspend twin of getProfileCall on the same path: it returns the decoded DataProfile or
     * throws HttpException on a non-2xx status.
     */
    @GET("ms-client/v1/profile")
    suspend fun getProfile(@HeaderMap headers: Map<String, String>): DataProfile

    /**
     * Decodes the address array into a mutable ArrayList; an empty array gives an empty list.
     */
    @GET("ms-client/v1/address")
    suspend fun getAddresses(@HeaderMap headers: Map<String, String>): ArrayList<Address>

    /**
     * Posts the topic selection with the three usual headers; the result is a status only.
     */
    @POST("ms-client/v1/update-topics")
    suspend fun updateTopics(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: UpdateTopicsRequest
    ): Response<Unit>

    @Multipart
    @POST("ms-client/v1/upload-avatar")
    suspend fun uploadAvatar(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Part file: MultipartBody.Part
    ): Response<Unit>

    /**
     * PATCH whose body is the full UpdateUser object; updateUserEmail shares this path.
     */
    @PATCH("ms-client/v1/update-user")
    suspend fun updateUser(
        @HeaderMap headers: Map<String, String>,
        @Body user: UpdateUser
    ): Response<Unit>

    /**
     * Same PATCH path as updateUser; only the body type differs, so just the Adressmail fields are
     * serialized.
     */
    @PATCH("ms-client/v1/update-user")
    suspend fun updateUserEmail(
        @HeaderMap headers: Map<String, String>,
        @Body email: Adressmail
    ): Response<Unit>

    /**
     * The password change goes to ms-iam rather than ms-client, with the headers taken from the
     * map.
     */
    @PATCH("ms-iam/v1/update-password")
    suspend fun updatePassword(
        @HeaderMap headers: Map<String, String>,
        @Body password: RequestPassword
    ): Response<Unit>


    /**
     * Sends only sdata with no Authorization, and decodes a ResetPasswordResponse; a non-2xx
     * status throws.
     */
    @PATCH("ms-client/v1/reset-password")
    suspend fun resetPassword(
        @Header("sdata") sdata: String,
        @Body requete: ResetPasswordRequest
    ): ResetPasswordResponse

    /**
     * An absolute URL, so the base URL's host and path play no part in this call. It sends
     * ContactFormRequestar and decodes the reply as ContactFormRequest; submitContactFormDynamic
     * posts to the same address.
     */
    @POST("https://api.operator.example/api/v1/ms-content/contactforms-dynamic")
    suspend fun submitContactForm(
        @Header("sdata") sdata: String,
        @Body contactForm: ContactFormRequestar
    ): ContactFormRequest

    /**
     * Besides the session headers it forwards eligibility-token and verification-token. Any null
     * value is dropped, so the request carries only the tokens the caller has.
     */
    @GET("ms-service/v1/esim/info")
    suspend fun getEsimInfo(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Header("eligibility-token") eligibilityToken: String?,
        @Header("verification-token") verificationToken: String?
    ): ESIMResponse

    /**
     * A null type removes the ?type= pair instead of sending an empty value.
     */
    @GET("ms-service/v1/esim/service/eligibility")
    suspend fun getEsimServiceEligibility(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("type") type: String?
    ): ESIMEligibilityResponse

    /**
     * Sends a header literally named token alongside eligibility-token; null headers and a null
     * type are left out.
     */
    @GET("ms-service/v1/esim/fees")
    suspend fun getEsimFees(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Header("eligibility-token") eligibilityToken: String?,
        @Header("token") token: String?,
        @Query("type") type: String?
    ): ESIMFeesResponse

    /**
     * Returns the same ESIMEligibilityResponse type as getEsimServiceEligibility, but from the
     * info path and without a type query.
     */
    @GET("ms-service/v1/esim/info/eligibility")
    suspend fun getEsimEligibility(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?
    ): ESIMEligibilityResponse

    /**
     * An absolute URL outside the base path; refNumber goes in the query, and a null refNumber
     * drops it.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/order")
    suspend fun getEsimOrder(
        @Header("sdata") sdata: String?,
        @Query("refNumber") refNumber: String?
    ): ESIMOrderResponse

    /**
     * Same request as getEsimOrder; only the decoded type differs, so the same reply is mapped
     * onto ESIMOrderResponseNew.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/order")
    suspend fun getEsimOrderNew(
        @Header("sdata") sdata: String?,
        @Query("refNumber") refNumber: String?
    ): ESIMOrderResponseNew

    /**
     * Posts to the /cb variant of the service-esim payment path, with the same headers and body
     * type as payServiceEsim.
     */
    @POST("https://api.operator.example/api/v1/ms-ecom/payment/service-esim/cb")
    suspend fun payServiceEsimCallback(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body request: ESIMSwapRequest?
    ): ESIMSwapResponse


    /**
     * Absolute payment address; the null header arguments are omitted, and the reply decodes into
     * an ESIMSwapResponse.
     */
    @POST("https://api.operator.example/api/v1/ms-ecom/payment/service-esim")
    suspend fun payServiceEsim(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body request: ESIMSwapRequest?
    ): ESIMSwapResponse

    /**
     * Multipart OCR upload. recto is required; verso may be null and is then left out.
     * documentType, cartId and motif go as named text parts, each built by the caller as a
     * RequestBody with its own media type.
     */
    @Multipart
    @POST("https://api.operator.example/api/v1/ms-ecom/ocr")
    suspend fun storeOcr(
        @Header("sdata") header: String,
        @Part recto: MultipartBody.Part,
        @Part verso: MultipartBody.Part?,
        @Part("documentType") documentType: RequestBody,
        @Part("cartId") cartId: RequestBody,
        @Part("motif") motif: RequestBody
    ): StoreOcrResponse

    /**
     * Every part is nullable and Retrofit skips null parts, so a call with a null file still posts
     * whatever named fields are present.
     */
    @Multipart
    @POST("ms-identification/v2/ocr")
    suspend fun postIdentificationOcr(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authorization: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Part("mdn") mdn: RequestBody?,
        @Part("documentType") documentType: RequestBody?,
        @Part("documentFace") documentFace: RequestBody?,
        @Part("motif") motif: RequestBody?,
        @Part file: MultipartBody.Part?
    ): PostOcrResponse

    /**
     * Same v2 OCR endpoint as postIdentificationOcr, with one extra named part, ocrToken, which is
     * also skipped when null.
     */
    @Multipart
    @POST("ms-identification/v2/ocr")
    suspend fun postOcrWithToken(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authorization: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Part("mdn") mdn: RequestBody?,
        @Part("documentType") documentType: RequestBody?,
        @Part("documentFace") documentFace: RequestBody?,
        @Part("ocrToken") ocrToken: RequestBody?,
        @Part("motif") motif: RequestBody?,
        @Part file: MultipartBody.Part?
    ): PostOcrResponse

    /**
     * Retrofit treats a Content-Type header specially: its value replaces the media type of the
     * serialized LineAddRequest body instead of being added as a second header. A value that does
     * not parse as a media type throws IllegalArgumentException before anything is sent.
     */
    @POST("ms-client/v1/add-line")
    suspend fun addLine(
        @HeaderMap headers: Map<String, String>,
        @Header("Content-Type") contentType: String,
        @Body line: LineAddRequest
    ): Response<Unit>


    /**
     * A null code drops the ?code= pair; the reply decodes into the same TutorialData type as
     * getVolteTutorial.
     */
    @GET("ms-config/v1/get-tutorial-by-code")
    suspend fun getTutorialByCode(
        @Header("sdata") sdata: String?,
        @Query("code") code: String?
    ): TutorialData

    /**
     * Takes mdn as a query with no segmentation token, unlike most of the line calls in
     * ms-service.
     */
    @GET("ms-service/v1/get-sim-info")
    suspend fun getSimInfo(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Query("mdn") mdn: String
    ): GetSimInfoResponse

    /**
     * GET on the convertin path, decoded into a read-only List.
     */
    @GET("ms-balance/v1/convertin")
    suspend fun getConvertinItems(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): List<ConvertinItem>

    /**
     * Same path as getConvertinItems but with POST and an ActivateConvertinRequest body; the
     * result is a status only.
     */
    @POST("ms-balance/v1/convertin")
    suspend fun activateConvertin(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body request: ActivateConvertinRequest
    ): Response<Unit>

    /**
     * No Authorization header; type filters the device list through the query.
     */
    @GET("ms-config/v1/devices")
    suspend fun getDevices(
        @Header("sdata") sdata: String,
        @Query("type") type: String
    ): List<Device>

    /**
     * sdata is nullable and is omitted when null, leaving a request with no headers from this
     * method.
     */
    @GET("ms-config/v1/get-devices-esim")
    suspend fun getEsimDevices(
        @Header("sdata") sdata: String?
    ): List<Device>

    /**
     * Both mdn and offerId become query pairs, e.g. ?mdn=a&offerId=b; the trailing comma is plain
     * Kotlin syntax.
     */
    @GET("ms-order/v2/display-setup-fees")
    suspend fun getDisplaySetupFees(
        @HeaderMap headers: Map<String, String>,
        @Query("mdn") mdn: String,
        @Query("offerId") offerId: String,
    ): DisplaySetupFeesResponse

    /**
     * The mdn query selects the line, and the migration options decode into a mutable ArrayList.
     */
    @GET("ms-balance/v1/display-offer-migration")
    suspend fun getDisplayOfferMigration(
        @HeaderMap headers: Map<String, String>,
        @Query("mdn") mdn: String
    ): ArrayList<ChangeOfferDisplayItem>

    /**
     * Returns the same ChangeOfferEligibilityResponse as checkOfferEligibility, but here the line
     * is identified by the segmentation token header instead of an mdn query.
     */
    @GET("ms-order/v1/migration/eligibility")
    suspend fun getMigrationEligibility(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): ChangeOfferEligibilityResponse

    /**
     * v2 eligibility check taking the line as ?mdn= and every header from the map.
     */
    @GET("ms-order/v2/check-offer-eligibility")
    suspend fun checkOfferEligibility(
        @HeaderMap headers: Map<String, String>,
        @Query("mdn") mdn: String
    ): ChangeOfferEligibilityResponse

    /**
     * PATCH with mdn and idOffer in the query and an UpdateOfferRequest body; errors come back as
     * a status instead of throwing.
     */
    @PATCH("ms-order/v2/change-offer")
    suspend fun changeOffer(
        @HeaderMap headers: Map<String, String>,
        @Query("mdn") mdn: String,
        @Query("idOffer") idOffer: String,
        @Body request: UpdateOfferRequest
    ): Response<Unit>

    /**
     * Same path and query as changeOffer; only the body differs, so the server receives an
     * OtpTokenchf object in place of UpdateOfferRequest.
     */
    @PATCH("ms-order/v2/change-offer")
    suspend fun changeOfferWithOtp(
        @HeaderMap headers: Map<String, String>,
        @Query("mdn") mdn: String,
        @Query("idOffer") idOffer: String,
        @Body request: OtpTokenchf
    ): Response<Unit>

    /**
     * Reads the volte status with the three usual headers and decodes a VoLTEStatusResponse.
     */
    @GET("ms-service/v1/volte/status")
    suspend fun getVolteStatus(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): VoLTEStatusResponse

    /**
     * Activation result is a decoded ActivateVasResponse, not just a status, so a non-2xx reply
     * throws HttpException.
     */
    @POST("ms-service/v1/activate-vas")
    suspend fun activateVas(
        @HeaderMap headers: Map<String, String>,
        @Body request: ActivateVasRequest
    ): ActivateVasResponse

    /**
     * The service list decodes into a mutable ArrayList; an empty array gives an empty list.
     */
    @GET("ms-service/v1/vas")
    suspend fun getVasList(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): ArrayList<VasItem>


    /**
     * All arguments are nullable; a null accountId or type drops its query pair, so the request
     * carries no value for it.
     */
    @GET("ms-loyalty/v1/points/history")
    suspend fun getPointsHistory(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("accountId") accountId: String?,
        @Query("type") type: String?
    ): List<PointsItem>

    /**
     * Same nullable pattern as getPointsHistory, with category in place of type.
     */
    @GET("ms-loyalty/v1/partners/history")
    suspend fun getPartnerHistory(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("accountId") accountId: String?,
        @Query("category") category: String?,
    ): List<PartnerAdvantageItem>

    /**
     * dashboard becomes ?dashboard=true or ?dashboard=false, and a null leaves it out.
     */
    @GET("ms-loyalty/v1/partners/actifs")
    suspend fun getActivePartners(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,

        @Query("accountId") accountId: String?,
        @Query("category") category: String?,
        @Query("dashboard") dashboard: Boolean?,
    ): List<PartnerAdvantageItem>

    /**
     * accountId goes in the query, while the advantage details go in the body.
     */
    @POST("ms-loyalty/v1/partners/consume")
    suspend fun consumePartnerAdvantage(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,

        @Query("accountId") accountId: String?,
        @Body request: ConsumePartnersAdvantageRequest?
    ): ConsumePartnersAdvantageResponse

    /**
     * No query or body: the profile is chosen by the headers alone.
     */
    @GET("ms-loyalty/v1/profile")
    suspend fun getLoyaltyProfile(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?
    ): LoyaltyProfileResponse

    /**
     * The raffle argument becomes ?raffle=, and a null value omits it.
     */
    @GET("ms-loyalty/v1/get-current-raffle")
    suspend fun getCurrentRaffle(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("raffle") raffle: String?
    ): Raffle

    /**
     * POST with no body, carrying idTombola in the query. participateInRaffle builds the same
     * request from non-null arguments.
     */
    @POST("ms-loyalty/v1/participate-raffle")
    suspend fun participateRaffle(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("idTombola") idTombola: String?
    ): ParticipateResponse

    @POST("ms-loyalty/v1/raffle/cta")
    @FormUrlEncoded
    suspend fun clickRaffleCta(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Field("raffleId") raffleId: Long,
    ): RaffleCtaClickedResponse

    /**
     * raffleId is a String here, whereas clickRaffleCta takes a Long for its field of the same
     * name.
     */
    @GET("ms-loyalty/v1/get-latest-raffle-winners")
    suspend fun getRaffleWinners(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("raffleId") raffleId: String?
    ): List<RaffleWinnersResponseItem>

    /**
     * Non-null headers; the games decode into a list of Raffle objects.
     */
    @GET("ms-loyalty/v1/games")
    suspend fun getGames(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
    ): List<Raffle>

    /**
     * Same nullable header set as getCurrentRaffle; the raffle query is dropped when null.
     */
    @GET("ms-loyalty/v1/play-raffle-eligibility")
    suspend fun getPlayRaffleEligibility(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("raffle") raffle: String?
    ): GameEligibilityResponse

    /**
     * Bodyless POST with ?idGame=; a failed start shows only as a non-successful Response.
     */
    @POST("ms-loyalty/v1/games/start")
    suspend fun startGame(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("idGame") gameId: String
    ): Response<Unit>

    /**
     * An absolute address; lockToken is sent as a query pair and therefore appears in the request
     * URL.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/mdn/search")
    suspend fun searchMdn(
        @Header("sdata") sdata: String,
        @Query("lockToken") lockToken: String
    ): ArrayList<MdnListeMock>


    /**
     * Two query pairs, idLm and accountId, each omitted when null; the POST itself has no body.
     */
    @POST("ms-loyalty/v1/kdo/consume")
    suspend fun consumeKdo(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("idLm") idLm: String?,
        @Query("accountId") accountId: String?
    ): KDOConsumeResponse

    /**
     * History list for the given accountId; a null accountId leaves the query out.
     */
    @GET("ms-loyalty/v1/kdo/history")
    suspend fun getKdoHistory(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("accountId") accountId: String?
    ): List<KDOHistoryResponse>

    /**
     * No query or body; the campaign is chosen by the headers.
     */
    @GET("ms-loyalty/v1/kdo/campaign")
    suspend fun getKdoCampaign(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
    ): CampaignKdoResponse

    /**
     * Same header-only request shape as getKdoCampaign, decoded into a KdoResponse.
     */
    @GET("ms-loyalty/v1/kdo/rdv")
    suspend fun getKdoRdv(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
    ): KdoResponse

    /**
     * mdn goes in the query next to the segmentation token header.
     */
    @GET("ms-loyalty/v1/display-loyalty-profile")
    suspend fun getLoyaltyProfileDisplay(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("mdn") mdn: String?
    ): GetDisplayLoyaltyProfileResponse

    /**
     * Decodes a NextCompagne object; a null mdn drops the query pair.
     */
    @GET("ms-loyalty/v1/get-next-campaign")
    suspend fun getNextCampaign(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("mdn") mdn: String?
    ): NextCompagne

    /**
     * Earn history for the mdn; getLoyaltyHistoryBurn has the same request shape.
     */
    @GET("ms-loyalty/v1/display-loyalty-history-earn")
    suspend fun getLoyaltyHistoryEarn(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("mdn") mdn: String?
    ): HistoricResponseEarn

    /**
     * Same request shape as getLoyaltyHistoryEarn, decoded into a BurnTransaction instead.
     */
    @GET("ms-loyalty/v1/display-loyalty-history-burn")
    suspend fun getLoyaltyHistoryBurn(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("mdn") mdn: String?
    ): BurnTransaction


    /**
     * Posts a RequestTakeLoyalty body with the nullable session headers.
     */
    @POST("ms-loyalty/v1/take-loyalty")
    suspend fun takeLoyalty(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body requestBody: RequestTakeLoyalty?
    ): ResponseTakeLoyalty



    /**
     * Returns the same TutorialData type as getTutorialByCode, but without a code query.
     */
    @GET("ms-config/v1/volte/tutorial")
    suspend fun getVolteTutorial(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): TutorialData


    /**
     * Same request as participateRaffle, built from non-null arguments, so idTombola is always
     * present.
     */
    @POST("ms-loyalty/v1/participate-raffle")
    suspend fun participateInRaffle(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("idTombola") raffleId: String
    ): ParticipateResponse


    /**
     * Posts an OfferRequest to ms-identification; checkIdentificationStatus and suspendLine send
     * the same body type.
     */
    @POST("ms-identification/v1/check-identification-eligibility")
    suspend fun checkIdentificationEligibility(
        @HeaderMap headers: Map<String, String>?,
        @Body body: OfferRequest?
    ): IdentificationEligibilityResponse

    /**
     * Non-null counterpart of the eligibility call, returning an IdentificationStatusResponse.
     */
    @POST("ms-identification/v1/check-identification-status")
    suspend fun checkIdentificationStatus(
        @HeaderMap headers: Map<String, String>,
        @Body body: OfferRequest
    ): IdentificationStatusResponse

    /**
     * Posts an OfferRequest; the caller checks the status, because failures do not throw.
     */
    @POST("ms-service/v1/suspend-line")
    suspend fun suspendLine(
        @HeaderMap headers: Map<String, String>,
        @Body offerRequest: OfferRequest
    ): Response<Unit>

    /**
     * Sends sdata and Authorization only, without a segmentation token, and decodes a
     * GetSimSwapResponse.
     */
    @POST("ms-service/v1/sim-swap")
    suspend fun requestSimSwap(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Body request: SimSwapRequest
    ): GetSimSwapResponse

    /**
     * Posts an UpdateLineStateRequest to suspend-reactivate-line; the result is a status only.
     */
    @POST("ms-service/v1/suspend-reactivate-line")
    suspend fun updateLineState(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: UpdateLineStateRequest
    ): Response<Unit>

    /**
     * Posts a ChangeContactLineRequest with the three usual headers; the result is a status only.
     */
    @POST("ms-service/v1/change-contact-number")
    suspend fun changeContactNumber(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: ChangeContactLineRequest
    ): Response<Unit>

    /**
     * Decodes a CampusSwapResponse, so a non-2xx status throws HttpException.
     */
    @POST("ms-service/v1/swap-campus")
    suspend fun swapCampus(
        @Header("sdata") header: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body campusSwapRequest: CampusSwapRequest
    ): CampusSwapResponse


    /**
     * PUT to an absolute customer address with only sdata; updateCustomerInfoMdn uses the same
     * address.
     */
    @PUT("https://api.operator.example/api/v1/ms-ecom/customer")
    suspend fun updateCustomerInfo(
        @Header("sdata") header: String,
        @Body body: UpdateClientInfoRequest
    ): ResponseInfoClient

    /**
     * Same PUT as updateCustomerInfo; only the serialized body type differs.
     */
    @PUT("https://api.operator.example/api/v1/ms-ecom/customer")
    suspend fun updateCustomerInfoMdn(
        @Header("sdata") header: String,
        @Body body: UpdateClientInfoRequestMdn
    ): ResponseInfoClient

    /**
     * fieldType and fieldStyle default to forms_block and style6, so a call with only sdata and
     * language requests those. The bracketed names are percent-encoded like any unencoded query
     * name, giving field%5Btype%5D=forms_block.
     */
    @GET("https://api.operator.example/api/v1/ms-content/blocks")
    suspend fun getFtthFormBlocks(
        @Header("sdata") sdata: String,

        @Query("language") language : String,
        @Query("field[type]") fieldType: String = "forms_block",
        @Query("field[style]") fieldStyle: String = "style6",
    ): List<FtthFormBlockResponse>


    /**
     * cin and mdn both go in the query, each dropped when null; the reply uses the same type as
     * checkIdentificationEligibility.
     */
    @GET("ms-service/v1/eligibility/swap-wifi")
    suspend fun checkEligibilityWithCinAndMdn(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authorization: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("cin") cin: String?,
        @Query("mdn") mdn: String?
    ): IdentificationEligibilityResponse

    /**
     * POST with a GetClientContactRequest body and only sdata as a header.
     */
    @POST("ms-client/v1/get-client-contact")
    suspend fun getClientContact(
        @Header("sdata") header: String,
        @Body body: GetClientContactRequest
    ): GetContactClientContactResponse

    /**
     * GET on recharge33, paired with the POST on the same path below.
     */
    @GET("ms-service/v1/recharge33")
    suspend fun getEtoile33State(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): Etoile33StateResponse

    /**
     * Same path as getEtoile33State; the POST body carries the new state, and the reply is
     * decoded.
     */
    @POST("ms-service/v1/recharge33")
    suspend fun updateEtoile33State(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: UpdateEtoile33StateRequest
    ): UpdateEtoile33StateResponse

    /**
     * The mdn query selects the line; null headers and a null mdn are omitted.
     */
    @GET("ms-client/v1/client-crmid")
    suspend fun getClientCrmId(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authorization: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Query("mdn") mdn: String?
    ): GetCRMidResponse


    /**
     * tokenOcr goes in a header named token. Its place after the query in the signature does not
     * matter, since Retrofit places each argument by its annotation.
     */
    @GET("ms-service/v1/get-puk")
    suspend fun getPuk(
        @Header("sdata") header: String,
        @Header("Authorization") authorization: String,
        @Query("mdn") mdn: String,
        @Header("token") tokenOcr: String
    ): PukResponse

    /**
     * Posts a VerifyOcrRequest with nullable session headers.
     */
    @POST("ms-client/v1/verify-ocr-scan")
    suspend fun verifyOcrScan(
        @Header("sdata") sdata: String?,
        @Header("Authorization") authorization: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body body: VerifyOcrRequest?
    ): VerifyOcrResponse

    /**
     * type is required, while product is nullable and omitted when null.
     */
    @GET("ms-client/v1/quick-response")
    suspend fun getQuickResponse(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Query("type") type: String,
        @Query("product") product: String?
    ): QrCodeQuickActionResponse

    /**
     * Header-only request; the trailing comma is plain Kotlin syntax.
     */
    @GET("ms-config/v1/whats-new")
    suspend fun getWhatsNew(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
    ): WhatsNewResponse

    /**
     * Fixed code in the path; getCguByAction reaches the same route pattern with a variable code.
     */
    @GET("ms-config/v1/cgu/main_cgu")
    suspend fun getMainCgu(@Header("sdata") sdata: String): CGU

    /**
     * Same route pattern as getMainCgu with another fixed code.
     */
    @GET("ms-config/v1/cgu/acquisition_cgu")
    suspend fun getAcquisitionCgu(@Header("sdata") sdata: String): CGU

    /**
     * Posts a CheckVersionRequest with only sdata and decodes a CheckVersion.
     */
    @POST("ms-config/v1/check-version")
    suspend fun checkVersion(
        @Header("sdata") sdata: String,
        @Body requestBody: CheckVersionRequest
    ): CheckVersion

    /**
     * v2 configuration read with only sdata as a header.
     */
    @GET("ms-config/v2/app-config")
    suspend fun getAppConfig(@Header("sdata") sdata: String): AppConfiguration

    /**
     * The reply decodes into plain strings, not City objects as in getAdslCities.
     */
    @GET("https://api.operator.example/api/v1/ms-content/cities")
    suspend fun getCities(
        @Header("sdata") sdata: String
    ): List<String>

    /**
     * An absolute address; decodes City objects instead of the bare strings returned by getCities.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/eligibility/adsl/cities")
    suspend fun getAdslCities(
        @Header("sdata") sdata: String
    ): List<City>


    /**
     * actionCode fills the {actionCode} segment and is percent-encoded, so a slash in it becomes
     * %2F instead of starting a new segment.
     */
    @GET("ms-config/v1/cgu/{actionCode}")
    suspend fun getCguByAction(
        @Header("sdata") sdata: String?,
        @Path("actionCode") actionCode: String?
    ): CGU


    /**
     * An absolute URL, so the base URL plays no part; only sdata is sent.
     */
    @GET("https://mocki.io/v1/c590bf2a-ec32-4d71-a2ed-8cf4d26ca65d")
    suspend fun getFaq(
        @Header("sdata") sdata: String
    ): Faq

    // rehcarge
    @POST("https://api.operator.example/api/v1/ms-payment/recharge/solderecharge")
    suspend fun rechargeSolde(
        @Body request: RechargeRequest,
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") token: String
    ): Any

    /**
     * Catalog read with the three usual headers, decoded into a mutable ArrayList.
     */
    @GET("ms-service/v1/catalog-advance-recharge")
    suspend fun getAdvanceRechargeCatalog(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): ArrayList<CatalogAvanceRechargeItem>

    /**
     * Posts an ActivateAvanceRechargeRequest and decodes the activation response.
     */
    @POST("ms-service/v1/activate-advance-recharge")
    suspend fun activateAdvanceRecharge(
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: ActivateAvanceRechargeRequest
    ): ActivateAvanceRechargeResponse

    /**
     * An absolute address under another path prefix; the nullable headers are omitted when null.
     */
    @GET("https://api.operator.example/api/ms-forms/v1/events")
    suspend fun getTicketingEvents(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?
    ): List<TicketingItem>

    /**
     * Posts a TicketingParticipateEventRequest to the participate sub-path of the events address.
     */
    @POST("https://api.operator.example/api/ms-forms/v1/events/participate")
    suspend fun participateTicketingEvent(
        @Header("sdata") sdata: String?,
        @Header("Authorization") basicAuth: String?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body request: TicketingParticipateEventRequest?
    ): TicketingParticipateEventResponse

    /**
     * The doubles are written as text, so latitude 33.5, longitude -7.6 and distanceM 500.0 give
     * ?latitude=33.5&longitude=-7.6&distanceM=500.0.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/eligibility/ftth/coordinates")
    suspend fun getFtthPins(
        @Header("sdata") sdata: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("distanceM") distanceM: Double
    ): List<FTTHPinResponse>


    @GET
    suspend fun getCaptcha(
        @Url url: String, @Header("sdata") sdata: String
    ): Captcha


    /**
     * Dynamic-URL POST whose header arguments come after the URL; Retrofit does not rely on
     * argument order.
     */
    @POST
    suspend fun payEtoile9(
        @Url url: String,
        @Header("Authorization") basicAuth: String,
        @Header("sdata") sdata: String,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: PaymentEtoile9Request
    ): PaymentEtoile9Response

    /**
     * sdata is nullable and dropped when null; the reply decodes into a ReponseCash.
     */
    @POST
    suspend fun payCashAgence(
        @Header("sdata") sdata: String?,
        @Url url: String, @Body body: BodyClientAgence?
    ): ReponseCash

    /**
     * Posts a PaymentRequest to the caller's URL and decodes the payment URL response.
     */
    @POST
    suspend fun createPaymentUrl(
        @Url url: String,
        @Body body: PaymentRequest,
        @Header("sdata") sdata: String,
        @Header("Authorization") authHeader: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): CreditCardPaymentUrlResponse


    /**
     * sdata is a separate header next to the map, so a map that also holds sdata makes the request
     * carry the header twice.
     */
    @POST
    suspend fun createCreditCardPaymentUrl(
        @Url url: String, @Body body: CreditCardPaymentUrlRequest,
        @Header("sdata") sdata: String,
        @HeaderMap headers: Map<String, String>
    ): CreditCardPaymentUrlResponse

    /**
     * Same shape as createCreditCardPaymentUrl, with the multi-item request body.
     */
    @POST
    suspend fun createMultiCreditCardPaymentUrl(
        @Url url: String, @Body body: CreditCardPaymentUrlRequestMulti,
        @Header("sdata") sdata: String,
        @HeaderMap headers: Map<String, String>
    ): CreditCardPaymentUrlResponse

    /**
     * GET on a caller-given URL with only sdata, decoded into a mutable ArrayList.
     */
    @GET
    suspend fun getProducts(
        @Url url: String,
        @Header("sdata") sdata: String
    ): ArrayList<Product>

    /**
     * The phone number travels in the POST body, and the store items come back as a list.
     */
    @POST // products by phone number
    suspend fun getStoreProductsByPhone(
        @Url url: String,
        @Body body: RequestPhoneNumber,
        @Header("sdata") sdata: String
    ): ArrayList<ProductItemStoreItem>


    @POST
    suspend fun getForfaitProductsWithStock(
        @Url url: String,
        @Body body: Requestforfait,
        @Header("sdata") sdata: String,
        @Query("withStock") withStock: Boolean
    ): ArrayList<ProductItemStoreItem>

    /**
     * Same request as getForfaitProductsWithStock, without the withStock pair.
     */
    @POST
    suspend fun getForfaitProducts(
        @Url url: String,
        @Body body: Requestforfait,
        @Header("sdata") sdata: String
    ): ArrayList<ProductItemStoreItem>

    /**
     * Same store-listing shape, with a RequestRouter body.
     */
    @POST
    suspend fun getRouterProducts(
        @Url url: String,
        @Body body: RequestRouter,
        @Header("sdata") sdata: String
    ): ArrayList<ProductItemStoreItem>

    /**
     * PATCH to a caller-given cart URL with a RequestAddProduct body.
     */
    @PATCH
    suspend fun addProductToCart(
        @Url url: String,
        @Body body: RequestAddProduct,
        @Header("sdata") sdata: String
    ): AddTOCartResponse

    /**
     * Same PATCH as addProductToCart, serializing RequestAddProductMDN instead.
     */
    @PATCH
    suspend fun addProductToCartMdn(
        @Url url: String,
        @Body body: RequestAddProductMDN,
        @Header("sdata") sdata: String
    ): AddTOCartResponse


    //get cart MYM
    @GET
    suspend fun getCart(
        @Url url: String,
        @Header("sdata") hedears: String,
        @Query("key") key: String?,
        @Query("with_journey") with_journey: Boolean?
    ): CartResponse

    /**
     * POST with no body, so Retrofit sends an empty one; with_key is appended when non-null.
     */
    @POST
    suspend fun createCardWithKey(
        @Url url: String,
        @Header("sdata") sdata: String,
        @Query("with_key") with_key: Boolean?
    ): CreateCardResponse

    /**
     * Posts an AddCardRequest to the caller's URL with only sdata.
     */
    @POST
    suspend fun addCard(
        @Url url: String,
        @Header("sdata") sdata: String,

        @Body body: AddCardRequest
    ): AddCardResponse

    /**
     * Bodyless POST to the given URL, decoded into the same CreateCardResponse as
     * createCardWithKey.
     */
    @POST
    suspend fun createCardUrl(@Url url: String, @Header("sdata") sdata: String): CreateCardResponse

    /**
     * Unlike the other payment URL calls, it wraps the result in Response: a failed status returns
     * with body() null and the error in errorBody() instead of throwing.
     */
    @POST
    suspend fun payScratchCard(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ScratchCardPaymentRequest
    ): Response<CreditCardPaymentUrlResponse>

    /**
     * Caller-given URL with only sdata; delivery modes decode into a list.
     */
    @GET
    suspend fun getDeliveryModes(@Url url: String, @Header("sdata") sdata: String): List<ModeLivraison>

    /**
     * parcours and cardId are appended as query pairs to the given URL.
     */
    @GET
    suspend fun getParcours(
        @Url url: String,
        @Header("sdata") sdata: String,
        @Query("parcours") parcours: String,
        @Query("cardId") cardId: String
    ): List<ParcoursItem>

    /**
     * A GET with the three usual headers, but on a dynamic URL.
     */
    @GET
    suspend fun getPaymentItems(
        @Url url: String,
        @Header("Authorization") authHeader: String,
        @Header("sdata") sdata: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): PaymentItemResponse

    /**
     * sdata is nullable and dropped when null; posts a BodyClient to the given URL.
     */
    @POST
    suspend fun createClientPayment(
        @Header("sdata") sdata: String?,
        @Url url: String,
        @Body body: BodyClient?
    ): CreditCardPaymentUrlResponse


    /**
     * orderId and identityNumber both go in the query of an absolute address, so both appear in
     * the request URL.
     */
    @GET("https://api.operator.example/api/v1/ms-ecom/order/status")
    suspend fun getOrderStatus(
        @Header("sdata") sdata: String,
        @Query("orderId") orderId: String,
        @Query("identityNumber") identityNumber: String
    ): OrderTrackingResponse

    @GET
    suspend fun getScratchAmount(
        @Url url: String,
        @Query("pinCode") pinCode: String,
        @Query("reqId") reqId: String,
        @Query("captcha") captcha: String,
        @Header("sdata") sdata: String
    ): ScratchAmountPayment


    @GET
    @Streaming
    suspend fun downloadFile(
        @Url url: String,
        @Header("sdata") sdata: String,
        @Header("Content-Type") contentType: String
    ): ResponseBody

    @Headers("Accept: application/json")
    @POST
    suspend fun postClientInfo2(
        @Body body: OcrInfoClient,
        @Header("sdata") sdata: String,
        @Url url: String
    ): ResponseInfoClient

    /**
     * Same request shape as postClientInfo2, serializing InfoClient instead of OcrInfoClient.
     */
    @Headers("Accept: application/json")
    @POST
    suspend fun postClientInfo(
        @Body body: InfoClient,
        @Header("sdata") sdata: String,
        @Url url: String
    ): ResponseInfoClient

    /**
     * Sends no headers of its own, only a GET to the given URL.
     */
    @GET
    suspend fun getAgences(
        @Url url: String
    ): AgenceResponse

    /**
     * The username goes in the query, with sdata as the only header.
     */
    @GET("ms-client/v1/contact")
    suspend fun getContact(
        @Header("sdata") sdata: String, @Query("username") username: String
    ): UserContact


    /**
     * POST with no body; the transactions decode into a mutable ArrayList.
     */
    @POST("ms-client/v1/get-transactions-list")
    suspend fun getTransactionsList(
        @Header("sdata") sdata: String,
        @Header("Authorization") basicAuth: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): ArrayList<TransactionItem>

    /**
     * Posts a RequestMigrationPaiment to the given URL with only sdata.
     */
    @POST
    suspend fun createMigrationPayment(
        @Url url: String, @Body body: RequestMigrationPaiment, @Header("sdata") sdata: String
    ): CreditCardPaymentUrlResponse

    /**
     * Adds Authorization next to sdata and posts a RequestChangeNumberPayment.
     */
    @POST
    suspend fun createChangeNumberPaymentUrl(
        @Url url: String,
        @Header("Authorization") basicAuth: String,
        @Body body: RequestChangeNumberPayment,
        @Header("sdata") sdata: String
    ): CreditCardPaymentUrlResponse

    /**
     * Same shape as createChangeNumberPaymentUrl, with a RequestChangeOfferPayment body.
     */
    @POST
    suspend fun createChangeOfferPayment(
        @Url url: String,
        @Header("Authorization") basicAuth: String,
        @Body body: RequestChangeOfferPayment,
        @Header("sdata") sdata: String
    ): CreditCardPaymentUrlResponse

    /**
     * Header map plus a separate segmentation token; if the map also holds that name, both values
     * are sent.
     */
    @GET("ms-balance/v1/balances")
    suspend fun getBalance(
        @HeaderMap headers: Map<String, String>,
        @Header("mdn-segmentation-token") mdnSegmentationToken: String,
    ): Balance

    @POST("ms-balance/v1/balances-list-tts")
    suspend fun getVoiceBalancesList(
        @HeaderMap headers: Map<String, String>, @Body voiceBalancesBody: VoiceListModelRequest
    ): ResponseBody

    /**
     * The header map is joined by a separate segmentation token, and the result is a decoded
     * UpdateCostumerCrmResponse.
     */
    @POST("ms-identification/v2/update-customer-crm")
    suspend fun updateCustomerCrm(
        @HeaderMap header: Map<String, String>?,
        @Header("mdn-segmentation-token") segmentationToken: String?,
        @Body body: UpdateCostumerCrmRequest?
    ): UpdateCostumerCrmResponse

    /**
     * Posts an OtpTokenchf body to the caller's URL and decodes the reply into a list of Call
     * items.
     */
    @POST
    suspend fun getCalls(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Header("mdn-segmentation-token") segmentationToken: String,
        @Body body: OtpTokenchf
    ): List<Call>

    // favourites recharge
    @GET
    suspend fun getFavouriteRecharges(
        @Url url: String, @Header("sdata") sdata: String, @Header("Authorization") basicAuth: String
    ): ArrayList<FavouriteRecharge>


    /**
     * Same absolute address as submitContactForm, but the body is ContactFormRequest, the type the
     * reply also decodes into.
     */
    @POST("https://api.operator.example/api/v1/ms-content/contactforms-dynamic")
    suspend fun submitContactFormDynamic(
        @Header("sdata") sdata: String,
        @Body request: ContactFormRequest
    ): ContactFormRequest


    /**
     * An absolute address; sdata is the only header.
     */
    @GET("https://api.operator.example/api/v1/ms-payment/cart/config")
    suspend fun getCartConfig(@Header("sdata") sdata: String): ConfigueResponse

    /**
     * Not suspend: it returns a Call that runs with execute(), which blocks the calling thread, or
     * with enqueue(). It sends sdata and the RefreshTokenRequest body, but no Authorization
     * header.
     */
    @POST("ms-iam/v1/refresh-token")
    fun refreshToken(
        @Header("sdata") sdata: String,
        @Body body: RefreshTokenRequest
    ): retrofit2.Call<ClientResponse>

    /**
     * Header-only GET; the outcome is the status of the Response<Unit>, with no decoded body.
     */
    @GET("ms-client/v1/connection")
    suspend fun checkConnection(
        @Header("sdata") sdata: String,
        @Header("Authorization") authorization: String,
        @Header("mdn-segmentation-token") segmentationToken: String
    ): Response<Unit>

    /**
     * fcmToken travels in a header named token, not in a body; the POST has no body, so Retrofit
     * sends an empty one.
     */
    @POST("ms-iam/v1/device/register")
    suspend fun registerDevice(
        @Header("sdata") header: String,
        @Header("Authorization") authorization: String,
        @Header("token") fcmToken: String
    ): Response<Unit>
}
