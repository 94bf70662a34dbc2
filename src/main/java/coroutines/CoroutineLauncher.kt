/*
 * Gives Java callers one entry point for launching in a scope with an optional context. For
 * example, mask 1 uses the scope's own context even when a context is passed, and so does mask 0
 * with a null context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    /**
     * Launches block in scope. Bit 1 of mask leaves the context at its default; the start is always
     * the default one.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)
}
