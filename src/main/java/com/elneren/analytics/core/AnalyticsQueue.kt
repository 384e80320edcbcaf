/*
 * Batches analytics events and uploads them from one IO coroutine started at construction. enqueue
 * pushes an event into a buffered channel and opens a ConditionVariable to wake the loop. The loop
 * sends when sending is unblocked and a trigger, immediateSend, 30 events or 30 seconds since the
 * last send applies. A failed upload is retried every 30 seconds until it succeeds, and then the
 * callback gets a copy of the batch.
 */
package com.elneren.analytics.core

import android.content.Context
import android.os.ConditionVariable
import com.elneren.analytics.core.data.database.model.AnalyticsData
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AnalyticsQueue(
    private val scope: CoroutineScope,
    private val context: Context,
    private val immediateSend: Boolean,
    private val sendSuccessCallback: (List<AnalyticsData>) -> Unit
) {
    private val channel = Channel<AnalyticsData>(Channel.BUFFERED)
    private val sendSignal = ConditionVariable()
    private val sendTriggered = AtomicBoolean(false)
    private val sender by lazy {
        AnalyticsSender(context)
    }
    /**
     * Starts true, so nothing is sent until setBlockingSend(false) is called.
     */
    private val blockingSend = AtomicBoolean(true)

    init {
        startSendLoop()
    }

    fun enqueue(entity: AnalyticsData) {
        scope.launch {
            Timber.tag("AnalyticsQueue").d("Enqueue $entity")
            channel.send(entity)
            sendSignal.open()
        }
    }

    fun setBlockingSend(isBlocking: Boolean) {
        blockingSend.set(isBlocking)
        Timber.tag("AnalyticsQueue").d("setBlockingSend isBlocking:%s", isBlocking)
        if (!isBlocking) sendSignal.open()
    }

    fun startSendLoop(): Job {
        return scope.launch(Dispatchers.IO) {
            sendLoop()
        }
    }

    private suspend fun sendLoop() {
        var batch = mutableListOf<AnalyticsData>()
        var lastSend = System.currentTimeMillis()

        while (true) {
            // Takes at most one event per pass, so a burst is gathered over several passes; the
            // loop skips the wait while the channel still holds events.
            val event = channel.tryReceive()
            if (event.isClosed) break
            event.getOrNull()?.let {
                batch.add(it)
            }

            val now = System.currentTimeMillis()

            // Because of short-circuiting, a pending trigger is consumed only when sending is
            // unblocked and the batch is non-empty. Example: 12 events 10 s after the last send
            // stay queued unless triggered.
            if (!blockingSend.get() && batch.isNotEmpty() && (sendTriggered.compareAndSet(
                    true,
                    false
                ) || immediateSend || batch.size >= maxBatchSize || (now - lastSend) >= flushIntervalMillis)
            ) {
                // New events wait in the channel while this loop retries.
                while (true) {
                    if (sender.send(batch)) {
                        break
                    } else {
                        Timber.w("Failed to send analytics data to server, will retry after %s ms.", retryDelayMillis)
                        delay(retryDelayMillis)
                    }
                }

                // A copy is passed because the batch is cleared next.
                sendSuccessCallback(ArrayList(batch))
                batch.clear()
                lastSend = now
            }

            // Wait for a new event or a send trigger before polling again
            if (channel.isEmpty) {
                // The 5 s limit keeps the 30 s flush check running when no events arrive.
                sendSignal.block(TimeUnit.SECONDS.toMillis(5))
                // Closed again, so the next wait blocks; what came meanwhile is polled above.
                sendSignal.close()
            }
        }
    }

    /**
     * Returns false when a trigger is already pending.
     */
    fun triggerImmediateSend(): Boolean {
        if (sendTriggered.compareAndSet(false, true)) {
            Timber.tag("AnalyticsQueue").d("trigger immediately send")
            sendSignal.open()
            return true
        } else {
            return false
        }
    }

    companion object {
        val maxBatchSize = 30
        private val flushIntervalMillis = TimeUnit.SECONDS.toMillis(30)
        private val retryDelayMillis = TimeUnit.SECONDS.toMillis(30)
    }
}
