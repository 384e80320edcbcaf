package kotlinx.coroutines

import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * a3 is added only when absent, so an a3 already in the context is kept.
 */
internal class z2<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>,
) : ScopeCoroutine<T>(if (context[a3] == null) context + a3 else context, uCont) {

    // Context and previous thread-local state that still have to be restored
    @JvmField
    val d = ThreadLocal<Pair<CoroutineContext, Any?>?>()

    init {
        /*
         * Without a dispatcher the coroutine runs in place, so remember the current
         * thread-local values to restore them when the coroutine resumes.
         */
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            // Updating and then restoring at once captures the current thread-local values without
            // leaving them changed.
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            // Saved so afterResume can put these values back on this thread.
            O0(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        // Saved state is applied at most once, because it is cleared right after restoring.
        d.get()?.let { (ctx, value) ->
            restoreThreadContext(ctx, value)
            d.set(null)
        }
        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        // NO_THREAD_ELEMENTS means no value was replaced, so there is nothing to undo later.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            // Only if some values were replaced, we have to do attempt to do undispatched dispatch
            uCont.g(context, oldValue)
        } else {
            null // fast path -- don't do anything
        }
        try {
            uCont.resumeWith(result)
        } finally {
            // The restore is skipped when the completion's saved state was already cleared. N0
            // returning true means the state was still pending and this call consumed it.
            if (undispatchedCompletion == null || undispatchedCompletion.N0()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns whether a saved state was present and clears it.
     */
    fun N0(): Boolean {
        if (d.get() == null) return false
        d.set(null)
        return true
    }

    /**
     * Remembers [context] and its previous thread-local state for a later restore.
     */
    fun O0(context: CoroutineContext, oldState: Any?) {
        // Held in a ThreadLocal, so only the thread that saved the state sees it.
        d.set(context to oldState)
    }
}
