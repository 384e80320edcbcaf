// Stand-in for the Flutter embedding (a host, not served here).
package io.flutter.embedding.engine

class FlutterJNI {
    companion object {
        /** No Dart VM runs here, so there is no VM service URI. */
        @JvmStatic
        fun getObservatoryUri(): String? = null
    }
}
