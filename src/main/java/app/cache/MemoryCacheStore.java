/*
 * Contract for storing bitmaps with extras under Coil memory cache keys, reading entries back, and
 * trimming.
 */
package app.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface MemoryCacheStore {
    void put(MemoryCache$Key key, Bitmap bitmap, Map extras);

    CacheEntry get(MemoryCache$Key key);

    void trimMemory(int level);
}
