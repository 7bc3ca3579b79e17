/*
 * Stores one object and a long and implements both task interfaces without a kind field. The
 * remote-session run casts the object to MediaControllerImplBase. The session-task run casts it to
 * a MediaItem and returns the handler's result. Which run is called therefore fixes what the
 * target must be.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class MediaItemRequestTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object target;
    public final long value;

    public MediaItemRequestTask(Object target, long j) {
        this.target = target;
        this.value = j;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession service, int seq) throws RemoteException {
        MediaControllerImplBase.L11LII((MediaControllerImplBase) this.target, this.value, service, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int callSequence) {
        return MediaSessionStub.L1lLL((MediaItem) this.target, this.value, sessionImpl, controller, callSequence);
    }
}
