package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * kotlinx-coroutines' builders under the names the app's code calls: l1L1lLL1 is launch (its last
 * argument, the default-argument mask, is not used), lIlI is runBlocking, LIll is SupervisorJob.
 */
object ILI1L_2 {
    @JvmStatic
    fun l1L1lLL1(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?,
                 block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun <T> lIlI(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    @JvmStatic
    fun LIll(): CompletableJob = SupervisorJob()
}
