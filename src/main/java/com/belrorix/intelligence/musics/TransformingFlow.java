package com.belrorix.intelligence.musics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransformingFlow implements Flow {
  /**
   * Kind 0: the preference values' collector (the only kind constructed; the collectors of the
   * other kinds are not part of this code).
   */
  public final int kind;
  public final Flow upstream;

  public TransformingFlow(Flow upstream, int kind) {
      super();
    this.kind = kind;
    this.upstream = upstream;
  }

  @Nullable
  @Override
  public final Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
      switch (kind) {
          default: {
              final Object result = upstream.collect(new PreferenceValueCollector(flowCollector),
                      continuation);
              // COROUTINE_SUSPENDED must pass up unchanged so the caller suspends; a finished
              // collection reports Unit.
              return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
          }
    }
  }
}
