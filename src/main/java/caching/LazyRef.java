package caching;

/**
 * A value made on first use.
 */
public interface LazyRef {
    Object get();
}
