/*
 * One shared static weak-keyed map; entries drop once keys become unreachable.
 */
package WELLEVEX;

import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
