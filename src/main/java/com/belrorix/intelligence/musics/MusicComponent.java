/*
 * Dependency component holding a ContextModule and four LazyRef slots, each built by
 * LazyFactory.of from a SymbolHolder that carries this component, an index from 0 to 3, and 15.
 */
package com.belrorix.intelligence.musics;

import caching.LazyFactory;
import di.ComponentMarker;
import injection.ComponentOwner;
import inject.ContextModule;
import providers.SymbolHolder;

public final class MusicComponent implements AppComponent, ComponentMarker, ComponentOwner {
    /**
     * Field initializers run before the constructor body, so self already equals this when the
     * SymbolHolder objects receive it.
     */
    public final MusicComponent self = this;
    public final caching.LazyRef primaryLazy;
    public final caching.LazyRef secondaryLazy;
    public final caching.LazyRef tertiaryLazy;
    public final caching.LazyRef quaternaryLazy;

    public final ContextModule dependency;

    public MusicComponent(ContextModule dependency) {
        this.dependency = dependency;
        primaryLazy = LazyFactory.of(new SymbolHolder(self, 0, 15));
        // The tertiary slot (index 2) is created before the secondary one (index 1); each index
        // still matches its field.
        tertiaryLazy = LazyFactory.of(new SymbolHolder(self, 2, 15));
        secondaryLazy = LazyFactory.of(new SymbolHolder(self, 1, 15));
        quaternaryLazy = LazyFactory.of(new SymbolHolder(self, 3, 15));
    }
}
