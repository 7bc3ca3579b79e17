/*
 * Implements CacheToken by pairing a memory cache store with an HttpResponse, both fixed at
 * construction.
 */
package app.cache;

import app.analytics.HttpResponse;

public final class CacheHolder implements CacheToken {
    public final HttpResponse source;
    public final MemoryCacheStore cache;

    public CacheHolder(MemoryCacheStore memoryCache, HttpResponse source) {
        this.cache = memoryCache;
        this.source = source;
    }
}
