/*
 * Opens a method channel named "play_flutter_rating" on the engine's Dart executor and answers
 * getPlatformVersion with "Android " plus the OS release, returning notImplemented for every other
 * method.
 */
package play.flutter.rating

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** RatingPlugin */
class RatingPlugin: FlutterPlugin, MethodCallHandler {
  /**
   * Set in onAttachedToEngine; detaching before attaching throws.
   */
  private lateinit var channel: MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "play_flutter_rating")
    // Calls are dispatched to a freshly constructed RatingPlugin, and onMethodCall reads no
    // instance state.
    channel.setMethodCallHandler(RatingPlugin());
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clears the handler so the channel stops delivering calls.
    channel.setMethodCallHandler(null)
  }

  companion object
}
