// Stand-in for the GroMore ad SDK (an ad service, not served here): the banner's view is a plain
// View, and the banner reports onAdShow when that view is attached to a window.
package com.bytedance.msdk.api.v2.ad.banner

import android.app.Activity
import android.view.View
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner

class GMBannerAd(private val activity: Activity, adUnitId: String) : GMAd(adUnitId) {
    private var listener: GMBannerAdListener? = null

    var bannerView: View? = null
        private set

    /**
     * Of this listener the stub only ever calls onAdShow, while the SDK also reports clicks and
     * closes through it.
     */
    fun setAdBannerListener(listener: GMBannerAdListener) {
        this.listener = listener
    }

    fun loadAd(slot: GMAdSlotBanner, callback: GMBannerAdLoadCallback) {
        answerLoad({
            bannerView = View(activity).apply {
                minimumWidth = (slot.width * resources.displayMetrics.density).toInt()
                minimumHeight = (slot.height * resources.displayMetrics.density).toInt()
                setBackgroundColor(0xFF2E7D32.toInt())
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        listener?.onAdShow()
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
            callback.onAdLoaded()
        }, callback::onAdFailedToLoad)
    }

    fun onPause() {}
}

interface GMBannerAdLoadCallback {
    fun onAdFailedToLoad(err: AdError)

    fun onAdLoaded()
}

interface GMBannerAdListener {
    fun onAdClicked()

    fun onAdClosed()

    fun onAdLeftApplication()

    fun onAdOpened()

    fun onAdShow()

    fun onAdShowFail(err: AdError)
}
