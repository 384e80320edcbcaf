/*
 * Reads device and app identifiers and turns failures into fallback values instead of exceptions:
 * the two ID getters return an empty string, and the version getter returns null.
 */
package com.elneren.analytics.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtil {

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String = runCatching {
        Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrDefault("")

    @JvmStatic
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getDeviceId(context: Context): String = runCatching {
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tm.deviceId
    }.getOrDefault("")

    /**
     * 获取应用的版本名称
     */
    @JvmStatic
    @Synchronized
    fun getVersionName(context: Context): String? {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            // A package that cannot be found, or any other error, is printed and reported as null.
            e.printStackTrace()
            null
        }
    }
}
