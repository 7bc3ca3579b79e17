/*
 * Marker interface with no methods, implemented by CacheHolder in this package.
 */
package app.cache;

public interface CacheToken {
}
