/*
 * Sets up a method channel named "play_flutter_applifecycle" and an AppStateNotifier on the same
 * binary messenger when attached. It answers only getPlatformVersion and rejects every other
 * method. Detaching disposes the notifier and unregisters the handler.
 */
package play.flutter.applifecycle

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class AppLifecyclePlugin : FlutterPlugin, MethodCallHandler {
    /**
     * Nullable so detaching can release it; the safe call skips dispose when none exists.
     */
    private var stateNotifier: AppStateNotifier? = null
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        stateNotifier = AppStateNotifier(flutterPluginBinding.binaryMessenger)
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "play_flutter_applifecycle")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "getPlatformVersion") {
            // For example, a release of "13" replies "Android 13".
            result.success("Android " + Build.VERSION.RELEASE)
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // The notifier is disposed and cleared before the channel handler is removed.
        stateNotifier?.dispose()
        stateNotifier = null
        channel.setMethodCallHandler(null)
    }
}
