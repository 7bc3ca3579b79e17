/*
 * Adapts one of four owners to the Executor interface. Execute passes the runnable and the owner
 * to a static method chosen by kind, and that method does the actual dispatch.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    /** Selects which owner type posts the runnable. */
    public final int kind;
    public final Object target;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                MediaControllerHolder.LI1LLl((MediaControllerHolder) this.target, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.LIl11l1L((MediaLibrarySessionImpl) this.target, runnable);
                return;
            case 2:
                // For kind 2 the stored target must be a Handler, not a notification manager.
                MediaNotificationManager.l1LL((Handler) this.target, runnable);
                return;
            // Kind 3 and any unnamed kind cast the target to MediaSessionImpl.
            default:
                MediaSessionImpl.IlI1((MediaSessionImpl) this.target, runnable);
                return;
        }
    }

    public DispatchExecutor(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
