/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package app.analytics;

public final class AnalyticsStubTwo {
}
