/*
 * Wraps a set of ApiService calls as suspend functions. Each one forwards its arguments unchanged
 * and in a fixed position to a single ApiService method inside retrofitRunner.execute, and returns
 * the DataResult that execute yields. No method keeps state, checks or defaults its arguments, or
 * calls another method of this class, so callers may use them in any order. Callers must supply
 * sData and, for most calls, a token and a segmentation value on every call.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.cgu.CGU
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
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

/**
 * Holds only the two constructor collaborators and never reassigns them. This class has no
 * try/catch, so any handling of network or parsing failure comes from retrofitRunner.execute or
 * reaches the caller.
 */
class LoyaltyProfileRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * One of only two methods, with callFAQ, that send no authorization or segmentation value;
     * only sData and actionCode reach getCguByAction.
     */
    suspend fun callCGU(sData: String?,
                        actionCode: String?) : DataResult<CGU> {
        return retrofitRunner.execute {
            eltaRaService.getCguByAction(sData, actionCode)
        }
    }

    /**
     * All five values are passed by position, so this order must match consumeKdo's own parameter
     * order; swapping idLm and accountId here would compile, since both are String?.
     */
    suspend fun callConsumeKDO(sData: String?,
                               authorization: String?,
                               mdnSegmentation: String?,
                               idLm: String?,
                               accountId: String?) : DataResult<KDOConsumeResponse> {
        return retrofitRunner.execute {
            eltaRaService.consumeKdo(sData, authorization, mdnSegmentation, idLm, accountId)
        }
    }

    /**
     * request may be null and is passed through as is; building the body is left to the caller.
     */
    suspend fun callConsumePartnersAdvantage(sData: String?,
                           authorization: String?,
                           mdnSegmentation: String?,
                           accountId: String?,
                           request: ConsumePartnersAdvantageRequest?) : DataResult<ConsumePartnersAdvantageResponse> {
        return retrofitRunner.execute {
            eltaRaService.consumePartnerAdvantage(sData, authorization, mdnSegmentation, accountId, request)
        }
    }

    /**
     * Same two-argument shape as callCGU, but it targets getTutorialByCode and yields
     * TutorialData.
     */
    suspend fun callFAQ(sData: String?,
                        actionCode: String?) : DataResult<TutorialData> {
        return retrofitRunner.execute {
            eltaRaService.getTutorialByCode(sData, actionCode)
        }
    }

    /**
     * Takes the same three inputs as callGetKDO but calls getKdoCampaign, so the two are not
     * interchangeable even though their signatures match.
     */
    suspend fun callGetCampaignKDO(sData: String?,
                                   authorization: String?,
                                   mdnSegmentation: String?) : DataResult<CampaignKdoResponse> {
        return retrofitRunner.execute {
            eltaRaService.getKdoCampaign(sData, authorization, mdnSegmentation)
        }
    }

    /**
     * Calls getKdoRdv and yields a single KdoResponse rather than a list.
     */
    suspend fun callGetKDO(sData: String?,
                           authorization: String?,
                           mdnSegmentation: String?) : DataResult<KdoResponse> {
        return retrofitRunner.execute {
            eltaRaService.getKdoRdv(sData, authorization, mdnSegmentation)
        }
    }
    /**
     * Unlike callGetKDO, this needs accountId, and the result is a List of history entries.
     */
    suspend fun callGetKDOHistory(sData: String?,
                       authorization: String?,
                       mdnSegmentation: String?,
                              accountId: String?) : DataResult<List<KDOHistoryResponse>> {
        return retrofitRunner.execute {
            eltaRaService.getKdoHistory(sData, authorization, mdnSegmentation, accountId)
        }
    }

    /**
     * Differs from getLoyaltyProfile further down: this one calls getLoyaltyProfile on the service
     * and yields LoyaltyProfileResponse, while the other calls getLoyaltyProfileDisplay.
     */
    suspend fun callGetLoyaltyProfile(
        sData: String?,
        authorization: String?,
        mdnSegmentation: String?,
    ): DataResult<LoyaltyProfileResponse> {
        return retrofitRunner.execute {
            eltaRaService.getLoyaltyProfile(sData, authorization, mdnSegmentation,)
        }
    }

    /**
     * type is passed through without checks, so a null type reaches getPointsHistory as null.
     */
    suspend fun callGetPointsHistory(
        sData: String?,
        authorization: String?,
        mdnSegmentation: String?,
        accountId: String?,
        type: String?,
    ): DataResult<List<PointsItem>> {
        return retrofitRunner.execute {
            eltaRaService.getPointsHistory(sData, authorization, mdnSegmentation,accountId, type)
        }
    }
    /**
     * request may be null; the parameter is spelled authorisation but fills the same position as
     * authorization elsewhere.
     */
    suspend fun callParticipateToEvent(
        sData: String?,
        authorisation: String?,
        mdnSegmentation: String?,
        request: TicketingParticipateEventRequest?

    ): DataResult<TicketingParticipateEventResponse> {
        return retrofitRunner.execute {
            eltaRaService.participateTicketingEvent(sData, authorisation,mdnSegmentation, request)
        }
    }

    /**
     * id is a nullable String passed as is, unlike postTombolaButtonClicked, which takes a
     * non-null Long raffleId.
     */
    suspend fun getCurrentRaffle(
        sData: String?,
        autorisation: String?,
        segmetation: String?,
        id: String?
    ): DataResult<Raffle> {
        return retrofitRunner.execute {
            eltaRaService.getCurrentRaffle(sData, autorisation,segmetation,id)
        }
    }

    /**
     * Calls getPlayRaffleEligibility and returns GameEligibilityResponse.
     */
    suspend fun getEligilibliteGame(
        sData: String?,
        autorisation: String?,
        segmetation: String?,
        id: String?,
    ): DataResult<GameEligibilityResponse> {
        return retrofitRunner.execute {
            eltaRaService.getPlayRaffleEligibility(sData, autorisation,segmetation,id)
        }
    }

    /**
     * Calls getLoyaltyHistoryEarn and yields a single HistoricResponseEarn rather than a list.
     */
    suspend fun getHistoricearn(
        sData: String?,
        token: String?,
        mdnSegment: String?,
        mdn: String?
    ): DataResult<HistoricResponseEarn> {
        return retrofitRunner.execute {
            eltaRaService.getLoyaltyHistoryEarn(sData, token,mdnSegment,mdn)
        }
    }
    /**
     * The burn counterpart of getHistoricearn: same four inputs, but it calls
     * getLoyaltyHistoryBurn and yields BurnTransaction.
     */
    suspend fun getHistoricgift(
        sData: String?,
        token: String?,
        mdnSegment: String?,
        mdn: String?
    ): DataResult<BurnTransaction> {
        return retrofitRunner.execute {
            eltaRaService.getLoyaltyHistoryBurn(sData, token,mdnSegment,mdn)
        }
    }
    /**
     * Forwards sData, token, mdnsegment, mdn, so the last two trade places relative to this
     * method's own parameters. For example, getLoyaltyProfile(s, t, "A", "B") reaches the service
     * as (s, t, "B", "A"). Both are String?, so a mistaken reorder on either side still compiles.
     */
    suspend fun getLoyaltyProfile(
        sData: String?,
        token: String?,
        mdn: String?,
        mdnsegment: String?
    ): DataResult<GetDisplayLoyaltyProfileResponse> {
        return retrofitRunner.execute {
            eltaRaService.getLoyaltyProfileDisplay(sData, token,mdnsegment, mdn)
        }
    }
    /**
     * Unlike getLoyaltyProfile, this keeps mdnSegment before mdn in the same order as its own
     * parameters.
     */
    suspend fun getNextcompgne(
        sData: String?,
        token: String?,
        mdnSegment: String?,
        mdn: String?
    ): DataResult<NextCompagne> {
        return retrofitRunner.execute {
            eltaRaService.getNextCampaign(sData, token,mdnSegment, mdn)
        }
    }

    /**
     * Despite the get prefix, this calls participateRaffle.
     */
    suspend fun getParticipateRaffle(
        sData: String?,
        autorisation: String?,
        segmetation: String?,
        id: String?
    ): DataResult<ParticipateResponse> {
        return retrofitRunner.execute {
            eltaRaService.participateRaffle(sData, autorisation, segmetation, id)
        }
    }

    /**
     * dashboard is a non-null Boolean, so a value is always sent; category may be null and is
     * passed through as is.
     */
    suspend fun getPartnersAdvantages(
        sData: String?,
        authorization: String?,
        mdnSegmentation: String?,
        accountId: String?,
        category: String?,
        dashboard: Boolean,
    ): DataResult<List<PartnerAdvantageItem>> {
        return retrofitRunner.execute {
            eltaRaService.getActivePartners(sData, authorization, mdnSegmentation,accountId, category, dashboard)
        }
    }

    /**
     * Same inputs as getPartnersAdvantages minus the dashboard flag; it calls getPartnerHistory
     * and yields the same List<PartnerAdvantageItem> type.
     */
    suspend fun getPartnersAdvantagesHistory(
        sData: String?,
        authorization: String?,
        mdnSegmentation: String?,
        accountId: String?,
        category: String?
    ): DataResult<List<PartnerAdvantageItem>> {
        return retrofitRunner.execute {
            eltaRaService.getPartnerHistory(sData, authorization, mdnSegmentation,accountId, category)
        }
    }
    /**
     * Yields a List of winner items for the given id.
     */
    suspend fun getRaffleWinners(
        sData: String?,
        autorisation: String?,
        segmetation: String?,
        id: String?
    ): DataResult<List<RaffleWinnersResponseItem>> {
        return retrofitRunner.execute {
            eltaRaService.getRaffleWinners(sData, autorisation, segmetation, id)
        }
    }

    /**
     * Needs no accountId or id, only the three common values.
     */
    suspend fun getTicketingEvents(
        sData: String?,
        authorisation: String?,
        mdnSegmentation: String?,
    ): DataResult<List<TicketingItem>> {
        return retrofitRunner.execute {
            eltaRaService.getTicketingEvents(sData, authorisation, mdnSegmentation)
        }
    }

    /**
     * raffleId is a non-null Long, so callers must convert any String id first.
     */
    suspend fun postTombolaButtonClicked(
        sData : String?,
        autorization: String?,
        mdnSegmentation: String?,
        raffleId: Long
    ) : DataResult<RaffleCtaClickedResponse> {
        return retrofitRunner.execute {
            eltaRaService.clickRaffleCta(sData, autorization, mdnSegmentation, raffleId)
        }
    }


    /**
     * requeste may be null and is forwarded unchanged to takeLoyalty along with token and
     * mdnSegment.
     */
    suspend fun takeloyalty(
        sData: String?,
        token: String?,
        mdnSegment: String?,
        requeste: RequestTakeLoyalty?

    ) : DataResult<ResponseTakeLoyalty> {
        return retrofitRunner.execute {
            eltaRaService.takeLoyalty(sData, token, mdnSegment, requeste)
        }
    }

}
