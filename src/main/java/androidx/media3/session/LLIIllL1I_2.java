/*
 * Pairs a base controller with one boolean and forwards them either as a remote session task or as
 * a player listener event. The selector picks among three session helpers and two listener
 * helpers.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LLIIllL1I_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final boolean l111I;
    public final int lLlL1I1I;
    public final MediaControllerImplBase LLIIllL1I;

    public LLIIllL1I_2(MediaControllerImplBase mediaControllerImplBase, boolean z, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = mediaControllerImplBase;
        this.l111I = z;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Selector 0 picks L1Lll1 and 2 picks IlLIl1. Every other value, including 1, falls to
        // llL1, along with the session binder and the sequence int.
        switch (this.lLlL1I1I) {
            case 0:
                MediaControllerImplBase.L1Lll1(this.LLIIllL1I, this.l111I, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.IlLIl1(this.LLIIllL1I, this.l111I, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.llL1(this.LLIIllL1I, this.l111I, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Selector 1 picks IlIIl1LL. Every other value, including 0 and 2, calls lIll with the
        // boolean and the listener cast from obj.
        switch (this.lLlL1I1I) {
            case 1:
                MediaControllerImplBase.IlIIl1LL(this.LLIIllL1I, this.l111I, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.lIll(this.LLIIllL1I, this.l111I, (Player.Listener) obj);
                return;
        }
    }
}
