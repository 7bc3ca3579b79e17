/*
 * Carries a single PlaybackException to either a remote controller callback or a player listener.
 * run() ignores the selector, while invoke() uses it to pick between two MediaControllerImplBase
 * helpers and two MediaControllerImplLegacy helpers.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LILlLLIII_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final int lLlL1I1I;
    public final PlaybackException LLIIllL1I;

    public LILlLLIII_2(int i, PlaybackException playbackException) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = playbackException;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.LIll(this.LLIIllL1I, controllerCb, i);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Selectors 0 and 1 go to the base controller helpers, 2 goes to the first legacy helper,
        // and any other value goes to the second legacy helper.
        switch (this.lLlL1I1I) {
            case 0:
                MediaControllerImplBase.ILL11L1LI(this.LLIIllL1I, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplBase.l1lIIlllLL(this.LLIIllL1I, (Player.Listener) obj);
                break;
            case 2:
                MediaControllerImplLegacy.ILLILlI(this.LLIIllL1I, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplLegacy.IlII1(this.LLIIllL1I, (Player.Listener) obj);
                break;
        }
    }
}
