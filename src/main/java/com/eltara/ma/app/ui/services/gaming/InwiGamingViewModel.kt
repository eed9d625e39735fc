/*
 * Runs three request flows for the games screens: starting a game, fetching the games list and
 * posting a game result. Each flow exposes its own LiveData of UiResult. Every request sets
 * Loading, builds a whitespace-free encoded payload, calls InwiGamesRepository with both tokens
 * prefixed by "Bearer ", and publishes the mapped result.
 */
package com.eltara.ma.app.ui.services.gaming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.data.models.renveLin.Raffle
import com.eltara.ma.app.data.repositories.InwiGamesRepository
import session.Base64Encoder

class InwiGamingViewModel(

    private val repository: InwiGamesRepository
) : BaseViewModel() {



    // Game start
    private val _gameStart = MutableLiveData<UiResult<Any?>?>()
    val gameStart: LiveData<UiResult<Any?>?> = _gameStart
    // Jeux list
    private val _gamesList = MutableLiveData<UiResult<List<Raffle>>?>()
    val gamesList: LiveData<UiResult<List<Raffle>>?> = _gamesList
    // Game result
    private val _gameResult = MutableLiveData<UiResult<ParticipateResponse>?>()
    val gameResult: LiveData<UiResult<ParticipateResponse>?> = _gameResult


    fun startGame(authorization: String, mdnSegmentation: String, idGame: String) = launchOnUi {
        _gameStart.value = UiResult.Loading

       // \\s matches every whitespace character, line breaks included, so a value like "ab\ncd" is
       // sent as "abcd".
       var  encodedData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

        val result = repository.callGameStarted(encodedData,"Bearer $authorization", "Bearer $mdnSegmentation", idGame)
        _gameStart.value = ResultMappers.toUiResult(result)



    }

    fun fetchGamesList(authorization: String, mdnSegmentation: String) =
        launchOnUi {
            _gamesList.value = UiResult.Loading

            var  encodedData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val result = repository.callGetGamesList(encodedData,"Bearer $authorization", "Bearer $mdnSegmentation")
            _gamesList.value = ResultMappers.toUiResult(result)
        }

    fun postGameResult(authorization: String, mdnSegmentation: String, idTombola: String) =
        launchOnUi {
            _gameResult.value = UiResult.Loading

            var  encodedData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val result = repository.callPostGameResult(encodedData,"Bearer $authorization", "Bearer $mdnSegmentation", idTombola)
            _gameResult.value = ResultMappers.toUiResult(result)
        }
    /**
     * Sets null rather than a UiResult, so observers of gamesList must accept null; the fragment
     * calls this after each Success or Failure.
     */
    fun clearGamesList() {
        _gamesList.value = null
    }

}
