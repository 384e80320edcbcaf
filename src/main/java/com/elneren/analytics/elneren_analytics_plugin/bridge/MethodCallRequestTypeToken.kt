package com.elneren.analytics.elneren_analytics_plugin.bridge

import com.google.gson.reflect.TypeToken

/**
 * Gson 反序列化桥接请求
 */
internal class MethodCallRequestTypeToken :
    TypeToken<MethodCallRequest<Map<String, Any?>>>()
