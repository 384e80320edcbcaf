/*
 * Uses a content provider only as a startup hook, because Android attaches declared providers
 * before Application.onCreate runs. attachInfo then loads settings from the manifest and starts
 * the analytics core. Every data method is a no-op that returns null or 0.
 */
package com.elneren.analytics.core.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.elneren.analytics.core.ElnerenAnalyticsConfig
import com.elneren.analytics.core.AnalyticsCore

class AnalyticsProvider : ContentProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // The config is loaded first so that init already sees the manifest values.
        ElnerenAnalyticsConfig.loadFromManifest(context)
        AnalyticsCore.init(context)
    }

    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
