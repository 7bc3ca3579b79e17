package com.google.common.util.concurrent;

import sun.misc.Unsafe;

public abstract class ll111 {

  // Retries the swap as long as the field still holds the expected entry.
  public static boolean L1LlL11(
      Unsafe unsafe,
      ILLILlI_2 future,
      long offset,
      lIll expect,
      lIll update) {
    do {
      if (unsafe.compareAndSwapObject(future, offset, expect, update)) {
        return true;
      }
    } while (unsafe.getObject(future, offset) == expect);

    // False only once the field no longer holds expect; entries compare by reference.
    return false;
  }
}
