package com.elneren.analytics.core.util

import android.content.Context
import com.github.gzuliyujiang.oaid.b
import kotlin.concurrent.thread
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
            // The lookup blocks, so it runs on a thread of its own: a timeout ends the wait at
            // once, and a value or failure that arrives after that is dropped.
            thread {
                cont.resumeWith(runCatching { b.b(context) })
            }
        }
    }

}
