/*
 * Hosts the Flutter UI, keeps the window in immersive full-screen mode, registers a notification
 * channel on Android O and later, and forwards deep-link URIs from new intents to Flutter.
 * configureFlutterEngine builds the two method channels on the engine's Dart executor. onCreate
 * hides the system bars and installs a listener that hides them again 1.5 s after they reappear,
 * and regaining window focus hides them too. onNewIntent replaces the activity's intent before
 * handleIntent reads it, then posts the navigation call through the same main-thread handler.
 */
package merge.blocks.drop.number.puzzle.games

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import com.kaihuaipeng.game.block2048.R
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import merge.blocks.drop.number.puzzle.games.channels.NavigationChannel
import merge.blocks.drop.number.puzzle.games.channels.PlatformDataChannel

class MainActivity : FlutterActivity() {
    /**
     * Stays null until configureFlutterEngine runs, and the delayed navigation call uses ?. so no
     * navigation happens without it.
     */
    private var navigationChannel: NavigationChannel? = null
    private var platformDataChannel: PlatformDataChannel? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        navigationChannel = NavigationChannel(context, flutterEngine.dartExecutor)
        platformDataChannel = PlatformDataChannel(this, flutterEngine.dartExecutor)
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity;
     * both the re-hide timer and the deep-link delay post to it.
     */
    private val handler = Handler()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSystemUiListener()
        ensureNotificationChannel()
        hideSystemUi()
    }

    private fun ensureNotificationChannel() {
        val channelId = context.resources.getString(R.string.notification_channel_id)
        // The API-level test comes first, so the O-only calls never run on older devices; on O and
        // later an existing channel with this id is left as it is.
        if (shouldCreateChannel(channelId)) {
            createNotificationChannel(channelId)
        }
    }

    private fun registerSystemUiListener() {
        // For example, a swipe shows the bars, the FULLSCREEN bit reads 0, and a re-hide is queued
        // for 1500 ms later; if the bars hide before then, the queued hide is removed.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            // When the system bars become visible
            if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // Hide the system UI again after some time
                handler.postDelayed(
                    hideUiRunnable,
                    ShowMultiWindowSystemUiDurationInMillis
                )
            } else {
                // Make sure that the main thread does not have our
                // delayed event queued when it should not
                handler.removeCallbacks(hideUiRunnable)
            }
        }
    }

    /**
     * Kept as one field instance so removeCallbacks can match the exact Runnable that postDelayed
     * queued.
     */
    private val hideUiRunnable = Runnable {
        hideSystemUi()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUi()
        }
    }

    /**
     * The service is looked up once, on first use, which is after the activity has a context.
     */
    private val notificationManagerLazy: NotificationManager by lazy {
        context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    private val notificationManager
        get() = notificationManagerLazy

    /**
     * Checks if the application notification channel has already been registered.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasNotificationChannel(channelId: String) =
        notificationManager.getNotificationChannel(channelId) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String) {
        NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_title),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.notification_channel_description)
            notificationManager.createNotificationChannel(this)
        }
    }

    private fun shouldCreateChannel(channelId: String): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !hasNotificationChannel(channelId)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent in handleIntent would still return the intent that launched
        // the activity.
        setIntent(intent)
        handleDeeplinkIntent()
    }

    private fun handleDeeplinkIntent() {
        Log.e("MainActivity", "handleDeeplinkIntent")
        handleIntent()
    }

    /**
     * Returns true for a dynamic-link extra, without navigating, or when a data URI has been
     * scheduled for navigation, and false when the intent has no data; the caller ignores the
     * result.
     */
    private fun handleIntent(): Boolean {
        val hasDynamicLink = hasDynamicLink(intent)
        Log.w("MainActivity", "handleIntent extras:${intent.extras} dynamicLink:${hasDynamicLink} data:${intent.data}")
        if (hasDynamicLink) {
            return true
        }
        val uri = intent.data ?: return false
        Log.d("MainActivity", "handleIntent uri:$uri")
        handler.postDelayed({
            navigationChannel?.openUri(uri.toString())
        }, 100)
        return true
    }

    private fun hideSystemUi() {
        // IMMERSIVE_STICKY lets swiped-in bars hide on their own, and the two LAYOUT flags keep
        // the content laid out as if the bars were hidden, so it does not jump.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    private fun hasDynamicLink(intent: Intent): Boolean {
        // Returns false when the intent has no extras bundle.
        intent.extras?.let { bundle ->
            return bundle.containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        }
        return false
    }

    companion object {
        private const val ShowMultiWindowSystemUiDurationInMillis = 1500L
    }
}
