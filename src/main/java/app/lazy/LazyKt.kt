package app.lazy

/**
 * Creates a synchronized lazy value.
 */
fun <T> lazy(initializer: () -> T): SynchronizedLazyImpl<T> {
    return SynchronizedLazyImpl(initializer)
}

/**
 * Creates a lazy value whose implementation is chosen by the given thread-safety mode.
 */
fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    // The when must cover every mode, so adding a new mode stops compilation until it is handled
    // here.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}
