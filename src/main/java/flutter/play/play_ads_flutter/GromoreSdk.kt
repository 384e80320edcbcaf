/*
 * Keeps the mediation SDK setup for the process. initialize stores the debug flag, app id, app
 * name and user id before building the config from them, then inits and starts GMMediationAdSdk.
 * The initialized flag makes every later call return at once, even with different arguments. The
 * lateinit strings throw if read before initialize has run.
 */
package flutter.play.play_ads_flutter

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk

object GromoreSdk {
    val instance: GromoreSdk get() = this

    var initialized = false
    var debug = false
    lateinit var appId: String
    lateinit var appName: String
    lateinit var userId: String

    private fun createConfig(context: Context): GMAdConfig {
        return GMAdConfig.Builder().setAppId(appId) //穿山甲投放平台的appId
            .setAppName(appName) //appId所对应的appName
            .setDebug(this.debug) //调试开关：false关闭，true开启
            .build()
    }

    fun initialize(
        context: Context,
        isDebug: Boolean,
        appId: String,
        appName: String,
        userId: String
    ) {
        if (initialized) {
            return
        }
        this.debug = isDebug
        this.appId = appId
        this.appName = appName
        this.userId = userId
        GMMediationAdSdk.init(context, createConfig(context))
        GMMediationAdSdk.startUp()
        initialized = true
    }

    fun showDebugTool(context: Context) {
        com.bytedance.mtesttools.api.a.a(context, null)
    }
}
