/*
 * Keeps the current Activity in an atomic reference that callers set and clear, and builds the
 * argument maps sent over the method channel. Both builders store the id under "id". buildParamMap
 * copies only the non-null entries of the given map, and one of them can overwrite "id".
 * buildArgMap reads its varargs as key, value pairs, so (7, "errorCode", 3) gives id 7 and
 * errorCode 3.
 */
package flutter.play.play_ads_flutter

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

object AdsHelper {
    val instance: AdsHelper get() = this

    private val activityRef = AtomicReference<Activity?>(null)

    val activity: Activity?
        get() = activityRef.get()
    /**
     * Computed once, on first read, from the activity set at that moment.
     */
    val appVersion: String by lazy {
        activity?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
    }

    fun setActivity(activity: Activity) {
        activityRef.set(activity)
    }

    fun clearActivity() {
        activityRef.set(null)
    }

    fun buildParamMap(id: Int, parameters: Map<String, Any?>): Map<String, Any?> {
        val args = HashMap<String, Any?>()
        args["id"] = id
        parameters.forEach {
            if (it.value != null) args[it.key] = it.value
        }
        return args
    }

    fun buildArgMap(id: Int, vararg args: Any): Map<String, Any?> {
        val map = HashMap<String, Any>()
        map["id"] = id
        var i = 0
        while (i < args.size) {
            map[args[i].toString()] = args[i + 1]
            i += 2
        }
        return map
    }
}
