/*
 * Forwards each call unchanged to AnalyticsCore, giving callers one entry point for logging
 * events, applying params and toggling blocking send.
 */
package com.elneren.analytics

import com.elneren.analytics.core.AnalyticsCore

object Analytics {

    fun logEvent(event: String, params: Map<String, Any>) {
        AnalyticsCore.logEvent(event, params)
    }

    fun setBlockingSend(blocking: Boolean) {
        AnalyticsCore.setBlockingSend(blocking)
    }

    fun applyParams(params: Map<String, Any>) {
        AnalyticsCore.applyParams(params)
    }
}
