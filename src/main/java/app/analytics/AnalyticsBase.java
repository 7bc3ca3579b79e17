/*
 * Empty abstract base class; it declares no fields or methods.
 */
package app.analytics;

public abstract class AnalyticsBase {
}
