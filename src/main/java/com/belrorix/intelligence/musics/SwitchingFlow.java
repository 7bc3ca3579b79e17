/*
 * Flow that collects its upstream through a PreferenceKeyCollector wrapping the downstream
 * collector. collect passes the caller's continuation straight to the upstream and turns
 * completion into Unit.
 */
package com.belrorix.intelligence.musics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwitchingFlow implements Flow {
    /**
     * Kind 0: the preference keys' collector (the only kind constructed; the collectors of the
     * other kinds are not part of this code).
     */
    public final int kind;
    public final Flow upstream;

    public SwitchingFlow(Flow upstream, int kind) {
        super();
        this.kind = kind;
        this.upstream = upstream;
    }

    @Nullable
    @Override
    public final Object collect(@NotNull FlowCollector flowCollector,
                          @NotNull Continuation continuation) {
        // The switch has only a default branch, so every kind value, 0 or 5 alike, takes the same
        // path.
        switch (kind) {
            default: {
                final Object result = upstream.collect(new PreferenceKeyCollector(flowCollector),
                        continuation);
                // A suspended upstream returns COROUTINE_SUSPENDED, which is passed back to the
                // caller; any other return, such as a value the upstream finished with, is
                // replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
