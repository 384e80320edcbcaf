package com.elneren.analytics.elneren_analytics_plugin.bridge

import androidx.annotation.Keep

/**
 * Flutter 调用原生方法的桥接请求
 */
@Keep
internal data class MethodCallRequest<T>(
    val method: String,
    val arguments: T
)
