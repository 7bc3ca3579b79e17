/*
 * Reasons a flush can start; DeferredTask passes TIMER for timer flushes.
 */
package app.analytics;

public enum FlushTrigger {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
