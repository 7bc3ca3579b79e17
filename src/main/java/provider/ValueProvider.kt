package provider

/**
 * Supplies a value on each call.
 */
interface ValueProvider {
    fun get(): Any
}
