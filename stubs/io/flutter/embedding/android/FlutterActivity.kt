// Stand-in for the Flutter embedding (a host, not served here): the activity makes an engine, lets
// the app configure it and attaches the engine's plugins to itself until it is destroyed.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        engine.plugins.attachToActivity(this)
        configureFlutterEngine(engine)
    }

    /** Registers the app's plugins through its io.flutter.plugins.GeneratedPluginRegistrant. */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
            .getMethod("registerWith", FlutterEngine::class.java)
            .invoke(null, flutterEngine)
    }

    override fun onDestroy() {
        // A configuration change (a rotation) detaches the plugins for it, as Flutter does.
        flutterEngine?.plugins?.detachFromActivity(forConfigChanges = isChangingConfigurations)
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }
}
