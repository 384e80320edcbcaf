// Stand-in for the Flutter embedding (a host, not served here).
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /** The value of [key] in the arguments map, or null when there are no arguments. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}
