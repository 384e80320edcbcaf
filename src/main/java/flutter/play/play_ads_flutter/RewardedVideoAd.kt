/*
 * Wraps one SDK reward ad per Dart-side id and reports its lifecycle to Dart over the method
 * channel. Each instance registers itself in a shared SparseArray when constructed and leaves it
 * only through destroy, so getById and getOrCreate return the same object for an id until then.
 * load waits for the mediation config if it is not ready yet, then builds a fresh GMRewardAd with
 * this object as both load callback and listener. The SDK callbacks move state between idle,
 * loading, loaded and failed and forward each event as a named channel call carrying the id.
 */
package flutter.play.play_ads_flutter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import android.util.SparseArray
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import io.flutter.plugin.common.MethodChannel

class RewardedVideoAd(
    private val hashId: Int,
    private val channel: MethodChannel,
    val activity: Activity,
    private val adUnitId: String,
) : GMRewardedAdLoadCallback, GMRewardedAdListener {
    companion object {
        private const val TAG = "GromoreAds"
        /**
         * Keyed by hashId; put replaces any earlier object for the same key without destroying it.
         */
        private val _instances: SparseArray<RewardedVideoAd> = SparseArray()
        /**
         * The init block registers any newly built object, so the returned instance is always the
         * one stored under hashId.
         */
        fun getOrCreate(
            hashId: Int,
            channel: MethodChannel,
            activity: Activity,
            adUnitId: String
        ): RewardedVideoAd {
            val exists: RewardedVideoAd? = getById(hashId)
            Log.w(TAG, "RewardedVideo createRewardedVideo id:${hashId} existsRewardedVideo:${exists}")
            return if (exists != null) exists else RewardedVideoAd(
                hashId,
                channel,
                activity,
                adUnitId
            )
        }

        fun getById(hashId: Int): RewardedVideoAd? {
            return _instances.get(hashId)
        }
    }

    /**
     * Null until loadRewardAd first runs, then replaced on each load.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * Only this class writes it: loading in load, loaded on cache, failed on load or show failure,
     * idle on close.
     */
    var state = AdState.idle
        private set

    init {
        _instances.put(hashId, this)
    }

    /**
     * Removing the id from _instances makes the next getOrCreate for it build a new object.
     */
    fun destroy() {
        rewardAd?.destroy()
        _instances.remove(hashId)
    }

    /**
     * Maps loaded-but-not-ready to failed and loading-but-ready to loaded; idle and failed pass
     * through unchanged. With no rewardAd yet, readiness counts as false.
     */
    fun resolveState(): Int {
        val isLoaded: Boolean = rewardAd?.isReady ?: false
        return if (this.state == AdState.loaded) {
            if (isLoaded) AdState.loaded else AdState.failed
        } else if (this.state == AdState.loading) {
            if (isLoaded) AdState.loaded else AdState.loading
        } else {
            this.state
        }
    }

    /**
     * The state becomes loading before the config check, so resolveState reports loading while the
     * config callback is still pending. Without a loaded config, loadRewardAd runs later from the
     * registered callback instead of now.
     */
    fun load() {
        this.state = AdState.loading
        Log.w(TAG, "RewardedVideo load isConfigLoadSuccess:${GMMediationAdSdk.configLoadSuccess()}")
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd()
        } else {
            GMMediationAdSdk.registerConfigCallback {
                loadRewardAd()
            }
        }
    }

    /**
     * The listener is set before loadAd, and the new object is stored after it. The request fixes
     * portrait orientation and passes the user id held by GromoreSdk.
     */
    fun loadRewardAd() {
        Log.w(TAG, "RewardedVideo loadRewardAd")
        // The previous ad object is destroyed before it is replaced.
        this.rewardAd?.destroy()
        val rewardAd =
            GMRewardAd(activity, adUnitId)
        rewardAd.setRewardAdListener(this)
        rewardAd.loadAd(
            GMAdSlotRewardVideo.Builder().setUserID(GromoreSdk.instance.userId)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build(), this
        )
        this.rewardAd = rewardAd
    }

    /**
     * Only SDK readiness is checked here and state is left unchanged; it later moves to idle on
     * close or to failed on show failure.
     */
    fun show(): Boolean {
        var shown = false
        if ((rewardAd != null) && rewardAd!!.isReady) {
            Log.w(TAG, "RewardedVideo show true!")
            rewardAd!!.showRewardAd(activity)
            shown = true
        }
        Log.w(TAG, "RewardedVideo show2 $shown")
        return shown
    }

    override fun onRewardClick() {
        Log.w(TAG, "RewardedVideo onRewardClick")
        channel.invokeMethod("onRewardedVideoAdClicked", AdsHelper.instance.buildArgMap(hashId))
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        Log.w(
            TAG,
            "RewardedVideo onRewardVerify name:${rewardItem.rewardName} amount:${rewardItem.amount} ${rewardItem.customData}"
        )
        channel.invokeMethod(
            "onRewardedVideoUserRewarded",
            AdsHelper.instance.buildArgMap(hashId)
        )
    }

    override fun onRewardVideoAdLoad() {
        Log.w(TAG, "RewardedVideo onRewardVideoAdLoad")
    }

    /**
     * The state becomes loaded only here, once the video is cached, and not in
     * onRewardVideoAdLoad.
     */
    override fun onRewardVideoCached() {
        Log.w(TAG, "RewardedVideo onRewardVideoCached")
        this.state = AdState.loaded
        channel.invokeMethod("onRewardedVideoAdLoaded", AdsHelper.instance.buildArgMap(hashId))
    }

    override fun onRewardVideoLoadFail(err: AdError) {
        Log.w(
            TAG,
            "RewardedVideo onRewardVideoLoadFail message:${err.message} code:${err.code}"
        )
        this.state = AdState.failed
        channel.invokeMethod(
            "onRewardedVideoAdLoadFailed",
            AdsHelper.instance.buildArgMap(hashId, "errorCode", err.code)
        )
    }

    /**
     * Resetting to idle means the next load request from Dart starts a new load instead of
     * answering true at once.
     */
    override fun onRewardedAdClosed() {
        Log.w(TAG, "RewardedVideo onRewardedAdClosed")
        this.state = AdState.idle
        channel.invokeMethod("onRewardedVideoAdHidden", AdsHelper.instance.buildArgMap(hashId))
    }

    /**
     * Values come from the ad's showEcpm. When it is absent, ecpm and ritId fall back to empty
     * strings and biddingType to 0, so Dart always receives all three keys.
     */
    override fun onRewardedAdShow() {
        Log.w(TAG, "RewardedVideo onRewardedAdShow")
        val argsMap = mapOf(
            "ecpm" to (rewardAd?.showEcpm?.preEcpm ?: ""),
            "ritId" to (rewardAd?.showEcpm?.adNetworkRitId ?: ""),
            "biddingType" to (rewardAd?.showEcpm?.reqBiddingType ?: 0)
        )
        channel.invokeMethod(
            "onRewardedVideoAdDisplayed",
            AdsHelper.instance.buildParamMap(hashId, argsMap)
        )
    }

    override fun onRewardedAdShowFail(err: AdError) {
        Log.w(
            TAG,
            "RewardedVideo onRewardedAdShowFail err:${err}"
        )
        // With the state no longer loaded, a later load request starts a fresh load and a later
        // show request is refused with ad_not_loaded.
        this.state = AdState.failed
        channel.invokeMethod(
            "onRewardedVideoAdDisplayFailed",
            AdsHelper.instance.buildParamMap(hashId, mapOf("errorCode" to err.code))
        )
    }

    override fun onSkippedVideo() {
        Log.w(TAG, "RewardedVideo onSkippedVideo")
        channel.invokeMethod("onRewardedVideoSkipped", AdsHelper.instance.buildArgMap(hashId))
    }

    override fun onVideoComplete() {
        Log.w(TAG, "RewardedVideo onVideoComplete")
        channel.invokeMethod("onRewardedVideoCompleted", AdsHelper.instance.buildArgMap(hashId))
    }

    override fun onVideoError() {
        Log.w(TAG, "RewardedVideo onVideoError")
        channel.invokeMethod("onRewardedVideoError", AdsHelper.instance.buildArgMap(hashId))
    }
}
