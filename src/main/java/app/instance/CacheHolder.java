/*
 * Lazily creates one shared AppCache and returns it to every caller, locking on the singleton so
 * concurrent first calls build only one instance.
 */
package app.instance;

import app.cache.AppCache;

import android.content.Context;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;
    public AppCache cachedInstance;

    static {
        CacheHolder holder = new CacheHolder();
        holder.cachedInstance = null;
        INSTANCE = holder;
    }

    public static AppCache getCache(Context context) {
        CacheHolder holder = INSTANCE;
        synchronized (holder) {
            AppCache cache;
            // Prefers the application context so the cache does not keep the caller's context, and
            // falls back to the given one when that is null; later calls ignore their context
            // argument.
            if (holder.cachedInstance == null) {
                Context appContext;
                Context appContext2 = context.getApplicationContext();
                if (appContext2 != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                holder.cachedInstance = new AppCache(appContext);
            }
            cache = holder.cachedInstance;
            return cache;
        }
    }
}
