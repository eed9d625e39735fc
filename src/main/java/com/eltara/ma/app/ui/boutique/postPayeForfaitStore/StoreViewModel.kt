/*
 * Runs the store's product-listing, cart, contact-form and identity-upload requests, and keeps
 * their results as observable state for the screens. Each public method starts a coroutine through
 * launchOnUi, posts UiResult.Loading to one LiveData, calls one StoreRepository method, and then
 * posts the converted response to that same LiveData. Screens observe the read-only views and call
 * the matching clear method to reset a stream to null once they have handled its result. Every
 * repository call receives the string from Base64Encoder.encodeInfoBase64() with all whitespace
 * stripped. Only the FTTH eligibility coroutine is kept as a field, so a new lookup can cancel the
 * one still running.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequest
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.data.models.boutique.offers.FtthFormBlockResponse
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequestar
import com.eltara.ma.app.data.models.boutique.offers.FTTHPinResponse
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.identification.StoreOcrRequest
import com.eltara.ma.app.data.models.identification.StoreOcrResponse
import com.eltara.ma.app.data.models.simType.ParcoursItem
import com.eltara.ma.app.data.models.store.CustomOption
import com.eltara.ma.app.data.models.store.Filter
import com.eltara.ma.app.data.models.store.MdnListeMock
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.RequestAddProduct
import com.eltara.ma.app.data.models.store.RequestAddProductMDN
import com.eltara.ma.app.data.models.store.RequestPhoneNumber
import com.eltara.ma.app.data.models.store.RequestRouter
import com.eltara.ma.app.data.models.store.Requestforfait
import com.eltara.ma.app.data.models.store.cart.AddTOCartResponse
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.data.repositories.StoreRepository
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Job
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import session.Base64Encoder
import java.io.File

/**
 * Each MutableLiveData here is private and exposed only through a LiveData view of the same type,
 * so screens can observe it but only these methods can write to it. Writes use value, which
 * LiveData accepts only on the main thread, so every block passed to launchOnUi depends on running
 * there.
 */
class StoreViewModel(private val repository: StoreRepository,) : BaseViewModel() {
    /**
     * Holds mobile offers from loadListProduct. Like every list stream here, it goes from Loading
     * to the converted response, and clearListProduct resets it to null.
     */
    private val listProduct = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listProductData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listProduct

    private val listProductAdsl = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listProductAdslData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listProductAdsl

    private val listProductFtth = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listProductFtthData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listProductFtth

    private val listProductIdar = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listProductIdarData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listProductIdar

    private val listProductModem = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listProductModemData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listProductModem

    private val listRoutersAdsl = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listRoutersAdslData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listRoutersAdsl

    private val listRouterFtth = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val listRouterFtthData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = listRouterFtth

    /**
     * Filled by loadBoxAdsl. That method asks for the same category string as loadListRoutersAdsl,
     * but through RequestPhoneNumber and getProduct, and the two results are kept in separate
     * streams.
     */
    private val boxAdsl = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val boxAdslData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = boxAdsl

    /**
     * Replaced as a whole by each loadBlocks call, whatever language was requested before; lists
     * for different languages are never merged.
     */
    private val blocks = MutableLiveData<UiResult<List<FtthFormBlockResponse>>>()
    val blocksData: LiveData<UiResult<List<FtthFormBlockResponse>>> = blocks

    private val phoneNumberProduct = MutableLiveData<UiResult<ArrayList<ProductItemStoreItem>>>()
    val phoneNumberProductData: LiveData<UiResult<ArrayList<ProductItemStoreItem>>> = phoneNumberProduct

    private val listMdn = MutableLiveData<UiResult<ArrayList<MdnListeMock>>>()
    val listMdnData: LiveData<UiResult<ArrayList<MdnListeMock>>> = listMdn

    /**
     * Filled by createCart, and reset by clearCreateCart so a screen that observes again does not
     * act on an old cart a second time.
     */
    private val createCart = MutableLiveData<UiResult<CreateCardResponse>>()
    val createCartData: LiveData<UiResult<CreateCardResponse>> = createCart

    private val addProduct = MutableLiveData<UiResult<Any>>()
    val addProductData: LiveData<UiResult<Any>> = addProduct

    private val addBox = MutableLiveData<UiResult<Any>>()
    val addBoxData: LiveData<UiResult<Any>> = addBox

    /**
     * Written by both addPhoneNumberProduct and addPhoneNumberProductWithMdn, so an observer
     * cannot tell from the value alone which of the two calls produced it.
     */
    private val addPhoneNumber = MutableLiveData<UiResult<Any>>()
    val addPhoneNumberData: LiveData<UiResult<Any>> = addPhoneNumber

    private val cart = MutableLiveData<UiResult<CartResponse>>()
    val cartData: LiveData<UiResult<CartResponse>> = cart

    private val tutorialNextSteps = MutableLiveData<UiResult<Any>>()
    val tutorialNextStepsData: LiveData<UiResult<Any>> = tutorialNextSteps

    private val citiesAdsl = MutableLiveData<UiResult<List<City>>>()
    val citiesAdslData: LiveData<UiResult<List<City>>> = citiesAdsl

    /**
     * Filled only by checkFtthEligibility and reset by cancelFtthEligibility.
     */
    private val ftthEligibility = MutableLiveData<UiResult<List<FTTHPinResponse>>>()
    val ftthEligibilityData: LiveData<UiResult<List<FTTHPinResponse>>> = ftthEligibility

    /**
     * Holds the latest FTTH eligibility coroutine. checkFtthEligibility replaces it and
     * cancelFtthEligibility cancels it; it is null until the first check.
     */
    private var ftthJob: Job? = null

    private val addCustomOptions = MutableLiveData<UiResult<Any>>()
    val addCustomOptionsData: LiveData<UiResult<Any>> = addCustomOptions

    private val allowedParcours = MutableLiveData<UiResult<List<ParcoursItem>>>()
    val allowedParcoursData: LiveData<UiResult<List<ParcoursItem>>> = allowedParcours

    private val storeOcr = MutableLiveData<UiResult<StoreOcrResponse>>()
    val storeOcrData: LiveData<UiResult<StoreOcrResponse>> = storeOcr

    /**
     * Written by both updateContactForm and updateContactFormAr. If both run at once, whichever
     * response arrives last sets the final value.
     */
    private val updateContactForm = MutableLiveData<UiResult<Any>>()
    val updateContactFormData: LiveData<UiResult<Any>> = updateContactForm

    private val storeProducts = MutableLiveData<UiResult<List<ProductItemStoreItem>>>()
    val storeProductsData: LiveData<UiResult<List<ProductItemStoreItem>>> = storeProducts

    /**
     * Filled by replaceCartProduct with a typed AddTOCartResponse, unlike the other add streams,
     * which hold Any.
     */
    private val updateCart = MutableLiveData<UiResult<AddTOCartResponse>>()
    val updateCartData: LiveData<UiResult<AddTOCartResponse>> = updateCart


    /**
     * Setting null makes LiveData deliver null to active observers, and to any observer that
     * attaches later, in place of the last result. Observers of this stream and every other
     * cleared stream must therefore accept null.
     */
    fun clearCreateCart() {
        createCart.value = null
    }

    fun clearListProduct() {
        listProduct.value = null
    }

    fun clearBoxAdsl() {
        boxAdsl.value = null
    }

    fun clearCart() {
        cart.value = null
    }

    fun clearListMdn() {
        listMdn.value = null
    }

    fun clearListProductModem() {
        listProductModem.value = null
    }

    fun clearAllowedParcours() {
        allowedParcours.value = null
    }

    fun clearStoreOcr() {
        storeOcr.value = null
    }

    /**
     * Cancels first and then clears, so observers see null rather than the Loading state left by
     * the cancelled request. If no check has started, ftthJob is null and the cancel call is
     * skipped.
     */
    fun cancelFtthEligibility() {
        ftthJob?.cancel()
        ftthEligibility.value = null
    }

    fun clearAddBox() {
        addBox.value = null
    }

    fun clearAddCustomOptions() {
        addCustomOptions.value = null
    }

    fun clearAddProduct() {
        addProduct.value = null
    }

    fun clearPhoneNumberProduct() {
        phoneNumberProduct.value = null
    }

    fun clearStoreProducts() {
        storeProducts.value = null
    }

    fun clearUpdateCart() {
        updateCart.value = null
    }

    /**
     * Sends the same RequestAddProduct(1) body to addProductToCart as addProduct, but reports on
     * updateCart, so a screen can follow a replacement apart from ordinary adds.
     */
    fun replaceCartProduct(cartId: String, productId: Int): Job {
        return launchOnUi {
            updateCart.value = UiResult.Loading
            // The encoded string has every whitespace character removed, line breaks included,
            // before it is sent. Every repository call in this class does the same.
            val responce = repository.addProductToCart(
                RequestAddProduct(1),
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId, productId
            )
            updateCart.value = responce.toUiResult()
        }
    }

    /**
     * Sends the same request as addProduct and addPhoneNumberProduct; only the LiveData written
     * differs, so each screen follows its own add without seeing the others.
     */
    fun addBox(cartId: String, productId: Int): Job {
        return launchOnUi {
            addBox.value = UiResult.Loading
            val requestAddProduct = RequestAddProduct(1)
            val responce = repository.addProductToCart(
                requestAddProduct,
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId, productId
            )
            addBox.value = responce.toUiResult()
        }
    }

    /**
     * Unlike the other add methods, the body comes from the caller, so any custom options it
     * carries reach addProductToCart unchanged.
     */
    fun addCustomOptionsToCart(
        cartId: String,
        request: RequestAddProductMDN,
        productId: Int
    ): Job {
        return launchOnUi {
            addCustomOptions.value = UiResult.Loading
            val responce = repository.addProductToCart(
                request,
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId,
                productId
            )
            addCustomOptions.value = responce.toUiResult()
        }
    }

    fun addPhoneNumberProduct(cartId: String, productId: Int): Job {
        return launchOnUi {
            addPhoneNumber.value = UiResult.Loading
            val requestAddProduct = RequestAddProduct(1)
            val responce = repository.addProductToCart(
                requestAddProduct,
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId, productId
            )
            addPhoneNumber.value = responce.toUiResult()
        }
    }

    /**
     * For an mdn value X, the body is RequestAddProductMDN(1, [CustomOption("mdn", X)]): a
     * one-element option list with the same fixed first argument as the plain add methods.
     */
    fun addPhoneNumberProductWithMdn(cartId: String, productId: Int, mdn: String): Job {
        return launchOnUi {
            addPhoneNumber.value = UiResult.Loading
            val customOptions = CustomOption("mdn", mdn)
            val customOptionslist = ArrayList<CustomOption>()
            customOptionslist.add(customOptions)
            val requestAddProductMDN = RequestAddProductMDN(1, customOptionslist)
            val responce = repository.addProductToCart(
                requestAddProductMDN,
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId, productId
            )
            addPhoneNumber.value = responce.toUiResult()
        }
    }

    fun addProduct(cartId: String, productId: Int): Job {
        return launchOnUi {
            addProduct.value = UiResult.Loading
            val requestAddProduct = RequestAddProduct(1)
            val responce = repository.addProductToCart(
                requestAddProduct,
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                cartId, productId
            )
            addProduct.value = responce.toUiResult()
        }
    }

    /**
     * The three Doubles go to callGetFTTHEligibilityCoordinates unchanged, and the list of
     * FTTHPinResponse it returns ends up in ftthEligibility.
     */
    fun checkFtthEligibility(latitude: Double, longitude: Double, dist: Double): Job {
        // Drops any eligibility request still running before starting a new one
        cancelFtthEligibility()
        ftthJob = launchOnUi {
            ftthEligibility.value = UiResult.Loading
            val responce = repository.callGetFTTHEligibilityCoordinates(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                latitude, longitude, dist
            )
            ftthEligibility.value = responce.toUiResult()
        }
        // Cannot be null here, because ftthJob was assigned just above in this same call on the
        // main thread.
        return ftthJob!!
    }

    /**
     * documentVerso may be null for a one-sided document; the recto path is always required and
     * always compressed.
     */
    fun uploadStoreOcr(
        request: StoreOcrRequest,
        documentRectoPath: String,
        documentVerso: String?,
    ): Job {
        val job = launchOnUi {
            storeOcr.value = UiResult.Loading
            // This depends on StoreOfferActivity.instance having been set before the upload starts.
            val context = StoreOfferActivity.instance.baseContext
            val repositoryCompact = Compressor.compress(context, File(documentRectoPath))
            val documentRecto = MultipartBody.Part.createFormData(
                "documentRecto",
                repositoryCompact.name,
                repositoryCompact.asRequestBody("image/*".toMediaType())
            )
            // Stays null when no verso path is given, and callStoreOCR then receives that null as
            // the verso part.
            var documentVersoBody: MultipartBody.Part? = null

            if (documentVerso != null) {
                val repositoryCompact = Compressor.compress(context, File(documentVerso))
                documentVersoBody = MultipartBody.Part.createFormData(
                    "documentVerso",
                    repositoryCompact.name,
                    repositoryCompact.asRequestBody("image/*".toMediaType())
                )
            }

            // Each text field of the request becomes its own text/plain body, so it can travel in
            // the same multipart request as the image parts.
            val motif = request.motif.toRequestBody("text/plain".toMediaTypeOrNull())
            val documentType =
                request.documentType.toRequestBody("text/plain".toMediaTypeOrNull())
            val cartId = request.cartId.toRequestBody("text/plain".toMediaTypeOrNull())
            // The argument order is the encoded string, recto, verso, document type, cart id and
            // motif, which differs from the order the bodies are built above.
            val responce = repository.callStoreOCR(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                documentRecto,
                documentVersoBody,
                documentType,
                cartId,
                motif,
            )
            storeOcr.value = responce.toUiResult()
        }
        return job
    }

    /**
     * guest is forwarded unchanged, including null.
     */
    fun createCart(guest: Boolean?): Job {
        return launchOnUi {
            createCart.value = UiResult.Loading
            val responce = repository.createCart(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), guest
            )
            createCart.value = responce.toUiResult()
        }
    }

    /**
     * Shares updateContactForm with updateContactFormAr; the two differ only in request type and
     * in the repository method they call.
     */
    fun updateContactForm(request: ContactFormRequest): Job {
        return launchOnUi {
            updateContactForm.value = UiResult.Loading
            val responce = repository.updateContactForm(
                request,Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            updateContactForm.value = responce.toUiResult()
        }
    }

    /**
     * The language string goes to getBlocks unchanged, and its result replaces what blocks held
     * before.
     */
    fun loadBlocks(language: String): Job {
        return launchOnUi {
            blocks.value = UiResult.Loading
            val responce = repository.getBlocks(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), language
            )
            blocks.value = responce.toUiResult()
        }
    }
    fun updateContactFormAr(request: ContactFormRequestar): Job {
        return launchOnUi {
            updateContactForm.value = UiResult.Loading
            val responce = repository.updateContactFormar(
                request,Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            updateContactForm.value = responce.toUiResult()
        }
    }
    fun loadBoxAdsl(): Job {
        return launchOnUi {
            boxAdsl.value = UiResult.Loading
            // Only a category string is sent here, without the Filter list that the Requestforfait
            // loaders add.
            val requestForfait = RequestPhoneNumber(
                "modem-4g"
            )
            val responce = repository.getProduct(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            boxAdsl.value = responce.toUiResult()
        }
    }

    /**
     * key and withJourney default to null and are forwarded as they are, so loadCart(id) sends
     * both as null.
     */
    fun loadCart(cartId: String, key: String? = null, withJourney: Boolean? = null): Job {
        return launchOnUi {
            cart.value = UiResult.Loading
            val responce =
                repository.getCart(
                    Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), cartId, key,
                    withJourney
                )
            cart.value = responce.toUiResult()
        }
    }

    fun loadCitiesAdsl(): Job {
        return launchOnUi {
            citiesAdsl.value = UiResult.Loading
            val responce =
                repository.getCitiesAdsl(
                    Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
                )
            citiesAdsl.value = responce.toUiResult()
        }
    }

    /**
     * The literal "psp.*" goes in as a fixed argument between the encoded string and cardId.
     */
    fun loadAllowedParcours(cardId: String): Job {
        return launchOnUi {
            allowedParcours.value = UiResult.Loading
            val responce =
                repository.getListAllowedParcours(
                    Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                    "psp.*",
                    cardId
                )
            allowedParcours.value = responce.toUiResult()
        }
    }

    /**
     * lockToken is passed through unchanged; the result goes to listMdn, which clearListMdn
     * resets.
     */
    fun loadListMdn(lockToken: String): Job {
        return launchOnUi {
            listMdn.value = UiResult.Loading
            val responce =
                repository.getListMdn(
                    Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), lockToken
                )
            listMdn.value = responce.toUiResult()
        }
    }

    /**
     * Builds a Requestforfait for the "mobile-offer" category with a single Filter(true). The
     * adsl, ftth and idar loaders below use the same shape and differ only in category and target
     * stream.
     */
    fun loadListProduct(): Job {
        return launchOnUi {
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            listProduct.value = UiResult.Loading
            val requestForfait = Requestforfait(
                "mobile-offer", listOf(Filter(true))
            )
            val responce = repository.getProduct(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listProduct.value = responce.toUiResult()
        }
    }

    fun loadListProductAdsl(): Job {
        return launchOnUi {
            listProductAdsl.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestForfait = Requestforfait(
                "adsl", listOf(Filter(true))
            )
            val responce = repository.getProduct(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listProductAdsl.value = responce.toUiResult()
        }
    }

    fun loadListProductFtth(): Job {
        return launchOnUi {
            listProductFtth.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestForfait = Requestforfait(
                "ftth", listOf(Filter(true))
            )
            val responce = repository.getProduct(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listProductFtth.value = responce.toUiResult()
        }
    }

    fun loadListProductIdar(): Job {
        return launchOnUi {
            listProductIdar.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestForfait = Requestforfait(
                "idar", listOf(Filter(true))
            )
            val responce = repository.getProduct(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listProductIdar.value = responce.toUiResult()
        }
    }

    /**
     * Calls getProducts instead of getProduct, like loadListRoutersAdsl, with a "box-et-routeur"
     * Requestforfait and one Filter(true).
     */
    fun loadListProductModem(): Job {
        return launchOnUi {
            listProductModem.value = UiResult.Loading
            val requestForfait = Requestforfait(
                "box-et-routeur",listOf(Filter(true))
            )
            val responce = repository.getProducts(
                requestForfait, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listProductModem.value = responce.toUiResult()
        }
    }

    /**
     * Asks for "box-fibre" products tied to idForfait through RequestRouter, which carries the
     * chosen offer's id in place of a filter list.
     */
    fun loadListRouterFtth(idForfait: Int): Job {
        return launchOnUi {
            listRouterFtth.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestAdsl = RequestRouter(
                "box-fibre", idForfait
            )
            val responce = repository.getProduct(
                requestAdsl, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listRouterFtth.value = responce.toUiResult()
        }
    }

    /**
     * Requests the "modem-4g" category as a Requestforfait through getProducts, whereas
     * loadBoxAdsl requests the same category through getProduct and a different request type.
     */
    fun loadListRoutersAdsl(): Job {
        return launchOnUi {
            listRoutersAdsl.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestAdsl = Requestforfait(
                "modem-4g", listOf(Filter(true))
            )
            val responce = repository.getProducts(
                requestAdsl, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            listRoutersAdsl.value = responce.toUiResult()
        }
    }

    /**
     * Sends RequestPhoneNumber with only the "choix-de-numeros" category; clearPhoneNumberProduct
     * resets the result.
     */
    fun loadPhoneNumberProduct(): Job {
        return launchOnUi {
            phoneNumberProduct.value = UiResult.Loading
            val filter = ArrayList<Filter>()
            val filter1 = Filter(true)
            filter.add(filter1)
            val requestPhoneNumber = RequestPhoneNumber(
                "choix-de-numeros"
            )
            val responce = repository.getProduct(
                requestPhoneNumber, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            )
            phoneNumberProduct.value = responce.toUiResult()
        }
    }

    /**
     * The code is passed to getNextStepTutorial unchanged. tutorialNextSteps keeps its last
     * result, and a newly attached observer receives it at once.
     */
    fun loadTutorialNextSteps(code: String): Job {
        return launchOnUi {
            tutorialNextSteps.value = UiResult.Loading
            val responce = repository.getNextStepTutorial(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), code
            )
            tutorialNextSteps.value = responce.toUiResult()
        }
    }

    /**
     * Starts without a value, so observers of testState receive nothing until setGoToNextStep is
     * first called.
     */
    private val goToNextStepLiveData = MutableLiveData<UiResult<Boolean>>()
    /** Tells the offers step that it may go on to the next step. */
    val testState: LiveData<UiResult<Boolean>> = goToNextStepLiveData

    /**
     * Posts Success directly, with no Loading step. LiveData notifies on every assignment, so two
     * calls with the same flag notify observers twice.
     */
    fun setGoToNextStep(goToNextStep: Boolean) {
        goToNextStepLiveData.value = UiResult.Success(goToNextStep)
    }
}
