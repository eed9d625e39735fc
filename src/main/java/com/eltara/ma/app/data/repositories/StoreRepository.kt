/*
 * Wraps each catalog, cart, tutorial, identification, contact-form and eligibility request of
 * ApiService in retrofitRunner.execute, so every method suspends and returns whatever DataResult
 * the runner builds from the call. The class keeps no state beyond its two constructor
 * collaborators, and no method depends on another having run first. Some methods pass an absolute
 * URL assembled here, while the rest leave the endpoint to ApiService. The sData string is
 * forwarded unchanged on every call, and cart identifiers are spliced straight into URL paths.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequest
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequestar
import com.eltara.ma.app.data.models.boutique.offers.FTTHPinResponse
import com.eltara.ma.app.data.models.boutique.offers.FtthFormBlockResponse
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.identification.StoreOcrResponse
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
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Both collaborators are only read. RetrofitRunner decides how each call's outcome becomes a
 * DataResult, and ApiService defines the HTTP shape of each request.
 */
class StoreRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    /**
     * Three getProduct overloads share one catalog URL. The compiler picks one by the static type
     * of request, here RequestPhoneNumber, and each overload calls a different ApiService method.
     */
    suspend fun getProduct(
        request: RequestPhoneNumber,
        sData: String
    ): DataResult<ArrayList<ProductItemStoreItem>> {
        return retrofitRunner.execute {
            eltaRaService.getStoreProductsByPhone(
                "https://api.shop.example/api/v1/ms-catalog/products",
                request,
                sData
            )
        }
    }

    /**
     * Chosen when request is statically a Requestforfait. Unlike getProducts below, it omits the
     * withStock argument.
     */
    suspend fun getProduct(
        request : Requestforfait,
        sData : String

    ) : DataResult<ArrayList<ProductItemStoreItem>> {
        return retrofitRunner.execute {
            eltaRaService.getForfaitProducts(
                "https://api.shop.example/api/v1/ms-catalog/products",
                request,
                sData
            )
        }
    }
    /**
     * Takes the same parameter types as the Requestforfait overload of getProduct, so it needs a
     * different name to coexist. Its only difference is that it always sends withStock = true.
     */
    suspend fun getProducts(
        request : Requestforfait,
        sData : String

    ) : DataResult<ArrayList<ProductItemStoreItem>> {
        return retrofitRunner.execute {
            eltaRaService.getForfaitProductsWithStock(
                "https://api.shop.example/api/v1/ms-catalog/products",
                request,
                sData,
                withStock = true
            )
        }
    }
    /**
     * The RequestRouter overload, with the same URL and return type as the other two.
     */
    suspend fun getProduct(
        request: RequestRouter,
        sData : String
    ) : DataResult<ArrayList<ProductItemStoreItem>> {
        return retrofitRunner.execute {
            eltaRaService.getRouterProducts(
                "https://api.shop.example/api/v1/ms-catalog/products",
                request,
                sData
            )
        }
    }
    suspend fun addProductToCart(
        request : RequestAddProduct,
        sData : String,
        cartId : String,
        producId : Int
    ) : DataResult<AddTOCartResponse> {
        return retrofitRunner.execute {
            eltaRaService.addProductToCart(
                "https://api.shop.example/api/v1" +
                        "/ms-ecom/cart"+
                        "/" + cartId +
                        "/product"+
                        "/"+ producId,
                request,
                sData
            )
        }
    }

    /**
     * Posts to the same URL pattern as the RequestAddProduct overload. Only the body type and the
     * ApiService method, addProductToCartMdn, differ.
     */
    suspend fun addProductToCart(request : RequestAddProductMDN,
                                 sData : String,
                                 cartId : String,
                                 producId : Int
    ) : DataResult<AddTOCartResponse> {
        return retrofitRunner.execute {
            eltaRaService.addProductToCartMdn(
                "https://api.shop.example/api/v1" +
                        "/ms-ecom/cart"+
                        "/" + cartId +
                        "/product"+
                        "/"+ producId,
                request,
                sData
            )
        }
    }
    /**
     * withKey is nullable and is passed through untouched. Any effect of null is decided by
     * ApiService.
     */
    suspend fun createCart(
        sData : String,
        withKey : Boolean?
    ) : DataResult<CreateCardResponse>{
        return retrofitRunner.execute {
            eltaRaService.createCardWithKey(
                "https://api.shop.example/api/v1" +
                        "/ms-ecom/cart",
                sData, withKey
            )
        }
    }
    /**
     * No URL is supplied, so the endpoint for the tutorial lookup comes entirely from ApiService.
     */
    suspend fun getNextStepTutorial(
         sData : String,
        code: String
    ) : DataResult<TutorialData> {
        return retrofitRunner.execute {
            eltaRaService.getTutorialByCode(
                sData,
                code
            )
        }
    }
    /**
     * parcours and cardId are forwarded in that order after sData to the allowed-parcours URL.
     */
    suspend fun getListAllowedParcours(
        sData : String,
        parcours: String,
        cardId: String
    ) : DataResult<List<ParcoursItem>> {
        return retrofitRunner.execute {
            eltaRaService.getParcours(
                "https://api.shop.example/api/v1" +
                        "/ms-ecom/allowed-parcours",
                sData,
                parcours, cardId
            )
        }
    }
    /**
     * The cart id becomes the last path segment, for example cartId "42" gives
     * .../ms-ecom/cart/42. key and withJourney stay nullable all the way to the service.
     */
    suspend fun getCart(
        sData : String,
        cartId : String,
        key: String?,
        withJourney : Boolean?
    ) : DataResult<CartResponse> {
        return retrofitRunner.execute {
            eltaRaService.getCart(
                "https://api.shop.example/api/v1" +
                "/ms-ecom/cart/"+ cartId,
                sData, key, withJourney
            )
        }
    }
    /**
     * lockToken is forwarded as is, and the endpoint is left to ApiService.
     */
    suspend fun getListMdn(
        sData : String,
        lockToken: String
    ) : DataResult<ArrayList<MdnListeMock>> {
        return retrofitRunner.execute {
            eltaRaService.searchMdn(
                sData, lockToken
            )
        }
    }
    /**
     * Only the recto image is required, while documentVerso may be null. The type, cart id and
     * reason travel as RequestBody parts, so callers must build them before calling.
     */
    suspend fun callStoreOCR(
        sData : String,
        documentRecto: MultipartBody.Part,
        documentVerso: MultipartBody.Part?,
        documentType: RequestBody,
        cartId : RequestBody,
        motif: RequestBody
    ) : DataResult<StoreOcrResponse> {
        return retrofitRunner.execute {
            eltaRaService.storeOcr(
                sData,
                documentRecto, documentVerso, documentType, cartId, motif
            )
        }
    }

    /**
     * The response is typed as ContactFormRequest, the same type as the request body.
     */
    suspend fun updateContactForm(
        request: ContactFormRequest,
        sData : String
    ): DataResult<ContactFormRequest> {
        return retrofitRunner.execute {
            eltaRaService.submitContactFormDynamic(
                sData, request
            )
        }
    }

    /**
     * Sends a ContactFormRequestar yet returns DataResult<ContactFormRequest>, so callers of both
     * contact-form methods handle one result type.
     */
    suspend fun updateContactFormar(
        request: ContactFormRequestar,
        sData : String
    ): DataResult<ContactFormRequest> {
        return retrofitRunner.execute {
            eltaRaService.submitContactForm(
                sData, request
            )
        }
    }
    /**
     * Latitude, longitude and distanceM are forwarded as doubles without validation or rounding.
     */
    suspend fun callGetFTTHEligibilityCoordinates(
        sData : String,
        latitude: Double,
        longitude: Double,
        distanceM: Double
    ) : DataResult<List<FTTHPinResponse>> {
        return retrofitRunner.execute {
            eltaRaService.getFtthPins(
                sData, latitude, longitude, distanceM
            )
        }
    }

    /**
     * The shortest wrapper here: only sData is passed.
     */
    suspend fun getCitiesAdsl(sData : String) : DataResult<List<City>> {
        return retrofitRunner.execute {
            eltaRaService.getAdslCities(sData)
        }
    }

    /**
     * language is forwarded as the second argument after sData.
     */
    suspend fun getBlocks(
        sData: String,
        language: String
    ) : DataResult<List<FtthFormBlockResponse>> {
        return retrofitRunner.execute {
            // The remaining parameters of the service call keep their defaults
            eltaRaService.getFtthFormBlocks(
                sData,
                language
            )
        }
    }
}
