package kotlin.coroutines;

/**
 * Stands in for the Kotlin standard library's Continuation under the obfuscated name the app's
 * decompiled continuations take as their completion.
 */
public interface l1Il_2<T> extends Continuation<T> {
}
