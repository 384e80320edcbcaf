// Stand-in for the Flutter embedding (a host, not served here).
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivityForConfigChanges()

    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}

class ActivityPluginBinding(val activity: Activity)
