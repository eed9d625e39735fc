/*
 * Serializable bills banner text, plus flags for having bills and using the cache.
 */
package com.eltara.ma.app.data.models

import java.io.Serializable

data class GetBillsCache(
    var textBanner: String= "",
    var hasBills: Boolean= false,
    var useCache: Boolean= false
): Serializable
