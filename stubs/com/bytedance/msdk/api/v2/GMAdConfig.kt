// Stand-in for the GroMore ad SDK (an ad service, not served here).
package com.bytedance.msdk.api.v2

class GMAdConfig private constructor(val appId: String, val appName: String, val debug: Boolean) {
    class Builder {
        private var appId = ""
        private var appName = ""
        private var debug = false

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setAppName(appName: String) = apply { this.appName = appName }

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun build() = GMAdConfig(appId, appName, debug)
    }
}
