/*
 * Continuation frame for PreferenceValueCollector.emit: when resumed, it stores the incoming
 * result and calls emit again with itself and a null value.
 */
package com.belrorix.intelligence.musics;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectEmitContinuation extends Author {
  Object result;
  int label;

  Object savedFirst;
  final PreferenceValueCollector collector;

  public CollectEmitContinuation(final PreferenceValueCollector conditionFlow,
                                 final Continuation completion) {
    super(completion);
    this.collector = conditionFlow;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull final Object result) {
    this.result = result;
    // Setting the sign bit while keeping the low bits of label follows the Kotlin suspend-state
    // convention, letting the re-entered emit tell a resumption from a first call.
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
