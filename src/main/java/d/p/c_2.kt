/*
 * A coroutine scope over a given context whose close cancels that context, so the scope can be
 * ended through Closeable handling such as use.
 */
package d.p

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine scope that follows [Closeable] semantics
 */
class c_2(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
