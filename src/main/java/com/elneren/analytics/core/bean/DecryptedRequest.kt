package com.elneren.analytics.core.bean

import androidx.annotation.Keep

/**
 * 解密后的请求 body
 *
 * @property data 业务数据
 */
@Keep
data class DecryptedRequest(
    val appid: String,
    val data: Map<String, Any>,
    val timestamp: String,
    val version: String,
    val sign: String,
)
