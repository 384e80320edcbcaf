/*
 * Checks that the lifecycle plugin answers getPlatformVersion and reports the app's state to Dart
 * on play_flutter_applifecycle: foreground at launch, background after a stop, then foreground
 * after a restart, in that order.
 */
package play.flutter.applifecycle

import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The process's lifecycle lives as long as the JVM: one launch per class. */
@RunWith(RobolectricTestRunner::class)
class AppLifecyclePluginTest {
    @Test
    fun tellsDartWhenTheAppGoesToTheBackgroundAndComesBack() {
        val host = AppHost().start()
        assertEquals("Android 15", host.call(CHANNEL, "getPlatformVersion").value)
        // The 800 ms idle lets timed work after the stop run before the restart.
        host.stop().idle(800)
        host.restart()
        assertEquals(
            listOf("foreground", "background", "foreground").map { "onAppStateChanged" to it },
            host.callsOn(CHANNEL).map { it.method to it.arguments }
        )
    }

    companion object {
        const val CHANNEL = "play_flutter_applifecycle"
    }
}
