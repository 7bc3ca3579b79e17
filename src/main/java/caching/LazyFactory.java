package caching;

import di.LazyHolder;
import provider.ValueProvider;

/**
 * Wraps a provider so that it is asked once and its value kept.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyRef of(ValueProvider provider) {
        return new LazyHolder(provider)::get;
    }
}
