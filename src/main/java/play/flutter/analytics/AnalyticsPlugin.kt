/*
 * Registers a method channel named "flutter.play_flutter_analytics" when attached to the Flutter
 * engine, and routes each incoming call by method name to a handler that replies through its
 * Result. Most handlers read their arguments and reply at once with a fixed value (true, an empty
 * string or -1), or with an error when a required argument is missing. Only the app instance id
 * lookup reaches Firebase Analytics. That lookup caches the id in appInstanceId after a successful
 * task and posts every reply to the main looper through mainHandler. onAttachedToEngine must run
 * before any call, because channel and appContext are lateinit.
 */
package play.flutter.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AnalyticsPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    /**
     * Application context from the binding, used by FirebaseAnalytics.getInstance; reading it
     * before attachment throws.
     */
    private lateinit var appContext: Context
    /**
     * A blank value means the id has not been fetched yet; a successful task that yields null
     * stores "", so the next request asks Firebase again.
     */
    private var appInstanceId = ""
    private val executor: Executor = Executors.newFixedThreadPool(1)
    /**
     * Bound to the main thread's looper, so every posted reply runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.play_flutter_analytics")
        channel.setMethodCallHandler(this)
    }

    /**
     * Each method name is logged before dispatch; names not listed get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d("PlayAnalytics", "onMethodCall " + call.method)
        when (call.method) {
            "initialize" -> initialize(call, result)
            "getAppInstanceId" -> fetchAppInstanceId(result)
            "logEvent" -> logEvent(call, result)
            "setUserProperty" -> setUserProperty(call, result)
            "zipLogs" -> zipLogs(call, result)
            "setUid" -> setUid(call, result)
            "setScreen" -> setScreen(call, result)
            "getSuccessRate" -> getSuccessRate(call, result)
            "setFirebaseId" -> setFirebaseId(call, result)
            "setDeviceId" -> setDeviceId(call, result)
            "setAdId" -> setAdId(call, result)
            "setAdjustId" -> setAdjustId(call, result)
            else -> result.notImplemented()
        }
    }

    fun initialize(call: MethodCall, result: Result) {
        // Each setting is a nullable Int and stays null when the caller omits it; only debug falls
        // back to false. The values are logged and the reply is always true.
        val batchLimit = call.argument<Int>("batchLimit")
        val uploadPeriod = call.argument<Int>("uploadPeriodInSeconds")
        val delayedPeriod = call.argument<Int>("delayedInSeconds")
        val eventExpired = call.argument<Int>("eventExpiredInDays")
        val debugMode = call.argument<Boolean>("debug") ?: false
        Log.w("PlayAnalyticsPlugin", "init: $batchLimit $uploadPeriod $delayedPeriod $debugMode")
        result.success(true)
    }

    fun fetchAppInstanceId(result: Result) {
        // Copies the field into a local so the posted reply sends the value that passed the blank
        // check.
        val currentAppInstanceId = appInstanceId
        if (currentAppInstanceId.isNotBlank()) {
            mainHandler.post { replySuccess(result, currentAppInstanceId) }
            return
        }
        // Each call made before an id is cached starts its own Firebase request and receives its
        // own reply.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            onAppInstanceIdComplete(result, task)
        }
    }

    fun logEvent(call: MethodCall, result: Result) {
        val eventName = call.argument<String>("eventName")
        // Only null is rejected, so an empty eventName still succeeds.
        if (eventName == null) {
            result.error("PROPERTY_ERROR", "eventName is Empty", "eventName is Empty")
            return
        }
        val parameters = call.argument<Map<String?, Any?>>("parameters") ?: emptyMap()
        val filtered = HashMap<String?, Any?>()
        for ((key, value) in parameters) {
            // Keeps only String, Long, Int, Double and Float values; for example,
            // {"a":1,"b":true,"c":null} becomes {"a":1}.
            if (value is String || value is Long || value is Int || value is Double || value is Float) {
                filtered[key] = value
            }
        }
        result.success(true)
    }

    fun setUserProperty(call: MethodCall, result: Result) {
        val name = call.argument<String>("name")
        val value = call.argument<String>("value")
        // Both arguments must be non-null and non-blank; a value of "  " gets PROPERTY_ERROR.
        if (name.isNullOrBlank() || value.isNullOrBlank()) {
            result.error("PROPERTY_ERROR", "Property Name or Value is NullOrBlank", "Property Name or Value is NullOrBlank")
        } else {
            result.success(true)
        }
    }

    fun zipLogs(call: MethodCall, result: Result) {
        result.success("")
    }

    fun setUid(call: MethodCall, result: Result) {
        // This setter and the ones below read their argument and reply true whatever it holds,
        // null included.
        val userId = call.argument<String>("userId")
        result.success(true)
    }

    fun setScreen(call: MethodCall, result: Result) {
        val screen = call.argument<String>("screen")
        result.success(true)
    }

    fun getSuccessRate(call: MethodCall, result: Result) {
        result.success(-1)
    }

    fun setFirebaseId(call: MethodCall, result: Result) {
        val firebaseId = call.argument<String>("firebaseId")
        result.success(true)
    }

    fun setDeviceId(call: MethodCall, result: Result) {
        val deviceId = call.argument<String>("deviceId")
        result.success(true)
    }

    fun setAdId(call: MethodCall, result: Result) {
        val adId = call.argument<String>("adId")
        result.success(true)
    }

    fun setAdjustId(call: MethodCall, result: Result) {
        val adjustId = call.argument<String>("adjustId")
        result.success(true)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    /**
     * The id is stored before the reply is posted, because replyStoredAppInstanceId reads the
     * field. A failed task leaves the cache unchanged, so a later call retries.
     */
    private fun onAppInstanceIdComplete(result: Result, task: Task<String?>) {
        if (task.isSuccessful) {
            appInstanceId = task.result ?: ""
            mainHandler.post { replyStoredAppInstanceId(result) }
        } else {
            mainHandler.post { replyInstanceIdError(result, task) }
        }
    }

    private fun replySuccess(result: Result, currentAppInstanceId: String) {
        result.success(currentAppInstanceId)
    }

    private fun replyStoredAppInstanceId(result: Result) {
        result.success(appInstanceId)
    }

    private fun replyInstanceIdError(result: Result, task: Task<String?>) {
        // The message and details are identical; with no exception they contain "failed![null]".
        result.error(
            "GET_INSTANCE_ID_FAILED",
            "getAppInstanceId failed![" + task.exception?.toString() + ']',
            "getAppInstanceId failed![" + task.exception?.toString() + ']'
        )
    }
}
