/*
 * Stores itself in a soft reference before the Flutter application's own startup, so instanceRef
 * holds the application unless the collector clears it.
 */
package merge.blocks.drop.number.puzzle.games.application

import androidx.multidex.MultiDex
import io.flutter.app.FlutterApplication
import java.lang.ref.SoftReference

class M2BlocksApplication : FlutterApplication() {
    companion object {
        var instanceRef: SoftReference<M2BlocksApplication> = SoftReference(null)
    }
    override fun onCreate() {
        instanceRef = SoftReference(this)
        super.onCreate()
        MultiDex.install(this)
    }
}
