package com.google.common.util.concurrent;

import sun.misc.Unsafe;

public abstract class lLlL1I1I_2 {

  // Retries the swap as long as the field still holds the expected value.
  public static boolean L1LlL11(
      Unsafe unsafe, ILLILlI_2 future, long offset, Object expect, Object update) {
    do {
      if (unsafe.compareAndSwapObject(future, offset, expect, update)) {
        return true;
      }
    } while (unsafe.getObject(future, offset) == expect);

    // False only once the field holds something other than expect.
    return false;
  }
}
