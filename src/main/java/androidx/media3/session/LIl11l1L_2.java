/*
 * Carries one float to a player wrapper, a remote controller callback or a player listener. Only
 * accept() reads the selector. The other two methods each have a single fixed target.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class LIl11l1L_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int lLlL1I1I;
    public final float LLIIllL1I;

    public LIl11l1L_2(float f, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = f;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Selector 2 calls ILI1, and every other value calls L1ILL1IL, each with the float and the
        // wrapper passed in obj.
        switch (this.lLlL1I1I) {
            case 2:
                MediaSessionStub.ILI1(this.LLIIllL1I, (PlayerWrapper) obj);
                break;
            default:
                MediaSessionStub.L1ILL1IL(this.LLIIllL1I, (PlayerWrapper) obj);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.LIL1LI(this.LLIIllL1I, controllerCb, i);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.llILIlI(this.LLIIllL1I, (Player.Listener) obj);
    }
}
