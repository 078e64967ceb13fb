/*
 * Declares a Retrofit GET call to the telnetec_es path that yields a TelnetecResponse.
 */
package com.zalvoto.telnetec.data.remote

import retrofit2.Call
import retrofit2.http.GET

interface Endpoints {

    @GET("telnetec_es")
    fun getFerratas(): Call<TelnetecResponse>

}
