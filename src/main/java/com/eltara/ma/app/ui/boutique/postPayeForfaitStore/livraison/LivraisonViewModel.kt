/*
 * Fetches ModeLivraison entries for a card and the city list from LivraisonRepository, each
 * published through its own LiveData. Every request first sets Loading, runs the repository call
 * inside backgroundCoroutine, then maps the result with ResultMappers.toUiResult. It sets that
 * result on the main dispatcher, since LiveData.setValue must run on the main thread.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.livraison.ModeLivraison
import com.eltara.ma.app.data.repositories.LivraisonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.Base64Encoder

class LivraisonViewModel(var repository: LivraisonRepository) : BaseViewModel() {
    private var _modeLivraisonState = MutableLiveData<UiResult<List<ModeLivraison>>?>()
    var modeLivraisonSource: LiveData<UiResult<List<ModeLivraison>>?> = _modeLivraisonState

    private var _citiesState = MutableLiveData<UiResult<List<String>>?>()
    var citiesLiveData: MutableLiveData<UiResult<List<String>>?> = _citiesState

    fun getModeLivraison(cardid: String) {
        // Setting value directly means getModeLivraison must be called from the main thread.
        _modeLivraisonState.value = UiResult.Loading
        backgroundCoroutine {
            // Every whitespace character is removed from the encoder's string form before it is
            // sent.
            val data = repository.getLivraisonMode(cardid,Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex() , ""))

            withContext(Dispatchers.Main) {
                _modeLivraisonState.value = ResultMappers.toUiResult(data)
            }
        }
    }

    fun getCitiesList() {
        _citiesState.value = UiResult.Loading
        backgroundCoroutine {
            val data = repository.getCities(Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(),""))

            withContext(Dispatchers.Main) {
                _citiesState.value = ResultMappers.toUiResult(data)
            }
        }
    }

    fun clearCities(){
        // Null, rather than Loading or an empty list, tells observers the city list has been
        // reset.
        _citiesState.value = null

    }
}
