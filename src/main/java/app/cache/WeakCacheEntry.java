/*
 * Pairs a weak reference with its extras, a serial number and an integer timestamp; once the
 * referent is collected, reference.get() returns null.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final int serial;
    public final WeakReference reference;
    public final Map extras;
    public final int timestamp;

    public WeakCacheEntry(int serial, WeakReference reference, Map extras, int timestamp) {
        this.serial = serial;
        this.reference = reference;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
