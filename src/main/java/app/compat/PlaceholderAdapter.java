/*
 * Adapter whose two constructors both pass 0 to the base, ignoring any argument.
 */
package app.compat;

import app.adapters.AdapterBase;

public final class PlaceholderAdapter extends AdapterBase {
    public PlaceholderAdapter() {
        super(0);
    }

    public PlaceholderAdapter(final int unused) {
        super(0);
    }
}
