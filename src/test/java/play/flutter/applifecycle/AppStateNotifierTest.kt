package play.flutter.applifecycle

import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The process's lifecycle lives as long as the JVM: one launch per class. */
@RunWith(RobolectricTestRunner::class)
class AppStateNotifierTest {
    @Test
    fun saysNothingAfterDispose() {
        val host = AppHost().start()
        host.finish().idle(800)
        assertEquals(
            listOf("onAppStateChanged" to "foreground"),
            host.callsOn(AppLifecyclePluginTest.CHANNEL).map { it.method to it.arguments }
        )
    }
}
