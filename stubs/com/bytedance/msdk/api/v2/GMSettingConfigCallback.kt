// Stand-in for the GroMore ad SDK (an ad service, not served here).
package com.bytedance.msdk.api.v2

fun interface GMSettingConfigCallback {
    fun configLoad()
}
