// Stand-in for the Flutter embedding (a host, not served here).
package io.flutter.plugin.common

/**
 * Routes handlers and outgoing calls for one name through the messenger.
 */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMethodCallHandler(name, handler)
    }

    fun invokeMethod(method: String, arguments: Any?) {
        messenger.send(name, MethodCall(method, arguments))
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }
}
