/*
 * Checks what the analytics library does when the process starts. Two rows are written to its
 * database first, as if left from an earlier run. After AppHost starts the app, the config holds
 * the values the provider read from its meta-data, before any init call. Once the bridge is
 * pointed at the mock server and unblocked, stopping the activity sends the leftover rows, and the
 * rows are then deleted.
 */
package com.elneren.analytics.core

import androidx.room.Room
import com.elneren.analytics.core.EventDeliveryTest.Companion.acceptingServer
import com.elneren.analytics.core.EventDeliveryTest.Companion.storedRows
import com.elneren.analytics.core.EventDeliveryTest.Companion.unblockSendingTo
import com.elneren.analytics.core.data.database.AnalyticsDatabase
import com.elneren.analytics.core.data.database.model.AnalyticsData
import java.util.concurrent.TimeUnit
import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics core lives as long as the JVM: one launch per class. */
@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {
    private val server = acceptingServer()

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun theProviderReadsItsMetaDataAndQueuesRowsLeftFromAnEarlierRun() {
        // allowMainThreadQueries lets the test thread insert directly, and close releases the file
        // before the app opens the same database.
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AnalyticsDatabase::class.java, "db_analytics")
            .allowMainThreadQueries().build().apply {
                analyticsDao().insertAll(
                    AnalyticsData(eventName = "left_1", eventParams = "{}", timestamp = 1L),
                    AnalyticsData(eventName = "left_2", eventParams = "{}", timestamp = 2L)
                )
                close()
            }
        val host = AppHost().start()
        // No init has been sent yet, so these are the values read at process start, with
        // debuggable compared as text.
        assertEquals(listOf("m2blocks", "local-secret", "http://localhost:8089/", "local", "true"),
            ElnerenAnalyticsConfig.run { listOf(appId, secretKey, baseUrl, channel, debuggable.toString()) })

        unblockSendingTo(server, host)
        // 300 ms lets the leftover rows be queued before stop sets off the send.
        host.idle(300)
        host.stop()
        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // The body is the failure message, so a failing run shows what was sent.
        assertTrue(body, body.contains("left_1") && body.contains("left_2"))
        host.idle(5000) { storedRows() == 0 }
        assertEquals(0, storedRows())
    }
}
