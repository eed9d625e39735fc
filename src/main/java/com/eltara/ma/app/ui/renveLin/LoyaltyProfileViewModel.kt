/*
 * Exposes loyalty-program network calls to the UI as LiveData streams, with one private mutable
 * stream and one read-only view per call. Each fetch method starts a coroutine that publishes
 * UiResult.Loading, builds a fresh info string from Base64Encoder with whitespace removed, calls
 * the matching LoyaltyProfileRepository method, and publishes the result converted with
 * toUiResult. Each clear method writes null to its stream, so observers can tell "nothing
 * requested" apart from loading or a result. Only the display-profile request keeps its Job in
 * shared state (activeJob) so it can be cancelled later; every other method just returns its Job
 * to the caller. Several calls also read AppState when they run, for a number label or the raffle
 * id.
 */
package com.eltara.ma.app.ui.renveLin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.renveLin.CampaignKdoResponse
import com.eltara.ma.app.data.models.renveLin.GetDisplayLoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.HistoricResponseEarn
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageRequest
import com.eltara.ma.app.data.models.renveLin.ConsumePartnersAdvantageResponse
import com.eltara.ma.app.data.models.renveLin.GameEligibilityResponse
import com.eltara.ma.app.data.models.renveLin.NextCompagne
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.data.models.renveLin.RaffleWinnersResponseItem
import com.eltara.ma.app.data.models.renveLin.RequestTakeLoyalty
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventRequest
import com.eltara.ma.app.data.repositories.LoyaltyProfileRepository
import com.eltara.ma.app.util.AppState
import app.image.toBearerToken
import kotlinx.coroutines.Job
import session.Base64Encoder

/**
 * The repository is the only dependency passed in, and every network call in this class goes
 * through it. The coroutine builders launchOnUi and backgroundCoroutine come from BaseViewModel.
 */
class LoyaltyProfileViewModel(private val repository: LoyaltyProfileRepository) : BaseViewModel() {
    /**
     * The nullable element type lets the clear method reset the stream to null. Every stream below
     * follows the same pattern.
     */
    private val _loyaltyDisplayProfile = MutableLiveData<UiResult<GetDisplayLoyaltyProfileResponse>?>()
    val loyaltyDisplayProfile: LiveData<UiResult<GetDisplayLoyaltyProfileResponse>?> =
        _loyaltyDisplayProfile

    /**
     * Holds the Job of the latest fetchLoyaltyDisplayProfile call, or null once that job has
     * completed. No other fetch writes it, so cancelLoyaltyDisplayProfile can only reach the
     * display-profile request.
     */
    private var activeJob: Job? = null

    private val _historicalEarn = MutableLiveData<UiResult<HistoricResponseEarn>?>()
    val historicalEarn: LiveData<UiResult<HistoricResponseEarn>?> = _historicalEarn

    /**
     * Star-projected streams accept whatever type toUiResult yields for their repository call, so
     * observers have to check or cast the payload themselves.
     */
    private val _historicalGift = MutableLiveData<UiResult<*>?>()
    val historicalGift: LiveData<UiResult<*>?> = _historicalGift

    private val _nextCompagne = MutableLiveData<UiResult<NextCompagne>?>()
    val nextCompagne: LiveData<UiResult<NextCompagne>?> = _nextCompagne

    private val _takeLoyalty = MutableLiveData<UiResult<*>?>()
    val takeLoyalty: LiveData<UiResult<*>?> = _takeLoyalty

    private val _currentRaffle = MutableLiveData<UiResult<*>?>()
    val currentRaffle: LiveData<UiResult<*>?> = _currentRaffle

    private val _eligibilityGame = MutableLiveData<UiResult<GameEligibilityResponse>?>()
    val eligibilityGame: LiveData<UiResult<GameEligibilityResponse>?> = _eligibilityGame

    private val _raffleWinners = MutableLiveData<UiResult<List<RaffleWinnersResponseItem>>?>()
    val raffleWinners: LiveData<UiResult<List<RaffleWinnersResponseItem>>?> = _raffleWinners

    private val _participateRaffle = MutableLiveData<UiResult<ParticipateResponse>?>()
    val participateRaffle: LiveData<UiResult<ParticipateResponse>?> = _participateRaffle

    private val _ticketingEvents = MutableLiveData<UiResult<*>?>()
    val ticketingEvents: LiveData<UiResult<*>?> = _ticketingEvents

    private val _participateToEvent = MutableLiveData<UiResult<*>?>()
    val participateToEvent: LiveData<UiResult<*>?> = _participateToEvent

    private val _cguCheck = MutableLiveData<UiResult<*>?>()
    val cguCheck: LiveData<UiResult<*>?> = _cguCheck

    private val _partnersAdvantages = MutableLiveData<UiResult<List<PartnerAdvantageItem>>?>()
    val partnersAdvantages: LiveData<UiResult<List<PartnerAdvantageItem>>?> = _partnersAdvantages

    private val _partnersAdvantagesHistory =
        MutableLiveData<UiResult<List<PartnerAdvantageItem>>?>()
    val partnersAdvantagesHistory: LiveData<UiResult<List<PartnerAdvantageItem>>?> =
        _partnersAdvantagesHistory

    private val _consumePartnersAdvantage =
        MutableLiveData<UiResult<ConsumePartnersAdvantageResponse>?>()
    val consumePartnersAdvantage: LiveData<UiResult<ConsumePartnersAdvantageResponse>?> =
        _consumePartnersAdvantage

    private val _loyaltyProfile = MutableLiveData<UiResult<*>?>()
    val loyaltyProfile: LiveData<UiResult<*>?> = _loyaltyProfile

    private val _pointsHistory = MutableLiveData<UiResult<*>?>()
    val pointsHistory: LiveData<UiResult<*>?> = _pointsHistory

    private val _faq = MutableLiveData<UiResult<*>?>()
    val faq: LiveData<UiResult<*>?> = _faq

    private val _kdo = MutableLiveData<UiResult<*>?>()
    val kdo: LiveData<UiResult<*>?> = _kdo

    private val _campaign = MutableLiveData<UiResult<CampaignKdoResponse>?>()
    val campaign: LiveData<UiResult<CampaignKdoResponse>?> = _campaign

    private val _kdoHistory = MutableLiveData<UiResult<*>?>()
    val kdoHistory: LiveData<UiResult<*>?> = _kdoHistory

    private val _consumeKdo = MutableLiveData<UiResult<*>?>()
    val consumeKdo: LiveData<UiResult<*>?> = _consumeKdo

    private val _tombolaButton = MutableLiveData<UiResult<*>?>()
    val tombolaButton: LiveData<UiResult<*>?> = _tombolaButton

    /**
     * Unlike most fetches here, this one publishes with postValue, so Loading and the result reach
     * observers later on the main thread rather than at the moment of the call. A second call does
     * not cancel the first: activeJob moves to the newer job, and both requests may still publish.
     */
    fun fetchLoyaltyDisplayProfile(
        mdn: String,
        token: String,
        mdnsegmentation: String,
    ): Job {
        return launchOnUi {
            _loyaltyDisplayProfile.postValue(UiResult.Loading)
            // The info string is recomputed for every request, and every whitespace character is
            // removed, so "ab c\nd" becomes "abcd". The same step appears in every fetch below.
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // The arguments are positional, and mdn goes before mdnsegmentation here.
            // fetchHistoricalEarn passes them to getHistoricearn in the reverse order, so each
            // order must match its own repository signature.
            _loyaltyDisplayProfile.postValue(
                repository.getLoyaltyProfile(
                    info,
                    "Bearer $token",
                    mdn,
                    mdnsegmentation,
                ).toUiResult()
            )
        }.also { job ->
            activeJob = job
            // invokeOnCompletion also fires on failure and cancellation. After the request ends in
            // any way, activeJob is null unless a newer request has replaced it.
            job.invokeOnCompletion { if (activeJob === job) activeJob = null }
        }
    }

    // Clears the loyalty display profile and cancels the running display profile request, if any
    fun cancelLoyaltyDisplayProfile() {
        // The local copy keeps the null check and the cancel on the same job, even if a completion
        // handler resets activeJob in the meantime.
        val job = activeJob
        if (job != null) {
            // Only the loyaltyDisplayProfile stream is cleared, and loyaltyProfile keeps its
            // value. Nothing is cleared when no display-profile request is recorded.
            clearLoyaltyDisplayProfile()
            // A recorded job can already be finishing. Calling cancel on a completed job has no
            // effect, so this check only skips a no-op.
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    fun clearLoyaltyDisplayProfile() {
        // setValue applies at once and must run on the main thread. A postValue issued earlier by
        // fetchLoyaltyDisplayProfile that has not yet been delivered still arrives afterwards and
        // replaces this null.
        _loyaltyDisplayProfile.setValue(null)
    }

    /**
     * This uses setValue inside launchOnUi, which works only if launchOnUi runs its block on the
     * main thread, because LiveData.setValue throws on other threads. The same holds for every
     * launchOnUi method below that uses setValue.
     */
    fun fetchHistoricalEarn(mdn: String, token: String, mdnsegmentation: String): Job {
        return launchOnUi {
            _historicalEarn.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // mdnsegmentation goes before mdn here. The caller's token gets the "Bearer " prefix
            // in this method, so callers pass the raw token.
            _historicalEarn.setValue(
                repository.getHistoricearn(info, "Bearer $token", mdnsegmentation, mdn)
                    .toUiResult(),
            )
        }
    }

    fun clearHistoricalEarn() {
        _historicalEarn.setValue(null)
    }

    fun fetchHistoricalGift(mdn: String, token: String): Job {
        return launchOnUi {
            _historicalGift.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // The second credential is not a parameter. It is built from
            // AppState.selectedNumberLabel when the coroutine runs, so a change to that label
            // between calls changes what is sent.
            _historicalGift.setValue(
                repository.getHistoricgift(
                    info,
                    "Bearer $token",
                    "Bearer ${AppState.selectedNumberLabel}",
                    mdn,
                ).toUiResult()
            )
        }
    }

    fun clearHistoricalGift() {
        _historicalGift.setValue(null)
    }

    fun fetchNextCompagne(mdn: String, token: String): Job {
        return launchOnUi {
            _nextCompagne.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            // This uses the same header pair as fetchHistoricalGift: the caller's token plus the
            // label read from AppState at run time.
            _nextCompagne.setValue(
                repository.getNextcompgne(
                    info,
                    "Bearer $token",
                    "Bearer ${AppState.selectedNumberLabel}",
                    mdn,
                ).toUiResult()
            )
        }
    }

    fun clearNextCompagne() {
        _nextCompagne.setValue(null)
    }

    /**
     * The request object goes to takeloyalty unchanged, after the two Bearer values. The result
     * lands on takeLoyalty, whose star type leaves the payload type for the observer to check.
     */
    fun takeLoyalty(requeste: RequestTakeLoyalty, token: String): Job {
        return launchOnUi {
            _takeLoyalty.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            _takeLoyalty.setValue(
                repository.takeloyalty(
                    info, "Bearer $token",
                    "Bearer ${AppState.selectedNumberLabel}", requeste
                ).toUiResult()
            )
        }
    }

    fun clearTakeLoyalty() {
        _takeLoyalty.setValue(null)
    }

    fun fetchCurrentRaffle(autorisation: String, segmetation: String): Job {
        return launchOnUi {
            _currentRaffle.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // raffleId is read from AppState when the coroutine runs. Both tokens get
            // their "Bearer " prefix here, so callers pass raw values.
            _currentRaffle.setValue(
                repository.getCurrentRaffle(
                    info,
                    "Bearer " + autorisation,
                    "Bearer " + segmetation,
                    AppState.raffleId
                ).toUiResult()
            )
        }
    }

    fun clearCurrentRaffle() {
        _currentRaffle.setValue(null)
    }

    /**
     * This shares the raffle-id source and prefixing rules of fetchCurrentRaffle.
     * AppState.raffleId must hold the same value during both calls for the two streams to describe
     * the same raffle.
     */
    fun fetchEligibilityGame(autorisation: String, segmetation: String): Job {
        return launchOnUi {
            _eligibilityGame.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _eligibilityGame.setValue(
                repository.getEligilibliteGame(
                    info,
                    "Bearer " + autorisation,
                    "Bearer " + segmetation,
                    AppState.raffleId
                ).toUiResult()
            )
        }
    }

    fun clearEligibilityGame() {
        _eligibilityGame.setValue(null)
    }

    /**
     * The stream is typed as a list, so observers get List<RaffleWinnersResponseItem> without
     * casting. The raffle id again comes from AppState at run time.
     */
    fun fetchRaffleWinners(autorisation: String, segmetation: String): Job {
        return launchOnUi {
            _raffleWinners.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _raffleWinners.setValue(
                repository.getRaffleWinners(
                    info,
                    "Bearer " + autorisation,
                    "Bearer " + segmetation,
                    AppState.raffleId
                ).toUiResult()
            )
        }
    }

    fun clearRaffleWinners() {
        _raffleWinners.setValue(null)
    }

    /**
     * This takes the same inputs as the other raffle calls and reads AppState.raffleId when the
     * coroutine runs. It therefore acts on whatever raffle id is stored there at that moment.
     */
    fun participateRaffle(autorisation: String, segmetation: String): Job {
        return launchOnUi {
            _participateRaffle.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _participateRaffle.setValue(
                repository.getParticipateRaffle(
                    info,
                    "Bearer " + autorisation,
                    "Bearer " + segmetation,
                    AppState.raffleId
                ).toUiResult()
            )
        }
    }

    fun clearParticipateRaffle() {
        _participateRaffle.setValue(null)
    }

    fun fetchTicketingEvents(authorization: String, mdnSegmentation: String): Job {
        return launchOnUi {
            _ticketingEvents.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            // The Bearer form comes from the toBearerToken extension, not from the literal "Bearer
            // " prefix used elsewhere in this class.
            _ticketingEvents.setValue(
                repository.getTicketingEvents(
                    info,
                    authorization.toBearerToken(),
                    mdnSegmentation.toBearerToken(),
                ).toUiResult()
            )
        }
    }

    fun clearTicketingEvents() {
        _ticketingEvents.setValue(null)
    }

    /**
     * Participates to a ticketing event
     */
    fun participateToEvent(
        autorization: String,
        mdnSegmentation: String,
        request: TicketingParticipateEventRequest,
    ): Job {
        return launchOnUi {
            _participateToEvent.setValue(UiResult.Loading)
            // The "\\s+" pattern removes each run of whitespace in one match. It gives the same
            // result as the "\\s" pattern used elsewhere: "a  b" becomes "ab" either way.
            val info = Base64Encoder.encodeInfoBase64().replace("\\s+".toRegex(), "")

            // The request is passed after the two prefixed credentials. Callers pass both
            // credentials raw.
            _participateToEvent.setValue(
                repository.callParticipateToEvent(
                    info, "Bearer " + autorization,
                    "Bearer " + mdnSegmentation, request
                ).toUiResult()
            )
        }
    }

    fun clearParticipateToEvent() {
        _participateToEvent.setValue(null)
    }

    /**
     * This call takes no credentials. Only the info string and the action code are sent, and the
     * action code is passed by name as actionCode.
     */
    fun fetchCgu(actionCode: String): Job {
        return launchOnUi {
            _cguCheck.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _cguCheck.setValue(
                repository.callCGU(
                    info,
                    actionCode = actionCode,
                ).toUiResult()
            )
        }
    }

    fun clearCguCheck() {
        _cguCheck.setValue(null)
    }

    fun fetchPartnersAdvantages(
        authorization: String,
        mdnSegmentation: String,
        accountId: String,
        category: String,
    ): Job {
        return launchOnUi {
            _partnersAdvantages.setValue(UiResult.Loading)

            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            // Named arguments are used, so their order here need not follow the repository
            // signature. dashboard is always false from this method.
            _partnersAdvantages.setValue(
                repository.getPartnersAdvantages(
                    authorization = "Bearer $authorization",
                    mdnSegmentation = "Bearer $mdnSegmentation",
                    accountId = accountId,
                    category = category,
                    sData = info,
                    dashboard = false
                ).toUiResult()
            )
        }
    }

    fun clearPartnersAdvantages() {
        _partnersAdvantages.setValue(null)
    }

    fun fetchPartnersAdvantagesHistory(
        authorization: String,
        mdnSegmentation: String,
        accountId: String,
        category: String,
    ): Job {
        // The inputs are the same as in fetchPartnersAdvantages, but they are passed positionally
        // and there is no dashboard flag.
        return launchOnUi {
            _partnersAdvantagesHistory.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            _partnersAdvantagesHistory.setValue(
                repository.getPartnersAdvantagesHistory(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    accountId,
                    category
                ).toUiResult()
            )
        }
    }

    fun clearPartnersAdvantagesHistory() {
        _partnersAdvantagesHistory.setValue(null)
    }

    /**
     * accountId and request follow the two Bearer values, in that order.
     */
    fun consumePartnersAdvantage(
        authorization: String,
        mdnSegmentation: String,
        accountId: String,
        request: ConsumePartnersAdvantageRequest,
    ): Job {
        return launchOnUi {
            _consumePartnersAdvantage.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            _consumePartnersAdvantage.setValue(
                repository.callConsumePartnersAdvantage(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    accountId,
                    request
                ).toUiResult()
            )
        }
    }

    /**
     * Only this stream is reset. partnersAdvantages and its history keep their values, so
     * refreshing those lists after a consume takes a separate fetch call.
     */
    fun clearConsumePartnersAdvantage() {
        _consumePartnersAdvantage.setValue(null)
    }


    /**
     * This is the only method here built on backgroundCoroutine. It publishes with postValue,
     * which may be called from any thread. Its Job is returned but not stored in activeJob, so
     * cancelLoyaltyDisplayProfile cannot reach it.
     */
    fun fetchLoyaltyProfile(authorization: String, mdnSegmentation: String): Job {
        return backgroundCoroutine {
            _loyaltyProfile.postValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            _loyaltyProfile.postValue(
                repository.callGetLoyaltyProfile(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation"
                ).toUiResult()
            )
        }
    }

    fun clearLoyaltyProfile() {
        // This setValue must run on the main thread, even though the stream is filled with
        // postValue.
        _loyaltyProfile.setValue(null)
    }

    /**
     * accountId and type are forwarded in that order after the two Bearer values.
     */
    fun fetchPointsHistory(
        authorization: String,
        mdnSegmentation: String,
        accountId: String,
        type: String,
    ): Job {
        return launchOnUi {
            _pointsHistory.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _pointsHistory.setValue(
                repository.callGetPointsHistory(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    accountId,
                    type
                ).toUiResult()
            )
        }
    }

    fun clearPointsHistory() {
        _pointsHistory.setValue(null)
    }

    /**
     * Like fetchCgu, this sends only the info string and the action code, with no credentials.
     */
    fun fetchFaq(actionCode: String): Job {
        return launchOnUi {
            _faq.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _faq.setValue(
                repository.callFAQ(info, actionCode).toUiResult()
            )
        }
    }

    fun clearFaq() {
        _faq.setValue(null)
    }

    /**
     * fetchKdo and fetchCampaign send the same inputs but call different repository methods and
     * publish to separate streams. Only the campaign stream is typed.
     */
    fun fetchKdo(authorization: String, mdnSegmentation: String): Job {
        return launchOnUi {
            _kdo.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _kdo.setValue(
                repository.callGetKDO(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation"
                ).toUiResult()
            )
        }
    }

    fun clearKdo() {
        _kdo.setValue(null)
    }

    fun fetchCampaign(authorization: String, mdnSegmentation: String): Job {
        return launchOnUi {
            _campaign.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _campaign.setValue(
                repository.callGetCampaignKDO(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation"
                ).toUiResult()
            )
        }
    }

    fun clearCampaign() {
        _campaign.setValue(null)
    }

    /**
     * accountId is added after the two Bearer values.
     */
    fun fetchKdoHistory(
        authorization: String,
        mdnSegmentation: String,
        accountId: String,
    ): Job {
        return launchOnUi {
            _kdoHistory.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _kdoHistory.setValue(
                repository.callGetKDOHistory(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    accountId
                ).toUiResult()
            )
        }
    }

    fun clearKdoHistory() {
        _kdoHistory.setValue(null)
    }

    /**
     * idLm goes before accountId. Both are positional String arguments, so swapping them at a call
     * site still compiles.
     */
    fun consumeKdoPoints(
        authorization: String,
        mdnSegmentation: String,
        idLm: String,
        accountId: String,
    ): Job {
        return launchOnUi {
            _consumeKdo.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _consumeKdo.setValue(
                repository.callConsumeKDO(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    idLm,
                    accountId
                ).toUiResult()
            )
        }
    }

    fun clearConsumeKdo() {
        _consumeKdo.setValue(null)
    }

    /**
     * The raffle id is a parameter here, unlike the raffle calls above, which read
     * AppState.raffleId.
     */
    fun postTombolaButtonClicked(
        authorization: String,
        mdnSegmentation: String,
        raffleId: Long,
    ): Job {
        return launchOnUi {
            _tombolaButton.setValue(UiResult.Loading)
            val info = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            _tombolaButton.setValue(
                repository.postTombolaButtonClicked(
                    info,
                    "Bearer $authorization",
                    "Bearer $mdnSegmentation",
                    raffleId
                ).toUiResult()
            )
        }
    }

    /**
     * LiveData hands its latest value to each new observer, so this and the other clear methods
     * keep an old result from being shown again after an observer subscribes anew.
     */
    fun clearTombolaButton() {
        _tombolaButton.setValue(null)
    }

}
