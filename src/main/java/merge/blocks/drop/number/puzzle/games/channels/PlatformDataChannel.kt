/*
 * Answers two queries from Flutter over a method channel: the observatory URI and whether the
 * display has a cutout. The init block installs dispatchMethodCall as the handler, and every
 * reply, including the error for any other method name, is posted to the main looper.
 */
package merge.blocks.drop.number.puzzle.games.channels

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PlatformDataChannel(
    val activity: Activity,
    messenger: BinaryMessenger
) {

    private val handler = Handler(Looper.getMainLooper())
    private val channel =
        MethodChannel(
            messenger,
            "m2blocks.fungame.studio.PLATFORM_DATA",
        )

    private fun dispatchMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "get_observatory_uri" -> handler.post {
                result.success(FlutterJNI.getObservatoryUri())
            }
            "is_cutout_screen" -> handler.post {
                Log.d("PDC", "cutoutScreen:${hasDisplayCutout()}")
                result.success(hasDisplayCutout())
            }
            else -> handler.post {
                result.error("not impl!!!", "${call.method} not impl!", "")
            }
        }
    }

    private fun hasDisplayCutout(): Boolean {
        // The API check short-circuits, so displayCutout, which was added in P, is read only on P
        // and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                activity.window.decorView.rootWindowInsets.displayCutout != null
    }

    init {
        channel.setMethodCallHandler(this::dispatchMethodCall)
    }

    companion object {

    }
}
