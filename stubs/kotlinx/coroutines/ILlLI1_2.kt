package kotlinx.coroutines

/**
 * kotlinx-coroutines' dispatchers under the name the app's code calls: I1I1 is Dispatchers.IO.
 */
object ILlLI1_2 {
    @JvmField
    val I1I1: CoroutineDispatcher = Dispatchers.IO
}
