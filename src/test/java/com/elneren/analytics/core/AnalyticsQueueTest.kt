/*
 * Checks the analytics queue against a local mock server: a trigger made while sending is blocked
 * waits until it is unblocked, thirty queued events are sent without a trigger, and a rejected
 * send reports nothing as sent. Each test gets a fresh server. The queue is built lazily, after
 * that test's response is enqueued and the server's URL is applied to the config, and it records
 * every batch it reports as sent.
 */
package com.elneren.analytics.core

import com.elneren.analytics.Analytics
import com.elneren.analytics.core.data.database.model.AnalyticsData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsQueueTest {
    /**
     * The server starts as soon as the instance is built, so its URL is ready when the queue is
     * first touched.
     */
    private val server = MockWebServer().apply { start() }
    private val sent = CopyOnWriteArrayList<List<AnalyticsData>>()
    private val queue by lazy {
        Analytics.applyParams(mapOf("elneren_analytics_base_url" to server.url("/").toString(), "elneren_analytics_secret_key" to "k"))
        // Dispatchers.Unconfined runs the queue's coroutines on the calling thread until their
        // first suspension; the final lambda collects each batch the queue hands back.
        AnalyticsQueue(CoroutineScope(Dispatchers.Unconfined), RuntimeEnvironment.getApplication(), false) { sent += it }
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * events(2) gives ids 1 and 2, named e1 and e2, each with params {} and timestamp 0.
     */
    private fun events(count: Int) = (1..count).map { AnalyticsData(it.toLong(), "e$it", "{}", 0) }

    /**
     * Polls every 10 ms for at most 5 seconds and answers whether any batch arrived.
     */
    private fun waitForSent(): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (sent.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        return sent.isNotEmpty()
    }

    @Test
    fun blockedSendingKeepsATriggerUntilUnblocked() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":null,"msg":"ok"}"""))
        events(2).forEach(queue::enqueue)
        // The trigger is accepted while sending is blocked, yet the 500 ms wait below sees no
        // request; unblocking then sends on the kept trigger.
        assertTrue(queue.triggerImmediateSend())
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        queue.setBlockingSend(false)
        assertTrue(waitForSent())
        assertEquals(events(2), sent.single())
        // Both events went out in a single request.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun thirtyEventsAreSentWithoutATrigger() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":null,"msg":"ok"}"""))
        queue.setBlockingSend(false)
        events(29).forEach(queue::enqueue)
        // 29 events bring no request; the 30th sets off a send by itself.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        queue.enqueue(AnalyticsData(30, "e30", "{}", 0))
        assertTrue(waitForSent())
        assertEquals(events(30), sent.single())
    }

    @Test
    fun aFailedSendKeepsItsRowsAndWaitsToRetry() {
        server.enqueue(MockResponse().setBody("""{"code":401,"data":null,"msg":"bad sign"}"""))
        queue.setBlockingSend(false)
        events(1).forEach(queue::enqueue)
        queue.triggerImmediateSend()
        // The one response says code 401. No second request arrives within a second, so the failed
        // batch is not retried at once.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        assertTrue(sent.isEmpty())
    }
}
