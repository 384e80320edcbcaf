package merge.blocks.drop.number.puzzle.games.channels

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Method channel that asks the Flutter side to navigate to a URI.
 */
class NavigationChannel(
    val context: Context,
    messenger: BinaryMessenger
) {

    /**
     * The name must match the Dart side exactly, or calls go unanswered.
     */
    private val channel = MethodChannel(
        messenger,
        "m2blocks.fungame.studio.NAVIGATOR",
    )

    /**
     * Navigates to [location].
     */
    private fun navigateTo(location: String) {
        val arguments = hashMapOf(
            "uri" to location
        )
        // Dart receives a map with the single key "uri". No result callback is passed, so the
        // reply is not observed.
        channel.invokeMethod("navigate", arguments)
    }

    fun openUri(uri: String) {
        navigateTo(uri)
    }
}
