/*
 * Calls the analytics plugin's Flutter channel as Dart would and reads its JSON replies. bridge
 * sends one request string through the single method call and parses the reply's code and message.
 * The tests cover init, including how params fill the shared config object and its defaults,
 * setBlockingSend and logEvent. They also cover requests that the bridge answers with -1 and calls
 * that the channel itself refuses.
 */
package com.elneren.analytics.elneren_analytics_plugin

import com.elneren.analytics.core.ElnerenAnalyticsConfig
import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending stays blocked here: the delivery tests have JVMs of their own. */
@RunWith(RobolectricTestRunner::class)
class ElnerenAnalyticsPluginTest {
    /**
     * Each test starts the app afresh, while the config object keeps its values across tests in
     * this JVM.
     */
    private val host = AppHost().start()

    private fun bridge(request: String): JSONObject = JSONObject(host.call(CHANNEL, "call", request).value as String)

    @Test
    fun bridgeTakesInitLogEventAndSetBlockingSend() {
        // blocking_send given as the string "true" is still accepted, with code 200.
        val init = bridge(
            """{"method":"init","arguments":{"params":{"elneren_analytics_app_id":"a1","elneren_analytics_secret_key":"k1",
            "elneren_analytics_base_url":"http://localhost:1/","elneren_analytics_channel":"c1","elneren_analytics_blocking_send":"true"}}}"""
        )
        assertEquals(200, init.getInt("code"))
        assertEquals("ok", init.getString("message"))
        assertEquals(listOf("a1", "k1", "http://localhost:1/", "c1"), ElnerenAnalyticsConfig.run { listOf(appId, secretKey, baseUrl, channel) })
        assertEquals(200, bridge("""{"method":"setBlockingSend","arguments":{"isBlockingSend":true}}""").getInt("code"))
        assertEquals(200, bridge("""{"method":"logEvent","arguments":{"eventName":"level_start","eventParams":{"level":3}}}""").getInt("code"))
    }

    @Test
    fun configIsReadFromParamsWithDefaults() {
        bridge("""{"method":"init","arguments":{"params":{"elneren_analytics_app_id":"a2","elneren_analytics_debuggable":true}}}""")
        assertEquals("a2", ElnerenAnalyticsConfig.appId)
        assertEquals(true, ElnerenAnalyticsConfig.debuggable)
        // Keys left out of params fall back to empty strings.
        assertEquals(listOf("", "", ""), ElnerenAnalyticsConfig.run { listOf(secretKey, baseUrl, channel) })
        // A non-boolean debuggable such as "yes" reads as false and replaces the earlier true.
        bridge("""{"method":"init","arguments":{"params":{"elneren_analytics_debuggable":"yes"}}}""")
        assertEquals(false, ElnerenAnalyticsConfig.debuggable)
    }

    @Test
    fun unknownMethodsAndBadArgumentsAnswerMinusOne() {
        // Each of these answers code -1: an unknown method, params that isn't an object, a
        // logEvent missing its name or its params, a non-boolean flag, and text that isn't JSON.
        for (request in listOf(
            """{"method":"flush","arguments":{}}""",
            """{"method":"init","arguments":{"params":"none"}}""",
            """{"method":"logEvent","arguments":{"eventParams":{}}}""",
            """{"method":"logEvent","arguments":{"eventName":"e"}}""",
            """{"method":"setBlockingSend","arguments":{"isBlockingSend":"yes"}}""",
            """not json"""
        )) {
            // The request is the assertion message, naming the case that failed.
            assertEquals(request, -1, bridge(request).getInt("code"))
        }
        // A non-string argument fails before the bridge: the channel answers an error.
        assertEquals("error", host.call(CHANNEL, "call", mapOf("method" to "init")).kind)
        // A channel method other than call, such as flush, answers notImplemented.
        assertEquals("notImplemented", host.call(CHANNEL, "flush").kind)
    }

    companion object {
        const val CHANNEL = "elneren_analytics_plugin"
    }
}
