/*
 * Drives the ads plugin through its Flutter channel as Dart would and checks both its replies and
 * the calls it makes back to Dart. Each test starts the app, usually initializes the plugin with
 * fixed values, and then loads, shows, hides and disposes banners, interstitials and rewarded
 * videos by numeric id. The calls to Dart come from AppHost's record, and a banner's container is
 * found in the activity's view tree under the ad's id. Qualifier configs change screen width and
 * density to check tablet detection and padding in pixels. Other tests detach or recreate the
 * activity and send bad arguments.
 */
package flutter.play.play_ads_flutter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import io.flutter.plugin.common.MethodCall
import merge.blocks.drop.number.puzzle.games.host.AppHost
import merge.blocks.drop.number.puzzle.games.host.Reply
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ad registries and the SDK are process-wide: each test uses ad ids of its own. */
@RunWith(RobolectricTestRunner::class)
class AdsPluginTest {
    /**
     * A fresh app per test, already resumed, so the plugin has an activity.
     */
    private val host = AppHost().start()

    /**
     * Arguments default to an empty map, so a call without arguments still carries a map.
     */
    private fun ads(method: String, arguments: Map<String, Any?>? = emptyMap()) = host.call(CHANNEL, method, arguments)

    private fun initialize() = ads("initialize", mapOf("appId" to "5001", "appName" to "M2 Blocks", "user_id" to "u1", "debug_mode" to true))

    /**
     * Method and arguments of every call the plugin made to Dart on this channel, in order.
     */
    private fun sentToDart() = host.callsOn(CHANNEL).map { it.method to it.arguments }

    @Test
    fun setUpAnswersAndStartsTheSdkOnce() {
        assertEquals(true, initialize().value)
        // The settings checked below keep the first initialize's values, so a second initialize
        // with other values changes nothing.
        ads("initialize", mapOf("appId" to "other", "appName" to "other", "user_id" to "u2"))
        assertTrue(GMMediationAdSdk.configLoadSuccess())
        assertEquals(listOf("5001", "M2 Blocks", "u1", true), GromoreSdk.run { listOf(appId, appName, userId, debug) })
        assertEquals(true, ads("hasUserConsent").value)
        assertEquals(true, ads("afterAcceptPrivacy").value)
        // ResultCode.none is the expected consent dialog status here.
        assertEquals(ResultCode.none, ads("checkConsentDialogStatus").value)
        assertEquals(true, ads("setDebugMode", mapOf("debug_mode" to true)).value)
        // Without a large-screen qualifier the device does not count as a tablet.
        assertEquals(false, ads("isTablet").value)
        assertEquals(true, ads("openDebugger").value)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun isTabletOnLargeScreens() {
        // With sw600dp, a smallest width of 600 dp, the screen counts as a tablet.
        assertEquals(true, ads("isTablet").value)
    }

    @Test
    @Config(qualifiers = "mdpi")
    fun bannerLoadsShowsHidesAndDisposes() {
        initialize()
        ads("loadBannerAd", mapOf("id" to 11, "adUnitId" to "banner-unit"))
        // A banner load tells Dart onBannerAdLoaded, carrying only the id.
        assertEquals(listOf("onBannerAdLoaded" to mapOf("id" to 11)), sentToDart())
        // Offsets arrive as strings. At mdpi one dp is one pixel, so anchor bottom with offset 50
        // gives bottom padding 50, and horizontal offset -10 gives right padding 10.
        assertEquals(true, ads("showBannerAd", mapOf("id" to 11, "anchorType" to "bottom", "anchorOffset" to "50", "horizontalCenterOffset" to "-10")).value)
        // The container's view id is the ad's id.
        val container = host.activity.findViewById<ViewGroup>(11)!!
        assertEquals(1, container.childCount)
        // The order is left, top, right, bottom.
        assertEquals(listOf(0, 0, 10, 50), container.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) })
        // The displayed callback is checked only after 50 ms have passed.
        host.idle(50)
        assertEquals("onBannerAdDisplayed", sentToDart().last().first)
        assertEquals(true, ads("hideBannerAd", mapOf("id" to 11)).value)
        assertEquals(View.GONE, container.visibility)
        // Showing again without offsets only makes the container visible once more.
        assertEquals(true, ads("showBannerAd", mapOf("id" to 11)).value)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(true, ads("disposeBannerAd", mapOf("id" to 11)).value)
        // Dispose empties the container and forgets the id, so a second dispose answers
        // ad_not_found.
        assertEquals(0, container.childCount)
        assertEquals("ad_not_found", ads("disposeBannerAd", mapOf("id" to 11)).errorCode)
        // Loaded again, the banner's new view goes into the container that is still there.
        ads("loadBannerAd", mapOf("id" to 11, "adUnitId" to "banner-unit"))
        ads("showBannerAd", mapOf("id" to 11))
        assertEquals(1, container.childCount)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun bannerPaddingFollowsOffsetsAndAnchor() {
        initialize()
        ads("loadBannerAd", mapOf("id" to 12, "adUnitId" to "banner-unit"))
        ads("showBannerAd", mapOf("id" to 12, "anchorType" to "top", "anchorOffset" to "20", "horizontalCenterOffset" to "15"))
        val container = host.activity.findViewById<ViewGroup>(12)!!
        // At xhdpi one dp is two pixels: horizontal offset 15 gives left padding 30, and anchor
        // top with offset 20 gives top padding 40. A positive offset pads the left and a negative
        // one the right.
        assertEquals(listOf(30, 40, 0, 0), container.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) })
        // The banner view sits at the top center of its container.
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (container.getChildAt(0).layoutParams as FrameLayout.LayoutParams).gravity)
        // Disposed so that no banner with id 12 stays behind in the registry.
        ads("disposeBannerAd", mapOf("id" to 12))
    }

    @Test
    fun interstitialLoadsShowsAndCloses() {
        initialize()
        ads("loadInterstitialAd", mapOf("id" to 21, "adUnitId" to "interstitial-unit"))
        // The load calls Dart once, with only the id.
        assertEquals(listOf("onInterstitialAdLoaded" to mapOf("id" to 21)), sentToDart())
        assertEquals(AdState.loaded, ads("getInterstitialAdState", mapOf("id" to 21)).value)
        assertEquals(true, ads("isInterstitialAdLoaded", mapOf("id" to 21)).value)
        assertEquals(true, ads("showInterstitialAd", mapOf("id" to 21)).value)
        // By the time show's reply is read, displayed and hidden have both been sent.
        assertEquals(listOf("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden"), sentToDart().map { it.first })
        // Once hidden, the interstitial's state is back to idle, not loaded.
        assertEquals(AdState.idle, ads("getInterstitialAdState", mapOf("id" to 21)).value)
        assertEquals(true, ads("disposeInterstitialAd", mapOf("id" to 21)).value)
        // Dispose removes the ad, so a later state query answers ad_not_found.
        assertEquals("ad_not_found", ads("getInterstitialAdState", mapOf("id" to 21)).errorCode)
    }

    @Test
    fun rewardedVideoLoadsShowsRewardsAndCloses() {
        initialize()
        ads("loadRewardedVideoAd", mapOf("id" to 31, "adUnitId" to "reward-unit"))
        assertEquals(AdState.loaded, ads("getRewardedAdState", mapOf("id" to 31)).value)
        assertEquals(true, ads("showRewardedVideoAd", mapOf("id" to 31)).value)
        assertEquals(
            listOf(
                "onRewardedVideoAdLoaded", "onRewardedVideoAdDisplayed", "onRewardedVideoUserRewarded",
                "onRewardedVideoCompleted", "onRewardedVideoAdHidden"
            ),
            sentToDart().map { it.first }
        )
        // Index 1 is the displayed call, with an empty ecpm and ritId and biddingType 0.
        assertEquals(mapOf("id" to 31, "ecpm" to "", "ritId" to "", "biddingType" to 0), sentToDart()[1].second)
        assertEquals(true, ads("disposeRewardedAd", mapOf("id" to 31)).value)
        assertEquals("ad_not_found", ads("disposeRewardedAd", mapOf("id" to 31)).errorCode)
    }

    @Test
    fun activityDetachDisposesBannersAndRefusesCalls() {
        initialize()
        // Two banners, 41 and 43, are loaded and shown before the activity goes.
        val containers = listOf(41, 43).map { id ->
            ads("loadBannerAd", mapOf("id" to id, "adUnitId" to "banner-unit"))
            ads("showBannerAd", mapOf("id" to id))
            host.activity.findViewById<ViewGroup>(id)!!
        }
        host.detachActivity()
        // Detaching empties both containers and removes both banners from the registry.
        assertEquals(listOf(0, 0), containers.map { it.childCount })
        assertEquals(listOf(null, null), listOf(41, 43).map { BannerAd.getBanner(it) })
        // Without an activity even a call that needs no ad, like hasUserConsent, answers
        // no_activity, and so does a load.
        assertEquals("no_activity", ads("hasUserConsent").errorCode)
        assertEquals("no_activity", ads("loadInterstitialAd", mapOf("id" to 42, "adUnitId" to "unit")).errorCode)
    }

    @Test
    fun aRotationDisposesTheBannersOfTheOldActivity() {
        initialize()
        ads("loadBannerAd", mapOf("id" to 44, "adUnitId" to "banner-unit"))
        ads("showBannerAd", mapOf("id" to 44))
        val container = host.activity.findViewById<ViewGroup>(44)!!
        // recreate builds a new activity as a rotation does; the old activity's container is
        // emptied and banner 44 is removed.
        host.controller.recreate()
        assertEquals(0, container.childCount)
        assertEquals(null, BannerAd.getBanner(44))
    }

    @Test
    fun missingIdsAndUnknownAdsAreRefused() {
        initialize()
        for (method in listOf("loadBannerAd", "showBannerAd", "hideBannerAd", "disposeBannerAd", "loadInterstitialAd",
            "showInterstitialAd", "isInterstitialAdLoaded", "getInterstitialAdState", "disposeInterstitialAd",
            "loadRewardedVideoAd", "showRewardedVideoAd", "getRewardedAdState", "disposeRewardedAd")) {
            // Every method that takes an id refuses a call without one as no_hash_id, even with a
            // unit id present.
            assertEquals(method, "no_hash_id", ads(method, mapOf("adUnitId" to "unit")).errorCode)
        }
        for (method in listOf("loadBannerAd", "loadInterstitialAd", "loadRewardedVideoAd")) {
            // An empty unit id is refused by each load as no_adunit_id.
            assertEquals(method, "no_adunit_id", ads(method, mapOf("id" to 51, "adUnitId" to "")).errorCode)
        }
        for (method in listOf("showBannerAd", "hideBannerAd", "showInterstitialAd", "showRewardedVideoAd")) {
            // Id 52 was never loaded, so show and hide answer ad_not_loaded, while dispose and the
            // state queries below answer ad_not_found.
            assertEquals(method, "ad_not_loaded", ads(method, mapOf("id" to 52)).errorCode)
        }
        for (method in listOf("disposeBannerAd", "disposeInterstitialAd", "disposeRewardedAd", "getInterstitialAdState", "getRewardedAdState")) {
            assertEquals(method, "ad_not_found", ads(method, mapOf("id" to 52)).errorCode)
        }
        // isInterstitialAdLoaded has a code of its own for an unknown id.
        assertEquals("no_ad_for_id", ads("isInterstitialAdLoaded", mapOf("id" to 52)).errorCode)
        // showNativeAd is not a method the plugin answers.
        assertEquals("notImplemented", ads("showNativeAd", mapOf("id" to 52)).kind)
    }

    @Test
    fun loadFailuresAndLoadingStatesAreReported() {
        initialize()
        // A blank but non-empty unit id gets past the no_adunit_id check and fails at load time
        // instead, and each failure is reported to Dart.
        ads("loadInterstitialAd", mapOf("id" to 61, "adUnitId" to " "))
        ads("loadRewardedVideoAd", mapOf("id" to 62, "adUnitId" to " "))
        ads("loadBannerAd", mapOf("id" to 63, "adUnitId" to " "))
        assertEquals(listOf("onInterstitialAdLoadFailed", "onRewardedVideoAdLoadFailed", "onBannerAdLoadFailed"), sentToDart().map { it.first })
        // The failure carries the unit id under ad_unit_name.
        assertEquals(" ", (sentToDart()[0].second as Map<*, *>)["ad_unit_name"])
        assertEquals(AdState.failed, ads("getInterstitialAdState", mapOf("id" to 61)).value)
        assertEquals(AdState.failed, ads("getRewardedAdState", mapOf("id" to 62)).value)
        // A banner whose load failed cannot be shown.
        assertEquals("ad_not_loaded", ads("showBannerAd", mapOf("id" to 63)).errorCode)

        // Until the SDK answers, a requested ad reports loading.
        val state = Reply()
        // Calling the executor directly skips AppHost.call's idle, so the state is read before the
        // load result posted to the looper arrives.
        host.engine.dartExecutor.callFromDart(CHANNEL, MethodCall("loadRewardedVideoAd", mapOf("id" to 64, "adUnitId" to "unit")), Reply())
        host.engine.dartExecutor.callFromDart(CHANNEL, MethodCall("getRewardedAdState", mapOf("id" to 64)), state)
        assertEquals(AdState.loading, state.value)
        host.idle()
        // After the looper idles, the load has finished and the state is loaded.
        assertEquals(AdState.loaded, ads("getRewardedAdState", mapOf("id" to 64)).value)
        // Every id is disposed so that none stays behind in the registries.
        listOf("disposeInterstitialAd" to 61, "disposeRewardedAd" to 62, "disposeBannerAd" to 63, "disposeRewardedAd" to 64)
            .forEach { (method, id) -> ads(method, mapOf("id" to id)) }
    }

    @Test
    fun aLoadedAdIsNotLoadedAgain() {
        initialize()
        ads("loadInterstitialAd", mapOf("id" to 71, "adUnitId" to "unit"))
        ads("loadRewardedVideoAd", mapOf("id" to 72, "adUnitId" to "unit"))
        // Loading an ad that is already loaded answers true.
        assertEquals(true, ads("loadInterstitialAd", mapOf("id" to 71, "adUnitId" to "unit")).value)
        assertEquals(true, ads("loadRewardedVideoAd", mapOf("id" to 72, "adUnitId" to "unit")).value)
        // The second loads sent no second loaded call to Dart.
        assertEquals(listOf("onInterstitialAdLoaded", "onRewardedVideoAdLoaded"), sentToDart().map { it.first })
        ads("disposeInterstitialAd", mapOf("id" to 71))
        ads("disposeRewardedAd", mapOf("id" to 72))
    }

    companion object {
        const val CHANNEL = "gromore_ads_plugins_flutter"
    }
}
