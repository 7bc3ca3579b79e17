/*
 * Continuation frame for VisitorDataCollector.saveVisitorData: when resumed, it stores the
 * incoming result and calls saveVisitorData again with itself and a null argument.
 */
package com.belrorix.intelligence.musics;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendDelegateContinuation extends Author {
  Object result;
  int label;

  Object savedSecond;
  Object savedFirst;
  final VisitorDataCollector collector;

  public SuspendDelegateContinuation(final VisitorDataCollector conditionFlow,
                                     final Continuation completion) {
    super(completion);
    this.collector = conditionFlow;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Setting the sign bit while keeping the low bits of label follows the Kotlin suspend-state
    // convention, so the re-entered call can tell a resumption from a first call.
    this.label |= Integer.MIN_VALUE;
    return collector.saveVisitorData(null, this);
  }
}
