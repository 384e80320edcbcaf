/*
 * Holds the SDK's global settings, which are readable anywhere but can only be changed through
 * configure. Two entry points feed it: loadFromManifest reads meta-data from the provider's
 * manifest entry, and configureFromParams reads a plain map. Both use the same five keys and pass
 * the results to configure, which also resets Timber logging. Until configure runs, the strings
 * are empty and debuggable is false.
 */
package com.elneren.analytics.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.elneren.analytics.core.provider.AnalyticsProvider
import timber.log.Timber

object ElnerenAnalyticsConfig {
    var debuggable: Boolean = false
        private set
    var appId: String = ""
        private set
    var baseUrl: String = ""
        private set
    var secretKey: String = ""
        private set
    var channel: String = ""
        private set

    /**
     * Returns the default when the key is missing or its value is null; any other value goes
     * through toString, so Boolean true becomes "true".
     */
    internal fun readParam(params: Map<String, Any?>, key: String, default: String): String {
        return if (params.containsKey(key)) params[key]?.toString() ?: default else default
    }

    /**
     * 从 provider 的 meta-data 读取属性。
     * 读取以下属性（在 AndroidManifest.xml 中 provider 的 meta-data）：
     * - elneren_analytics_app_id
     * - elneren_analytics_secret_key
     * - elneren_analytics_base_url
     * - elneren_analytics_channel
     * - elneren_analytics_debuggable
     */
    internal fun loadFromManifest(context: Context) {
        val componentName = ComponentName(context, AnalyticsProvider::class.java)
        // getProviderInfo throws if the provider is not declared; a provider without meta-data
        // returns early and leaves the current settings unchanged.
        val providerInfo = context.packageManager.getProviderInfo(componentName, PackageManager.GET_META_DATA)
        val metaData = providerInfo.metaData ?: return

        val appId = metaData.getString("elneren_analytics_app_id", "")
        val secretKey = metaData.getString("elneren_analytics_secret_key", "")
        val baseUrl = metaData.getString("elneren_analytics_base_url", "")
        val channel = metaData.getString("elneren_analytics_channel", "")
        // toBoolean is true only for "true", ignoring case; a value the Bundle holds as a
        // non-String type makes getString fall back to its default.
        val debuggable = metaData.getString("elneren_analytics_debuggable", "false").toBoolean()

        configure(appId, secretKey, baseUrl, channel, debuggable)
    }

    internal fun configure(
        appId: String,
        secretKey: String,
        baseUrl: String,
        channel: String,
        debuggable: Boolean
    ) {
        this.debuggable = debuggable
        this.appId = appId
        this.secretKey = secretKey
        this.baseUrl = baseUrl
        this.channel = channel

        // Removing every planted tree first means repeated calls do not stack DebugTrees, and
        // turning debuggable off stops all Timber output.
        Timber.uprootAll()
        if (this.debuggable) {
            Timber.plant(Timber.DebugTree())
        }
        if (this.debuggable) {
            // The secret key is masked here, while the other settings are logged as they are.
            Timber.d("ElnerenAnalyticsConfig appId:${this.appId} baseUrl:${this.baseUrl} secretKey:*** channel:${this.channel}")
        }
    }

    /**
     * 从参数 map 读取并设置配置。
     * 读取以下键：
     * - elneren_analytics_app_id
     * - elneren_analytics_secret_key
     * - elneren_analytics_base_url
     * - elneren_analytics_channel
     * - elneren_analytics_debuggable
     */
    internal fun configureFromParams(params: Map<String, Any?>) {
        val appId = readParam(params, "elneren_analytics_app_id", "")
        val secretKey = readParam(params, "elneren_analytics_secret_key", "")
        val baseUrl = readParam(params, "elneren_analytics_base_url", "")
        val channel = readParam(params, "elneren_analytics_channel", "")
        val debuggable = readParam(params, "elneren_analytics_debuggable", "false").toBoolean()
        configure(appId, secretKey, baseUrl, channel, debuggable)
    }
}
