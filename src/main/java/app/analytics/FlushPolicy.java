/*
 * Two flush modes; DeferredTask skips timer flushes under EXPLICIT_ONLY.
 */
package app.analytics;

public enum FlushPolicy {
    AUTO,
    EXPLICIT_ONLY
}
