/*
 * Keeps a device id and an OAID in the private preferences file "pref", working each out only when
 * none is stored yet. The device id comes from the stored value, then DeviceUtil, then a random
 * UUID. OAID lookups run one at a time under a mutex.
 */
package com.elneren.analytics.core.data

import android.content.Context
import android.content.SharedPreferences
import com.elneren.analytics.core.util.DeviceUtil
import com.elneren.analytics.core.util.OAIDUtil
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.UUID

class Pref(private val context: Context) {
    private val prefsLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE)
    }

    private val mutex = Mutex()

    /**
     * A Kotlin lazy is synchronized by default, so the id is computed at most once per Pref
     * instance; a blank stored value is treated as absent.
     */
    private val deviceIdLazy: Lazy<String> = lazy {
        var deviceId: String? = getString("deviceId", "")
        if (!deviceId.isNullOrBlank()) {
            deviceId
        } else {
            deviceId = DeviceUtil.getDeviceId(context)
            if (deviceId.isNullOrEmpty()) {
                // Dropping dashes leaves 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "")
            }
            putString("deviceId", deviceId)
            deviceId
        }
    }

    val deviceId: String
        get() = deviceIdLazy.value

    suspend fun getOaId(): String {
        return mutex.withLock {
            var oaId = getString("oaid", "")
            if (oaId.isNotBlank()) {
                oaId
            } else {
                // A failure or null becomes "", which is stored but still blank, so the next call
                // tries again.
                oaId = runCatching {
                    // The timeout is 10,000 ms.
                    OAIDUtil.get(context, 10 * 1000L)
                }.getOrNull() ?: ""
                putString("oaid", oaId)
                Timber.tag("Pref").d("OAID Retrieved:%s", oaId)
                oaId
            }
        }
    }

    fun getPrefs(): SharedPreferences = prefsLazy.value
    fun getString(key: String, defaultValue: String): String = getPrefs().getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        // apply() writes to disk asynchronously.
        getPrefs().edit().putString(key, value).apply()
    }
}
