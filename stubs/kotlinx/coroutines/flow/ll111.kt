package kotlinx.coroutines.flow

/** kotlinx-coroutines' Flow.first() in the static-call form the app's code uses. */
object ll111 {
    suspend fun <T> lLlL1I1I(flow: Flow<T>): T = flow.first()
}
