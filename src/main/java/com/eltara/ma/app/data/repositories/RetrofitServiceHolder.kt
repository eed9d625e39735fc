/*
 * Pairs a RetrofitRunner with an ApiService so both travel as one value.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class RetrofitServiceHolder(
    val retrofit: RetrofitRunner,
    val eltaRaService: ApiService
)
