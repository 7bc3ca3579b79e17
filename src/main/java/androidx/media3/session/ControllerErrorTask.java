/*
 * Holds an int code and one typed argument so the same object can act as a controller task or as a
 * session-side remote controller task. Each run method switches over its own kinds. The controller
 * path names kinds 0 and 1 and sends every other kind to the PendingIntent handler. The session
 * path names kinds 3 and 4 and sends every other kind to the MediaItem handler. The two
 * constructors differ only in parameter order and fill the same three fields.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import com.google.common.collect.IILLIl_2;

public final class ControllerErrorTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    /** Selects which controller or listener callback is dispatched. */
    public final int kind;
    public final int errorCode;
    public final Object argument;

    /**
     * The code comes first here. The other constructor takes the argument first, so check which
     * overload a call site resolves to.
     */
    public ControllerErrorTask(int errorCode, Object argument, int kind) {
        this.kind = kind;
        this.errorCode = errorCode;
        this.argument = argument;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase controller) {
        switch (this.kind) {
            case 0:
                MediaControllerStub.llL1(this.errorCode, (SessionError) this.argument, controller);
                return;
            case 1:
                MediaControllerStub.lILLI(this.errorCode, (IILLIl_2) this.argument, controller);
                return;
            default:
                MediaControllerStub.lLL1(this.errorCode, (PendingIntent) this.argument, controller);
                return;
        }
    }

    public ControllerErrorTask(Object argument, int errorCode, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.errorCode = errorCode;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        switch (this.kind) {
            case 3:
                MediaSessionImpl.PlayerListener.l111I(this.errorCode, (PlayerWrapper) this.argument, controllerCb, seq);
                return;
            case 4:
                // This is the only session handler here that takes the int second, after the
                // Timeline.
                MediaSessionImpl.PlayerListener.L1Lll1((Timeline) this.argument, this.errorCode, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.ll111((MediaItem) this.argument, this.errorCode, controllerCb, seq);
                return;
        }
    }
}
