/*
 * Runs the whole path of an event through the real app. The app is started with AppHost, the
 * analytics bridge is pointed at a mock server and unblocked as Dart would do it, and two events
 * are logged. The test then waits until both rows are stored, sees that stopping the activity
 * sends them in one request, and waits until the rows are deleted. The companion's helpers, a
 * server with one ok answer, the init call and a row count read straight from the app's database,
 * are shared with ProcessStartTest.
 */
package com.elneren.analytics.core

import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import merge.blocks.drop.number.puzzle.games.host.AppHost
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics core lives as long as the JVM: one launch per class. */
@RunWith(RobolectricTestRunner::class)
class EventDeliveryTest {
    /**
     * The server holds a single ok answer for the one request this test expects.
     */
    private val server = acceptingServer()

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun loggedEventsAreStoredThenSentWhenTheActivityStopsAndTheirRowsDeleted() {
        val host = AppHost().start()
        // Sending is unblocked before any event is logged, so the only thing holding the rows back
        // is the missing trigger.
        unblockSendingTo(server, host)
        for (request in listOf(
            """{"method":"logEvent","arguments":{"eventName":"level_start","eventParams":{"level":3}}}""",
            """{"method":"logEvent","arguments":{"eventName":"level_end","eventParams":{"score":2048}}}"""
        )) host.call("elneren_analytics_plugin", "call", request)
        // Waits up to 5 seconds for both rows, then 200 ms more, so that a send made too early
        // would already have removed them before the count below.
        host.idle(5000) { storedRows() == 2 }
        host.idle(200)
        assertEquals(2, storedRows())
        // Stopping the activity is what sets off the send.
        host.stop()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/event/put", request.path)
        val data = JSONArray(URLDecoder.decode(request.body.readUtf8().removePrefix("data="), "UTF-8"))
        // Each event is stored on its own IO job, so the two may be queued in either order.
        val sent = (0 until data.length()).associate { data.getJSONObject(it).run { getString("event") to getJSONObject("info") } }
        assertEquals(setOf("level_start", "level_end"), sent.keys)
        assertEquals(2, data.length())
        // Numbers come back as doubles, so 2048 is compared as 2048.0 with zero tolerance.
        assertEquals(2048.0, sent.getValue("level_end").getDouble("score"), 0.0)
        assertEquals(3.0, sent.getValue("level_start").getDouble("level"), 0.0)
        // The rows are deleted only after the server's answer, so the count is polled instead of
        // read once.
        host.idle(5000) { storedRows() == 0 }
        assertEquals(0, storedRows())
    }

    companion object {
        /**
         * The ok answer is enqueued before start so it is there for the first request.
         */
        fun acceptingServer() = MockWebServer().apply {
            enqueue(MockResponse().setBody("""{"code":0,"data":null,"msg":"ok"}"""))
            start()
        }

        /** Points the library at [server] and unblocks sending, through the bridge as Dart would. */
        fun unblockSendingTo(server: MockWebServer, host: AppHost) = host.call(
            "elneren_analytics_plugin", "call",
            """{"method":"init","arguments":{"params":{"elneren_analytics_base_url":"${server.url("/")}",
            "elneren_analytics_app_id":"m2blocks","elneren_analytics_secret_key":"s3cret","elneren_analytics_blocking_send":false}}}"""
        )

        /**
         * Opens the app's database file by name and counts the table's rows with plain SQL; use
         * closes the cursor and then the database.
         */
        fun storedRows(): Int =
            RuntimeEnvironment.getApplication().openOrCreateDatabase("db_analytics", 0, null).use { db ->
                db.rawQuery("SELECT COUNT(*) FROM tb_analytics_data", null).use { it.moveToFirst(); it.getInt(0) }
            }
    }
}
