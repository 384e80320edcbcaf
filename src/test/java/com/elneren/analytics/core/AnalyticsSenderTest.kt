/*
 * Checks the analytics sender's single HTTP request against a local mock server. The config is
 * applied in init, so every sender signs with the same secret and posts to this server. One test
 * rebuilds the expected signature from the request's own headers and data and compares it with
 * x-sign. It also checks the fixed header values, checks that nothing reaches OkHttp's log, and
 * checks that blank headers are left out. Another test bounds how long an OAID lookup may delay
 * the caller, and the last one shows that a send succeeds only when the body's code is 0.
 */
package com.elneren.analytics.core

import android.content.ContextWrapper
import android.content.SharedPreferences
import com.elneren.analytics.Analytics
import com.elneren.analytics.core.data.database.model.AnalyticsData
import com.elneren.analytics.core.util.OAIDUtil
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsSenderTest {
    private val server = MockWebServer().apply { start() }

    init {
        Analytics.applyParams(
            mapOf(
                "elneren_analytics_base_url" to server.url("/").toString(), "elneren_analytics_app_id" to "m2blocks",
                "elneren_analytics_secret_key" to "s3cret", "elneren_analytics_channel" to "local"
            )
        )
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * Runs the suspending send to completion on the test thread and returns whether the server
     * accepted the batch.
     */
    private fun send(vararg events: AnalyticsData) =
        runBlocking { AnalyticsSender(RuntimeEnvironment.getApplication()).send(events.toList()) }

    @Test
    fun signsTheSortedHeadersThenTheDataThenTheKey() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":null,"msg":"ok"}"""))
        val httpLog = mutableListOf<String>()
        // A handler on OkHttp's own java.util.logging logger collects every record written there,
        // for the empty-list check below.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { httpLog += record.message }
            override fun flush() {}
            override fun close() {}
        })
        assertTrue(send(AnalyticsData(1, "level_start", """{"level":3}""", 0)))
        // Not debuggable: neither headers nor bodies reach the log.
        assertEquals(emptyList<String>(), httpLog)
        val request = server.takeRequest()
        // Each header is flattened to its one value (single() fails on a repeated header), and
        // only x- headers are kept.
        val headers = request.headers.toMultimap().mapValues { it.value.single() }.filterKeys { it.startsWith("x-") }
        // The body is one form field, data=<url-encoded JSON>; the decoded text is what the
        // signature covers.
        val data = URLDecoder.decode(request.body.readUtf8().removePrefix("data="), "UTF-8")
        // The stored params are re-encoded: the integer 3 is sent as 3.0, and the id and timestamp
        // are not sent.
        assertEquals("""[{"event":"level_start","info":{"level":3.0}}]""", data)
        // The expected string is every x- header but x-sign, sorted by name and joined as
        // name=value with &, then the decoded data, then the secret, as in
        // x-appid=m2blocks&x-channel=local&…[{"event":…}]s3cret.
        val signed = headers.filterKeys { it != "x-sign" }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + data + "s3cret"
        // MD5 of those bytes, each byte written as two lowercase hex digits, so a byte of 10 gives
        // 0a.
        val md5 = MessageDigest.getInstance("MD5").digest(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, headers["x-sign"])
        assertEquals(listOf("m2blocks", "local", "android_35", "1.0.0"), listOf("x-appid", "x-channel", "x-os", "x-version").map { headers[it] })
        // The nonce changes per request, so only its shape, 32 lowercase hex digits, can be
        // checked.
        assertTrue(headers["x-noncestr"]!!.matches(Regex("[0-9a-f]{32}")))
        assertTrue(headers.keys.containsAll(listOf("x-timestamp", "x-deviceid", "x-oaid", "x-model", "x-vendor")))
        // The device has no IMEI here: a blank header is dropped, not sent empty.
        assertFalse(headers.containsKey("x-imei"))
        assertTrue(headers.values.none { it.isEmpty() })
    }

    @Test
    fun anOaidLookupPastItsTimeoutIsNotWaitedFor() {
        val lookupMayEnd = CountDownLatch(1)
        // Every preference read through this context blocks until the latch opens or 3 seconds
        // pass.
        val slowDevice = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
                lookupMayEnd.await(3, TimeUnit.SECONDS)
                return super.getSharedPreferences(name, mode)
            }
        }
        val started = System.currentTimeMillis()
        // With a 200 ms limit get answers null, and the 2 second bound shows it did not wait out
        // the blocked read.
        assertEquals(null, runBlocking { OAIDUtil.get(slowDevice, 200) })
        assertTrue(System.currentTimeMillis() - started < 2000)
        // Opening the latch lets the blocked read finish instead of lingering after the test.
        lookupMayEnd.countDown()
    }

    @Test
    fun onlyCodeZeroIsASuccess() {
        // The first send gets HTTP 200 with code 401 in its body and the second an HTTP 500. Both
        // count as failures, so a 200 status alone is not success.
        server.enqueue(MockResponse().setBody("""{"code":401,"data":null,"msg":"bad sign"}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        assertFalse(send(AnalyticsData(1, "e", "{}", 0)))
        assertFalse(send(AnalyticsData(1, "e", "{}", 0)))
    }
}
