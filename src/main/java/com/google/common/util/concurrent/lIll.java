package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class lIll {
  public static final lIll LIll = new lIll();

  public final Runnable L1LlL11;
  public final Executor ILllll1;

  /**
   * Points to another entry, so entries can form a singly linked chain.
   */
  public lIll I1I1;

  public lIll(Runnable runnable, Executor executor) {
    this.L1LlL11 = runnable;
    this.ILllll1 = executor;
  }

  // Creates an entry with neither runnable nor executor, such as LIll.
  public lIll() {
    this.L1LlL11 = null;
    this.ILllll1 = null;
  }
}
