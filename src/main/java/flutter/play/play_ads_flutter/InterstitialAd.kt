/*
 * Manages full-screen interstitial ads keyed by a view id and reports their events to Flutter.
 * Each instance registers itself in a shared SparseArray. load marks it loading and either loads
 * at once, when the mediation SDK's config has loaded, or waits for a config callback. The SDK
 * then calls back this object, which moves state through the AdState values and sends maps built
 * by AdsHelper over the MethodChannel. show displays the ad only when it is loaded and ready, and
 * destroy unregisters the callback, destroys the ad and drops the registry entry.
 */
package flutter.play.play_ads_flutter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.Log
import android.util.SparseArray
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import io.flutter.plugin.common.MethodChannel

class InterstitialAd(
    private val viewId: Int,
    private val channel: MethodChannel,
    private val activity: Activity,
    private val adUnitId: String
) : GMInterstitialFullAdListener, GMInterstitialFullAdLoadCallback {

    companion object {
        /**
         * One entry per view id; init adds the instance and destroy removes it.
         */
        private val instances = SparseArray<InterstitialAd>()

        fun getInterstitial(id: Int): InterstitialAd? {
            return instances.get(id)
        }

        fun createInterstitial(
            id: Int,
            channel: MethodChannel,
            activity: Activity,
            adUnitId: String
        ): InterstitialAd {
            val existsInterstitialAd = getInterstitial(id)
            Log.w("GromoreAds", "InterstitialAd createInterstitial id:${id} existsInterstitialAd:$existsInterstitialAd")
            // An existing instance wins, so the new channel, activity and ad unit are ignored.
            return existsInterstitialAd ?: InterstitialAd(
                id, channel, activity, adUnitId
            )
        }
    }

    init {
        instances.put(viewId, this)
    }

    private var interstitialAd: GMInterstitialFullAd? = null
    var state: Int = AdState.idle
        private set

    private var autoLoad = true

    /**
     * Kept in a field so destroy can unregister the same callback object that load registered;
     * when the SDK's config arrives, it starts the real load.
     */
    private val configCallback = GMSettingConfigCallback {
        loadInterstitialAd()
    }

    fun destroy() {
        // Unregistering first keeps a config arriving after destroy from loading a new ad for a
        // removed instance.
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
        interstitialAd?.destroy()
        instances.remove(viewId)
    }

    /**
     * Checks the stored state against the ad's readiness without changing it. Example: loading
     * with a ready ad gives loaded, loaded with an ad no longer ready gives failed, and idle or
     * failed come back unchanged.
     */
    fun resolveState(): Int {
        val loaded = interstitialAd?.isReady == true
        return when(state) {
            AdState.loading -> if (loaded) AdState.loaded else AdState.loading
            AdState.loaded -> if (loaded) AdState.loaded else AdState.failed
            else -> state
        }
    }

    fun load(adUnitId: String) {
        state = AdState.loading

        Log.w("GromoreAds", "InterstitialAd load isConfigLoadSuccess:${GMMediationAdSdk.configLoadSuccess()}")
        // With the SDK config ready the ad loads at once; otherwise loading waits for the
        // registered callback, and state stays loading meanwhile.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitialAd()
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    fun loadInterstitialAd() {
        Log.w("GromoreAds", "InterstitialAd loadInterstitialFullAd")
        // Each call destroys the previous ad object and creates a new one with the constructor's
        // adUnitId. GromoreSdk.initialize must have run, because userId is lateinit and read here.
        interstitialAd?.destroy()
        interstitialAd = GMInterstitialFullAd(activity, adUnitId)
        val adSlot = GMAdSlotInterstitialFull.Builder().setUserID(GromoreSdk.userId) //用户id
            .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //设置期望视频播放的方向
            .build()
        interstitialAd!!.loadAd(adSlot, this)
    }

    fun show(): Boolean {
        // A local copy lets Kotlin smart-cast the mutable property to non-null for the checks
        // below.
        val interstitialAd = interstitialAd
        Log.w("GromoreAds", "InterstitialAd show")
        var result = false
        // Only the cached callback sets loaded, so show returns false until caching finishes, and
        // also after a close, a failure or video completion. The listener is attached just before
        // showAd so display events reach this object.
        if (state == AdState.loaded && interstitialAd != null && interstitialAd.isReady) {
            interstitialAd.setAdInterstitialFullListener(this)

            if (interstitialAd.isReady) {
                Log.w("InterstitialAd", "show true!")
                interstitialAd.showAd(activity)
                result = true
            }
            Log.w("InterstitialAd", "show2 $result")
        }
        return result
    }


    //Interstitial GMInterstitialFullAdLoadCallback
    override fun onInterstitialFullCached() {
        Log.d("GromoreAds", "InterstitialAd onFullVideoCached....缓存成功！")
        channel.invokeMethod("onInterstitialAdLoaded", AdsHelper.buildArgMap(viewId))
        // Loaded is set on caching, not in onInterstitialFullAdLoad, so show waits until the ad is
        // cached.
        state = AdState.loaded
    }

    override fun onInterstitialFullAdLoad() {
        Log.d("GromoreAds", "InterstitialAd onInterstitialFullAdLoad")
    }

    override fun onInterstitialFullLoadFail(adError: AdError) {
        Log.e(
            "GromoreAds",
            "InterstitialAd onInterstitialFullLoadFail error : " + adError.code + ", " + adError.message
        )
        state = AdState.failed
        // The failure map also carries the constructor's ad unit id under ad_unit_name.
        channel.invokeMethod(
            "onInterstitialAdLoadFailed", AdsHelper.buildParamMap(
                viewId, mapOf(
                    "errorCode" to adError.code, "ad_unit_name" to adUnitId
                )
            )
        )
    }

    //Interstitial GMInterstitialFullAdListener
    override fun onAdLeftApplication() {
        Log.d("GromoreAds", "InterstitialAd onAdLeftApplication")
    }

    override fun onAdOpened() {
        Log.d("GromoreAds", "InterstitialAd onAdOpened")
    }

    override fun onInterstitialFullClick() {
        Log.d("GromoreAds", "InterstitialAd onInterstitialFullClick")
        channel.invokeMethod("onInterstitialAdClicked", AdsHelper.buildArgMap(viewId))
    }

    override fun onInterstitialFullClosed() {
        Log.d("GromoreAds", "InterstitialAd onInterstitialFullClosed")
        // Idle after closing, so show refuses until another load caches an ad.
        state = AdState.idle
        channel.invokeMethod("onInterstitialAdHidden", AdsHelper.buildArgMap(viewId))
    }

    override fun onInterstitialFullShow() {
        Log.d("GromoreAds", "InterstitialAd onInterstitialFullShow")
        // Each value falls back to an empty string or 0 when no show eCPM info is available.
        val ecpm = interstitialAd?.showEcpm?.preEcpm ?: ""
        val ritId = interstitialAd?.showEcpm?.adNetworkRitId ?: ""
        val biddingType = interstitialAd?.showEcpm?.reqBiddingType ?: 0
        channel.invokeMethod(
            "onInterstitialAdDisplayed", AdsHelper.buildParamMap(
                viewId, mapOf(
                    "ecpm" to ecpm, "ritId" to ritId, "biddingType" to biddingType
                )
            )
        )
    }

    override fun onInterstitialFullShowFail(adError: AdError) {
        Log.d("GromoreAds", "InterstitialAd onInterstitialFullShowFail $adError")
        // A display failure leaves state failed, which resolveState also reports unchanged.
        state = AdState.failed
        channel.invokeMethod(
            "onInterstitialAdDisplayFailed", AdsHelper.buildParamMap(
                viewId, mapOf(
                    "errorCode" to adError.code
                )
            )
        )
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        Log.d(
            "GromoreAds",
            "InterstitialAd onRewardVerify " + rewardItem.rewardName + " " + rewardItem.amount + " " + rewardItem.customData
        )
    }

    override fun onSkippedVideo() {
        Log.d("GromoreAds", "InterstitialAd onSkippedVideo")
    }

    override fun onVideoComplete() {
        Log.d("GromoreAds", "InterstitialAd onVideoComplete")
        // Completing the video already sets idle, so show refuses to replay this ad.
        state = AdState.idle
    }

    override fun onVideoError() {
        Log.d("GromoreAds", "InterstitialAd onVideoError")
    }
}
