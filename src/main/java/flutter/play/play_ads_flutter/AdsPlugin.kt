/*
 * Bridges a Flutter method channel to native ad objects. When the plugin is attached to the engine
 * it registers itself as the handler for the channel. Each incoming call is routed by method name
 * to a handler that finds a banner, interstitial or rewarded ad through static lookups on
 * BannerAd, InterstitialAd and RewardedVideoAd, keyed by the integer "id" argument. The current
 * Activity comes in through the ActivityAware callbacks and is shared with AdsHelper. onMethodCall
 * turns away every call while no activity is attached. Load calls have to come before show, state
 * and dispose calls for the same id, or those calls answer with an error code.
 */
package flutter.play.play_ads_flutter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import androidx.annotation.NonNull
import com.callevex.ads_impl_ch.R
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * One instance acts as the channel handler and holds the activity reference; the engine drives it
 * through the FlutterPlugin and ActivityAware callbacks.
 */
class AdsPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Assigned in onAttachedToEngine; the load handlers pass it into the ad objects, so they
     * depend on that having run first.
     */
    private lateinit var channel: MethodChannel

    /**
     * Set together with activity in attachActivity and never reset. Because onMethodCall rejects
     * calls while no activity is attached, it is non-null whenever initialize dereferences it.
     */
    private var context: Context? = null
    private var activity: Activity? = null

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.d(TAG, "onAttachedToEngine")
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "gromore_ads_plugins_flutter")
        channel.setMethodCallHandler(this)
    }

    /**
     * The activity check runs before dispatch, so every handler below starts with an attached
     * activity. The "id" argument is read once and arrives as null when absent, and each id-based
     * handler reports that as no_hash_id.
     */
    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        if (activity == null) {
            result.error(
                "no_activity",
                "firebase_admob plugin requires a foreground activity",
                null
            )
            return
        }
        val hashId: Int? = call.argument<Int>("id")
        when (call.method) {
            "afterAcceptPrivacy" -> afterAcceptPrivacy(call, result)
            "checkConsentDialogStatus" -> checkConsentDialogStatus(result)
            "disposeBannerAd" -> disposeBannerAd(hashId, result)
            "disposeInterstitialAd" -> disposeInterstitialAd(hashId, result)
            "disposeRewardedAd" -> disposeRewardedVideoAd(hashId, result)
            "getInterstitialAdState" -> getInterstitialAdState(hashId, result)
            "getRewardedAdState" -> getRewardedAdState(hashId, result)
            "hasUserConsent" -> hasUserConsent(result)
            "hideBannerAd" -> hideBannerAd(hashId, result)
            "initialize" -> initialize(call, result)
            "isInterstitialAdLoaded" -> isInterstitialAdLoaded(hashId, result)
            "isTablet" -> isTablet(result)
            "loadBannerAd" -> loadBannerAd(hashId, call, result)
            "loadInterstitialAd" -> loadInterstitialAd(hashId, call, result)
            "loadRewardedVideoAd" -> loadRewardedVideoAd(hashId, call, result)
            "openDebugger" -> openDebugger(result)
            "setDebugMode" -> setDebugMode(call, result)
            "showBannerAd" -> showBannerAd(hashId, call, result)
            "showInterstitialAd" -> showInterstitialAd(hashId, result)
            "showRewardedVideoAd" -> showRewardedVideoAd(hashId, result)
            else -> result.notImplemented()
        }
    }

    /**
     * A null activity is ignored and the earlier references stay as they were; otherwise
     * AdsHelper, activity and context are all updated.
     */
    fun attachActivity(activity: Activity?) {
        if (activity != null) {
            AdsHelper.instance.setActivity(activity)
            this.activity = activity
            this.context = activity.applicationContext
        }
    }

    /**
     * Banners are disposed against the outgoing activity before the reference is cleared.
     * Interstitial and rewarded ads are not touched here and stay registered.
     */
    fun detachActivity() {
        BannerAd.disposeAll(this.activity)
        activity = null
        AdsHelper.instance.clearActivity()
    }

    /**
     * Always answers true and does nothing else.
     */
    fun afterAcceptPrivacy(call: MethodCall, result: Result) {
        result.success(true)
    }

    /**
     * Always answers ResultCode.none.
     */
    fun checkConsentDialogStatus(result: Result) {
        result.success(ResultCode.none)
    }

    /**
     * Answers no_hash_id, activity_is_null or ad_not_found, in that order of checks; otherwise the
     * banner is disposed against the current activity.
     */
    fun disposeBannerAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error(
                "no_hash_id",
                "dispose bannerAd lose hash id",
                null
            )
        } else {
            val activity = this.activity
            if (activity == null) {
                result.error("activity_is_null", "activity is detached", null)
                return
            }
            val banner = BannerAd.getBanner(hashId)
            if (banner != null) {
                banner.dispose(activity)
                result.success(true)
            } else {
                result.error(
                    "ad_not_found",
                    "dispose failed for bannerAd ad, no add exists for id=$hashId",
                    null
                )
            }
        }
    }

    fun disposeInterstitialAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error(
                "no_hash_id",
                "dispose interstitialAd lose hash id",
                null
            )
        } else {
            val interstitialAd: InterstitialAd? = InterstitialAd.getInterstitial(hashId)
            if (interstitialAd != null) {
                interstitialAd.destroy()
                result.success(true)
            } else result.error(
                "ad_not_found",
                "dispose failed for interstitialAd ad, not found ad",
                null
            )
        }
    }

    /**
     * RewardedVideoAd.destroy also removes the id from its registry, so disposing the same id a
     * second time answers ad_not_found.
     */
    fun disposeRewardedVideoAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error(
                "no_hash_id",
                "dispose rewardedVideoAd lose hash id",
                null
            )
        } else {
            val rewardedVideoAd: RewardedVideoAd? = RewardedVideoAd.getById(hashId)
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy()
                result.success(true)
            } else result.error(
                "ad_not_found",
                "dispose failed for rewardedVideo ad, not found ad",
                null
            )
        }
    }

    /**
     * Answers with resolveState() rather than the stored state, so the value can differ from the
     * state field.
     */
    fun getInterstitialAdState(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error(
                "no_hash_id",
                "get Interstitial STATE lose hash id",
                null
            )
        } else {
            val interstitialAd: InterstitialAd? = InterstitialAd.getInterstitial(hashId)
            if (interstitialAd != null) {
                result.success(interstitialAd.resolveState())
            } else result.error(
                "ad_not_found",
                "dispose failed for Interstitial ad, not found ad",
                null
            )
        }
    }

    /**
     * resolveState cross-checks the stored state with the SDK ad's readiness. For example, a
     * stored loaded state with an ad that is no longer ready answers AdState.failed.
     */
    fun getRewardedAdState(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error("no_hash_id", "get Rewarded STATE lose hash id", null)
        } else {
            val rewardedVideoAd: RewardedVideoAd? = RewardedVideoAd.getById(hashId)
            if (rewardedVideoAd != null) {
                result.success(rewardedVideoAd.resolveState())
            } else result.error(
                "ad_not_found",
                "dispose failed for rewardedVideo ad, not found ad",
                null
            )
        }
    }

    /**
     * Always answers true.
     */
    fun hasUserConsent(result: Result) {
        result.success(true)
    }

    /**
     * The checks run in the order id, banner, activity, so a missing banner is reported before a
     * missing activity.
     */
    fun hideBannerAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error("no_hash_id", "hide bannerAd lose hash id", null)
            return
        }
        val banner: BannerAd? = BannerAd.getBanner(hashId)
        if (banner == null) {
            result.error("ad_not_loaded", "bannerAd is null", null)
            return
        }
        val activity = this.activity
        if (activity == null) {
            result.error("activity_is_null", "activity_is_null", null)
            return
        }
        banner.hide(activity)
        result.success(true)
    }

    /**
     * Missing arguments default to false or empty strings instead of failing, so the SDK is
     * initialized even without an appId. The argument keys mix "debug_mode" and "user_id" with
     * "appId" and "appName", and callers must match them exactly. Success is answered as soon as
     * GromoreSdk.initialize returns.
     */
    fun initialize(call: MethodCall, result: Result) {
        val debugMode = call.argument<Boolean>("debug_mode") ?: false
        val userId = call.argument<String>("user_id") ?: ""
        val appId = call.argument<String>("appId") ?: ""
        val appName = call.argument<String>("appName") ?: ""
        Log.d(
            TAG,
            "callInitialize debugLog:$debugMode appId:$appId appName:$appName userId:$userId"
        )
        GromoreSdk.instance.initialize(context!!, debugMode, appId, appName, userId)

        result.success(true)
    }

    /**
     * Compares only the stored state with AdState.loaded and does not use resolveState. An unknown
     * id is an error (no_ad_for_id) rather than false.
     */
    fun isInterstitialAdLoaded(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error(
                "no_hash_id",
                "is interstitialAd loaded lose hash id",
                null
            )
            return
        }
        val interstitialAd: InterstitialAd? = InterstitialAd.getInterstitial(hashId)
        if (interstitialAd == null) {
            result.error(
                "no_ad_for_id",
                "isAdLoaded failed, no add exists for interstitialAd id=$hashId",
                null
            )
        } else {
            if (interstitialAd.state == AdState.loaded) result.success(true)
            else result.success(false)
        }
    }

    /**
     * Answers with a boolean resource read through the activity's resources, so its value follows
     * the resource qualifiers of the current configuration.
     */
    fun isTablet(result: Result) {
        if (activity == null) {
            result.error("no attach activity", "Activity is null!", null)
        }
        result.success(activity!!.resources.getBoolean(R.bool.a))
    }

    /**
     * Every call creates a banner for the id without checking for an existing one or its state,
     * then starts load(). Success here only means that loading was started.
     */
    fun loadBannerAd(hashId: Int?, call: MethodCall, result: Result) {
        Log.d(TAG, "applovin native callLoadBannerAd")
        if (hashId == null) {
            result.error("no_hash_id", "load bannerAd lose hash id", null)
            return
        }
        val adUnitId: String? = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            result.error(
                "no_adunit_id",
                "a null or empty adUnitId was provided for ad id=$hashId",
                null
            )
        } else {
            val adAmazonSlotId: String? = call.argument<String>("adAmazonSlotId")
            if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                return
            }
            val banner: BannerAd = BannerAd.createBanner(hashId, channel, activity!!, adUnitId)
            Log.d(TAG, "applovin native callLoadBannerAd load")
            banner.load()
            result.success(true)
        }
    }

    /**
     * Unlike the banner path, the activity is checked before the adUnitId. If the interstitial for
     * this id is already loaded, no new load is started and true comes back at once; otherwise
     * true only means load(adUnitId) was requested.
     */
    fun loadInterstitialAd(hashId: Int?, call: MethodCall, result: Result) {
        Log.d(TAG, "applovin native callLoadInterstitialAd")
        if (hashId == null) {
            result.error("no_hash_id", "load interstitialAd lose hash id", null)
            return
        }
        if (activity == null) {
            result.error("activity_is_null", "activity_is_null", null)
            return
        }
        val adUnitId: String? = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            result.error(
                "no_adunit_id",
                "a null or empty adUnitId ",
                null
            )
        } else {
            val interstitialAd: InterstitialAd =
                InterstitialAd.createInterstitial(hashId, channel, activity!!, adUnitId)
            if (interstitialAd.state == AdState.loaded) {
                result.success(true)
            } else {
                val adAmazonSlotId: String? = call.argument<String>("adAmazonSlotId")
                Log.d(TAG, "applovin native callLoadInterstitialAd load")
                interstitialAd.load(adUnitId)
                result.success(true)
            }
        }
    }

    /**
     * getOrCreate reuses the existing object for an id and keeps its original activity and
     * adUnitId. For example, a second call for id 7 with a different adUnitId still loads the
     * first unit. An ad whose stored state is loaded answers true without reloading.
     */
    fun loadRewardedVideoAd(hashId: Int?, call: MethodCall, result: Result) {
        Log.d(TAG, "RewardedVideo applovin native callLoadRewardedVideoAd")
        if (hashId == null) {
            result.error("no_hash_id", "load rewardedVideoAd lose hash id", null)
            return
        }
        val adUnitId: String? = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            result.error("no_adunit_id", "a null or empty adUnitId was provided", null)
        } else {
            if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                return
            }
            Log.d(TAG, "RewardedVideo applovin native callLoadRewardedVideoAd load")
            val rewardedVideoAd: RewardedVideoAd =
                RewardedVideoAd.getOrCreate(hashId, channel, activity!!, adUnitId)
            if (rewardedVideoAd.state == AdState.loaded) {
                result.success(true);
            } else {
                rewardedVideoAd.load()
                result.success(true)
            }
        }
    }

    /**
     * The non-null assertion holds because onMethodCall has already rejected calls without an
     * activity.
     */
    fun openDebugger(result: Result) {
        GromoreSdk.instance.showDebugTool(activity!!)
        result.success(true)
    }

    fun setDebugMode(call: MethodCall, result: Result) {
        if (activity == null) {
            result.error("no attach activity", "Activity is null!", null)
        }
        val debugMode = call.argument<Boolean>("debug_mode") ?: false

        result.success(true)
    }

    fun showBannerAd(hashId: Int?, call: MethodCall, result: Result) {
        if (hashId == null) {
            result.error("no_hash_id", "show bannerAd lose hash id", null)
            return
        }
        val banner: BannerAd? = BannerAd.getBanner(hashId)
        if ((banner == null) || banner.state != AdState.loaded) {
            result.error("ad_not_loaded", "show failed for interstitial ad, no ad was loaded", null)
        } else {
            val anchorOffset: String? = call.argument<String>("anchorOffset")
            val horizontalCenterOffset: String? = call.argument<String>("horizontalCenterOffset")
            val anchorType: String? = call.argument<String>("anchorType")
            anchorOffset?.let {
                banner.offsetY = it.toDouble()
            }
            horizontalCenterOffset?.let {
                banner.offsetX = it.toDouble()
            }
            anchorType?.let { banner.gravity = if ("bottom" == it) Gravity.BOTTOM else Gravity.TOP }
            val activity = this.activity
            if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                return
            }
            banner.show(activity)
            result.success(true)
        }
    }

    /**
     * The stored state must be loaded; the answer is whatever Boolean show() returns.
     */
    fun showInterstitialAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error("no_hash_id", "show interstitialAd lose hash id", null)
            return
        }
        val interstitialAd: InterstitialAd? = InterstitialAd.getInterstitial(hashId)
        if ((interstitialAd == null) || interstitialAd.state != AdState.loaded) {
            result.error(
                "ad_not_loaded",
                "show failed for interstitial ad, no ad was loaded",
                null
            )
        } else {
            result.success(interstitialAd.show())
        }
    }

    /**
     * The stored state must be loaded. show() also checks that the SDK ad is ready and returns
     * false if it is not, so the caller can receive success(false) instead of an error.
     */
    fun showRewardedVideoAd(hashId: Int?, result: Result) {
        if (hashId == null) {
            result.error("no_hash_id", "show rewardedVideoAd lose hash id", null)
            return
        }
        val rewardedVideoAd: RewardedVideoAd? = RewardedVideoAd.getById(hashId)
        if ((rewardedVideoAd == null) || rewardedVideoAd.state != AdState.loaded) {
            result.error(
                "ad_not_loaded",
                "show failed for rewardedVideo ad, no ad was loaded",
                null
            )
        } else {
            result.success(rewardedVideoAd.show())
        }
    }

    companion object {
        private const val TAG = "PlayAds"
    }

    /**
     * Only the channel handler is removed; registered ads and the activity reference stay.
     */
    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.d(TAG, "onAttachedToActivity")
        attachActivity(binding.activity)
    }

    override fun onDetachedFromActivity() {
        Log.d(TAG, "onDetachedFromActivity")
        detachActivity()
    }

    /**
     * Configuration changes reuse the full attach and detach paths, so BannerAd.disposeAll runs on
     * every configuration change.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        attachActivity(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        detachActivity()
    }
}
