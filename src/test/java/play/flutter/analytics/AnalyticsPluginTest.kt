/*
 * Checks the Flutter analytics plugin over its method channel. A new instance-id fetch would
 * create a fresh id, so the id test shows that the plugin keeps its first answer. Event and
 * user-property calls are checked for a name and value and refused with PROPERTY_ERROR. The other
 * known methods answer fixed values, and an unknown method answers notImplemented.
 */
package play.flutter.analytics

import android.content.Context
import merge.blocks.drop.number.puzzle.games.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a freshly started host.
     */
    private val host = AppHost().start()

    /**
     * arguments is nullable, so a test can also send a call with no argument map at all.
     */
    private fun analytics(method: String, arguments: Map<String, Any?>? = emptyMap()) = host.call(CHANNEL, method, arguments)

    @Test
    fun appInstanceIdIsFetchedThenKept() {
        val id = analytics("getAppInstanceId").value as String
        assertTrue(id.isNotBlank())
        // A fetch now would make a new id.
        host.activity.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals(id, analytics("getAppInstanceId").value)
    }

    @Test
    fun eventsAndPropertiesAreCheckedAndTheRestAcknowledged() {
        // A logEvent with parameters but no eventName is refused.
        assertEquals("PROPERTY_ERROR", analytics("logEvent", mapOf("parameters" to mapOf("a" to 1))).errorCode)
        assertEquals(true, analytics("logEvent", mapOf("eventName" to "level_start")).value)
        // A blank value (" ") and an empty name are both refused.
        assertEquals("PROPERTY_ERROR", analytics("setUserProperty", mapOf("name" to "tier", "value" to " ")).errorCode)
        assertEquals("PROPERTY_ERROR", analytics("setUserProperty", mapOf("name" to "", "value" to "gold")).errorCode)
        assertEquals(true, analytics("setUserProperty", mapOf("name" to "tier", "value" to "gold")).value)
        assertEquals(true, analytics("initialize", mapOf("batchLimit" to 10)).value)
        // zipLogs answers an empty string, and getSuccessRate answers -1.
        assertEquals("", analytics("zipLogs").value)
        assertEquals(-1, analytics("getSuccessRate").value)
        for (method in listOf("setUid", "setScreen", "setFirebaseId", "setDeviceId", "setAdId", "setAdjustId")) {
            assertEquals(method, true, analytics(method).value)
        }
        // flush is not one of the handled methods, so it gets a notImplemented reply and not an
        // error.
        assertEquals("notImplemented", analytics("flush").kind)
    }

    companion object {
        const val CHANNEL = "flutter.play_flutter_analytics"
    }
}
