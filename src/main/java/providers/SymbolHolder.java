/*
 * Stores a MusicComponent together with an index and a kind, and as a ValueProvider hands back
 * that component on each get() call.
 */
package providers;

import com.belrorix.intelligence.musics.MusicComponent;

import provider.ValueProvider;

/**
 * One binding of the MusicComponent, chosen by index.
 */
public final class SymbolHolder implements ValueProvider {
    public final MusicComponent component;
    public final int index;
    public final int kind;

    /**
     * The component is kept by reference, so get() returns the caller's own instance.
     */
    public SymbolHolder(MusicComponent component, int index, int kind) {
        this.component = component;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return component;
    }
}
