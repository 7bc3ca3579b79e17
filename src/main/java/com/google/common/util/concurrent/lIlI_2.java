/*
 * Stores a class's name and creates the java.util.logging Logger of that name on first request,
 * caching it in a volatile field shared across threads.
 */
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public final class lIlI_2 {
  public final String L1LlL11;

  public volatile Logger ILllll1;

  public lIlI_2(Class<?> ownerOfLogger) {
    this.L1LlL11 = ownerOfLogger.getName();
  }

  // Creates the logger on first use, with double-checked locking.
  public final Logger L1LlL11() {
    Logger logger = this.ILllll1;

    if (logger != null) {
      return logger;
    }

    synchronized (this) {
      // Reading again inside the lock catches a logger that another thread set between the
      // unlocked check and entering the monitor.
      logger = this.ILllll1;

      if (logger == null) {
        logger = Logger.getLogger(L1LlL11);
        this.ILllll1 = logger;
      }
    }

    return logger;
  }
}
