package com.elneren.analytics.core.util

import android.content.Context
import com.github.gzuliyujiang.oaid.b
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object OAIDUtil {

    suspend fun get(context: Context, timeout: Long): String? {
        // Returns null if no value arrives within timeout ms.
        return withTimeoutOrNull(timeout) {
            withContext(Dispatchers.IO) {
                getOaidSuspend(context)
            }
        }
    }

    suspend fun getOaidSuspend(context: Context): String {
        return suspendCancellableCoroutine { cont ->
            val oaid = b.b(context)
            // Resumes at once, so the lookup runs blocking on an IO thread.
            cont.resume(oaid)
        }
    }

}
