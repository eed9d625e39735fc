/*
 * Base ViewModel that exposes loading, sending and error LiveData, with isLoading and isSending
 * starting at false, plus helpers that launch suspend blocks. backgroundCoroutine runs its block
 * on IO inside viewModelScope and returns the Job so the caller can cancel it.
 */
package com.eltara.ma.app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), CoroutineScope {

    private val viewModelJob = Job()
    override val coroutineContext = viewModelJob + Dispatchers.Main

    val isLoading = MutableLiveData<Boolean>().apply { setValue(false) }
    val isSending = MutableLiveData<Boolean>().apply { setValue(false) }
    val errorMessage = MutableLiveData<String>()


    fun backgroundCoroutine(blockToRun : suspend () -> Unit) : Job{
        return viewModelScope.launch(Dispatchers.IO){
            blockToRun()
        }
    }

    /**
     * Runs on Main in this ViewModel's scope, so clearing the ViewModel cancels the block.
     */
    fun launchOnUi(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main) { block() }

    fun uiCoroutine(blockToRun: suspend () -> Unit) : Job{
        // This is a new scope tied to no Job, so clearing the ViewModel leaves the block running;
        // only the returned Job can cancel it.
        return CoroutineScope(Dispatchers.Main).launch {
            blockToRun()
        }
    }
}
