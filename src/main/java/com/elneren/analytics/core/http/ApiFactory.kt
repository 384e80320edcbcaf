package com.elneren.analytics.core.http

import com.elneren.analytics.core.ElnerenAnalyticsConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a new client and Retrofit instance on every call.
 */
object ApiFactory {

    fun createApi(): Api {
        val client = OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(HttpLoggingInterceptor().also {
                // BODY logs full request and response bodies, headers included, so only a
                // debuggable build logs; any other logs nothing.
                it.level = if (ElnerenAnalyticsConfig.debuggable) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            })
            .build()

        // 创建 Retrofit 实例
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(ElnerenAnalyticsConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // 使用 Retrofit 创建 Api 接口的实现
        return retrofit.create(Api::class.java)
    }
}
