/*
 * Turns a JSON request from Flutter into an Analytics call and returns a JSON response. handleCall
 * parses the text through call, dispatch picks the Analytics method by request.method and checks
 * its arguments, and any exception becomes an error response.
 */
package com.elneren.analytics.elneren_analytics_plugin.bridge

import com.elneren.analytics.Analytics
import com.elneren.analytics.core.extension.fromJson
import com.elneren.analytics.core.extension.toJson
import timber.log.Timber

internal class MethodCallBridge {

    /**
     * 解析 JSON 请求并派发
     */
    private fun call(json: String): Any? {
        // The token carries the full generic type, so arguments deserializes as a string-keyed
        // map.
        val request: MethodCallRequest<Map<String, Any?>> = json.fromJson(MethodCallRequestTypeToken().type)
        return dispatch(request)
    }

    /**
     * 桥接调用派发到对应方法
     */
    fun dispatch(request: MethodCallRequest<Map<String, Any?>>): Any? {
        // Known methods return null, so success responses carry no data; a missing or wrong-typed
        // argument throws IllegalArgumentException, though the Map casts only check for a Map, not
        // its entry types.
        return when (request.method) {
            "init" -> {
                Analytics.applyParams(
                    request.arguments["params"] as? Map<String, Any> ?: throw IllegalArgumentException(
                        "Invalid parameter params"
                    )
                )
                null
            }
            "logEvent" -> {
                Analytics.logEvent(
                    request.arguments["eventName"] as? String ?: throw IllegalArgumentException(
                        "Invalid parameter eventName"
                    ),
                    request.arguments["eventParams"] as? Map<String, Any> ?: throw IllegalArgumentException(
                        "Invalid parameter eventParams"
                    )
                )
                null
            }
            "setBlockingSend" -> {
                Analytics.setBlockingSend(
                    request.arguments["isBlockingSend"] as? Boolean ?: throw IllegalArgumentException(
                        "Invalid parameter isBlockingSend"
                    )
                )
                null
            }
            else -> {
                throw IllegalArgumentException("Unimplemented function: ${request.method}")
            }
        }
    }

    /**
     * 处理 Flutter 发起的原生方法调用，返回 JSON 响应
     */
    fun handleCall(json: String): String {
        // Catching Throwable turns malformed JSON, bad arguments and Analytics failures alike into
        // an error response; a null exception message becomes "no message".
        val response = try {
            val data = call(json)
            MethodCallResponse.success(data)
        } catch (t: Throwable) {
            Timber.w(t, "Failed to call native method. json:$json")
            MethodCallResponse.error(t.message ?: "no message")
        }
        return response.toJson()
    }


}
