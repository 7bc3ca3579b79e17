/*
 * Puts one shutdown step for a stored object into a Runnable so it can be handed to an executor or
 * a handler. Kinds 1 and 2 call release directly, and kinds 0 and 3 go through static helpers. Any
 * other kind treats the target as a HandlerThread and quits it.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class ReleaseRunnable implements Runnable {
    /** Selects which kind of object is released or stopped. */
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.ILI1L((MediaControllerImplBase) this.target);
                return;
            case 1:
                ((SequencedFutureManager) this.target).release();
                return;
            case 2:
                ((MediaController) this.target).release();
                return;
            case 3:
                MediaSessionService.lIll((MediaSessionService) this.target);
                return;
            // Quitting ends the thread's looper, and any messages still in its queue are dropped
            // rather than run.
            default:
                ((HandlerThread) this.target).quit();
                return;
        }
    }

    public ReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
