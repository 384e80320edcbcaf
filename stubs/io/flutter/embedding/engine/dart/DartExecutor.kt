// Stand-in for the Flutter embedding (a host, not served here): a call from Dart reaches the
// handler set on its channel and its reply goes back to Dart; a call that the app makes goes to
// the Dart side that the host sets.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap

class DartExecutor : BinaryMessenger {
    private val handlers = ConcurrentHashMap<String, MethodChannel.MethodCallHandler>()

    /** The Dart side: it is told of each call that the app makes to Dart. */
    var dartSide: ((channel: String, call: MethodCall) -> Unit)? = null

    override fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, call: MethodCall) {
        dartSide?.invoke(channel, call)
    }

    /** A call from Dart. With no handler on the channel it is not implemented; a handler that
     * throws answers an error, as Flutter's channels do. */
    fun callFromDart(channel: String, call: MethodCall, result: MethodChannel.Result) {
        val handler = handlers[channel] ?: return result.notImplemented()
        try {
            handler.onMethodCall(call, result)
        } catch (e: RuntimeException) {
            result.error("error", e.message, null)
        }
    }
}
