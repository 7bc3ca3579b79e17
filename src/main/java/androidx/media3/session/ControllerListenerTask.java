/*
 * Binds a controller and an int so one class can produce either a remote session call or a player
 * listener event for that controller. Kinds 0, 1, 2, 5 and 8 are named in run, which passes the
 * controller, the int, the session binder and the sequence number to the matching
 * MediaControllerImplBase method. Kinds 3, 4, 6, 7 and 9 are named in invoke, which the
 * ListenerSet calls once per listener. Each method sends the kinds it does not name to its default
 * branch, so a kind only reaches its intended handler through the matching interface.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerListenerTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    /** Selects which controller callback is dispatched. */
    public final int kind;
    public final MediaControllerImplBase controller;
    public final int warningLevel;

    public ControllerListenerTask(MediaControllerImplBase controller, int warningLevel, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.warningLevel = warningLevel;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.l1Il(this.controller, this.warningLevel, iMediaSession, seq);
                return;
            case 1:
                MediaControllerImplBase.II11(this.controller, this.warningLevel, iMediaSession, seq);
                return;
            case 2:
                MediaControllerImplBase.l1I1ll11(this.controller, this.warningLevel, iMediaSession, seq);
                return;
            case 5:
                MediaControllerImplBase.llLll(this.controller, this.warningLevel, iMediaSession, seq);
                return;
            case 8:
                MediaControllerImplBase.II11llI(this.controller, this.warningLevel, iMediaSession, seq);
                return;
            // Every kind not named above ends up here, including the listener kinds.
            default:
                MediaControllerImplBase.II1I(this.controller, this.warningLevel, iMediaSession, seq);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object o) {
        switch (this.kind) {
            case 3:
                MediaControllerImplBase.l1lL1(this.controller, this.warningLevel, (Player.Listener) o);
                return;
            case 4:
                MediaControllerImplBase.IlLIL(this.controller, this.warningLevel, (Player.Listener) o);
                return;
            case 6:
                MediaControllerImplBase.IIIIlLllIL(this.controller, this.warningLevel, (Player.Listener) o);
                return;
            case 7:
                MediaControllerImplBase.lLlIIl1l(this.controller, this.warningLevel, (Player.Listener) o);
                return;
            case 9:
                MediaControllerImplBase.l1Ll1lL(this.controller, this.warningLevel, (Player.Listener) o);
                return;
            // Every kind not named here ends up in this handler, including the remote-call kinds.
            default:
                MediaControllerImplBase.l11ll1l(this.controller, this.warningLevel, (Player.Listener) o);
                return;
        }
    }
}
