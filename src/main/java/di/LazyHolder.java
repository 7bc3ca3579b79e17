package di;

import provider.ValueProvider;

/**
 * Builds its value once, on the first get(), through the provider it was given.
 */
public final class LazyHolder {
    private final ValueProvider provider;
    private volatile Object value;

    public LazyHolder(ValueProvider provider) {
        this.provider = provider;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                }
            }
        }
        return value;
    }
}
