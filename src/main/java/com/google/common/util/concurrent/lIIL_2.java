/*
 * Future that also accepts a listener to run on a given executor.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface lIIL_2<V> extends Future<V> {
  void addListener(Runnable listener, Executor executor);
}
