/*
 * Wraps the game endpoints of ApiService. Each method forwards sData, authorization and
 * mdnSegmentation unchanged inside a RetrofitRunner block, and adds a game or raffle id where the
 * endpoint needs one. The list and participation calls go through execute and declare DataResult
 * types. The started call goes through executeResponse, so its return type is whatever that runner
 * method infers.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.data.models.renveLin.Raffle
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class InwiGamesRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    /**
     * The three header-style values are passed as named arguments, so their order here does not
     * need to match the service signature.
     */
    suspend fun callGetGamesList(sData: String, authorization: String, mdnSegmentation: String):  DataResult<List<Raffle>> =
        retrofitRunner.execute {
            eltaRaService.getGames(
                sdata = sData,
                basicAuth = authorization,
                segmentationToken = mdnSegmentation
            )
        }

    suspend fun callPostGameResult(sData: String, authorization: String, mdnSegmentation: String, idTombola: String):  DataResult<ParticipateResponse> =
        retrofitRunner.execute {
            eltaRaService.participateInRaffle(
                sdata = sData,
                basicAuth = authorization,
                segmentationToken = mdnSegmentation,
                raffleId = idTombola
            )
        }

// CALLING STARTED API, RETURNS THE RAW RESPONSE
    suspend fun callGameStarted(sData: String, authorization: String, mdnSegmentation: String, idGame: String) =
        retrofitRunner.executeResponse {
            eltaRaService.startGame(
                sdata = sData,
                basicAuth = authorization,
                segmentationToken = mdnSegmentation,
                gameId = idGame
            )
        }

}
