/*
 * Loads the agency list for observers. callGetAgence sets state to Loading, then replaces it with
 * the repository result converted by toUiResult, so observers see Loading first and then that
 * result.
 */
package com.eltara.ma.app.ui.assistance.agence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.agence.AgenceResponse
import com.eltara.ma.app.data.repositories.AgenceRepository
import kotlinx.coroutines.launch

class AgenceViewModel(
    private val repository: AgenceRepository
) : BaseViewModel() {

    private val mutableState = MutableLiveData<UiResult<AgenceResponse>>()
    val state: LiveData<UiResult<AgenceResponse>> = mutableState

    fun callGetAgence() = launchOnUi {
        viewModelScope.launch {
            // Set before the fetch so an observer can show progress until the converted result
            // replaces it.
            mutableState.value = UiResult.Loading
            mutableState.value = repository.getAgenceList().toUiResult()
        }
    }

}
