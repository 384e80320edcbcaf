package merge.blocks.drop.number.puzzle.games.host

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import merge.blocks.drop.number.puzzle.games.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app under Robolectric as Android would (the application, then the manifest's content
 * providers, then MainActivity) and plays the Dart side of its Flutter engine.
 */
class AppHost(private val onCallToDart: (channel: String, call: MethodCall) -> Unit = { _, _ -> }) {
    /** Every call that the app made to Dart, with its channel. */
    val callsToDart = CopyOnWriteArrayList<Pair<String, MethodCall>>()

    lateinit var controller: ActivityController<MainActivity>
        private set

    val activity: MainActivity
        get() = controller.get()

    /** The activity's engine; it stays reachable after the activity ends. */
    lateinit var engine: FlutterEngine
        private set

    fun start(): AppHost {
        startProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        engine = activity.flutterEngine!!
        engine.dartExecutor.dartSide = { channel, call ->
            callsToDart += channel to call
            onCallToDart(channel, call)
        }
        controller.start().postCreate(null).resume().visible().windowFocusChanged(true)
        idle()
        return this
    }

    /** Creates the manifest's content providers, as Android does when the process starts. */
    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Calls [method] on [channel] as Dart would; the reply may come later. */
    fun call(channel: String, method: String, arguments: Any? = null, reply: Reply = Reply()): Reply {
        engine.dartExecutor.callFromDart(channel, MethodCall(method, arguments), reply)
        idle()
        return reply
    }

    /** The calls that the app made to Dart on [channel]. */
    fun callsOn(channel: String) = callsToDart.filter { it.first == channel }.map { it.second }

    fun newIntent(intent: Intent) = also { controller.newIntent(intent); idle() }

    fun stop() = also { controller.pause().stop(); idle() }

    fun restart() = also { controller.restart().resume(); idle() }

    fun finish() = also { controller.pause().stop().destroy(); idle() }

    /** The activity goes while its engine stays, as with an engine that outlives its activity. */
    fun detachActivity() = also { engine.plugins.detachFromActivity(); idle() }

    /**
     * Lets [millis] pass on the main looper and in real time, for the app's other threads, or less
     * once [until] holds.
     */
    fun idle(millis: Long = 0, until: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        var last = System.currentTimeMillis()
        val end = last + millis
        looper.idle()
        while (last < end && !until()) {
            Thread.sleep(minOf(10, end - last))
            val now = System.currentTimeMillis()
            looper.idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }
}

/** A reply from the app to a call from Dart. */
class Reply(private val onReply: (Reply) -> Unit = {}) : MethodChannel.Result {
    /** "success", "error" or "notImplemented"; null until the app replies. */
    var kind: String? = null
        private set
    var value: Any? = null
        private set
    var errorCode: String? = null
        private set

    override fun success(result: Any?) {
        kind = "success"
        value = result
        onReply(this)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        kind = "error"
        this.errorCode = errorCode
        value = errorMessage
        onReply(this)
    }

    override fun notImplemented() {
        kind = "notImplemented"
        onReply(this)
    }
}
