package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltara.ma.app.data.models.client.ClientResponse

/** The video screen's ViewModel: loginState is true when a signed-in user is stored (dashboard), else false (login). */
class ContactLineRepository : ViewModel() {
    private val _loginState = MutableLiveData<Boolean>()
    val loginState: LiveData<Boolean> get() = _loginState

    fun startUserAcquisitionPath(user: ClientResponse?) {
        _loginState.value = user != null
    }
}
