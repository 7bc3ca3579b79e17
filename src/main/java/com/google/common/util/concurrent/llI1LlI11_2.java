/*
 * Decorates a ScheduledExecutorService: each schedule call wraps the work in a task object,
 * submits that task to the delegate, and returns an ILLL_2 joining the task with the delegate's
 * future. One-shot calls wrap through ILI1L_2, and periodic calls wrap through I1lL1_2.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Wraps a {@link ScheduledExecutorService}, pairing each scheduled task with the future of its scheduling. */
public final class llI1LlI11_2 extends LILlLLIII_2 implements ScheduledExecutorService {

    /**
     * The same delegate is also passed to the superclass constructor; every schedule method
     * submits through this field.
     */
    public final ScheduledExecutorService LLIIllL1I;

  public llI1LlI11_2(ScheduledExecutorService delegate) {
    super(delegate);
    this.LLIIllL1I = delegate;
  }

  @Override
  public final ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
    // Executors.callable adapts the Runnable to a Callable whose result is null, so both one-shot
    // overloads use the same task type.
    ILI1L_2 task =
        new ILI1L_2(Executors.callable(runnable, null));
    ScheduledFuture<?> delegate =
        LLIIllL1I.schedule(task, delay, unit);
    return new ILLL_2(task, delegate);
  }

  @Override
  public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    ILI1L_2 task = new ILI1L_2(callable);
    // Delay and unit go to the delegate unchanged, so its rules for zero or negative delays apply.
    ScheduledFuture<?> delegate = LLIIllL1I.schedule(task, delay, unit);
    return new ILLL_2(task, delegate);
  }

  @Override
  public final ScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    // Periodic runs yield no value, so the command is wrapped directly without a Callable adapter.
    I1lL1_2 task =
        new I1lL1_2(command);
    ScheduledFuture<?> delegate =
        LLIIllL1I.scheduleAtFixedRate(task, initialDelay, period, unit);
    return new ILLL_2(task, delegate);
  }

  @Override
  public final ScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    I1lL1_2 task =
        new I1lL1_2(command);
    ScheduledFuture<?> delegate =
        LLIIllL1I.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    return new ILLL_2(task, delegate);
  }
}
