// Stand-in for the GroMore ad SDK (an ad service, not served here): showing answers the show callback, then closes as a user would.
package com.bytedance.msdk.api.v2.ad.interstitialFull

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

class GMInterstitialFullAd(activity: Activity, adUnitId: String) : GMAd(adUnitId) {
    private var listener: GMInterstitialFullAdListener? = null

    fun setAdInterstitialFullListener(listener: GMInterstitialFullAdListener) {
        this.listener = listener
    }

    fun loadAd(slot: GMAdSlotInterstitialFull, callback: GMInterstitialFullAdLoadCallback) {
        answerLoad({
            callback.onInterstitialFullAdLoad()
            callback.onInterstitialFullCached()
        }, callback::onInterstitialFullLoadFail)
    }

    /**
     * The activity goes unused and nothing is displayed in this stub, while the SDK shows the
     * full-screen ad over it.
     */
    fun showAd(activity: Activity) {
        answerShow({ listener?.onInterstitialFullShow() }, { listener?.onInterstitialFullClosed() })
    }
}

interface GMInterstitialFullAdLoadCallback {
    fun onInterstitialFullCached()

    fun onInterstitialFullAdLoad()

    fun onInterstitialFullLoadFail(adError: AdError)
}

interface GMInterstitialFullAdListener {
    fun onAdLeftApplication()

    fun onAdOpened()

    fun onInterstitialFullClick()

    fun onInterstitialFullClosed()

    fun onInterstitialFullShow()

    fun onInterstitialFullShowFail(adError: AdError)

    fun onRewardVerify(rewardItem: RewardItem)

    fun onSkippedVideo()

    fun onVideoComplete()

    fun onVideoError()
}
