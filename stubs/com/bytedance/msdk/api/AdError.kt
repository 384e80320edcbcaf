// Stand-in for the GroMore ad SDK (an ad service, not served here).
package com.bytedance.msdk.api

class AdError(@JvmField val code: Int, @JvmField val message: String) {
    override fun toString() = "AdError(code=$code, message=$message)"

    companion object {
        const val ERROR_CODE_NOT_STARTED = 40001
        const val ERROR_CODE_NO_AD_UNIT = 40002
    }
}
