// Stand-in for the GroMore ad SDK (an ad service, not served here): what the three ad kinds share.
// An ad answers loadAd on the main thread after loadAd returns, loaded and cached when the SDK has
// started and the ad unit id is not blank; it is ready from cached until it is shown or destroyed.
package com.bytedance.msdk.api.v2

import android.os.Handler
import android.os.Looper
import com.bytedance.msdk.api.AdError

abstract class GMAd(private val adUnitId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var cached = false
    private var showing = false

    val isReady: Boolean
        get() = cached

    /** This stand-in serves no bidding data. */
    val showEcpm: GMAdEcpmInfo? = null

    protected fun answerLoad(loaded: () -> Unit, failed: (AdError) -> Unit) {
        handler.post {
            when {
                !GMMediationAdSdk.configLoadSuccess() ->
                    failed(AdError(AdError.ERROR_CODE_NOT_STARTED, "the ad SDK has not started"))
                adUnitId.isBlank() -> failed(AdError(AdError.ERROR_CODE_NO_AD_UNIT, "no ad unit id"))
                else -> {
                    cached = true
                    loaded()
                }
            }
        }
    }

    /** Answers the show callbacks after showAd returns; a showAd while the ad shows does nothing. */
    protected fun answerShow(vararg callbacks: () -> Unit) {
        if (!cached || showing) return
        showing = true
        handler.post {
            cached = false
            callbacks.forEach { it() }
            showing = false
        }
    }

    fun destroy() {
        cached = false
        handler.removeCallbacksAndMessages(null)
    }
}
