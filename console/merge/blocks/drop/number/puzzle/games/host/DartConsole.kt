/*
 * Runs the app under Robolectric from a command line and plays the Dart side of its channels, one
 * command per input line. main hands the input path over as a system property and runs the single
 * test method through JUnit, which builds the Android environment. run starts an AppHost that
 * echoes every call the app makes to Dart. It then reads the commands and maps each one to an
 * AppHost call, a lifecycle step or a wait. parse and json convert between JSON text and the plain
 * values a method call carries.
 */
package merge.blocks.drop.number.puzzle.games.host

import android.content.Intent
import android.net.Uri
import java.io.File
import kotlin.system.exitProcess
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The start: launches the app under Robolectric and plays the Dart side from lines read from the
 * file named as the first argument, or from standard input. See README.md for the lines.
 */
fun main(args: Array<String>) {
    // A blank first argument counts as none, so input falls back to standard input; a property is
    // used because JUnit creates the test instance and passes it nothing.
    args.firstOrNull()?.takeIf { it.isNotBlank() }?.let { System.setProperty("console.input", it) }
    val result = JUnitCore().run(Request.method(DartConsole::class.java, "run"))
    // Each failure's stack trace is printed, and the exit code is 1 when the run failed.
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class DartConsole {
    @Test
    fun run() {
        // The property console.logs set to true sends the app's android.util.Log output to
        // standard output.
        if (System.getProperty("console.logs") == "true") ShadowLog.stream = System.out
        val host = AppHost { channel, call -> println("dart <- $channel ${call.method} ${json(call.arguments)}") }
        println("app started")
        host.start()
        val input = System.getProperty("console.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        // Lines are trimmed first, then blank lines and lines starting with # are skipped.
        input.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            // limit = 4 keeps a call's JSON in one word even when it holds spaces: call ch m {"a":
            // 1} splits into call, ch, m and {"a": 1}.
            val words = line.split(Regex("\\s+"), limit = 4)
            // A missing required word, as in wait with no number, throws and ends the run as a
            // failure; a call's reply is printed whenever the app gives it, which may be after
            // later lines.
            when (words[0]) {
                "call" -> host.call(words[1], words[2], words.getOrNull(3)?.let { parse(JSONTokener(it).nextValue()) },
                    Reply { println(listOfNotNull("<", it.kind, it.errorCode, json(it.value)).joinToString(" ")) })
                "intent" -> host.newIntent(Intent(Intent.ACTION_VIEW, words.getOrNull(1)?.let(Uri::parse)))
                "dynamic-link" -> host.newIntent(
                    Intent(Intent.ACTION_VIEW, words.getOrNull(1)?.let(Uri::parse))
                        .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", byteArrayOf(1))
                )
                "stop" -> host.stop()
                "start" -> host.restart()
                "finish" -> host.finish()
                "detach" -> host.detachActivity()
                "wait" -> host.idle(words[1].toLong())
                else -> println("? call CHANNEL METHOD [JSON] | intent [URI] | dynamic-link [URI] | stop | start | finish | detach | wait MS")
            }
        }
        // A last idle lets work posted by the final command run before the test ends.
        host.idle()
    }

    /**
     * Turns the tokener's objects into plain Kotlin values: {"a":[1,null]} becomes mapOf("a" to
     * listOf(1, null)).
     */
    private fun parse(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { parse(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { parse(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    /**
     * Strings are quoted by hand because JSONObject.wrap returns a String unchanged, which would
     * print bare; maps, lists and null are wrapped to JSON text.
     */
    private fun json(value: Any?): String = if (value is String) JSONObject.quote(value) else JSONObject.wrap(value).toString()
}
