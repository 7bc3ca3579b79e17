package com.google.common.util.concurrent;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Holds an owner thread for inspection; toString reports the wrapped task instead.
 */
public final class ll1lIIL_2 extends AbstractOwnableSynchronizer implements Runnable {
    private final L1I1LI_2 task;

    public ll1lIIL_2(L1I1LI_2 task, l1L1lLL1_2 token) {
        super();
        this.task = task;
    }

    // Lets other classes of this package set the owner thread, which is protected in the superclass.
    public static void _access$200(ll1lIIL_2 blocker, Thread thread) {
        blocker.setExclusiveOwnerThread(thread);
    }

    @Override
    public void run() {
    }

    public Thread getOwner() {
        return getExclusiveOwnerThread();
    }

    @Override
    public String toString() {
        // Throws NullPointerException if the task given to the constructor was null.
        return task.toString();
    }
}
