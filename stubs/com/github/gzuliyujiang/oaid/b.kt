// Stand-in for the OAID lookup (a device service, not served here): the id is made once per
// install and kept in the app's preferences.
package com.github.gzuliyujiang.oaid

import android.content.Context
import java.util.UUID

object b {
    @JvmStatic
    fun b(context: Context): String {
        val prefs = context.getSharedPreferences("oaid", Context.MODE_PRIVATE)
        return prefs.getString("oaid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("oaid", it).apply() }
    }
}
