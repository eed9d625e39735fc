/*
 * Loads the splash screen's remote data (app configuration, a version check and recharge
 * configuration) and publishes each result as a LiveData of UiResult. Each fetch method first
 * publishes UiResult.Loading. It then sends the output of Base64Encoder.encodeInfoBase64 with
 * whitespace stripped as sData, and publishes the repository result mapped by
 * ResultMappers.toUiResult. The clear methods set their LiveData back to null.
 */
package com.eltara.ma.app.ui.splashScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.repositories.ConfigurationAppRepository
import session.Base64Encoder

class SplashScreenViewModel(private val repository: ConfigurationAppRepository): BaseViewModel() {

    /**
     * Holds null until fetchAppConfig first runs and again after clearAppConfig, so observers must
     * handle null as well as Loading and mapped results.
     */
    private val _appConfig = MutableLiveData<UiResult<*>?>()
    val appConfig: LiveData<UiResult<*>?> = _appConfig

    private val _version = MutableLiveData<UiResult<*>?>()
    val version: LiveData<UiResult<*>?> = _version

    private val _status = MutableLiveData<UiResult<*>?>()
    val status: LiveData<UiResult<*>?> = _status

    private val _configRecharge = MutableLiveData<UiResult<*>?>()
    val configRecharge: LiveData<UiResult<*>?> = _configRecharge


    /**
     * Loading is set before the encoded info is built, so observers see it for the whole request.
     */
    fun checkConfigRecharge() = launchOnUi {
        _configRecharge.value = UiResult.Loading

        val info = Base64Encoder.encodeInfoBase64().toString()
        // The regex \s matches every whitespace character, line breaks included, so "ab c\nd"
        // becomes "abcd".
        val formattedInfo = info.replace("\\s".toRegex(), "")
        val result = repository.getConfigRecharge( sData = formattedInfo)
        _configRecharge.value = ResultMappers.toUiResult(result)
    }

    fun checkVersion(hash: String) = launchOnUi {
        _version.value = UiResult.Loading

        val info = Base64Encoder.encodeInfoBase64().toString()
        val formattedInfo = info.replace("\\s".toRegex(), "")
        // The caller's hash is sent as the hash argument.
        val result = repository.checkVersion(sData = formattedInfo, hash = hash)
        _version.value = ResultMappers.toUiResult(result)

    }

    fun fetchAppConfig() = launchOnUi {
        _appConfig.value = UiResult.Loading

        val info = Base64Encoder.encodeInfoBase64()
        val formattedInfo = info.replace("\\s".toRegex(), "")
        val result = repository.getAppConfig(sData = formattedInfo)
        _appConfig.value = ResultMappers.toUiResult(result)
    }

    /**
     * Resetting to null lets a screen consume one app config result without reacting to it again.
     */
    fun clearAppConfig() {
        _appConfig.value = null
    }
    fun clearConfigRecharge() {
        _configRecharge.value = null
    }
}
