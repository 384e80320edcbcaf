package kotlinx.coroutines

import java.util.concurrent.Future

internal fun m<*>.a(future: Future<*>) {
    d(j(future))
}
