/*
 * Holds a Bundle and a kind so that one object can serve as a controller-side task or as a
 * session-side task for a remote controller. On the controller path it always forwards the bundle
 * and controller to one MediaControllerStub handler. On the session path kind picks one of three
 * MediaSessionImpl handlers, and each of them gets the bundle, the callback and the sequence
 * number.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class BundleControllerTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    /** Selects which session callback {@link #run(MediaSession.ControllerCb, int)} dispatches to. */
    public final int kind;
    public final Bundle bundle;

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase controller) {
        // Kind is not consulted on this path, so every instance behaves the same here.
        MediaControllerStub.lIL1Il(this.bundle, controller);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        switch (this.kind) {
            case 1:
                MediaSessionImpl.IIlL(this.bundle, controllerCb, seq);
                return;
            case 2:
                MediaSessionImpl.ll1lIIL(this.bundle, controllerCb, seq);
                return;
            // Kind 0, and any kind other than 1 and 2, ends up here.
            default:
                MediaSessionImpl.LIll(this.bundle, controllerCb, seq);
                return;
        }
    }

    public BundleControllerTask(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }
}
