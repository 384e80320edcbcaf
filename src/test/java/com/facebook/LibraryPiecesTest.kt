/*
 * Exercises, in one test, several library classes as this app uses them: the callback manager
 * factory, a login result built without an authentication token, z0 given a coroutine dispatcher,
 * and the imported a and b.
 */
package com.facebook

import androidx.sqlite.db.a
import androidx.sqlite.db.b
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.z0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun piecesWorkAgainstTheirLibraries() {
        val manager = CallbackManager.Factory.create()
        assertTrue(manager is CallbackManagerImpl)
        // Each create returns a new manager.
        assertNotSame(manager, CallbackManager.Factory.create())
        // A request code with no registered callback is expected to answer false.
        assertFalse(manager.onActivityResult(1, 0, null))

        // Only the token, app id, user id and one permission are given; the other six arguments
        // are null.
        val token = AccessToken("token", "app", "user", listOf("email"), null, null, null, null, null, null)
        // Java callers may leave out the authentication token.
        val result = LoginResult::class.java.getConstructor(AccessToken::class.java, Set::class.java, Set::class.java)
            .newInstance(token, setOf("email"), emptySet<String>())
        assertNull(result.authenticationToken)
        assertEquals("user", result.accessToken.userId)

        // The thread factory names the one thread z0-test, so the check below can tell where the
        // block ran.
        val dispatcher = Executors.newSingleThreadExecutor { Thread(it, "z0-test") }.asCoroutineDispatcher()
        val executor = z0().apply { a = dispatcher }
        val ran = CountDownLatch(1)
        var thread = ""
        executor.execute { thread = Thread.currentThread().name; ran.countDown() }
        // Waiting on the latch also makes the block's write to thread visible here.
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertEquals("z0-test", thread)
        assertEquals(dispatcher.toString(), executor.toString())
        // close shuts the executor down so its thread ends with the test.
        dispatcher.close()

        assertFalse(b(null))
        assertThrows(UnsupportedOperationException::class.java) { a(null, "DELETE FROM t", null) }
    }
}
