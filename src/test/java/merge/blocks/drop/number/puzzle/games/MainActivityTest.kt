/*
 * Robolectric tests that launch the app through AppHost and check the main activity's Android-side
 * setup: a notification channel, immersive system UI that returns after the bars show, deep links
 * forwarded to Dart on the NAVIGATOR channel, and the replies of the PLATFORM_DATA and plugin
 * channels. Each test starts its own host before it reads host.activity, sends intents or calls
 * channels. The tests treat host.idle(ms) as that much time passing, so timed posts run during it.
 * callsOn lists what the native side sent to Dart on a channel, and call sends a method as Dart
 * would and returns the reply's kind, value or errorCode.
 */
package merge.blocks.drop.number.puzzle.games

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import merge.blocks.drop.number.puzzle.games.application.M2BlocksApplication
import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * These are the three flags the activity must set. The checks AND the decor's flags with this
     * mask, so other flags it sets, such as layout flags, do not fail them.
     */
    private val immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN

    @Test
    fun startMakesTheNotificationChannelAndHidesTheSystemUi() {
        val host = AppHost().start()
        assertTrue(RuntimeEnvironment.getApplication() is M2BlocksApplication)
        val manager = host.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel gives null when no channel has this id, so a missing channel
        // fails on channel.name below.
        val channel = manager.getNotificationChannel("m2blocks_general")
        assertEquals("Game news", channel.name)
        assertEquals("Rewards, new levels and events", channel.description)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        val decor = host.activity.window.decorView
        assertEquals(immersive, decor.systemUiVisibility and immersive)
        // The bars show: they are hidden again 1.5 s later.
        decor.systemUiVisibility = 0
        // Only the dispatch tells the activity's listener that the bars are visible. Setting the
        // field alone starts no timer.
        decor.dispatchSystemUiVisibilityChanged(0)
        // 1400 ms is still short of the 1.5 s delay, so the flags stay 0. The next 150 ms brings
        // the total to 1550 and crosses it.
        host.idle(1400)
        assertEquals(0, decor.systemUiVisibility)
        host.idle(150)
        assertEquals(immersive, decor.systemUiVisibility and immersive)
        // Focus coming back hides them at once.
        decor.systemUiVisibility = 0
        // No idle follows, so the hiding on focus has to happen synchronously.
        host.controller.windowFocusChanged(true)
        assertEquals(immersive, decor.systemUiVisibility and immersive)
    }

    @Test
    fun deepLinkReachesDartAfter100Ms() {
        val host = AppHost().start()
        host.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("m2blocks://level/7")))
        // Nothing is sent at once, because the link waits for the delay.
        assertTrue(host.callsOn(NAVIGATOR).isEmpty())
        host.idle(120)
        // single() also fails if the link was sent more than once.
        val navigate = host.callsOn(NAVIGATOR).single()
        assertEquals("navigate", navigate.method)
        assertEquals(mapOf("uri" to "m2blocks://level/7"), navigate.arguments)
    }

    @Test
    fun dynamicLinkOrNoDataSendsNothing() {
        val host = AppHost().start()
        // This intent has a level uri, but it carries the Firebase Dynamic Links extra, so it must
        // not be forwarded.
        host.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("m2blocks://level/7"))
                .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", byteArrayOf(1))
        )
        // An ACTION_VIEW with no data has no uri to forward.
        host.newIntent(Intent(Intent.ACTION_VIEW))
        // 200 ms is past the 100 ms delay, so any queued navigate would have been sent by now.
        host.idle(200)
        assertTrue(host.callsOn(NAVIGATOR).isEmpty())
    }

    @Test
    fun platformDataAnswersItsTwoMethodsAndRefusesOthers() {
        val host = AppHost().start()
        // A null value could also come from a reply that is not a success, so kind is checked
        // separately.
        val observatory = host.call(PLATFORM_DATA, "get_observatory_uri")
        assertEquals("success", observatory.kind)
        assertNull(observatory.value)
        assertEquals(false, host.call(PLATFORM_DATA, "is_cutout_screen").value)
        // Methods other than the two are refused with this error code; vibrate is one example.
        assertEquals("not impl!!!", host.call(PLATFORM_DATA, "vibrate").errorCode)
    }

    @Test
    fun pluginsAnswerThePlatformVersion() {
        val host = AppHost().start()
        // All three plugin channels must give the same platform version string.
        for (channel in listOf("play_flutter_rating", "play_flutter_intermodal_impl", "elneren_analytics_plugin")) {
            assertEquals("Android 15", host.call(channel, "getPlatformVersion").value)
        }
    }

    companion object {
        const val NAVIGATOR = "m2blocks.fungame.studio.NAVIGATOR"
        const val PLATFORM_DATA = "m2blocks.fungame.studio.PLATFORM_DATA"
    }
}
