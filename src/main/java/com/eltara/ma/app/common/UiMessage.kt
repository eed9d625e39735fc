/*
 * Sealed UI message type; ResourceMessage holds a string resource id and its arguments.
 */
package com.eltara.ma.app.common

sealed class UiMessage {
    abstract override fun toString(): String

    data class ResourceMessage(val resMessage: Int, val arguments: List<Any> = emptyList()): UiMessage()
}
