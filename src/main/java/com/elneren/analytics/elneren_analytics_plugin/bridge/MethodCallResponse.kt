/*
 * Wraps a bridge result for JSON encoding back to Flutter: success uses code 200 and message "ok"
 * with the given data, while error uses code -1, the caught message and null data.
 */
package com.elneren.analytics.elneren_analytics_plugin.bridge

import androidx.annotation.Keep

@Keep
internal data class MethodCallResponse<T : Any>(
    /**
     * 返回码
     */
    val code: Int,

    /**
     * 错误或成功信息
     */
    val message: String,

    /**
     * 携带的参数
     */
    val data: T?
) {
    companion object {
        fun <T : Any> success(data: T?): MethodCallResponse<T> =
            MethodCallResponse(
                code = 200,
                message = "ok",
                data = data
            )

        fun error(message: String): MethodCallResponse<Any> =
            MethodCallResponse(
                code = -1,
                message = message,
                data = null
            )
    }
}
