package kotlinx.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [Executor] that hands every task to the coroutine dispatcher [a].
 */
public class z0 : Executor {
    /**
     * Must be assigned before the first execute or toString call, or lateinit access throws.
     */
    public lateinit var a: CoroutineDispatcher

    override fun execute(runnable: Runnable) {
        a.dispatch(EmptyCoroutineContext, runnable)
    }

    override fun toString(): String {
        return a.toString()
    }
}
