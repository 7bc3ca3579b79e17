/*
 * Holds a SessionCommand and its Bundle so they can be run against a remote controller callback or
 * as a session task. The controller-callback path chooses between two MediaSessionImpl handlers by
 * kind. The session-task path ignores kind, passes on the session, controller info and call
 * sequence, and returns the MediaSessionStub handler's result.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class CommandTask implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /** Selects which session callback {@link #run(MediaSession.ControllerCb, int)} dispatches to. */
    public final int kind;
    public final SessionCommand command;
    public final Bundle bundle;

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.l11ll1l(this.command, this.bundle, controllerCb, seq);
                return;
            // Any kind other than 0 takes this branch.
            default:
                MediaSessionImpl.ILLILlI(this.command, this.bundle, controllerCb, seq);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int callSequence) {
        // The handler's result is returned unchanged, so the caller receives exactly what
        // MediaSessionStub produces for this command.
        return MediaSessionStub.Il1I(this.command, this.bundle, sessionImpl, controller, callSequence);
    }

    public CommandTask(int kind, SessionCommand command, Bundle bundle) {
        this.kind = kind;
        this.command = command;
        this.bundle = bundle;
    }
}
