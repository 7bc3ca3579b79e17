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
     * Picks the collector: 0 preference keys, 1 music database, 2 playback commands, any other
     * value playback progress.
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
        switch (kind) {
            case 0: {
                final Object result = upstream.collect(new PreferenceKeyCollector(flowCollector),
                        continuation);
                // COROUTINE_SUSPENDED passes up unchanged so the caller suspends; any finished
                // result becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                final Object result = upstream.collect(new com.belrorix.intelligence.musics.db.MusicDbFlowCollector(flowCollector),
                        continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                final Object result = upstream.collect(new com.belrorix.intelligence.musics.playback.PlaybackCommandFlowCollector(flowCollector),
                        continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Negative and unexpected kinds also land here.
            default: {
                final Object result = upstream.collect(new com.belrorix.intelligence.musics.playback.PlaybackProgressFlowCollector(flowCollector),
                        continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
