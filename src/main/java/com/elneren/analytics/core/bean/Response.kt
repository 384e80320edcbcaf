package com.elneren.analytics.core.bean

import androidx.annotation.Keep

/**
 * 响应 body
 */
@Keep
data class Response<T>(
    val code: Int,
    val data: T,
    val msg: String
)
