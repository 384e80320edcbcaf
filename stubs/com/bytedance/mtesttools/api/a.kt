// Stand-in for the GroMore test tool (an ad service, not served here): it records and shows
// nothing beyond a log line.
package com.bytedance.mtesttools.api

import android.content.Context
import android.util.Log

object a {
    @JvmStatic
    fun a(context: Context, config: Any?) {
        Log.i("GroMoreTestTool", "test tool opened for ${context.packageName}")
    }
}
