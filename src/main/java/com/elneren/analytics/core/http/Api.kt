package com.elneren.analytics.core.http

import com.elneren.analytics.core.bean.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

// Without it Kotlin writes the maps as Map<String, ?>, which Retrofit refuses.
@JvmSuppressWildcards
interface Api {
    @FormUrlEncoded
    @POST("v1/event/put")
    suspend fun putEvent(@HeaderMap headers: Map<String, Any?>, @FieldMap fields: Map<String, Any?>): Response<Any?>
}
