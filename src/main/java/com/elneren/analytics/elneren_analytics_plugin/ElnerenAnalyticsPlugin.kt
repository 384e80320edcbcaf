package com.elneren.analytics.elneren_analytics_plugin

import android.os.Build

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import com.elneren.analytics.elneren_analytics_plugin.bridge.MethodCallBridge

/** ElnerenAnalyticsPlugin */
class ElnerenAnalyticsPlugin : FlutterPlugin, MethodCallHandler {

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    private lateinit var bridge: MethodCallBridge

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The name must match the Dart-side channel exactly, or calls never reach this handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "elneren_analytics_plugin")
        channel.setMethodCallHandler(this)
        bridge = MethodCallBridge()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // In the "call" branch, a non-String argument fails the cast before handleCall's try
        // block. It then surfaces as a channel exception, not a JSON error response.
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "call" -> result.success(bridge.handleCall(call.arguments as String))
            else -> result.notImplemented()
        }
    }

}
