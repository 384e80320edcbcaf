// Stand-in for the Flutter embedding (a host, not served here): runs no Dart VM; its DartExecutor
// carries method calls between the app's channels and whoever plays the Dart side.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = PluginRegistry(
        FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor, this)
    )

    /** Detaches the plugins from the activity, then from the engine. */
    fun destroy() {
        plugins.detachFromActivity()
        plugins.removeAll()
    }
}
