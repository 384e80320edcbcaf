// Stand-in for the Flutter embedding (a host, not served here): carries method calls as they
// are, with no codec.
package io.flutter.plugin.common

interface BinaryMessenger {
    fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?)

    /** Sends a call that the app makes to Dart. */
    fun send(channel: String, call: MethodCall)
}
