package kotlinx.coroutines

/**
 * Result stored for a continuation, kept with its handlers so they can still run if cancellation
 * arrives later.
 */
internal data class CompletedContinuation(
    internal val result: Any?,
    @JvmField internal val cancelHandler: CancelHandler? = null,
    @JvmField internal val onCancellation: ((cause: Throwable) -> Unit)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null,
) {
    /**
     * True once a cancellation cause has been recorded.
     */
    internal fun c() = cancelCause != null

    // Runs the cancel handler and the cancellation callback, if present, on the given continuation
    fun d(cont: n<*>, cause: Throwable) {
        cancelHandler?.let { handler -> cont.q(handler, cause) }
        onCancellation?.let { onCancellation -> cont.r(onCancellation, cause) }
    }
}
