/*
 * Four outcomes of a send: one success and three failure kinds.
 */
package app.analytics;

public enum SendResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
