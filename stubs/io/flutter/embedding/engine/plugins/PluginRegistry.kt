// Stand-in for the Flutter embedding (a host, not served here): an added plugin is attached to
// the engine, and to the activity while one is attached.
package io.flutter.embedding.engine.plugins

import android.app.Activity
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * Tells each added plugin of engine and activity attach and detach.
 */
class PluginRegistry(private val binding: FlutterPlugin.FlutterPluginBinding) {
    private val plugins = mutableListOf<FlutterPlugin>()
    private var activityBinding: ActivityPluginBinding? = null

    fun add(plugin: FlutterPlugin) {
        plugins += plugin
        plugin.onAttachedToEngine(binding)
        activityBinding?.let { (plugin as? ActivityAware)?.onAttachedToActivity(it) }
    }

    fun attachToActivity(activity: Activity) {
        val activityBinding = ActivityPluginBinding(activity)
        this.activityBinding = activityBinding
        // After a config-change detach this calls onAttachedToActivity, where Flutter calls
        // onReattachedToActivityForConfigChanges.
        plugins.filterIsInstance<ActivityAware>().forEach { it.onAttachedToActivity(activityBinding) }
    }

    fun detachFromActivity(forConfigChanges: Boolean = false) {
        activityBinding ?: return
        activityBinding = null
        plugins.filterIsInstance<ActivityAware>().forEach {
            if (forConfigChanges) it.onDetachedFromActivityForConfigChanges() else it.onDetachedFromActivity()
        }
    }

    fun removeAll() {
        plugins.forEach { it.onDetachedFromEngine(binding) }
        plugins.clear()
    }
}
