/*
 * Application base that builds its component through a LazyHolder wrapping an SdkAdapter and hands
 * it out through get(). On the first onCreate it forces that component to resolve before the
 * platform's own onCreate runs.
 */
package com.belrorix.intelligence.musics;

import android.app.Application;

import app.sdk.SdkAdapter;
import di.LazyHolder;
import injection.ComponentProvider;

public abstract class ComponentApplication extends Application implements ComponentProvider {
    public final LazyHolder componentHolder = new LazyHolder(new SdkAdapter(this, 17));
    public boolean initialized = false;

    @Override
    public final Object get() {
        return this.componentHolder.get();
    }

    public void onCreate() {
        // The flag limits the resolve-and-cast block to one pass even if onCreate runs again,
        // while super.onCreate still runs on every call.
        if (!initialized) {
            initialized = true;

            // Resolving the component and casting both fail early on a wrong type.
            final AppComponent component = (AppComponent) this.componentHolder.get();
            final App app = (App) this;
        }

        super.onCreate();
    }
}
