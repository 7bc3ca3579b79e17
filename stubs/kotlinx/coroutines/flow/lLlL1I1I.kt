package kotlinx.coroutines.flow

/** kotlinx-coroutines' Flow.first() under the name the app's code calls. */
suspend fun <T> Flow<T>.lLlL1I1I(): T = first()
