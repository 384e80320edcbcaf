/*
 * Manages banner ads keyed by a view id and reports their events to Flutter. Each instance
 * registers itself in a shared SparseArray. load builds a GMBannerAd with this object as both load
 * callback and listener, so SDK callbacks update state through the AdState values and send maps
 * built by AdsHelper over the MethodChannel. show places the ad view in a full-screen FrameLayout
 * carrying the view id, and hide, close and dispose later hide or empty that container.
 */
package flutter.play.play_ads_flutter

import android.app.Activity
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.valueIterator
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import io.flutter.plugin.common.MethodChannel
import kotlin.math.abs

class BannerAd(
    private val viewId: Int,
    private val channel: MethodChannel,
    val activity: Activity,
    private val adUnitId: String
) : GMBannerAdLoadCallback, GMBannerAdListener {
    companion object {
        /**
         * Registry keyed by view id: init adds each instance and dispose removes it, so a second
         * banner constructed with the same id replaces the first entry.
         */
        private val instances = SparseArray<BannerAd>()

        fun getBanner(id: Int): BannerAd? {
            return instances.get(id)
        }

        fun createBanner(
            id: Int,
            channel: MethodChannel,
            activity: Activity,
            adUnitId: String
        ): BannerAd {
            val existsBanner = getBanner(id)
            Log.w("GromoreAds", "Banner createBanner id:${id} existsBanner:$existsBanner")
            // An existing banner is returned as is, so the channel, activity and ad unit of a
            // repeat call are ignored.
            return existsBanner ?: BannerAd(id, channel, activity, adUnitId)
        }

        fun disposeAll(activity: Activity?) {
            // With no activity nothing is disposed and the registry keeps its banners.
            if (activity == null) {
                return
            }
            // dispose removes each banner from instances, so they are copied out before disposing.
            instances.valueIterator().asSequence().toList().forEach { it.dispose(activity) }
        }
    }

    init {
        instances.put(viewId, this)
    }

    private var bannerAd: GMBannerAd? = null
    var state: Int = AdState.idle
        private set
    /**
     * Offsets are in density-independent units; show scales them by display density and turns them
     * into padding of the container.
     */
    var offsetX: Double = 0.0
    var offsetY: Double = 0.0
    /**
     * Only exactly Gravity.BOTTOM puts offsetY into bottom padding, and any other value is treated
     * as top; the ad view's layout gravity also adds CENTER_HORIZONTAL.
     */
    var gravity: Int = Gravity.BOTTOM

    fun hide(activity: Activity) {
        Log.w("GromoreAds", "Banner hide")
        // Once its container has been added to the activity, the ad is paused and the container
        // is made GONE; a later show makes it visible again.
        val container = activity.findViewById<View>(viewId)
        if (container != null) {
            bannerAd!!.onPause()
            container.visibility = View.GONE
        }
    }

    fun load() {
        state = AdState.loading
        // Each load destroys any previous ad object and builds a new one, so a later show uses the
        // new ad's view.
        bannerAd?.destroy()
        bannerAd = GMBannerAd(activity, adUnitId)
        val size = GMAdSlotBanner.Builder().setBannerSize(1).build()
        // The listener is set before loadAd so click, show and close events of this ad reach this
        // object.
        bannerAd!!.setAdBannerListener(this)
        bannerAd!!.loadAd(size, this)
    }

    fun show(activity: Activity) {
        Log.w("GromoreAds", "Banner show")
        val currentAdView = bannerAd?.bannerView ?: return
        val container = activity.findViewById<ViewGroup>(viewId)
        // The first show builds a full-screen FrameLayout carrying viewId. Later shows put the
        // current ad view in that container when it is not there yet (after a close, dispose or
        // reload) and make the container visible again.
        if (container == null) {
            val contentView = FrameLayout(activity)
            contentView.id = viewId
            contentView.addView(
                currentAdView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity or Gravity.CENTER_HORIZONTAL
                )
            )
            val contentViewParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val density = activity.resources.displayMetrics.density
            // Example: offsetX -10, offsetY 8, gravity BOTTOM and density 2.5 give left 0, right
            // 25, top 0 and bottom 20 pixels; toInt drops any fraction.
            var leftPadding = if (offsetX > 0) (offsetX * density).toInt() else 0
            var bottomPadding = 0
            var rightPadding = if (offsetX < 0) (abs(offsetX) * density).toInt() else 0
            var topPadding = 0
            if (gravity == Gravity.BOTTOM){
                bottomPadding = (offsetY * density).toInt()
            } else {
                // top
                topPadding = (offsetY * density).toInt()
            }
            contentView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            // The container fills the activity's content area on top of existing views, and
            // padding plus the ad's layout gravity place the banner inside it.
            activity.addContentView(
                contentView, contentViewParams
            )
            currentAdView.visibility = View.VISIBLE
        } else {
            // A view that still has a parent cannot be added again, so the ad view is attached
            // only when detached, after clearing any older view.
            if (currentAdView.parent == null) {
                container.removeAllViews()
                container.addView(
                    currentAdView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        gravity or Gravity.CENTER_HORIZONTAL
                    )
                )
            }
            container.visibility = View.VISIBLE
        }
    }

    fun dispose(activity: Activity) {
        Log.w("GromoreAds", "Banner dispose")
        // Removing the registry entry first means getBanner no longer finds this banner; the
        // emptied container stays in the activity, and a later banner with the same id reuses it.
        instances.remove(viewId)
        bannerAd?.destroy()
        removeBannerView()
    }

    override fun onAdClicked() {
        Log.w("GromoreAds", "Banner onAdClicked")
        channel.invokeMethod(
            "onBannerAdClicked", AdsHelper.buildArgMap(viewId)
        )
    }

    override fun onAdClosed() {
        Log.w("GromoreAds", "Banner onAdClosed")
        removeBannerView()

        // Idle after close, but the ad object is kept, so a later show can put its view back in
        // the emptied container.
        state = AdState.idle

        channel.invokeMethod(
            "onBannerAdHidden", AdsHelper.buildArgMap(viewId)
        )
    }

    override fun onAdFailedToLoad(err: AdError) {
        Log.w("GromoreAds", "Banner onAdFailedToLoad err:$err")
        // A failure reported after a successful load is logged and ignored, leaving state loaded
        // and sending nothing to Flutter.
        if (state == AdState.loaded) {
            return
        }
        state = AdState.failed
        channel.invokeMethod(
            "onBannerAdLoadFailed",
            AdsHelper.buildArgMap(viewId, "errorCode", err.code),
        )
    }

    /**
     * Uses the activity given to the constructor, not the one passed to show or hide.
     */
    private fun removeBannerView() {
        val container = activity.findViewById<ViewGroup>(viewId)
        container?.removeAllViews()
    }

    override fun onAdLeftApplication() {
        Log.w("GromoreAds", "Banner onAdLeftApplication")
    }

    override fun onAdLoaded() {
        Log.w("GromoreAds", "Banner onAdLoaded")
        state = AdState.loaded
        channel.invokeMethod("onBannerAdLoaded", AdsHelper.buildParamMap(viewId, mapOf()))
    }

    override fun onAdOpened() {
        Log.w("GromoreAds", "Banner onAdOpened")
    }

    override fun onAdShow() {
        Log.w("GromoreAds", "Banner onAdShow")
        // Each value falls back to an empty string or 0 when the SDK reports no show eCPM info.
        val ecpm = bannerAd?.showEcpm?.preEcpm ?: ""
        val ritId = bannerAd?.showEcpm?.adNetworkRitId ?: ""
        val biddingType = bannerAd?.showEcpm?.reqBiddingType ?: 0
        channel.invokeMethod(
            "onBannerAdDisplayed", AdsHelper.buildParamMap(
                viewId, mapOf(
                    "ecpm" to ecpm, "ritId" to ritId, "biddingType" to biddingType
                )
            )
        )
    }

    override fun onAdShowFail(err: AdError) {
        Log.w("GromoreAds", "Banner onAdShowFail err:$err")
        state = AdState.failed
        channel.invokeMethod(
            "onBannerAdDisplayFailed",
            AdsHelper.buildArgMap(viewId, "errorCode", err.code),
        )
    }
}
