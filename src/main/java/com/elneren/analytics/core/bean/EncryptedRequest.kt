package com.elneren.analytics.core.bean

import androidx.annotation.Keep

/**
 * 请求 body
 *
 * @property data 业务数据
 */
@Keep
data class EncryptedRequest(
    val appid: String,
    val data: String,
    val timestamp: String,
    val version: String,
    val sign: String,
)
