package play.flutter.applifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Follows the whole app's lifecycle from construction until dispose() and tells Dart, with
 * "onAppStateChanged", when the app comes to the foreground or goes to the background.
 */
class AppStateNotifier(messenger: BinaryMessenger) : DefaultLifecycleObserver {
    private val channel = MethodChannel(messenger, "play_flutter_applifecycle")

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        channel.invokeMethod("onAppStateChanged", "foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        channel.invokeMethod("onAppStateChanged", "background")
    }

    fun dispose() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
