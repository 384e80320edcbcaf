// Stand-in for the GroMore ad SDK (an ad service, not served here): init keeps the config,
// startUp marks it loaded and runs the callbacks registered while it was not and not unregistered
// since.
package com.bytedance.msdk.api.v2

import android.content.Context

object GMMediationAdSdk {
    private var config: GMAdConfig? = null
    private var started = false
    private val waiting = mutableListOf<GMSettingConfigCallback>()

    @JvmStatic
    fun init(context: Context, config: GMAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun startUp() {
        started = true
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.configLoad() }
    }

    @JvmStatic
    fun configLoadSuccess() = started

    @JvmStatic
    fun registerConfigCallback(callback: GMSettingConfigCallback) {
        if (started) callback.configLoad() else waiting += callback
    }

    @JvmStatic
    fun unregisterConfigCallback(callback: GMSettingConfigCallback) {
        waiting -= callback
    }
}
