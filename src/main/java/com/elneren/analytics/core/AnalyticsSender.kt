/*
 * Sends a batch of stored analytics events to the server in one signed request. send calls
 * sealParams, which parses each event's saved JSON parameters, wraps them with the event name,
 * serializes the list, gathers device and app headers, and signs the headers together with the
 * JSON. The headers plus x-sign go as the first argument of putEvent and the JSON under "data" as
 * the second. Exceptions thrown by the HTTP call are turned into a failed Response, so send
 * reports the outcome as a Boolean.
 */
package com.elneren.analytics.core

import android.content.Context
import com.elneren.analytics.core.bean.Response
import com.elneren.analytics.core.data.Pref
import com.elneren.analytics.core.data.database.model.AnalyticsData
import com.elneren.analytics.core.extension.fromJson
import com.elneren.analytics.core.extension.toJson
import com.elneren.analytics.core.http.ApiFactory
import com.elneren.analytics.core.http.Api
import com.elneren.analytics.core.util.DeviceUtil
import com.elneren.analytics.core.util.Md5Util
import timber.log.Timber
import java.util.TreeMap

class AnalyticsSender(private val context: Context) {
    private val dataRepository: Pref by lazy { Pref(context) }
    private val httpService: Api by lazy { ApiFactory.createApi() }

    /**
     * Any Throwable from block is logged and becomes a Response with code -1 and the exception
     * message, so callers only need to check code.
     */
    private suspend fun <T : Any> apiCallSafety(block: suspend () -> Response<T?>): Response<T?> {
        return try {
            block()
        } catch (e: Throwable) {
            Timber.e(e,"ApiCallException")
            Response(-1, null,e.message?: "no message")
        }
    }

    /**
     * The timestamp is in whole seconds and the nonce is a 32-character hex string from a
     * dash-free UUID; entries with empty values are dropped, so the signed set and the sent set
     * contain the same keys.
     */
    private suspend fun getCommonParameters(context: Context): Map<String, String> {
        val header = mutableMapOf<String, String>()
        header["x-appid"] = ElnerenAnalyticsConfig.appId
        header["x-version"] = DeviceUtil.getVersionName(context) ?: ""
        header["x-timestamp"] = (System.currentTimeMillis() / 1000).toString()
        header["x-channel"] = ElnerenAnalyticsConfig.channel
        header["x-os"] = "android_${android.os.Build.VERSION.SDK_INT}"
        header["x-deviceid"] = dataRepository.deviceId
        header["x-imei"] = DeviceUtil.getDeviceId(context) ?: ""
        header["x-oaid"] = dataRepository.getOaId()
        header["x-androidid"] = DeviceUtil.getAndroidId(context) ?: ""
        header["x-model"] = android.os.Build.MODEL
        header["x-vendor"] = android.os.Build.MANUFACTURER
        header["x-noncestr"] = java.util.UUID.randomUUID().toString().replace("-", "")



        // remove empty value
        return header.filterValues { it.isNotEmpty() }

    }

    /**
     * Joins entries in the map's own iteration order, e.g. "x-appid=a&x-os=android_33", then
     * appends the JSON body and the secret key, and returns the lowercased MD5. The caller must
     * pass a sorted map so that the server can rebuild the same string.
     */
    private fun sign(map: Map<String, Any>, json: String): String {
        val parameters = map.entries.map { entry ->
            "${entry.key}=${entry.value}"
        }.joinToString("&")
        val toBeEncryptedStr = parameters + json + ElnerenAnalyticsConfig.secretKey
        val sign = Md5Util.md5(toBeEncryptedStr)
        return sign.lowercase()
    }



    private suspend fun sealParams(context: Context, events: List<AnalyticsData>): Pair<Map<String, Any>, String> {
        val payload = events.map { event ->
            val paramsType = object : com.google.gson.reflect.TypeToken<Map<String, Any>>() {}.type
            // The stored parameter string is parsed back into a map, so "info" is serialized as a
            // nested JSON object rather than as a quoted string.
            val infoMap = event.eventParams.fromJson<Map<String, Any>>(paramsType)
            mapOf("event" to event.eventName, "info" to infoMap)
        }
        val eventData = payload.toJson()
        val commonParameters = getCommonParameters(context)
        // TreeMap orders keys ascending, making the signed string independent of the order in
        // which the headers were inserted.
        val parameterMap = TreeMap<String, Any>()
        parameterMap.putAll(commonParameters)
        val sign = sign(parameterMap, eventData)
        // x-sign is added only after signing, so it is never part of its own input.
        val finalMap = LinkedHashMap<String, Any>()
        finalMap.putAll(commonParameters)
        finalMap["x-sign"] = sign
        return Pair(finalMap, eventData)
    }



    suspend fun send(events: List<AnalyticsData>): Boolean {
        val parameters = sealParams(context, events)
        val response = apiCallSafety {
            httpService.putEvent(
                parameters.first,
                mapOf("data" to parameters.second)
            )
        }
        // Only code 0 counts as success; the -1 from apiCallSafety also yields false.
        if (response.code != 0) {
            Timber.e("Failed to send analytics data to server, message:%s", response.msg)
            return false
        }
        return true
    }

}
