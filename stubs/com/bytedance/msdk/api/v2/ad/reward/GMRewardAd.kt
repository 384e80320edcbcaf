// Stand-in for the GroMore ad SDK (an ad service, not served here): showing answers the show callback, verifies the reward, completes
// the video, then closes as a user would.
package com.bytedance.msdk.api.v2.ad.reward

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

class GMRewardAd(activity: Activity, adUnitId: String) : GMAd(adUnitId) {
    private var listener: GMRewardedAdListener? = null

    fun setRewardAdListener(listener: GMRewardedAdListener) {
        this.listener = listener
    }

    fun loadAd(slot: GMAdSlotRewardVideo, callback: GMRewardedAdLoadCallback) {
        answerLoad({
            callback.onRewardVideoAdLoad()
            callback.onRewardVideoCached()
        }, callback::onRewardVideoLoadFail)
    }

    /**
     * The activity goes unused and nothing is displayed in this stub, while the SDK plays the
     * video ad over it.
     */
    fun showRewardAd(activity: Activity) {
        answerShow(
            { listener?.onRewardedAdShow() },
            { listener?.onRewardVerify(RewardItem("reward", 1f, null)) },
            { listener?.onVideoComplete() },
            { listener?.onRewardedAdClosed() }
        )
    }
}

interface GMRewardedAdLoadCallback {
    fun onRewardVideoAdLoad()

    fun onRewardVideoCached()

    fun onRewardVideoLoadFail(err: AdError)
}

interface GMRewardedAdListener {
    fun onRewardClick()

    fun onRewardVerify(rewardItem: RewardItem)

    fun onRewardedAdClosed()

    fun onRewardedAdShow()

    fun onRewardedAdShowFail(err: AdError)

    fun onSkippedVideo()

    fun onVideoComplete()

    fun onVideoError()
}
